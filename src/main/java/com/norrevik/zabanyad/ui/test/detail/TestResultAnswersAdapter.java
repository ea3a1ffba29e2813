/*
 * Feeds a list of answers into a RecyclerView, with one TestResultAnswerViewHolder per row, and
 * lets the owner replace the whole list at once.
 */
package com.norrevik.zabanyad.ui.test.detail;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.databinding.ItemTestDetailAnswerBinding;
import com.norrevik.zabanyad.ui.main.question.Answer;

import java.util.ArrayList;

public class TestResultAnswersAdapter extends RecyclerView.Adapter<TestResultAnswerViewHolder> {


    /**
     * Null until setData is called. getItemCount treats null as empty, so onBindViewHolder is not
     * reached before data arrives.
     */
    private ArrayList<Answer> answers;

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<Answer> answers) {
        this.answers = answers;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public TestResultAnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TestResultAnswerViewHolder(ItemTestDetailAnswerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull TestResultAnswerViewHolder holder, int position) {
        holder.bind(answers.get(position));
    }

    @Override
    public int getItemCount() {
        return answers != null ? answers.size() : 0;
    }
}
