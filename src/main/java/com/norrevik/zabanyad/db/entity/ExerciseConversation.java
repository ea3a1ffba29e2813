/*
 * Holds a titled group of exercise questions. The constructor and setter store the given list
 * reference as is, so later changes to that list show through getExcerciseQuestions.
 */
package com.norrevik.zabanyad.db.entity;

import java.util.List;

public class ExerciseConversation {

    private String title;
    /**
     * The constructor always overwrites this, so it is null only when null is passed in.
     */
    private List<ExcerciseQuestion> excerciseQuestions = null;

    public ExerciseConversation(String title, List<ExcerciseQuestion> excerciseQuestions) {
        this.title = title;
        this.excerciseQuestions = excerciseQuestions;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ExcerciseQuestion> getExcerciseQuestions() {
        return excerciseQuestions;
    }

    public void setExcerciseQuestions(List<ExcerciseQuestion> excerciseQuestions) {
        this.excerciseQuestions = excerciseQuestions;
    }

}
