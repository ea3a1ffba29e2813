/*
 * Holds one lesson text entry as fixed values: the constructor stores all nine fields once, and
 * each getter returns its field unchanged.
 */
package com.norrevik.zabanyad.feature.lessons.lesson;

import androidx.annotation.Keep;

import fa.j_2;

import z5.x_2;

import za.h_2;

@h_2
@Keep
public final class Text {
    public static final int $stable = 8;
    /**
     * getTable returns the same reference the constructor received.
     */
    private final x_2 table;
    private final String character;
    /**
     * Stored as given; no range is enforced for direction or startAt.
     */
    private final int direction;
    private final String english;
    private final String image;
    private final String persian;
    private final int startAt;
    private final String text;
    private final String type;

    /**
     * Only english goes through fa.j_2.f. Every other argument, table and image included, is
     * stored exactly as passed, and image comes last in the parameter list.
     */
    public Text(x_2 table, String character, int direction, String english, String persian, int startAt, String text, String type, String image) {
        fa.j_2.f(english, "english");
        this.table = table;
        this.character = character;
        this.direction = direction;
        this.english = english;
        this.persian = persian;
        this.startAt = startAt;
        this.text = text;
        this.type = type;
        this.image = image;
    }

    public final x_2 getTable() {
        return this.table;
    }

    public final String getCharacter() {
        return this.character;
    }

    public final int getDirection() {
        return this.direction;
    }

    public final String getEnglish() {
        return this.english;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getPersian() {
        return this.persian;
    }

    public final int getStartAt() {
        return this.startAt;
    }

    public final String getText() {
        return this.text;
    }

    public final String getType() {
        return this.type;
    }
}
