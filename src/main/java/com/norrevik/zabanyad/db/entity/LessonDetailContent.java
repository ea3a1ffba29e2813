package com.norrevik.zabanyad.db.entity;

/**
 * One line of a stored conversation or grammar part: its texts, when it starts in the audio, who
 * says it and on which side, and for grammar its type ("text", "table" or "image").
 */
public class LessonDetailContent {
    private Integer id;
    private String english;
    private String persian;
    private String text;
    private Long start_at;
    private String character;
    private Integer direction;
    private Table table;
    private String type;
    private String image;

    public LessonDetailContent(Integer id, String english, String persian, String text, Long start_at, String character, Integer direction, Table table, String type, String image) {
        this.id = id;
        this.english = english;
        this.persian = persian;
        this.text = text;
        this.start_at = start_at;
        this.character = character;
        this.direction = direction;
        this.table = table;
        this.type = type;
        this.image = image;
    }

    public Integer getId() {
        return id;
    }

    public String getEnglish() {
        return english;
    }

    public String getPersian() {
        return persian;
    }

    public String getText() {
        return text;
    }

    public Long getStart_at() {
        return start_at;
    }

    public String getCharacter() {
        return character;
    }

    public Integer getDirection() {
        return direction;
    }

    public Table getTable() {
        return table;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }
}
