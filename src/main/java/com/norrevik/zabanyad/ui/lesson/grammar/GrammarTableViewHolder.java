/*
 * Holds one table row view for a RecyclerView, finding its title TextView once in the constructor
 * so binding needn't look it up again.
 */
package com.norrevik.zabanyad.ui.lesson.grammar;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;

public class GrammarTableViewHolder extends RecyclerView.ViewHolder {

    public TextView textViewTitle;

    public GrammarTableViewHolder(View view) {
        super(view);
        textViewTitle = view.findViewById(R.id.recyclerview_table_title_english);
    }

}
