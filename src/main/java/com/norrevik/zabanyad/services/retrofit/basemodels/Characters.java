/*
 * Holds one character record parsed from JSON. The camelCase keys are fixed by @SerializedName, so
 * the underscore naming policy in ServiceGenerator leaves them unchanged, and the fields are read
 * and replaced only through plain getters and setters.
 */
package com.norrevik.zabanyad.services.retrofit.basemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Characters {

    /**
     * The fields are boxed, so an absent or null key leaves null here, and unboxing getCharacterId
     * or getCharacterOfUser into int or boolean then throws NullPointerException.
     */
    @Expose
    @SerializedName("characterId")
    private Integer characterId;
    @Expose
    @SerializedName("characterImage")
    private String characterImage;
    @Expose
    @SerializedName("characterName")
    private String characterName;
    @Expose
    @SerializedName("characterDescription")
    private String characterDescription;
    @Expose
    @SerializedName("characterOfUser")
    private Boolean characterOfUser;

    /**
     * The class has no no-argument constructor, so Gson creates instances without running this
     * constructor and fills the fields by reflection; the constructor serves only code that builds
     * a Characters by hand.
     */
    public Characters(Integer characterId, String characterImage, String characterName,String characterDescription,Boolean characterOfUser){
        this.characterId = characterId;
        this.characterImage = characterImage;
        this.characterName = characterName;
        this.characterDescription = characterDescription;
        this.characterOfUser = characterOfUser;
    }

    public Integer getCharacterId () {
        return characterId;
    }

    public void setCharacterId (Integer characterId) {
        this.characterId = characterId;
    }

    public String getCharacterImage () {
        return characterImage;
    }

    public void setCharacterImage (String characterImage) {
        this.characterImage = characterImage;
    }

    public String getCharacterName () {
        return characterName;
    }

    public void setCharacterName (String characterName) {
        this.characterName = characterName;
    }

    public String getCharacterDescription () {
        return characterDescription;
    }

    public void setCharacterDescription (String characterDescription) {
        this.characterDescription = characterDescription;
    }

    public Boolean getCharacterOfUser () {
        return characterOfUser;
    }

    public void setCharacterOfUser (Boolean characterOfUser) {
        this.characterOfUser = characterOfUser;
    }
}
