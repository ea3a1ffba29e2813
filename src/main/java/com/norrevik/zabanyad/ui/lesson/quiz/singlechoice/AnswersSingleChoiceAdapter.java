/*
 * Feeds a list of answers to a RecyclerView of single-choice rows and tracks the one row the user
 * picked. The pick is kept only as an adapter position, and each bind rewrites the answer's
 * user-answer flag from it, so at most one bound answer is flagged. A tap forwards the answer to
 * OnClick and then rebinds the old and new picked rows. update switches every row into or out of
 * reveal mode, and results from revealed rows are passed on through OnResult.
 */
package com.norrevik.zabanyad.ui.lesson.quiz.singlechoice;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.databinding.ItemAnswerSingleChoiceBinding;
import com.norrevik.zabanyad.db.entity.Answer;

import java.util.ArrayList;

public class AnswersSingleChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * -1 means nothing has been picked yet.
     */
    private int lastSelectedPosition = -1;
    private ArrayList<Answer> answers;
    private boolean showAnswers = false;

    private OnClick mOnClick;
    private OnResult mOnResult;

    public AnswersSingleChoiceAdapter(OnClick onClick) {
        this.mOnClick = onClick;
    }

    public void setOnResult(OnResult onResult) {
        this.mOnResult = onResult;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<Answer> answers) {
        this.answers = answers;
        // The list is replaced by reference and lastSelectedPosition is kept, so the pick stays on
        // the same index in the new list.
        notifyDataSetChanged();
    }

    public void update(boolean showAnswers) {
        this.showAnswers = showAnswers;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AnswerSingleChoiceViewHolder(ItemAnswerSingleChoiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Answer answer = answers.get(position);
        // This overwrites any flag the answer arrived with, so the adapter's position decides
        // which answer counts as picked.
        answer.setIsUserAnswer(position == lastSelectedPosition);
        AnswerSingleChoiceViewHolder viewHolder = (AnswerSingleChoiceViewHolder) holder;
        viewHolder.bind(showAnswers, answer, new AnswerSingleChoiceViewHolder.OnClick() {
            @Override
            public void clicked(Answer answer) {
                selectItem(holder, answer);
            }
        });

        viewHolder.setOnResult(correct -> mOnResult.checkCorrect(correct));
    }

    private void selectItem(RecyclerView.ViewHolder holder, Answer answer) {
        mOnClick.clicked(answer);
        final int copyOfLastCheckedPosition = lastSelectedPosition;
        // The absolute position is read at tap time because the holder may have moved since it was
        // bound. For example, if row 2 is picked and row 0 is tapped, lastSelectedPosition becomes
        // 0 and rows 2 and 0 rebind: row 2 drops to default and row 0 shows as chosen.
        lastSelectedPosition = holder.getAbsoluteAdapterPosition();
        notifyItemChanged(copyOfLastCheckedPosition);
        notifyItemChanged(this.lastSelectedPosition);
    }

    @Override
    public int getItemCount() {
        // This stays zero until setData supplies a list.
        return answers != null ? answers.size() : 0;
    }

    public interface OnClick {
        void clicked(Answer answer);
    }

    public interface OnResult {
        void checkCorrect(boolean correct);
    }

}
