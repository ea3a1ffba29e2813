/*
 * Pairs a conversation title with its list of PracticeQuestion items. The list getter and setter
 * are named getExcerciseQuestions and setExcerciseQuestions but read and write practiceQuestions,
 * and the list is stored by reference.
 */
package com.norrevik.zabanyad.db.entity;

import java.util.List;

public class PracticeConversation {
    private String title;
    private List<PracticeQuestion> practiceQuestions;

    public PracticeConversation(String title, List<PracticeQuestion> practiceQuestions) {
        this.title = title;
        this.practiceQuestions = practiceQuestions;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<PracticeQuestion> getExcerciseQuestions() {
        return practiceQuestions;
    }

    public void setExcerciseQuestions(List<PracticeQuestion> practiceQuestions) {
        this.practiceQuestions = practiceQuestions;
    }
}
