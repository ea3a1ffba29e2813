/*
 * Supplies the idiom cards, binding each idiom into a BookmarkedIdiomCardViewHolder. After bind,
 * the adapter wires the holder's details button. For an idiom linked to a lesson, that button
 * opens LessonDetailActivity with the lesson id, the idiom text and type 5, stores a flag string,
 * and finishes the hosting IdiomCardsActivity. updateIdioms changes the favorite state on the list
 * entry itself and does not notify RecyclerView.
 */
package com.norrevik.zabanyad.ui.bookmark.idiom;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.databinding.ItemBookmarkedIdiomBinding;
import com.norrevik.zabanyad.ui.lesson.Lesson;
import com.norrevik.zabanyad.ui.lesson.LessonDetailActivity;
import com.norrevik.zabanyad.ui.lesson.idiom.Idiom;
import com.norrevik.zabanyad.util.GeneralFunctions;

import java.util.List;

public class IdiomCardsAdapter extends RecyclerView.Adapter<BookmarkedIdiomCardViewHolder> {
    private List<Idiom> idiomList;
    private onClick onClick;
    private Boolean isTheLastItem = false;

    public IdiomCardsAdapter(List<Idiom> idiomList, onClick onClick) {
        this.idiomList = idiomList;
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public BookmarkedIdiomCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookmarkedIdiomCardViewHolder(ItemBookmarkedIdiomBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BookmarkedIdiomCardViewHolder holder, int position) {
        Idiom idiom = idiomList.get(position);
        holder.bind(idiom);

        // Set only after bind, because mBtnOpen is assigned inside bind.
        holder.mBtnOpen.setOnClickListener(v -> {
            // A lesson id of 0 means the idiom has no lesson, so the button does nothing.
            if (idiom.getLessonId() != 0) {
                Lesson lesson = new Lesson();

                lesson.setLessonId(idiom.getLessonId());

                Intent intent = new Intent(holder.itemView.getContext(), LessonDetailActivity.class);

                intent.putExtra("lessonId", lesson.getLessonId());
                intent.putExtra("term", idiom.getIdiom_text());
                intent.putExtra("type", 5);

                // The flag is stored as the string false, not as a boolean.
                GeneralFunctions.setStringInPreferences(holder.itemView.getContext(), "isDetailPageOpened", "false");
                Context context = holder.itemView.getContext();
                context.startActivity(intent);
                ((IdiomCardsActivity)context).finish();
            }
        });
    }

    public void updateIdioms(int position ,boolean isFavorite){
        // Only the model changes; the visible card keeps its old look until RecyclerView binds
        // that position again.
        idiomList.get(position).setFavorite(isFavorite);
    }

    @Override
    public int getItemCount() {
        return idiomList != null ? idiomList.size() : 0;
    }

    public interface onClick {
        void playSound(int position);

        void bookmarkClicked(int position, boolean isFavourite, ImageButton btnBookmark, int id);
    }

}
