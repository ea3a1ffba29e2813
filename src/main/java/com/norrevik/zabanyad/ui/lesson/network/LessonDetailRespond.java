/*
 * Wraps a lesson detail reply. Gson maps the "data" key into result, and getResult returns it, or
 * null when that key is absent.
 */
package com.norrevik.zabanyad.ui.lesson.network;

import com.norrevik.zabanyad.ui.lesson.LessonDetail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response envelope of the form {"data": {...lesson...}}.
 */
public class LessonDetailRespond {
    @SerializedName("data")
    @Expose
    private LessonDetail result;

    public LessonDetail getResult() {
        return result;
    }
}
