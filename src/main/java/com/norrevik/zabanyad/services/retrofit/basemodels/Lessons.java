/*
 * Describes one lesson entry as read from JSON, with identifying, display, ordering, progress and
 * locking data. The class has no no-argument constructor, so Gson fills instances by reflection
 * without running the constructor. All other access goes through plain getters and setters.
 */
package com.norrevik.zabanyad.services.retrofit.basemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Lessons {
    @Expose
    @SerializedName("lessonId")
    private Integer lessonId;
    @Expose
    @SerializedName("lessonName")
    private String lessonName;
    @Expose
    @SerializedName("lessonDuration")
    private Integer lessonDuration;
    @Expose
    @SerializedName("lessonImage")
    private String lessonImage;
    /**
     * This is a primitive int, so when the key is missing or null, Gson leaves it at 0 rather than
     * null. A progress of 0 therefore cannot be told apart from an absent value.
     */
    @Expose
    @SerializedName("lessonProgress")
    private int lessonProgress;
    @Expose
    @SerializedName("lessonOrder")
    private Integer lessonOrder;
    @Expose
    @SerializedName("lessonTitle")
    private String lessonTitle;

    @Expose
    @SerializedName("levelId")
    private Integer levelId;

    /**
     * Boxed Boolean, so it is null when "lessonLocked" is absent, and unboxing that value throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("lessonLocked")
    private Boolean lessonLocked;

    /**
     * Gson never calls this constructor. Here levelId comes last, after lessonLocked, although it
     * is declared before it, so positional callers must follow this signature rather than the
     * field order.
     */
    public Lessons(Integer lessonId, String lessonName, Integer lessonDuration, String lessonImage, Boolean progress, Integer lessonOrder, String lessonTitle, Boolean lessonLocked,Integer levelId) {
        this.lessonId = lessonId;
        this.lessonName = lessonName;
        this.lessonDuration = lessonDuration;
        this.lessonImage = lessonImage;
        this.lessonProgress = lessonProgress;
        this.lessonOrder = lessonOrder;
        this.lessonTitle = lessonTitle;
        this.lessonLocked = lessonLocked;
        this.levelId = levelId;
    }

    public Integer getLessonId () {
        return lessonId;
    }

    public void setLessonId (Integer lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonName () {
        return lessonName;
    }

    public void setLessonName (String lessonName) {
        this.lessonName = lessonName;
    }

    public Integer getLessonDuration () {
        return lessonDuration;
    }

    public void setLessonDuration (Integer lessonDuration) {
        this.lessonDuration = lessonDuration;
    }

    public String getLessonImage () {
        return lessonImage;
    }

    public void setLessonImage (String lessonImage) {
        this.lessonImage = lessonImage;
    }

    public int getLessonProgress () {
        return lessonProgress;
    }

    public void setLessonprogress (int lessonProgress) {
        this.lessonProgress = lessonProgress;
    }

    public Integer getLessonOrder () {
        return lessonOrder;
    }

    public void setLessonOrder (Integer lessonOrder) {
        this.lessonOrder = lessonOrder;
    }

    public String getLessonTitle () {
        return lessonTitle;
    }

    public void setLessonTitle (String lessonTitle) {
        this.lessonTitle = lessonTitle;
    }

    public Integer getLevelId () {
        return levelId;
    }

    public void setLevelId (Integer levelId) {
        this.levelId = levelId;
    }

    public Boolean getLessonLocked () {
        return lessonLocked;
    }

    public void setLessonLocked (Boolean lessonLocked) {
        this.lessonLocked = lessonLocked;
    }
}
