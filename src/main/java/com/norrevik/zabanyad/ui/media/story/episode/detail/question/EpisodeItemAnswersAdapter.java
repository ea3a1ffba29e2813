package com.norrevik.zabanyad.ui.media.story.episode.detail.question;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.databinding.ItemAnswerPictureBinding;
import com.norrevik.zabanyad.ui.main.question.Answer;

import java.util.ArrayList;

public class EpisodeItemAnswersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnClick mOnClick;
    private OnResult mOnResult;
    private ArrayList<Answer> answers;
    /**
     * -1 means no answer is selected yet. Once set, each bind marks only the row at this position
     * as the user's answer.
     */
    private int lastSelectedPosition = -1;// Default value
    private boolean isDisable = false;

    public EpisodeItemAnswersAdapter(OnClick mOnClick) {
        this.mOnClick = mOnClick;
    }

    public void setOnResult(OnResult mOnResult) {
        this.mOnResult = mOnResult;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<Answer> answers) {
        this.answers = answers;
        notifyDataSetChanged();
    }

    /**
     * All rows are rebound so every holder picks up the new disabled state.
     */
    public void setDisable(boolean disable) {
        isDisable = disable;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAnswerPictureBinding binding = ItemAnswerPictureBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new EpisodeAnswerImageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Answer answer = answers.get(position);
        // Once a selection is made here, the user-answer flag is recomputed on every bind, so only
        // the row at lastSelectedPosition is marked. Until then the flag from the data is kept.
        if (lastSelectedPosition != -1) {
            answer.setIsUserAnswer(position == lastSelectedPosition);
        }
        ((EpisodeAnswerImageViewHolder) holder).bind(isDisable, answer, new EpisodeAnswerImageViewHolder.OnClick() {
            @Override
            public void clicked(Answer answer) {
                selectItem(holder, answer);
            }
        });
    }

    /**
     * The listener is called before the selection moves. Both the old and the new row are then
     * refreshed, so the old one is drawn unmarked.
     */
    private void selectItem(RecyclerView.ViewHolder holder, Answer answer) {
        // The flags are kept across rebinds, so an earlier choice is cleared before the new one
        // is marked.
        for (Answer a : answers) {
            a.setIsUserAnswer(false);
        }
        mOnClick.clicked(answer);
        int temp = lastSelectedPosition;
        // The position is read at click time, not captured at bind time, so it stays right if rows
        // have shifted since.
        lastSelectedPosition = holder.getAbsoluteAdapterPosition();
        notifyItemChanged(temp);
        notifyItemChanged(lastSelectedPosition);
    }

    @Override
    public int getItemCount() {
        // Before setData is called, the list is null and counts as zero rows.
        return answers != null ? answers.size() : 0;
    }


    public interface OnClick {
        void clicked(Answer mAnswer);
    }

    public interface OnResult {
        void checkCorrect(boolean result);
    }

}
