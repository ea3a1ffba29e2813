/*
 * Holds a study state read from JSON: a title, the Level being studied, and flags for whether that
 * level is the final one and whether study has started. The four annotated fields map to
 * snake_case keys. Plain getters and setters expose every field.
 */
package com.norrevik.zabanyad.ui.home;

import com.norrevik.zabanyad.ui.level.Level;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudyStatus {

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Nested JSON object, deserialized into a Level through Level's own field mappings.
     */
    @SerializedName("study_level")
    @Expose
    private Level studyLevel;

    @SerializedName("is_last_level")
    @Expose
    private boolean isLastLevel;

    @SerializedName("is_study_started")
    @Expose
    private boolean isStudyStarted;

    private boolean isLastStudiedLevelCompleted;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Level getStudyLevel() {
        return studyLevel;
    }

    public void setStudyLevel(Level studyLevel) {
        this.studyLevel = studyLevel;
    }

    public boolean isLastStudiedLevelCompleted() {
        return isLastStudiedLevelCompleted;
    }

    public void setLastStudiedLevelCompleted(boolean lastStudiedLevelCompleted) {
        isLastStudiedLevelCompleted = lastStudiedLevelCompleted;
    }

    public boolean isStudyStarted() {
        return isStudyStarted;
    }

    public void setStudyStarted(boolean studyStarted) {
        isStudyStarted = studyStarted;
    }

    public boolean isLastLevel() {
        return isLastLevel;
    }

    public void setLastLevel(boolean lastLevel) {
        isLastLevel = lastLevel;
    }
}
