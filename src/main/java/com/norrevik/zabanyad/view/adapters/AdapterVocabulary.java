/*
 * Lists vocabulary words as plain strings, one word per numbered row. The number is the one-based
 * row position, so it follows list order and shifts when items are inserted or removed.
 */
package com.norrevik.zabanyad.view.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.view.viewholders.VocabularyListViewHolder;

import java.util.List;

public class AdapterVocabulary extends RecyclerView.Adapter<VocabularyListViewHolder> {

    private List<String> vocabulariesList;
    private AdapterVocabulary.onClick onClick;


    public AdapterVocabulary(List<String> vocabulariesList, AdapterVocabulary.onClick onClick) {

        this.vocabulariesList = vocabulariesList;
        this.onClick = onClick;

    }

    @NonNull
    @Override
    public VocabularyListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_vocabulary_list, parent, false);
        return new VocabularyListViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull VocabularyListViewHolder holder, final int position) {

        // Position 0 shows ". 1" and position 4 shows ". 5".
        holder.textViewVocabNum.setText(". " + (position + 1));
        holder.textViewVocabEn.setText(vocabulariesList.get(position));
    }

    @Override
    public int getItemCount() {
        return vocabulariesList.size();
    }

    /**
     * Callback type that takes an int source; the adapter keeps the instance passed to its
     * constructor.
     */
    public interface onClick {
        void playSound(int source);
    }

}
