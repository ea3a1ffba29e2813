/*
 * Models one content step of an episode as read from JSON. Its options field holds
 * EpisodesOptions, and each of those holds its own list of EpisodeContent, so steps nest as deep
 * as the JSON does. Instances come either from Gson by reflection, which skips the constructor
 * because there is no no-argument one, or from the nine-argument constructor.
 */
package com.norrevik.zabanyad.services.retrofit.basemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EpisodeContent {

    /**
     * Kept as the raw string from "type"; it is not converted to EpisodeContentType here.
     */
    @Expose
    @SerializedName("type")
    private String episodeContentType;

    @Expose
    @SerializedName("english")
    private String english;

    @SerializedName("direction")
    private String direction;

    /**
     * The JSON key is singular "character", while the field and its accessors are plural.
     */
    @Expose
    @SerializedName("character")
    private String characters;

    @Expose
    @SerializedName("start_at")
    private Integer start_at;

    /**
     * This is null when "options" is absent, not an empty list.
     */
    @Expose
    @SerializedName("options")
    private List<EpisodesOptions> episodesOptions;

    @Expose
    @SerializedName("hint")
    private String hint;

    @Expose
    @SerializedName("answer")
    private String answer;

    @Expose
    @SerializedName("image")
    private String imageUrl;

    /**
     * imageUrl is the fourth argument here but the last field, and most arguments are Strings, so
     * a swapped argument still compiles; positional callers must follow this signature.
     */
    public EpisodeContent(String episodeContentType, String english, String direction,String imageUrl, String characters, Integer start_at
            , List<EpisodesOptions> episodesOptions, String hint, String answer) {
        this.episodeContentType = episodeContentType;
        this.english = english;
        this.direction = direction;
        this.characters = characters;
        this.start_at = start_at;
        this.episodesOptions = episodesOptions;
        this.hint = hint;
        this.answer = answer;
        this.imageUrl = imageUrl;
    }

    public String getEpisodeContentType() {
        return episodeContentType;
    }


    public void setEpisodeContentType(String episodeContentType) {
        this.episodeContentType = episodeContentType;
    }


    public String getEnglish() {
        return english;
    }


    public void setEnglish(String english) {
        this.english = english;
    }


    public String getDirection() {
        return direction;
    }


    public void setDirection(String direction) {
        this.direction = direction;
    }


    public String getCharacters() {
        return characters;
    }


    public void setCharacters(String characters) {
        this.characters = characters;
    }


    public Integer getStart_at() {
        return start_at;
    }


    public void setStart_at(Integer start_at) {
        this.start_at = start_at;
    }


    public List<EpisodesOptions> getEpisodesOptions() {
        return episodesOptions;
    }


    public void setEpisodesOptions(List<EpisodesOptions> episodesOptions) {
        this.episodesOptions = episodesOptions;
    }


    public String getHint() {
        return hint;
    }


    public void setHint(String hint) {
        this.hint = hint;
    }


    public String getAnswer() {
        return answer;
    }


    public void setAnswer(String answer) {
        this.answer = answer;
    }


    public String getImageUrl() {
        return imageUrl;
    }


    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
