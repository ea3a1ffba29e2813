/*
 * Summary record for one lesson in a listing: id, name, image, duration, progress, order, title
 * and an availability flag, each readable and writable without checks. Only lessonProgress is a
 * primitive int and can never be null; every other numeric or flag field is boxed and may be null.
 */
package com.norrevik.zabanyad.db.entity;

public class Lessons {
    private Integer lessonId;
    private String lessonName;
    private String lessonImage;
    private Integer lessonDuration;
    private int lessonProgress;
    private Integer lessonOrder;
    private String lessonTitle;
    private Boolean isAvailableForUser;


    /**
     * The parameters put lessonDuration before lessonImage, unlike the field declarations.
     * lessonProgress (int) and lessonOrder (Integer) sit next to each other, and autoboxing lets
     * them be swapped without a compile error. For example, passing (…, 3, 40, …) meant as order 3
     * and progress 40 silently stores progress 3 and order 40.
     */
    public Lessons(Integer lessonId, String lessonName, Integer lessonDuration, String lessonImage, int lessonProgress, Integer lessonOrder, String lessonTitle, Boolean isAvailableForUser) {
        this.lessonId = lessonId;
        this.lessonName = lessonName;
        this.lessonDuration = lessonDuration;
        this.lessonImage = lessonImage;
        this.lessonProgress = lessonProgress;
        this.lessonOrder = lessonOrder;
        this.lessonTitle = lessonTitle;
        this.isAvailableForUser = isAvailableForUser;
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

    public String getLessonImage() {
        return lessonImage;
    }

    public void setLessonImage(String lessonImage) {
        this.lessonImage = lessonImage;
    }

    public Integer getLessonDuration() {
        return lessonDuration;
    }

    public void setLessonDuration(Integer lessonDuration) {
        this.lessonDuration = lessonDuration;
    }

    /**
     * Returned as a primitive. Passing a null Integer to the constructor or setter throws while
     * unboxing, before this field is set.
     */
    public int getLessonProgress() {
        return lessonProgress;
    }

    public void setLessonProgress(int lessonProgress) {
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

    /**
     * Boxed availability flag; it can be null and must be checked before unboxing.
     */
    public Boolean getAvailableForUser() {
        return isAvailableForUser;
    }

    public void setAvailableForUser(Boolean availableForUser) {
        isAvailableForUser = availableForUser;
    }
}
