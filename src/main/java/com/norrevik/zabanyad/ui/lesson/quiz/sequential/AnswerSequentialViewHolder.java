/*
 * Draws one answer button in a sequential quiz. It uses two looks chosen only by the Answer's
 * disable flag: greyed and unclickable for an answer already used, and the clickable default
 * otherwise. bind sets the text and forwards taps to the callback supplied on each bind, so the
 * adapter decides what a tap does. The selected and correct flags play no part here.
 */
package com.norrevik.zabanyad.ui.lesson.quiz.sequential;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.databinding.ItemAnswerSequentialBinding;
import com.norrevik.zabanyad.db.entity.Answer;

public class AnswerSequentialViewHolder extends RecyclerView.ViewHolder {
    private final ItemAnswerSequentialBinding binding;
    private final View mView;
    private final Context context;
    public TextView textView;
    private OnClick mOnClick;

    public AnswerSequentialViewHolder(ItemAnswerSequentialBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.mView = this.itemView;
        this.context = mView.getContext();
    }

    /**
     * The holder keeps no state of its own. The look changes only when the adapter flips disable
     * and rebinds.
     */
    public void bind(Answer answer, OnClick onClick) {
        binding.btn.setText(answer.getText());
        binding.btn.setOnClickListener(view -> onClick.clicked(answer));
        if (answer.isDisable()) {
            select();
        } else {
            unselect();
        }
    }
    /**
     * Used-up look: grey text, and the button switches off so the same answer cannot be picked
     * twice.
     */
    public void select(){
        Drawable d = ContextCompat.getDrawable(itemView.getContext(),R.drawable.shape_rect_quiz_sequential_selected_back);
        binding.btn.setBackground(d);
        binding.btn.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.gray8f));
        binding.btn.setEnabled(false);
        binding.btn.setClickable(false);
    }
    /**
     * Restores the clickable default look, for example after the adapter's enableButton clears
     * disable.
     */
    public void unselect(){
        Drawable d = ContextCompat.getDrawable(itemView.getContext(),R.drawable.shape_rect_quiz_single_choice_default_back);
        binding.btn.setBackground(d);
        binding.btn.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.black18));
        binding.btn.setEnabled(true);
        binding.btn.setClickable(true);
    }

    public interface OnClick{
        public void clicked(Answer answer);
    }
}
