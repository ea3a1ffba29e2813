/*
 * Renders each string in the list as HTML in its own row, after removing the phrases "Powered by"
 * and "Froala Editor".
 */
package com.norrevik.zabanyad.view.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.view.viewholders.TableGrammarViewHolder;

import java.util.List;

public class AdapterTableList extends RecyclerView.Adapter<TableGrammarViewHolder> {
    private List<String> tables;

    public AdapterTableList(Context context, List<String> tables) {
        this.tables = tables;

    }

    @NonNull
    @Override
    public TableGrammarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_table_grammar, parent, false);

        return new TableGrammarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TableGrammarViewHolder holder, final int position) {

            // Removal is done on the raw HTML string before Html.fromHtml parses it, so every
            // occurrence of both phrases is dropped while the surrounding tags stay.
            holder.textViewTitle.setText(Html.fromHtml(tables.get(position).replace("Powered by","").replace("Froala Editor","")));

    }

    @Override
    public int getItemCount() {
        return tables.size();
    }
}
