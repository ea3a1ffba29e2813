/*
 * Models the JSON for one episode's details as a wrapper holding a single episode object. Gson
 * fills the wrapper's field from the episode key and the inner class's fields from their matching
 * keys, including the character and content lists. Every field has a plain getter and setter with
 * no validation, so absent keys leave nulls.
 */
package com.norrevik.zabanyad.services.retrofit.respondmodels;

import com.norrevik.zabanyad.services.retrofit.basemodels.Characters;
import com.norrevik.zabanyad.services.retrofit.basemodels.EpisodeContent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EpisodeDetailsRespond {
    /**
     * The SerializedName annotations fix the JSON keys. Expose only matters when the Gson instance
     * is built to exclude fields that lack it.
     */
    @SerializedName("episode")
    @Expose
    private EpisodeDetails episode;


    public EpisodeDetails getEpisode() {
        return episode;
    }

    public void setEpisode(EpisodeDetails episode) {
        this.episode = episode;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing wrapper. The wrapper's
     * episode field is how callers reach it.
     */
    public class EpisodeDetails{
        @SerializedName("episodeName")
        @Expose
        private String episodeName;
        @SerializedName("episodeDescription")
        @Expose
        private String episodeDescription;
        @SerializedName("episodeImage")
        @Expose
        private String episodeImage;
        @SerializedName("episodeAudio")
        @Expose
        private String episodeAudio;
        @SerializedName("episodeBackgroundAudio")
        @Expose
        private String episodeBackgroundAudio;
        @SerializedName("characters")
        @Expose
        private List<Characters> characters=null;
        @SerializedName("episodeContent")
        @Expose
        private List<EpisodeContent> episodeContent=null;

        /**
         * Takes the id first, although the id field is declared further down. There is no
         * parameter for episodeTitle, so it stays null after this constructor until its setter is
         * called.
         */
        public EpisodeDetails(Integer episodeId,String episodeName, String episodeDescription, String episodeImage, String episodeAudio, String episodeBackgroundAudio, List<Characters> characters, List<EpisodeContent> episodeContent) {
            this.episodeName = episodeName;
            this.episodeDescription = episodeDescription;
            this.episodeImage = episodeImage;
            this.episodeAudio = episodeAudio;
            this.episodeBackgroundAudio = episodeBackgroundAudio;
            this.characters = characters;
            this.episodeContent = episodeContent;
            this.episodeId = episodeId;
        }

        public String getEpisodeName() {
            return episodeName;
        }

        public void setEpisodeName(String episodeName) {
            this.episodeName = episodeName;
        }

        public String getEpisodeDescription() {
            return episodeDescription;
        }

        public void setEpisodeDescription(String episodeDescription) {
            this.episodeDescription = episodeDescription;
        }

        public String getEpisodeImage() {
            return episodeImage;
        }

        public void setEpisodeImage(String episodeImage) {
            this.episodeImage = episodeImage;
        }

        public String getEpisodeAudio() {
            return episodeAudio;
        }

        public void setEpisodeAudio(String episodeAudio) {
            this.episodeAudio = episodeAudio;
        }

        public String getEpisodeBackgroundAudio() {
            return episodeBackgroundAudio;
        }

        public void setEpisodeBackgroundAudio(String episodeBackgroundAudio) {
            this.episodeBackgroundAudio = episodeBackgroundAudio;
        }

        /**
         * Returns the held list itself, so changes a caller makes to it show through this object.
         */
        public List<Characters> getCharacters() {
            return characters;
        }

        public void setCharacters(List<Characters> characters) {
            this.characters = characters;
        }

        public List<EpisodeContent> getEpisodeContent() {
            return episodeContent;
        }

        public void setEpisodeContent(List<EpisodeContent> episodeContent) {
            this.episodeContent = episodeContent;
        }

        /**
         * Declared after the accessors above; field position has no effect on the JSON key, which
         * comes from the annotation.
         */
        @SerializedName("episodeId")
        @Expose
        private Integer episodeId;

        public Integer getEpisodeId() {
            return episodeId;
        }

        public void setEpisodeId(Integer episodeId) {
            this.episodeId = episodeId;
        }
        @SerializedName("episodeTitle")
        @Expose
        private String episodeTitle;

        public String getEpisodeTitle() {
            return episodeTitle;
        }

        public void setEpisodeTitle(String episodeTitle) {
            this.episodeTitle = episodeTitle;
        }
    }


}
