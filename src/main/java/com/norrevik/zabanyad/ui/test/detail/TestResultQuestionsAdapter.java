/*
 * Outer adapter of the test-result review list. Each question becomes a
 * TestResultQuestionViewHolder, and that holder lists the question's own answers.
 */
package com.norrevik.zabanyad.ui.test.detail;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.databinding.ItemTestDetailQuestionBinding;
import com.norrevik.zabanyad.ui.main.question.Question;

import java.util.ArrayList;

public class TestResultQuestionsAdapter extends RecyclerView.Adapter<TestResultQuestionViewHolder> {

    /**
     * Null before setData, when getItemCount reports 0, so no row binds against it.
     */
    private ArrayList<Question> questions;

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<Question> questions) {
        this.questions = questions;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public TestResultQuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TestResultQuestionViewHolder(ItemTestDetailQuestionBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull TestResultQuestionViewHolder holder, int position) {
        holder.bind(questions.get(position));
    }

    @Override
    public int getItemCount() {
        return questions != null ? questions.size() : 0;
    }
}
