/*
 * Holds one level as Gson reads it from JSON. Each @SerializedName key binds one field, and
 * @Expose keeps that field when Gson is set to skip fields without it. A level carries its own
 * list of lessons, so one object brings its nested lesson data with it. The getters and setters
 * read and write the fields directly, with no checks.
 */
package com.norrevik.zabanyad.services.retrofit.basemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Levels {
    @Expose
    @SerializedName("levelId")
    private int levelId;

    @Expose
    @SerializedName("levelName")
    private String levelName;

    @Expose
    @SerializedName("levelImage")
    private String levelImage;

    @Expose
    @SerializedName("lessons")
    private List<Lessons> lessons;

    /**
     * levelPassed and levelOrder are primitives, so a missing key leaves false and 0. A level with
     * no flag reads the same as one not passed.
     */
    @Expose
    @SerializedName("levelPassed")
    private boolean levelPassed;


    @Expose
    @SerializedName("levelOrder")
    private int levelOrder;

    public Levels(int levelId, String levelName, String levelImage, List<Lessons> lessons, boolean levelPassed, int levelOrder) {
        this.levelId = levelId;
        this.levelName = levelName;
        this.levelImage = levelImage;
        this.lessons = lessons;
        this.levelPassed = levelPassed;
        this.levelOrder = levelOrder;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelImage() {
        return levelImage;
    }

    public void setLevelImage(String levelImage) {
        this.levelImage = levelImage;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this level.
     */
    public List<Lessons> getLessons() {
        return lessons;
    }

    public void setLessons(List<Lessons> lessons) {
        this.lessons = lessons;
    }

    public boolean isLevelPassed() {
        return levelPassed;
    }

    public void setLevelPassed(boolean levelPassed) {
        this.levelPassed = levelPassed;
    }

    public int getLevelOrder() {
        return levelOrder;
    }

    public void setLevelOrder(int levelOrder) {
        this.levelOrder = levelOrder;
    }
}
