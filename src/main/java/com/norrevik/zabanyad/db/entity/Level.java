/*
 * Read-mostly record for one level: id, name, image, passed flag, order and its list of Lessons.
 * Only the lessons list can be replaced after construction. Every other field is fixed by the
 * constructor, which takes its values in field order.
 */
package com.norrevik.zabanyad.db.entity;

import java.util.List;

public class Level {
    private Integer levelId;
    private String levelName;
    private String levelImage;
    private List<Lessons> lessons;
    private Boolean levelPassed;
    private Integer levelOrder;

    public Level(Integer levelId, String levelName, String levelImage, List<Lessons> lessons, Boolean levelPassed, Integer levelOrder) {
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
     * Boxed, so it may return null; check it before using it in a condition.
     */
    public Boolean isLevelPassed() {
        return levelPassed;
    }

    public Integer getLevelOrder() {
        return levelOrder;
    }
}
