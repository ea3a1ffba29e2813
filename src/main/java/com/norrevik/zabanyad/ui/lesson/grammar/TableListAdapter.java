/*
 * Shows a list of table title strings, one row each, and passes every string through the shared
 * HTML refinement helper before setting it as the row title.
 */
package com.norrevik.zabanyad.ui.lesson.grammar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.util.GeneralFunctions;

import java.util.List;

public class TableListAdapter extends RecyclerView.Adapter<GrammarTableViewHolder> {
    /**
     * Kept by reference, so later changes to the caller's list appear only after the adapter is
     * notified.
     */
    private List<String> tables;

    public TableListAdapter(List<String> tables) {
        this.tables = tables;
    }

    @NonNull
    @Override
    public GrammarTableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table_grammar, parent, false);
        return new GrammarTableViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull GrammarTableViewHolder holder, int position) {
        holder.textViewTitle.setText(GeneralFunctions.refineContentHtmlText(tables.get(position)));
    }

    @Override
    public int getItemCount() {
        return tables.size();
    }

}
