/*
 * Feeds a RecyclerView of matching-quiz answers and judges taps in pairs. Each tap marks its
 * Answer selected, notifies the OnClick passed to the constructor, and shifts the previous and
 * current tap positions. On the second tap of a pair, showResult compares the two answers and
 * marks both correct or wrong; AnswerMatchingViewHolder then shows that result on rebind.
 * answersCopy holds the answers not yet matched, and when it empties, OnResult is told the quiz is
 * solved. setOnResult must therefore be called before the last match.
 */
package com.norrevik.zabanyad.ui.lesson.quiz.matching;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.databinding.ItemAnswerMatchingBinding;
import com.norrevik.zabanyad.db.entity.Answer;

import java.util.ArrayList;

public class AnswersMatchingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Answer> answers;
    /**
     * Unmatched answers. This is a separate list, so removing matches leaves the displayed list
     * intact. It starts empty when the data is null.
     */
    private ArrayList<Answer> answersCopy;
    private OnClick mOnClick;
    /**
     * Position of the latest tap, or -1 before any tap. It moves into preSelectedPosition on the
     * next tap.
     */
    private int lastSelectedPosition = -1;
    private int preSelectedPosition = -1;
    /**
     * Number of taps since the last judged pair. It resets to 0 only when two different texts are
     * judged, so it can exceed 2.
     */
    private int selectionCounter = 0;
    private OnResult mOnResult;

    public void setOnResult(OnResult onResult){
        mOnResult = onResult;
    }

    public interface OnClick{
        public void clicked(Answer answer);
    }
    public AnswersMatchingAdapter(OnClick onClick) {
        mOnClick = onClick;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<Answer> answers) {
        this.answers = answers;
        answersCopy = answers != null ? new ArrayList<>(answers) : new ArrayList<>();
        notifyDataSetChanged();
    }
    /**
     * Overrides the latest tap position, which becomes the previous position at the next tap.
     */
    public void setSelectedPosition(int pos){
        lastSelectedPosition = pos;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnswerMatchingViewHolder(
                ItemAnswerMatchingBinding.inflate(
                        LayoutInflater.from(parent.getContext())
                        , parent, false
                )
        );
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Answer constant = answers.get(position);
        AnswerMatchingViewHolder viewHolder = (AnswerMatchingViewHolder) holder;
        viewHolder.bind(constant, new AnswerMatchingViewHolder.OnClick() {
            @Override
            public void clicked(Answer answer) {
                // Passes the holder so the tap's position is read at click time, not at bind time.
                selectItem(viewHolder, answer);
            }
        });
    }
    /**
     * The order of steps matters: the old last position must move into preSelectedPosition before
     * it is overwritten. For example, taps at 2 then 5 give pre=2, last=5 and counter=2, so
     * showResult compares items 2 and 5.
     */
    private void selectItem(AnswerMatchingViewHolder holder,Answer answer) {
        answer.setSelected(true);
        selectionCounter++;
        mOnClick.clicked(answer);
        preSelectedPosition = lastSelectedPosition;
        lastSelectedPosition = holder.getAbsoluteAdapterPosition();
        notifyItemChanged(lastSelectedPosition);
        if(selectionCounter>= 2) showResult(answer);
    }

    // Two different answers with the same order form a matching pair
    private void showResult(Answer answer){
        // The pair is dropped when either position is -1 or past the end of the list.
        if(preSelectedPosition>-1 && preSelectedPosition < answers.size() && lastSelectedPosition>-1 && lastSelectedPosition<answers.size()) {
            Answer pre = answers.get(preSelectedPosition);
            pre.setSelected(true);
            answer.setSelected(true);
            // When the two texts are equal, nothing is judged and the counter is not reset, so the
            // next tap pairs with this one.
            if(!pre.getText().equals(answer.getText())) {
                // For example, orders 3 and 3 are marked correct, while 3 and 4 are marked wrong.
                if (pre.getOrder().equals(answer.getOrder())) {
                    pre.setCorrect(true);
                    answer.setCorrect(true);
                    // Each match shrinks the copy by two; for example, six distinct answers report
                    // success after the third match.
                    answersCopy.remove(pre);
                    answersCopy.remove(answer);
                    Log.d("ShiteHappens", "answersCopy.size(): " + answersCopy.size());
                    if (answersCopy.size() <= 0) mOnResult.checkCorrect(true);
                } else {
                    pre.setCorrect(false);
                    answer.setCorrect(false);
                }
                // Both rows rebind so their holders show correct or wrong and start the 700 ms
                // follow-up.
                notifyItemChanged(preSelectedPosition);
                notifyItemChanged(lastSelectedPosition);
                selectionCounter = 0;
            }
        }
    }
    @Override
    public int getItemCount() {
        return answers != null ? answers.size() : 0;
    }

    /**
     * Called with true once every answer is matched; this adapter never passes false.
     */
    public interface OnResult{
        public void checkCorrect(boolean isCorrect);
    }
}
