/*
 * Carries one lesson table: titles in two languages, its content as a list of strings, level and
 * lesson data, a start time, and favorite and lock flags. It is filled by Gson from JSON or built
 * through the constructor. Every field is a boxed type, so any key missing from the JSON leaves
 * its field null.
 */
package com.norrevik.zabanyad.ui.lesson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Table {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("english_title")
    @Expose
    private String english_title;

    @SerializedName("persian_title")
    @Expose
    private String persian_title;

    /**
     * Holds the string list under the JSON key content.
     */
    @SerializedName("content")
    @Expose
    private List<String> tableContent = null;

    @SerializedName("levelName")
    @Expose
    private String levelName;

    @SerializedName("lessonId")
    @Expose
    private Integer lessonId;


    @SerializedName("lessonName")
    @Expose
    private String lessonName;


    /**
     * A boxed Long kept as received, and null when the key is absent.
     */
    @SerializedName("start_at")
    @Expose
    private Long start_at;


    @SerializedName("favorite")
    @Expose
    private Boolean favorite;

    @SerializedName("lessonLocked")
    @Expose
    private Boolean lessonLocked;

    /**
     * The id parameter is a primitive int, so an instance built here always has a non-null id. The
     * level_is argument is stored as levelName.
     */
    public Table(int id, String english_title, String persian_title, List<String> tableContent, String level_is, Integer lessonId, String lessonName, Long start_at, Boolean favorite, Boolean lessonLocked) {
        this.id = id;
        this.english_title = english_title;
        this.persian_title = persian_title;
        this.tableContent = tableContent;
        this.levelName = level_is;
        this.lessonId = lessonId;
        this.lessonName = lessonName;
        this.start_at = start_at;
        this.favorite = favorite;
        this.lessonLocked = lessonLocked;
    }


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getEnglish_title() {
        return english_title;
    }

    public void setEnglish_title(String english_title) {
        this.english_title = english_title;
    }

    public String getPersian_title() {
        return persian_title;
    }

    public void setPersian_title(String persian_title) {
        this.persian_title = persian_title;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this object.
     */
    public List<String> getTableContent() {
        return tableContent;
    }

    public void setTableContent(List<String> tableContent) {

        this.tableContent = tableContent;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public Integer getLessonId() {
        return lessonId;
    }

    public void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
    }
    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public Long getStart_at() {
        return start_at;
    }

    public void setStart_at(Long start_at) {
        this.start_at = start_at;
    }

    /**
     * Boxed, so callers that treat it as a boolean must handle null.
     */
    public Boolean getFavorite() {
        return favorite;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    public Boolean getLessonLocked() {
        return lessonLocked;
    }

    public void setLessonLocked(Boolean lessonLocked) {
    }
}
