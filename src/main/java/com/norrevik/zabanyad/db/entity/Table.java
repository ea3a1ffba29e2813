/*
 * Describes one grammar table: its two titles, its rows as strings, the level and lesson it
 * belongs to, and its bookmark flag. Every field comes from the constructor, and favorite is the
 * only one that can change afterwards, through setFavorite.
 */
package com.norrevik.zabanyad.db.entity;

import java.util.List;

/**
 * A grammar table as stored with its lesson: titles, rows, and whether it is bookmarked.
 */
public class Table {
    private Integer id;
    private String english_title;
    private String persian_title;
    /**
     * Stored and returned as the caller's own list, with no copy made.
     */
    private List<String> tableContent;
    private String levelName;
    private Integer lessonId;
    private String lessonName;
    private Boolean favorite;

    public Table(Integer id, String english_title, String persian_title, List<String> tableContent, String levelName, Integer lessonId, String lessonName, Boolean favorite) {
        this.id = id;
        this.english_title = english_title;
        this.persian_title = persian_title;
        this.tableContent = tableContent;
        this.levelName = levelName;
        this.lessonId = lessonId;
        this.lessonName = lessonName;
        this.favorite = favorite;
    }

    public Integer getId() {
        return id;
    }

    public String getEnglish_title() {
        return english_title;
    }

    public String getPersian_title() {
        return persian_title;
    }

    public List<String> getTableContent() {
        return tableContent;
    }

    public String getLevelName() {
        return levelName;
    }

    public Integer getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    /**
     * Changes only this object; nothing here writes the new value to storage or to the server.
     */
    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }
}
