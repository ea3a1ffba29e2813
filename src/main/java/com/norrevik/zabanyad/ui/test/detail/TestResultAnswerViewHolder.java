/*
 * Renders one answer of the test-result review as a styled button plus a hint label. bind picks
 * one of three looks from the answer's correct and user-choice flags. A correct answer the user
 * did not pick is green with a checkmark hint, a wrong answer the user picked is red with an error
 * hint, and every other answer gets the plain white look.
 */
package com.norrevik.zabanyad.ui.test.detail;

import static android.graphics.Typeface.BOLD;
import static android.graphics.Typeface.NORMAL;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.databinding.ItemTestDetailAnswerBinding;
import com.norrevik.zabanyad.ui.main.question.Answer;

public class TestResultAnswerViewHolder extends RecyclerView.ViewHolder {

    private final ItemTestDetailAnswerBinding binding;

    public TestResultAnswerViewHolder(ItemTestDetailAnswerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Each branch sets the background, typeface and hint visibility, so a recycled holder never
     * keeps the styling of its previous answer. Traced cases: correct=true, user=false gives
     * green; correct=false, user=true gives red; correct=true, user=true and correct=false,
     * user=false both fall to the plain view.
     */
    public void bind(final Answer answer) {
        binding.btn.setText(answer.getTitle());
        if (answer.isCorrect() && !answer.isUserAnswer()) {
            setCorrectView();
        } else if (!answer.isCorrect() && answer.isUserAnswer()) {
            setWrongView();
        } else {
            setOriginalView();
        }
    }

    public void setCorrectView() {
        Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.shape_green_rectangle_back);
        binding.btn.setBackground(drawable);
        binding.btn.setTypeface(null, BOLD);
        binding.txtHint.setVisibility(VISIBLE);
        binding.txtHint.setText("پاسخ صحیح");
        binding.txtHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_test_result_checkmark, 0);
    }

    public void setWrongView() {
        Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.shape_red_rectangle_back);
        binding.btn.setBackground(drawable);
        binding.btn.setTypeface(null, BOLD);
        binding.txtHint.setVisibility(VISIBLE);
        binding.txtHint.setText("پاسخ شما");
        binding.txtHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_test_result_error, 0);
    }

    public void setOriginalView() {
        Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.shape_white_rectangle_back);
        binding.btn.setBackground(drawable);
        binding.btn.setTypeface(null, NORMAL);
        // INVISIBLE rather than GONE keeps the hint's space in the layout. The previous hint text
        // and icon stay set, but they are not shown.
        binding.txtHint.setVisibility(INVISIBLE);

    }


}
