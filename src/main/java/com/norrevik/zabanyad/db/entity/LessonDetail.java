/*
 * Groups one lesson's header data (id, name, level name, image, title) with its list of LessonPart
 * items, and exposes each through a getter and setter with no validation.
 */
package com.norrevik.zabanyad.db.entity;

import java.util.List;

public class LessonDetail {
    private Integer lessonId;
    private String lessonName;
    private String levelName;
    private String lessonImage;
    private String lessonTitle;
    private List<LessonPart> lessonItems;


    /**
     * Arguments come in the order id, name, level name, image, title, items, which differs from
     * the order the fields are assigned in. The list is stored by reference, not copied.
     */
    public LessonDetail(Integer lessonId, String lessonName, String levelName, String lessonImage, String lessonTitle, List<LessonPart> lessonItems) {
        this.lessonId = lessonId;
        this.lessonName = lessonName;
        this.lessonImage = lessonImage;
        this.lessonTitle = lessonTitle;
        this.levelName = levelName;
        this.lessonItems = lessonItems;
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

    public String getLessonTitle() {
        return lessonTitle;
    }

    public void setLessonTitle(String lessonTitle) {
        this.lessonTitle = lessonTitle;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLessonImage() {
        return lessonImage;
    }

    public void setLessonImage(String lessonImage) {
        this.lessonImage = lessonImage;
    }

    /**
     * Returns the stored list itself, so changes made through it are visible to every holder of
     * this LessonDetail.
     */
    public List<LessonPart> getLessonItems() {
        return lessonItems;
    }

    public void setLessonItems(List<LessonPart> lessonItems) {
        this.lessonItems = lessonItems;
    }


}
