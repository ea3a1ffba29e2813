/*
 * Holds one table entry tied to a lesson: English and Persian titles, a list of content strings,
 * the level and lesson it belongs to, a start value, and favorite and lock flags. All fields are
 * boxed types, so any key absent from JSON leaves null rather than a default. The constructor sets
 * all ten fields at once for building entries in code, while Gson fills the same fields from their
 * @SerializedName keys.
 */
package com.norrevik.zabanyad.services.retrofit.basemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Table {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("english_title")
    private String english_title;
    @Expose
    @SerializedName("persian_title")
    private String persian_title;
    /**
     * Bound to the JSON key content, not to the field name, so getTableContent returns whatever
     * the content array held.
     */
    @Expose
    @SerializedName("content")
    private List<String> tableContent;
    @Expose
    @SerializedName("levelName")
    private String levelName;
    @Expose
    @SerializedName("lessonId")
    private Integer lessonId;
    @Expose
    @SerializedName("lessonName")
    private String lessonName;
    @Expose
    @SerializedName("start_at")
    private Long start_at;
    @Expose
    @SerializedName("favorite")
    private Boolean favorite;
    @Expose
    @SerializedName("lessonLocked")
    private Boolean lessonLocked;

    /**
     * The id parameter is a primitive int that is boxed into the Integer field, so this
     * constructor can't store a null id, though setId can.
     */
    public Table(int id, String english_title, String persian_title, List<String> tableContent,
                 String levelName, Integer lessonId, String lessonName, Long start_at, Boolean favorite, Boolean lessonLocked) {
        this.id = id;
        this.english_title = english_title;
        this.persian_title = persian_title;
        this.tableContent = tableContent;
        this.levelName = levelName;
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
     * Returns the stored list itself, so changes made through it alter this entry.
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

    public Boolean getFavorite() {
        return favorite;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * The lock flag gets its value only from the constructor or from Gson's field binding.
     */
    public Boolean getLessonLocked() {
        return lessonLocked;
    }

    // Ignores the given value.
    public void setLessonLocked(Boolean lessonLocked) {
    }
}
