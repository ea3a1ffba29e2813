/*
 * Carries one practice question's type, texts, media references and answer options. All of them
 * are set by the constructor and read through getters; there are no setters.
 */
package com.norrevik.zabanyad.db.entity;

import com.norrevik.zabanyad.ui.main.question.QuestionType;

import java.util.List;

/**
 * A practice question as stored with its lesson: its type, texts, media and answers.
 */
public class PracticeQuestion {
    /**
     * Uses the QuestionType from the ui.main.question package, not the one Question imports from
     * the typeconverter package.
     */
    private QuestionType questionType;
    private String questionTitle;
    private String questionDescription;
    private String questionImage;
    private String questionVoice;
    /**
     * Kept as the list the caller passed in and returned as that same list, so changes made
     * through getQuestionOptions show up both in this question and in the caller's list.
     */
    private List<Answer> questionOptions;

    public PracticeQuestion(QuestionType questionType, String questionTitle, String questionDescription, String questionImage, String questionVoice, List<Answer> questionOptions) {
        this.questionType = questionType;
        this.questionTitle = questionTitle;
        this.questionDescription = questionDescription;
        this.questionImage = questionImage;
        this.questionVoice = questionVoice;
        this.questionOptions = questionOptions;
    }

    public QuestionType getQuestionType() {
        return questionType;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getQuestionDescription() {
        return questionDescription;
    }

    public String getQuestionImage() {
        return questionImage;
    }

    public String getQuestionVoice() {
        return questionVoice;
    }

    public List<Answer> getQuestionOptions() {
        return questionOptions;
    }
}
