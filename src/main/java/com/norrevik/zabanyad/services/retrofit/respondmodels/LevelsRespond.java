/*
 * Models a reply whose data object wraps a levels array, so callers reach the list through
 * getResult and then getLeveles.
 */
package com.norrevik.zabanyad.services.retrofit.respondmodels;

import com.norrevik.zabanyad.services.retrofit.basemodels.Levels;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LevelsRespond {
    @SerializedName("data")
    @Expose
    private Level result;

    public Level getResult() {
        return result;
    }

    public void setResult(Level result) {
        this.result = result;
    }

    public class Level{

        /**
         * Null until Gson finds the levels key inside data, so callers should check before
         * iterating.
         */
        @SerializedName("levels")
        @Expose
        private List<Levels> levels = null;

        public List<Levels> getLeveles() {
        return levels;
    }

        public void setLevels(List<Levels> levels) {
        this.levels = levels;
    }}
}
