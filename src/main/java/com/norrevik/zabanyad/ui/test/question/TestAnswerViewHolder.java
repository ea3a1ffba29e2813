/*
 * Draws one selectable answer button for a test question and passes taps to the caller. bind sets
 * the title and wires the click to the supplied OnClick with this row's Answer. It shows the
 * pressed gray look when the answer is the user's choice and the unpressed bordered look
 * otherwise.
 */
package com.norrevik.zabanyad.ui.test.question;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.databinding.ItemTestAnswerBinding;
import com.norrevik.zabanyad.ui.main.question.Answer;

public class TestAnswerViewHolder extends RecyclerView.ViewHolder {

    private final View mView;
    private final ItemTestAnswerBinding binding;
    public TextView textView;
    private final Context context;
    private OnClick mOnClick;

    public TestAnswerViewHolder(ItemTestAnswerBinding binding) {
        super(binding.getRoot());
        mView = itemView;
        this.binding = binding;
        context = mView.getContext();

    }

    public void bind(final Answer answer,OnClick onClick) {
        binding.btn.setText(answer.getTitle());
        // The listener is replaced on every bind, so a recycled holder reports the answer it now
        // shows. onClick is captured in the lambda, so a null callback fails only when the button
        // is tapped.
        binding.btn.setOnClickListener(view -> onClick.clicked(answer));
        // The look follows only the answer's flag, and a tap does not restyle the button here. To
        // show a new choice, the caller must change the flag and rebind.
        if(answer.isUserAnswer()){
            select();
        }else {
            unselect();
        }
    }

    /**
     * select and unselect each set both background and text color, so switching between them
     * leaves no leftover styling.
     */
    public void select(){
        Drawable drawable = ContextCompat.getDrawable(itemView.getContext(),R.drawable.shape_gray_button_pressed);
        binding.btn.setBackground(drawable);
        binding.btn.setTextColor(Color.WHITE);
    }

    public void unselect(){
        Drawable drawable = ContextCompat.getDrawable(itemView.getContext(),R.drawable.shape_transparent_button_with_gray_borders_un_pressed);
        binding.btn.setBackground(drawable);
        binding.btn.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.black18));
    }


    /**
     * Callback the caller passes to bind. It receives the tapped Answer object itself.
     */
    public interface OnClick{
        void clicked(Answer answer);
    }


}
