package com.norrevik.zabanyad.ui.intro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norrevik.zabanyad.ui.main.question.Question;

import java.util.ArrayList;

/**
 * Reply of GET intro: the onboarding questions a new user answers.
 */
public class Intro {

    @SerializedName("questions")
    @Expose
    private ArrayList<Question> questions;

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<Question> questions) {
        this.questions = questions;
    }
}
