package com.norrevik.zabanyad.db.entity;

import com.norrevik.zabanyad.ui.main.question.QuestionType;

import java.util.List;

/**
 * A practice question as stored with its lesson: its type, texts, media and answers.
 */
public class PracticeQuestion {
    private QuestionType questionType;
    private String title;
    private String description;
    private String image;
    private String voice;
    private List<Answer> answers;

    public PracticeQuestion(QuestionType questionType, String title, String description, String image, String voice, List<Answer> answers) {
        this.questionType = questionType;
        this.title = title;
        this.description = description;
        this.image = image;
        this.voice = voice;
        this.answers = answers;
    }

    public QuestionType getQuestionType() {
        return questionType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getVoice() {
        return voice;
    }

    public List<Answer> getAnswers() {
        return answers;
    }
}
