/*
 * Shows a lesson's idioms as one card per IdiomText, with the idiom and example in English and
 * Persian plus an image. Each text view is hidden when its field is null. Only the card at the
 * last position shows the finish and repeat buttons. Taps on those buttons, and on the sound
 * button along with its position, are passed to the onClick callback.
 */
package com.norrevik.zabanyad.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.db.entity.IdiomText;
import com.norrevik.zabanyad.utilities.GeneralFunctions;
import com.norrevik.zabanyad.view.viewholders.IdiomsViewHolder;
import com.norrevik.zabanyad.viewmodels.LessonDetailsViewModel;

import java.util.List;

public class AdapterIdioms extends RecyclerView.Adapter<IdiomsViewHolder> {

    private List<IdiomText> idiomTextList;
    /**
     * Set to true when the last position is bound and never set back to false; it is then passed
     * to repeatBtnClicked.
     */
    private Boolean isTheLastItem = false;
    private LessonDetailsViewModel viewModel;
    private onClick onClick;
    private int lessonItemCount;


    public AdapterIdioms(List<IdiomText> idiomTextList, onClick onClick, LessonDetailsViewModel viewModel, int lessonItemCount) {
        this.idiomTextList = idiomTextList;
        this.onClick = onClick;
        this.viewModel = viewModel;
        this.lessonItemCount = lessonItemCount;
    }

    @Override
    public IdiomsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_idioms, parent, false);
        return new IdiomsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IdiomsViewHolder holder, final int position) {

        // Position idiomTextList.size() - 1 is the last card, so with 4 idioms only position 3
        // shows the finish and repeat buttons.
        if (position == idiomTextList.size() - 1) {
            isTheLastItem = true;
            holder.finishBtn.setVisibility(View.VISIBLE);
            holder.repeatBtn.setVisibility(View.VISIBLE);
        } else {
            holder.finishBtn.setVisibility(View.GONE);
            holder.repeatBtn.setVisibility(View.GONE);
        }
        // Listeners are attached on every bind even when the buttons are hidden; they can only
        // fire on the last card, where the buttons are visible.
        holder.finishBtn.setOnClickListener(v -> onClick.finishBtnClicked());

        holder.repeatBtn.setOnClickListener(v -> onClick.repeatBtnClicked(isTheLastItem));

        holder.playIdiomsound.setOnClickListener(v -> onClick.playSound(position));

        // A null image URL shows placeholder2 directly instead of calling the loader.
        if (idiomTextList.get(position).getImage() == null) {
            holder.idiomImage.setImageResource(R.drawable.placeholder2);
        } else {
            GeneralFunctions.loadImageByURL(idiomTextList.get(position).getImage(), holder.idiomImage, R.drawable.placeholder2);
        }

        // Each of the four text fields sets both its visibility and its text, because a recycled
        // holder may still carry the previous idiom's state.
        if (idiomTextList.get(position).getIdiom_text() == null) {
            holder.title_en.setVisibility(View.GONE);
        } else {
            holder.title_en.setVisibility(View.VISIBLE);
            holder.title_en.setText(idiomTextList.get(position).getIdiom_text());
        }

        if (idiomTextList.get(position).getIdiom_in_persian() == null) {
            holder.title_fa.setVisibility(View.GONE);
        } else {
            holder.title_fa.setVisibility(View.VISIBLE);
            holder.title_fa.setText(idiomTextList.get(position).getIdiom_in_persian());
        }

        if (idiomTextList.get(position).getExample() == null) {
            holder.example_en.setVisibility(View.GONE);
        } else {
            holder.example_en.setVisibility(View.VISIBLE);
            holder.example_en.setText(idiomTextList.get(position).getExample());
        }

        if (idiomTextList.get(position).getExample_in_persian() == null) {
            holder.example_fa.setVisibility(View.GONE);
        } else {
            holder.example_fa.setVisibility(View.VISIBLE);
            holder.example_fa.setText(idiomTextList.get(position).getExample_in_persian());
        }
    }


    @Override
    public int getItemCount() {
        return idiomTextList.size();
    }

    /**
     * The host screen implements this to finish the lesson, repeat it, and play the sound of the
     * idiom at a given position.
     */
    public interface onClick {
        void finishBtnClicked();

        void repeatBtnClicked(boolean isLast);

        void playSound(int position);
    }
}
