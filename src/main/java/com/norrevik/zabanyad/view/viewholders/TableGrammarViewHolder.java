/*
 * Holds the single title text view of a grammar table row, which is looked up by the
 * recyclerview_table_title_english id for the adapter to set.
 */
package com.norrevik.zabanyad.view.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;

public class TableGrammarViewHolder extends RecyclerView.ViewHolder {

    public TextView textViewTitle;

    public TableGrammarViewHolder(@NonNull View itemView) {
        super(itemView);
        textViewTitle=itemView.findViewById(R.id.recyclerview_table_title_english);
    }
}
