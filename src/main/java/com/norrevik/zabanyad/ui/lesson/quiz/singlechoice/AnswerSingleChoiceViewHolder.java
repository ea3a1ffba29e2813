/*
 * Renders one answer of a single-choice quiz as a button and restyles it as chosen, not chosen,
 * correct or wrong. bind sets the label and click handler and picks the chosen or default style
 * from the answer's user-answer flag. When answers are revealed, bind also disables the button,
 * swaps in the correct or wrong style and reports the outcome through the OnResult listener. Each
 * of the four style methods loads a background drawable and a text color from the item view's
 * context, so whichever runs last decides the look.
 */
package com.norrevik.zabanyad.ui.lesson.quiz.singlechoice;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.databinding.ItemAnswerSingleChoiceBinding;
import com.norrevik.zabanyad.db.entity.Answer;

public class AnswerSingleChoiceViewHolder extends RecyclerView.ViewHolder {

    public TextView textView;
    private View mView = this.itemView;
    private Context context;
    private OnResult mOnResult;
    private ItemAnswerSingleChoiceBinding binding;

    public AnswerSingleChoiceViewHolder(ItemAnswerSingleChoiceBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The context comes from the root view passed to super, which mView points at once the
        // field initializers have run.
        context = mView.getContext();
    }

    public void setOnResult(OnResult onResult) {
        this.mOnResult = onResult;
    }

    /**
     * A holder is reused across rows, so every call resets the style instead of keeping what the
     * previous answer left on the button.
     */
    public void bind(boolean showAnswers, Answer answer, OnClick onClick) {
        binding.btn.setText(answer.getText());
        binding.btn.setOnClickListener(view -> {
            // The click only hands the answer up, and the row is restyled when the adapter rebinds
            // it.
            onClick.clicked(answer);
        });
        if (answer.isUserAnswer()) {
            select();
        } else {
            unselect();
        }
        // In reveal mode a wrong answer the user picked gets the wrong style and reports false.
        // Any correct answer gets the correct style and reports true, whether or not it was
        // picked, and the rest go back to default. For example, if the user picks B and A is
        // correct, B reports false and A reports true.
        if (showAnswers) {
            // Both calls are made so a revealed row can no longer be tapped.
            binding.btn.setEnabled(false);
            binding.btn.setClickable(false);

            if (answer.isUserAnswer() && !answer.isCorrect()) {
                wrong();
                // Results reach the listener only if setOnResult was called before this bind.
                if (mOnResult != null)
                    mOnResult.checkCorrect(false);

            } else if (answer.isCorrect()) {
                correct();
                if (mOnResult != null)
                    mOnResult.checkCorrect(true);
            } else {
                unselect();
            }

        }
    }

    public void select() {
        Drawable drawable =
                ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.shape_rect_quiz_single_choice_chosen_back);
        binding.btn.setBackground(drawable);
        binding.btn.setTextColor(Color.WHITE);
    }

    public void unselect() {
        Drawable drawable =
                ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.shape_rect_quiz_single_choice_default_back);
        binding.btn.setBackground(drawable);
        binding.btn.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.black18));
    }

    public void correct() {
        Drawable drawable =
                ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.shape_rect_quiz_single_choice_correct_back);
        binding.btn.setBackground(drawable);
        binding.btn.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.quiz_single_choice_correct_color));
    }

    public void wrong() {
        Drawable drawable =
                ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.shape_rect_quiz_single_choice_wrong_back);
        binding.btn.setBackground(drawable);
        binding.btn.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.quiz_single_choice_error_color));

    }

    public interface OnClick {
        void clicked(Answer answer);
    }

    public interface OnResult {
        void checkCorrect(boolean correct);
    }
}
