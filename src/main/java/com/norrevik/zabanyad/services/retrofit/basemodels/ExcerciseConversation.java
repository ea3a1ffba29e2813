/*
 * Pairs an exercise title with its list of ExcerciseQuestion items as read from JSON.
 */
package com.norrevik.zabanyad.services.retrofit.basemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExcerciseConversation {
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * Starts as null and stays null when "questions" is missing, so callers must check it before
     * iterating.
     */
    @Expose
    @SerializedName("questions")
    private List<ExcerciseQuestion> excerciseQuestions = null;

    public List<ExcerciseQuestion> getExcerciseQuestions() {
        return excerciseQuestions;
    }

    public void setExcerciseQuestions(List<ExcerciseQuestion> excerciseQuestions) {
        this.excerciseQuestions = excerciseQuestions;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
