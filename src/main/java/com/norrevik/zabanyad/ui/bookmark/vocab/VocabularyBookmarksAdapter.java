/*
 * Lists bookmarked vocabulary cards, allowing at most one card to be expanded at a time.
 * mExpandedPosition holds the adapter position of that card, or -1 when all are collapsed. Each
 * bind calls the holder's bind first, then applies the expanded or collapsed look. A tap on a
 * card's snippet updates mExpandedPosition and redraws all rows inside a delayed transition on the
 * RecyclerView, so the change is animated.
 */
package com.norrevik.zabanyad.ui.bookmark.vocab;

import android.annotation.SuppressLint;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.databinding.ItemBookmarkedVocabularyBinding;
import com.norrevik.zabanyad.ui.lesson.vocabulary.Vocabulary;

import java.util.ArrayList;

public class VocabularyBookmarksAdapter extends RecyclerView.Adapter<BookmarkedVocabViewHolder> {
    private ArrayList<Vocabulary> vocabularies;
    private int mExpandedPosition = -1;
    /**
     * The RecyclerView is needed as the scene root for the expand and collapse animation.
     */
    private RecyclerView mRecyclerView;

    public VocabularyBookmarksAdapter(RecyclerView _recyclerView) {
        this.mRecyclerView = _recyclerView;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<Vocabulary> _bookmarks) {
        this.vocabularies = _bookmarks;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BookmarkedVocabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookmarkedVocabViewHolder(ItemBookmarkedVocabularyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BookmarkedVocabViewHolder holder, int position) {
        Vocabulary vocabulary = vocabularies.get(position);

        // Must run first, because it sets holderDetails and holderSnippet, which are used just
        // below.
        holder.bind(vocabulary);

        // Captured at bind time. The click listener therefore decides using the state from when
        // this row was last drawn.
        final boolean wasExpanded = position == mExpandedPosition;
        if (wasExpanded){
            holder.setExpandedView();
            holder.holderSnippet.setElevation(4);
        } else {
            holder.setUnexpandedView();
            holder.holderSnippet.setElevation(0);
        }

        holder.holderDetails.setVisibility(wasExpanded ? View.VISIBLE : View.GONE);
        holder.holderSnippet.setActivated(wasExpanded);

        holder.holderSnippet.setOnClickListener(view -> {
            // Tapping the open card closes it, and tapping another moves the expansion there. For
            // example, with row 2 open, tapping row 5 sets 5, and the full refresh collapses row
            // 2.
            mExpandedPosition = wasExpanded ? -1 : position;
            // The transition must start before the rebind so it records the old layout and
            // animates to the new one.
            TransitionManager.beginDelayedTransition(mRecyclerView);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData supplies a list.
        return vocabularies != null ? vocabularies.size() : 0;
    }
}
