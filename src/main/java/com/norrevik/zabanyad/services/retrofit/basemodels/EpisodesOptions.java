/*
 * Describes one option of an episode step, with a title, an image and a list of EpisodeContent,
 * which lets options nest content recursively. Gson fills it through the implicit no-argument
 * constructor.
 */
package com.norrevik.zabanyad.services.retrofit.basemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EpisodesOptions {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("image")
    private String image;

    /**
     * This is null when the option has no "content" key.
     */
    @Expose
    @SerializedName("content")
    private List<EpisodeContent> optionContent;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<EpisodeContent> getOptionContent() {
        return optionContent;
    }

    public void setOptionContent(List<EpisodeContent> optionContent) {
        this.optionContent = optionContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
