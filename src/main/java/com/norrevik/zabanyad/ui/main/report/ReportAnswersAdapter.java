/*
 * Shows a list of Answer items in a RecyclerView, one inflated ItemReportAnswerBinding row each.
 * The caller supplies the click handler at construction and swaps the list through setData, which
 * redraws every row. Tapping a row hands its Answer to the handler and then redraws that row, so
 * the holder can reflect any change the handler made.
 */
package com.norrevik.zabanyad.ui.main.report;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.databinding.ItemReportAnswerBinding;
import com.norrevik.zabanyad.ui.main.question.Answer;

import java.util.ArrayList;

public class ReportAnswersAdapter extends RecyclerView.Adapter<ReportAnswerViewHolder> {
    private final OnClick onClick;
    private ArrayList<Answer> answers;

    public ReportAnswersAdapter(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Keeps the given list itself rather than a copy, and redraws all rows.
     */
    public void setData(ArrayList<Answer> answers) {
        this.answers = answers;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ReportAnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReportAnswerViewHolder(ItemReportAnswerBinding.inflate(LayoutInflater.from(parent.getContext())
                , parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReportAnswerViewHolder holder, int position) {
        final Answer answer = answers.get(position);
        holder.itemView.setOnClickListener(v -> {
            onClick.clicked(answer);
            notifyItemChanged(position);
        });
        holder.bind(answer);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setData is first called with a list.
        return answers != null ? answers.size() : 0;
    }

    public interface OnClick {
        void clicked(Answer answer);
    }
}
