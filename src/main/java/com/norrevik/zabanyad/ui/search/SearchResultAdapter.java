/*
 * Shows search hits in a RecyclerView and drives paging through one trailing empty row placed
 * after the hits. Binding that row asks the callback for more, reports that all hits are loaded,
 * or reports no results. setDataWithPagination appends a page and records the total, setData
 * replaces the list, and resetData clears it. mIsLoading is set when a page is requested and
 * cleared by the next page or a reset, so repeated binds of the trailing row do not request it
 * twice.
 */
package com.norrevik.zabanyad.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.databinding.HolderEmptyBinding;
import com.norrevik.zabanyad.databinding.ItemSearchBinding;
import com.norrevik.zabanyad.view.EmptyViewHolder;

import java.util.ArrayList;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_VIEW_TYPE_EMPTY = 1;
    public static final int ITEM_VIEW_TYPE_RESULT = 0;

    private Context context;
    private OnClick onClick;
    private ArrayList<Search> result;
    /**
     * Updated only by setDataWithPagination, so after setData it keeps whatever total was set
     * before.
     */
    private int mTotalCount;
    private OnWantToSeeMoreCallback mOnWantToSeeMoreCallback;

    /**
     * Set when onLoadMore fires, so rebinding the trailing row before the page arrives does not
     * request it again.
     */
    private boolean mIsLoading;

    public void setOnWantToSeeMoreCallback(OnWantToSeeMoreCallback onWantToSeeMoreCallback) {
        mOnWantToSeeMoreCallback = onWantToSeeMoreCallback;
    }

    public SearchResultAdapter(Context context, OnClick onClick) {
        this.context = context;
        this.onClick = onClick;
        mIsLoading = false;
    }

    /**
     * Replaces the list without changing mTotalCount or mIsLoading.
     */
    public void setData(ArrayList<Search> result) {
        this.result = result;
        notifyDataSetChanged();

    }

    public void setDataWithPagination(ArrayList<Search> result, int mTotalCount) {
        this.mTotalCount = mTotalCount;
        mIsLoading = false;
        // Appends into the existing list object, so the list passed to the first call is itself
        // extended by later pages.
        if (this.result != null) {
            this.result.addAll(result);
        } else {
            this.result = result;
        }
        notifyDataSetChanged();
    }

    public void resetData() {
        // With result null the adapter shows no rows, not even the trailing one, so no paging
        // callback can fire until data is set again.
        this.result = null;
        mIsLoading = false;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ITEM_VIEW_TYPE_RESULT) {
            return new SearchViewHolder(
                    ItemSearchBinding.inflate(
                            LayoutInflater.from(parent.getContext()),
                            parent,
                            false
                    )
            );
        } else {
            return new EmptyViewHolder(HolderEmptyBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            ));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == ITEM_VIEW_TYPE_RESULT) {
            Search search = result.get(position);
            ((SearchViewHolder) holder).bind(search);

            holder.itemView.setOnClickListener(view -> onClick.clicked(search));
        }

        // the trailing item asks for the next page when it becomes visible
        if (getItemViewType(position) == ITEM_VIEW_TYPE_EMPTY && !mIsLoading && mOnWantToSeeMoreCallback != null) {
            // Example: with a total of 25, binding the trailing row after 10 hits calls
            // onLoadMore(10), after 20 calls onLoadMore(20), and after 25 calls onAllItemsLoaded;
            // a total of 0 calls onNoItemFound.
            if (mTotalCount == 0) {
                mOnWantToSeeMoreCallback.onNoItemFound();
            } else if (mTotalCount > result.size()) {
                mIsLoading = true;
                mOnWantToSeeMoreCallback.onLoadMore(result.size());
            } else {
                mOnWantToSeeMoreCallback.onAllItemsLoaded();
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the trailing item, so an empty list still gives one row and the
        // no-results callback can fire.
        return result != null ? result.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the empty type; with 10 hits, positions 0–9 are results and
        // position 10 is the trailing row.
        return position < getItemCount() - 1
                ? ITEM_VIEW_TYPE_RESULT : ITEM_VIEW_TYPE_EMPTY;
    }

    public interface OnClick {
        void clicked(Search search);
    }

    public interface OnWantToSeeMoreCallback {

        /**
         * Receives the number of hits already loaded, which the caller can use as the next offset.
         */
        void onLoadMore(int i);

        void onAllItemsLoaded();

        void onNoItemFound();
    }
}
