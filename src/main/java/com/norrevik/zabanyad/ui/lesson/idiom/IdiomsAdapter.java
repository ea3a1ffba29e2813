/*
 * Binds a list of idioms to cards in a RecyclerView and forwards each button press to the onClick
 * callback supplied by the caller. Every bind reapplies visibility, texts, image and bookmark icon
 * from the idiom at that position, because recycled holders keep what the previous row set. Any
 * text field that is null hides its view instead of showing empty text. Favorite state lives on
 * the Idiom objects in the shared list and is changed through updateIdioms.
 */
package com.norrevik.zabanyad.ui.lesson.idiom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.db.entity.Idiom;
import com.norrevik.zabanyad.util.GeneralFunctions;

import java.util.List;

public class IdiomsAdapter extends RecyclerView.Adapter<IdiomViewHolder> {

    private List<Idiom> idiomList;
    private onClick onClick;
    /**
     * Becomes true the first time the last card is bound and is never set back to false, so every
     * repeat press after that passes true.
     */
    private Boolean isTheLastItem = false;

    public IdiomsAdapter(List<Idiom> idiomList, IdiomsAdapter.onClick onClick) {
        this.idiomList = idiomList;
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public IdiomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_idiom, parent, false);
        return new IdiomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IdiomViewHolder holder, int position) {
        // For a list of 5 idioms only position 4 shows the finish and repeat buttons.
        if (position == idiomList.size() -1 ) {
            isTheLastItem = true;
            holder.finishBtn.setVisibility(View.VISIBLE);
            holder.repeatBtn.setVisibility(View.VISIBLE);
        } else {
            holder.finishBtn.setVisibility(View.GONE);
            holder.repeatBtn.setVisibility(View.GONE);
        }

        holder.finishBtn.setOnClickListener(v -> onClick.finishBtnClicked());

        holder.repeatBtn.setOnClickListener(v -> onClick.repeatBtnClicked(isTheLastItem));

        // The lambda keeps the position the card was bound at, and that is what playSound
        // receives.
        holder.btnPlayIdiomsSound.setOnClickListener(v -> onClick.playSound(position));

        // A null image shows the placeholder directly; otherwise the placeholder is also handed to
        // the URL loader.
        if (idiomList.get(position).getImage() == null) {
            holder.idiomImage.setImageResource(R.drawable.placeholder);
        } else {
            GeneralFunctions.loadImageByURL(holder.itemView.getContext(), idiomList.get(position).getImage(), holder.idiomImage, R.drawable.placeholder);
        }
        if (idiomList.get(position).getIdiom_text() == null) {
            holder.title_en.setVisibility(View.GONE);
        } else {
            holder.title_en.setVisibility(View.VISIBLE);
            holder.title_en.setText(idiomList.get(position).getIdiom_text());
        }
        if (idiomList.get(position).getIdiom_in_persian() == null) {
            holder.title_fa.setVisibility(View.GONE);
        } else {
            holder.title_fa.setVisibility(View.VISIBLE);
            holder.title_fa.setText(idiomList.get(position).getIdiom_in_persian());
        }
        if (idiomList.get(position).getExample() == null) {
            holder.example_en.setVisibility(View.GONE);
        } else {
            holder.example_en.setVisibility(View.VISIBLE);
            holder.example_en.setText(idiomList.get(position).getExample());
        }
        if (idiomList.get(position).getExample_in_persian() == null) {
            holder.example_fa.setVisibility(View.GONE);
        } else {
            holder.example_fa.setVisibility(View.VISIBLE);
            holder.example_fa.setText(idiomList.get(position).getExample_in_persian());
        }
        if (idiomList.get(position).isFavorite()) {
            holder.mImgBookmark.setImageResource(R.drawable.icon_bookmark_active);
        } else {
            holder.mImgBookmark.setImageResource(R.drawable.ic_icon_bookmark);
        }
        // isFavorite is read when the button is pressed, not at bind time, so after updateIdioms
        // flips the flag the next press reports the new state; the button itself is passed so the
        // caller can swap the icon.
        holder.mImgBookmark.setOnClickListener(v -> onClick.bookmarkClicked(idiomList.get(position).getIdiomId(), idiomList.get(position).isFavorite(), holder.mImgBookmark, position));
    }

    /**
     * Changes only the stored flag and does not notify the adapter, so the card is redrawn from it
     * only on its next bind.
     */
    public void updateIdioms(int position, boolean isFavourite) {
        idiomList.get(position).setFavorite(isFavourite);
    }

    @Override
    public int getItemCount() {
        return idiomList.size();
    }

    public interface onClick {
        void playSound(int position);
        void finishBtnClicked();
        void repeatBtnClicked(boolean isTheLastItem);
        void bookmarkClicked(int id, boolean isActive, ImageButton mImgBookmark, int position);
    }
}
