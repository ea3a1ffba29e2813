/*
 * Describes one level: its id, name, image string, ordering number, pass flag and lessons. Only
 * the lessons list has a setter, so every other field keeps its constructor value. The class
 * neither sorts by levelOrder nor derives levelPassed from its lessons.
 */
package com.norrevik.zabanyad.db.entity;

import java.util.List;

public class Levels {

    private Integer levelId;
    private String levelName;
    private String levelImage;
    private List<Lessons> lessons;
    private Boolean levelPassed;
    private Integer levelOrder;


    public Levels(Integer levelId, String levelName, String levelImage, List<Lessons> lessons, Boolean levelPassed, Integer levelOrder) {
        this.levelId = levelId;
        this.levelName = levelName;
        this.levelImage = levelImage;
        this.lessons = lessons;
        this.levelPassed = levelPassed;
        this.levelOrder = levelOrder;
    }

    public Integer getLevelId() {
        return levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getLevelImage() {
        return levelImage;
    }

    public List<Lessons> getLessons() {
        return lessons;
    }

    public void setLessons(List<Lessons> lessons) {
        this.lessons = lessons;
    }

    /**
     * Returns the boxed flag as given, so it may be null.
     */
    public Boolean isLevelPassed() {
        return levelPassed;
    }

    public Integer getLevelOrder() {
        return levelOrder;
    }

}
