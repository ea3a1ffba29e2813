/*
 * Holds a story's episode summary as read from JSON, including identifiers, titles, an image and
 * two flags about content and locking. Every field is private, with a getter and a setter and no
 * logic, and Gson fills it through the implicit no-argument constructor.
 */
package com.norrevik.zabanyad.services.retrofit.basemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LastEpisode {

    @Expose
    @SerializedName("storyId")
    private Integer storyId;
    @Expose
    @SerializedName("episodeId")
    private Integer episodeId;
    @Expose
    @SerializedName("storyTitle")
    private String storyTitle;
    @Expose
    @SerializedName("episodeTitle")
    private String episodeTitle;
    @Expose
    @SerializedName("episodeImage")
    private String episodeImage;
    /**
     * Both flags are boxed Boolean, so a missing key yields null; testing with Boolean.TRUE.equals
     * avoids the NullPointerException that unboxing null throws.
     */
    @Expose
    @SerializedName("episodeHasContent")
    private Boolean episodeHasContent;
    @Expose
    @SerializedName("episodeLocked")
    private Boolean episodeLocked;

    public Integer getStoryId () {
        return storyId;
    }

    public void setStoryId (Integer storyId) {
        this.storyId = storyId;
    }

    public Integer getEpisodeId () {
        return episodeId;
    }

    public void setEpisodeId (Integer episodeId) {
        this.episodeId = episodeId;
    }

    public String getStoryTitle () {
        return storyTitle;
    }

    public void setStoryTitle (String storyTitle) {
        this.storyTitle = storyTitle;
    }

    public String getEpisodeTitle () {
        return episodeTitle;
    }

    public void setEpisodeTitle (String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public String getEpisodeImage () {
        return episodeImage;
    }

    public void setEpisodeImage (String episodeImage) {
        this.episodeImage = episodeImage;
    }

    public Boolean getEpisodeHasContent () {
        return episodeHasContent;
    }

    public void setEpisodeHasContent (Boolean episodeHasContent) {
        this.episodeHasContent = episodeHasContent;
    }

    public Boolean getEpisodeLocked () {
        return episodeLocked;
    }

    public void setEpisodeLocked (Boolean episodeLocked) {
        this.episodeLocked = episodeLocked;
    }
}
