/*
 * Shows one question title with its answers in a nested vertical RecyclerView. The constructor
 * builds that inner list and its adapter once, and each bind only passes the question's answers to
 * the same adapter.
 */
package com.norrevik.zabanyad.ui.test.detail;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.databinding.ItemTestDetailQuestionBinding;
import com.norrevik.zabanyad.ui.main.question.Question;

public class TestResultQuestionViewHolder extends RecyclerView.ViewHolder {


    private final ItemTestDetailQuestionBinding binding;

    /**
     * Assigned by setUpRcv in the constructor, which must happen before bind because bind calls
     * setData on it.
     */
    private TestResultAnswersAdapter mTestResultAnswersAdapter;

    public TestResultQuestionViewHolder(ItemTestDetailQuestionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        setUpRcv();
    }

    public void bind(final Question question) {
        binding.txtTitle.setText(question.getTitle());
        // Reusing the adapter lets a recycled row swap in the new question's answers without
        // building a new adapter or layout manager.
        mTestResultAnswersAdapter.setData(question.getAnswers());
    }

    private void setUpRcv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false);
        binding.rcv.setLayoutManager(layoutManager);
        mTestResultAnswersAdapter = new TestResultAnswersAdapter();
        binding.rcv.setAdapter(mTestResultAnswersAdapter);
    }


}
