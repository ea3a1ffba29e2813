/*
 * Shows a question's answer options in a RecyclerView, using one of two row layouts chosen once by
 * the type given to the constructor. It tracks one selected position, and each bind marks the
 * Answer as the user's answer when its position matches. A click passes the answer to the owner's
 * OnClick, then redraws the old and new selected rows.
 */
package com.norrevik.zabanyad.ui.main.question;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.databinding.ItemIntroAnswerBinding;
import com.norrevik.zabanyad.databinding.ItemTestAnswerBinding;
import com.norrevik.zabanyad.ui.intro.questions.IntroAnswerViewHolder;
import com.norrevik.zabanyad.ui.test.question.TestAnswerViewHolder;

import java.util.ArrayList;

public class AnswersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row kinds: TYPE_EXAM uses the test answer layout and TYPE_INTRO the intro layout. Any other
     * value falls back to the exam layout.
     */
    public static final int TYPE_EXAM = 1;
    public static final int TYPE_INTRO = 2;

    private ArrayList<Answer> answers;
    /**
     * Stays -1 until the first click, so no row is marked at first.
     */
    private int lastSelectedPosition = -1;
    private OnClick mOnClick;
    private int mType = TYPE_EXAM;
    private boolean showAnswers = false;

    /**
     * Stores the flag and redraws every row.
     */
    public void update(boolean showAnswers) {
        this.showAnswers = showAnswers;
        notifyDataSetChanged();
    }


    public AnswersAdapter(int type, OnClick onClick) {
        mType = type;
        mOnClick = onClick;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<Answer> answers) {
        this.answers = answers;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which returns the same value for every row.
        if (viewType == TYPE_INTRO) {
            return new IntroAnswerViewHolder(ItemIntroAnswerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new TestAnswerViewHolder(ItemTestAnswerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Answer answer = answers.get(position);
        // Overwrites isUserAnswer on each bind, so a value set earlier, for example by
        // Question.getAnswers, is replaced by this adapter's own selection.
        answer.setIsUserAnswer(position == lastSelectedPosition);
        // Each case casts to the holder class that onCreateViewHolder makes for that same view
        // type, so the cast matches.
        switch (getItemViewType(position)) {
            case TYPE_EXAM:
                ((TestAnswerViewHolder) holder).bind(answer, new TestAnswerViewHolder.OnClick() {
                    @Override
                    public void clicked(Answer answer) {
                        selectItem(holder, answer);
                    }
                });
                break;
            case TYPE_INTRO:
                ((IntroAnswerViewHolder) holder).bind(answer, new IntroAnswerViewHolder.OnClick() {
                    @Override
                    public void clicked(Answer answer) {
                        selectItem(holder, answer);
                    }
                });
                break;
        }
    }

    private void selectItem(@NonNull RecyclerView.ViewHolder holder, Answer answer) {
        mOnClick.clicked(answer);
        int copyOfLastCheckedPosition = lastSelectedPosition;
        // Uses the holder's current absolute position rather than the position captured at bind
        // time, so the value stays correct after rows move.
        lastSelectedPosition = holder.getAbsoluteAdapterPosition();
        notifyItemChanged(copyOfLastCheckedPosition);
        notifyItemChanged(lastSelectedPosition);
    }

    @Override
    public int getItemCount() {
        return answers != null ? answers.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The constructor's type decides every row; TYPE_EXAM and any unknown value both give
        // TYPE_EXAM.
        switch (mType) {
            case TYPE_EXAM:
            default:
                return TYPE_EXAM;
            case TYPE_INTRO:
                return TYPE_INTRO;
        }
    }

    public interface OnClick {
        void clicked(Answer answer);
    }
}
