/*
 * Shelf data for the treasure chest. id, count and the two timestamp strings only have getters,
 * while choice also has a setter. A caller can therefore set choice before sending the object as
 * the JSON body of IChooseChest.
 */
package com.norrevik.zabanyad.ui.main.chest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Shelf
{
    @SerializedName("choice")
    @Expose
    private Integer choice;
    private String id;
    private Integer count;
    private String createdAt;
    private String expireAt;

    public String getId()
    {
        return id;
    }

    public Integer getCount() {
        return count;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getExpireAt() {
        return expireAt;
    }

    public Integer getChoice()
    {
        return choice;
    }

    public void setChoice(Integer choice) {
        this.choice = choice;
    }
}
