/*
 * Feeds a RecyclerView of sequential-quiz answer buttons in which each tap uses up an answer.
 * selectItem sets the answer's disable flag, reports it to the OnClick passed to the constructor,
 * and rebinds rows so AnswerSequentialViewHolder greys the answer out. enableButton does the
 * reverse and hands an answer back. setData must come first, because enableButton looks up the
 * answer in the held list.
 */
package com.norrevik.zabanyad.ui.lesson.quiz.sequential;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.databinding.ItemAnswerSequentialBinding;
import com.norrevik.zabanyad.db.entity.Answer;

import java.util.ArrayList;

public class AnswersSequentialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Answer> answers;
    private OnClick mOnClick;
    /**
     * Row of the most recent tap, -1 until the first tap.
     */
    private int lastSelectedPosition = -1;

    public interface OnClick{
        public void clicked(Answer answer);
    }
    public AnswersSequentialAdapter(OnClick onClick) {
        mOnClick = onClick;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<Answer> answers) {
        this.answers = answers;
        notifyDataSetChanged();
    }
    /**
     * Clears disable on the Answer object held in the list and rebinds its row, found by indexOf,
     * so the button becomes clickable again.
     */
    public void enableButton(Answer answer){
        answer.setDisable(false);
        notifyItemChanged(answers.indexOf(answer));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnswerSequentialViewHolder(
                ItemAnswerSequentialBinding.inflate(
                        LayoutInflater.from(parent.getContext())
                        , parent, false
                )
        );
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Answer constant = answers.get(position);
        // Only the row at lastSelectedPosition is marked selected; the view holder's look ignores
        // this flag.
        constant.setSelected(position == lastSelectedPosition);
        AnswerSequentialViewHolder viewHolder = (AnswerSequentialViewHolder) holder;
        viewHolder.bind(constant, new AnswerSequentialViewHolder.OnClick() {
            @Override
            public void clicked(Answer answer) {
                selectItem(holder,answer);
            }
        });
    }

    /**
     * disable is set before the callback, so the listener already sees the answer as used. Both
     * the old and the new last rows are refreshed; for example, taps at 1 then 4 rebind row 1 and
     * then row 4.
     */
    private void selectItem(RecyclerView.ViewHolder holder,Answer answer) {
        answer.setDisable(true);
        mOnClick.clicked(answer);
        notifyItemChanged(lastSelectedPosition);
        lastSelectedPosition = holder.getAdapterPosition();
        notifyItemChanged(lastSelectedPosition);
    }

    @Override
    public int getItemCount() {
        return answers != null ? answers.size() : 0;
    }
}
