/*
 * Gson envelope for the levels reply. The JSON "data" object maps to the inner class, whose
 * "levels" array holds the level models, so callers read the list with getResult().getLeveles().
 */
package com.norrevik.zabanyad.ui.level;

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

    /**
     * Its name shadows the package's Level model, so the list type is written fully qualified.
     */
    public class Level {
        @SerializedName("levels")
        @Expose
        private List<com.norrevik.zabanyad.ui.level.Level> levels;

        public List<com.norrevik.zabanyad.ui.level.Level> getLeveles() {
            return levels;
        }

        public void setLevels(List<com.norrevik.zabanyad.ui.level.Level> levels) {
            this.levels = levels;
        }

    }
}
