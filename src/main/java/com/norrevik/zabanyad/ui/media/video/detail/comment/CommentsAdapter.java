/*
 * Shows a list of comments followed by one extra footer row, and uses the binding of that footer
 * to drive pagination. When the footer is bound and no load is pending, the adapter compares the
 * loaded count with the total given to setDataWithPagination. It then asks its callback to load
 * more, to report that nothing was found, or to report the end. Each new page must arrive through
 * setDataWithPagination, which clears the pending flag so the next footer bind can request again.
 */
package com.norrevik.zabanyad.ui.media.video.detail.comment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.databinding.HolderEmptyBinding;
import com.norrevik.zabanyad.databinding.ItemCommentBinding;
import com.norrevik.zabanyad.view.EmptyViewHolder;

import java.util.ArrayList;

public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int ITEM_VIEW_TYPE_COMMENT = 0;
    private static final int ITEM_VIEW_TYPE_EMPTY = 1;

    private ArrayList<Comment> mComments = null;
    /**
     * Holds the server-side total; it stays 0 until setDataWithPagination runs, and setData never
     * changes it.
     */
    private int mTotalCount; // used for pagination
    /**
     * Set when the footer requests a load and cleared by setDataWithPagination or resetData; it
     * blocks duplicate requests while the footer rebinds.
     */
    private boolean mIsLoading = false;

    private OnWantToSeeMoreCallback mOnWantToSeeMoreCallback;

    public void setOnWantToSeeMoreCallback(OnWantToSeeMoreCallback onWantToSeeMoreCallback) {
        this.mOnWantToSeeMoreCallback = onWantToSeeMoreCallback;
    }

    /**
     * Replaces the list without touching the total or the loading flag.
     */
    public void setData(ArrayList<Comment> items) {
        mComments = items;
        notifyDataSetChanged();
    }

    /**
     * The first list passed is kept, and later pages are appended into that same object, so the
     * caller's list grows too.
     */
    public void setDataWithPagination(ArrayList<Comment> items, int totalCount) {
        mTotalCount = totalCount;
        mIsLoading = false;
        if (mComments != null) {
            mComments.addAll(items);
        } else {
            mComments = items;
        }
        notifyDataSetChanged();
    }

    /**
     * A null list yields zero rows, so no footer binds and no load is triggered until new data
     * arrives.
     */
    public void resetData() {
        mComments = null;
        mIsLoading = false;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_VIEW_TYPE_COMMENT) {
            ItemCommentBinding binding = ItemCommentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CommentViewHolder(binding);
        } else {
            HolderEmptyBinding binding = HolderEmptyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new EmptyViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM_VIEW_TYPE_COMMENT) {
            Comment item = mComments.get(position);
            ((CommentViewHolder) holder).bind(item);
        }

        if (getItemViewType(position) == ITEM_VIEW_TYPE_EMPTY) {
        }

        boolean canLoadMore = !mIsLoading;
        // With 45 total and 20 loaded, the footer calls onLoadMore(20); after a page of 20 it
        // calls onLoadMore(40); at 45 loaded it calls onAllItemsLoaded. A total of 0 calls
        // onNoItemFound whatever the list size.
        if (getItemViewType(position) == ITEM_VIEW_TYPE_EMPTY) {
            if (!mIsLoading) {
                if (mOnWantToSeeMoreCallback != null) {

                    if (mTotalCount == 0) {
                        mOnWantToSeeMoreCallback.onNoItemFound();
                    } else if (mTotalCount > mComments.size()) {
                        mIsLoading = true;
                        mOnWantToSeeMoreCallback.onLoadMore(mComments.size());
                    } else {
                        mOnWantToSeeMoreCallback.onAllItemsLoaded();
                    }

                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer; a null list shows nothing, not even the footer, while an
        // empty list shows only the footer.
        return mComments != null ? mComments.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer: with 3 comments, positions 0 to 2 are comments and
        // 3 is the footer.
        if (position < getItemCount() - 1) {
            return ITEM_VIEW_TYPE_COMMENT;
        } else {
            return ITEM_VIEW_TYPE_EMPTY;
        }
    }


    /**
     * Receives the footer's decision; onLoadMore gets the number of comments already loaded, which
     * can serve as the next offset.
     */
    public interface OnWantToSeeMoreCallback {
        void onLoadMore(int calledCount);

        void onNoItemFound();

        void onAllItemsLoaded();
    }

}
