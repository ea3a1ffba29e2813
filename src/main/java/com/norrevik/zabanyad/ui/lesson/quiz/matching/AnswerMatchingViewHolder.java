/*
 * Draws one answer button in a matching quiz and maps the Answer's disable, selected and correct
 * flags to one of five looks. The adapter calls bind on each rebind and hands it a click callback,
 * so the holder only forwards taps and never decides what a tap means. When a selected answer is
 * marked correct or wrong, a task runs 700 ms later and changes the Answer itself, either locking
 * it or clearing it, then restyles the button. The next bind therefore reflects the new state. The
 * correct, wrong and disable looks also switch the button off; unselect switches it back on.
 */
package com.norrevik.zabanyad.ui.lesson.quiz.matching;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.databinding.ItemAnswerMatchingBinding;
import com.norrevik.zabanyad.db.entity.Answer;

public class AnswerMatchingViewHolder  extends RecyclerView.ViewHolder {
    private final ItemAnswerMatchingBinding binding;
    private final View mView;
    private final Context context;
    public TextView textView;
    private OnClick mOnClick;

    public AnswerMatchingViewHolder(ItemAnswerMatchingBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.mView = this.itemView;
        this.context = mView.getContext();
    }

    /**
     * Looks are picked in priority order: disabled comes first; then, for a selected answer, a
     * non-null isCorrect picks correct or wrong; a selected answer with null isCorrect shows as
     * chosen. The listener is replaced on every bind, so a recycled holder reports the Answer it
     * currently shows.
     */
    public void bind(Answer answer, OnClick onClick) {
        binding.btn.setText(answer.getText());
        binding.btn.setOnClickListener(view -> onClick.clicked(answer));
        if (answer.isDisable()) {
            disable();
        } else if(answer.isSelected()){
            if(answer.isCorrect()!=null && answer.isCorrect()) {
                // Show the correct state briefly, then lock the matched answer
                correct();
                // The 700 ms delay keeps the correct look visible before the answer is locked.
                // Setting disable on the Answer keeps it locked on every later bind.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        answer.setDisable(true);
                        disable();
                    }
                }, 700);
            }else if(answer.isCorrect()!=null && !answer.isCorrect()) {
                // Show the wrong state briefly, then reset the answer for another try
                wrong();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skipped if the answer was disabled in the meantime, so a locked answer
                        // is not reopened. Otherwise all three flags are cleared, which makes
                        // later binds take the plain unselected branch.
                        if (!answer.isDisable()) {
                            answer.setCorrect(null);
                            answer.setDisable(false);
                            answer.setSelected(false);
                            unselect();
                        }
                    }
                }, 700);
            }else {
                select();
                answer.setCorrect(null);
            }
        }else{
            unselect();
            // Clears any leftover isCorrect so an unselected answer carries no earlier result into
            // later binds.
            answer.setDisable(false);
            answer.setCorrect(null);
        }
    }
    /**
     * Chosen look with white text. Unlike the other looks, it leaves the enabled and clickable
     * state untouched.
     */
    public void select(){
        Drawable d = ContextCompat.getDrawable(itemView.getContext(),R.drawable.shape_rect_quiz_single_choice_chosen_back);
        binding.btn.setBackground(d);
        binding.btn.setTextColor(Color.WHITE);
    }
    /**
     * Default look, and the only one that turns the button back on after correct, wrong or disable
     * turned it off.
     */
    public void unselect(){
        Drawable d = ContextCompat.getDrawable(itemView.getContext(),R.drawable.shape_rect_quiz_single_choice_default_back);
        binding.btn.setBackground(d);
        binding.btn.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.black18));
        binding.btn.setEnabled(true);
        binding.btn.setClickable(true);
    }
    /**
     * Locked look for matched answers: grey text, and the button stops taking clicks.
     */
    public void disable(){
        Drawable d = ContextCompat.getDrawable(itemView.getContext(),R.drawable.shape_rect_quiz_sequential_selected_back);
        binding.btn.setBackground(d);
        binding.btn.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.gray8f));
        binding.btn.setEnabled(false);
        binding.btn.setClickable(false);
    }
    /**
     * Feedback look. It also stops clicks so the answer cannot be tapped again during the 700 ms
     * before the delayed task in bind acts.
     */
    public void correct(){
        Drawable d = ContextCompat.getDrawable(itemView.getContext(),R.drawable.shape_rect_quiz_single_choice_correct_back);
        binding.btn.setBackground(d);
        binding.btn.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.quiz_single_choice_correct_color));
        binding.btn.setEnabled(false);
        binding.btn.setClickable(false);
    }
    public void wrong(){
        Drawable d = ContextCompat.getDrawable(itemView.getContext(),R.drawable.shape_rect_quiz_single_choice_wrong_back);
        binding.btn.setBackground(d);
        binding.btn.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.quiz_single_choice_error_color));
        binding.btn.setEnabled(false);
        binding.btn.setClickable(false);
    }
    /**
     * Receives the Answer bound to this holder when its button is tapped.
     */
    public interface OnClick{
        public void clicked(Answer answer);
    }
}
