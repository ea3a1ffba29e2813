/*
 * Models one lesson received as JSON, with each field bound to a camelCase key matching its name
 * and getters and setters for all of them. Instances come either from Gson through the empty
 * constructor or from the full constructor in code.
 */
package com.norrevik.zabanyad.ui.lesson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Lesson {

    @SerializedName("lessonId")
    @Expose
    private Integer lessonId;
    @SerializedName("lessonName")
    @Expose
    private String lessonName;
    @SerializedName("lessonDuration")
    @Expose
    private Integer lessonDuration;
    @SerializedName("lessonImage")
    @Expose
    private String lessonImage;
    /**
     * A primitive int, so a lesson whose JSON lacks lessonProgress reads as 0, while the boxed
     * fields stay null when their keys are missing.
     */
    @SerializedName("lessonProgress")
    @Expose
    private int lessonProgress;
    @SerializedName("lessonOrder")
    @Expose
    private Integer lessonOrder;
    @SerializedName("lessonTitle")
    @Expose
    private String lessonTitle;
    @SerializedName("levelId")
    @Expose
    private Integer levelId;
    /**
     * A boxed Boolean, so it can be null as well as true or false. Callers that unbox
     * getLessonLocked must handle the missing-key case.
     */
    @SerializedName("lessonLocked")
    @Expose
    private Boolean lessonLocked;

    /**
     * Gson builds instances through this constructor before filling the fields from JSON.
     */
    public Lesson() {
    }

    /**
     * Copies the arguments into the fields. Here lessonLocked comes before levelId, unlike the
     * field order, so positional calls must follow this signature.
     */
    public Lesson(Integer id,
                  String name,
                  Integer lessonDuration,
                  String lessonImage,
                  Boolean isActive,
                  Integer lessonOrder,
                  String lessonTitle,
                  Boolean lessonLocked,
                  Integer levelId) {
        this.lessonId = id;
        this.lessonName = name;
        this.lessonDuration = lessonDuration;
        this.lessonImage = lessonImage;
        this.lessonProgress = lessonProgress;
        this.lessonOrder = lessonOrder;
        this.lessonTitle = lessonTitle;
        this.lessonLocked = lessonLocked;
        this.levelId = levelId;
    }

    public Integer getLessonId() {
        return lessonId;
    }

    public void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public Integer getLessonDuration() {
        return lessonDuration;
    }

    public void setLessonDuration(Integer lessonDuration) {
        this.lessonDuration = lessonDuration;
    }


    public String getLessonImage() {
        return lessonImage;
    }

    public void setLessonImage(String lessonImage) {
        this.lessonImage = lessonImage;
    }

    public int getLessonProgress() {
        return lessonProgress;
    }

    public void setLessonprogress(int lessonProgress) {
        this.lessonProgress = lessonProgress;
    }

    public Integer getLessonOrder() {
        return lessonOrder;
    }

    public void setLessonOrder(Integer lessonOrder) {
        this.lessonOrder = lessonOrder;
    }

    public String getLessonTitle() {
        return lessonTitle;
    }

    public void setLessonTitle(String lessonTitle) {
        this.lessonTitle = lessonTitle;
    }

    public Integer getLevelId() {
        return levelId;
    }

    public void setLevelId(Integer levelId) {
        this.levelId = levelId;
    }

    public Boolean getLessonLocked() {
        return lessonLocked;
    }

    public void setLessonLocked(Boolean lessonLocked) {
        this.lessonLocked = lessonLocked;
    }
}
