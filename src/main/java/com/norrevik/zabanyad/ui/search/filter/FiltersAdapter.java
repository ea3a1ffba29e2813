/*
 * Binds a list of Filter items to chip rows and passes each click to the OnClick callback. After
 * the callback runs, the whole list is redrawn, so any selection change the callback makes, on
 * this filter or on others, shows on every chip.
 */
package com.norrevik.zabanyad.ui.search.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.databinding.ItemSearchFilterBinding;

import java.util.ArrayList;

/**
 * Lists the search categories as chips. A click goes to OnClick, which flips the filter's
 * selection; the chip shows that state through its selected flag.
 */
public class FiltersAdapter extends RecyclerView.Adapter<FiltersAdapter.FilterViewHolder> {

    private Context context;
    private OnClick onClick;
    /**
     * Null until setData is called, and getItemCount reports 0 meanwhile, so no row is bound. The
     * list is held rather than copied, so changes the callback makes to its items show on the next
     * redraw.
     */
    private ArrayList<Filter> filters;

    public FiltersAdapter(Context context, OnClick onClick) {
        this.context = context;
        this.onClick = onClick;
    }

    public void setData(ArrayList<Filter> filters) {
        this.filters = filters;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterViewHolder(ItemSearchFilterBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        ));
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        Filter filter = filters.get(position);
        holder.bind(filter);

        // The listener is set again on each bind and captures the filter for this position, so a
        // recycled row never reports the filter it showed before.
        holder.itemView.setOnClickListener(view -> {
            onClick.clicked(filter);
            // Redraws every row, not only this one, because the callback may have changed the
            // selection of other filters.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return filters != null ? filters.size() : 0;
    }

    public interface OnClick {
        void clicked(Filter filter);
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {

        private final ItemSearchFilterBinding binding;

        FilterViewHolder(ItemSearchFilterBinding itemSearchFilterBinding) {
            super(itemSearchFilterBinding.getRoot());
            binding = itemSearchFilterBinding;
        }

        void bind(Filter filter) {
            binding.txt.setText(filter.getTitle());
            binding.txt.setSelected(filter.isSelected());
        }
    }
}
