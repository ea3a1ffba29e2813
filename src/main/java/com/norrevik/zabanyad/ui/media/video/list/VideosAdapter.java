/*
 * Feeds a RecyclerView a list of videos followed by one trailing footer row that drives
 * pagination. The owner supplies videos, plus the server's total count, through setData or
 * setDataWithPagination. When the footer row is bound, the adapter asks its
 * OnWantToSeeMoreCallback to load more from the current size, or reports that nothing was found or
 * that everything is loaded. mIsLoading blocks repeated load requests until the next
 * setDataWithPagination or resetData call.
 */
package com.norrevik.zabanyad.ui.media.video.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.databinding.HolderEmptyBinding;
import com.norrevik.zabanyad.databinding.ItemVideoBinding;
import com.norrevik.zabanyad.databinding.ItemVideoDetailedBinding;
import com.norrevik.zabanyad.ui.media.video.detail.Video;
import com.norrevik.zabanyad.view.EmptyViewHolder;

import java.util.ArrayList;

public class VideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * TYPE_* tells where the list is shown and VIEW_TYPE_* which row layout it uses; both are
     * passed to every VideoViewHolder.
     */
    public static final int TYPE_HOME = 1;
    public static final int TYPE_LIST = 2;

    public static final int VIEW_TYPE_SIMPLE = 1;
    public static final int VIEW_TYPE_DETAILED = 2;

    /**
     * Item view types returned by getItemViewType, separate from the layout constants above.
     */
    public static final int ITEM_VIEW_TYPE_VIDEO = 0;
    private static final int ITEM_VIEW_TYPE_EMPTY = 1;

    private ArrayList<Video> mVideos;
    private OnWantToSeeMoreCallback mOnWantToSeeMoreCallback;
    private int mType;
    /**
     * Total reported by the server; setData does not touch it, so with setData alone it stays 0
     * and the footer reports onNoItemFound.
     */
    private int mTotalCount;
    private int viewType = VIEW_TYPE_SIMPLE;
    private boolean mIsLoading;

    public VideosAdapter(Context context, int viewType, int type) {
        this.viewType = viewType;
        this.mType = type;
        this.mIsLoading = false;
    }

    public void setOnWantToSeeMoreCallback(OnWantToSeeMoreCallback callback) {
        mOnWantToSeeMoreCallback = callback;
    }

    public void setData(ArrayList<Video> videos) {
        // The caller's list is kept by reference, so a later setDataWithPagination appends into
        // that same list.
        mVideos = videos;
        notifyDataSetChanged();
    }

    public void setDataWithPagination(ArrayList<Video> videos, int totalCount) {
        this.mTotalCount = totalCount;
        // Clearing mIsLoading lets the next footer bind ask for another page.
        this.mIsLoading = false;

        if (mVideos != null) {
            // Example: 20 videos held and 20 more arrive with total 55, so the size becomes 40 and
            // the next footer bind asks for offset 40.
            mVideos.addAll(videos);
        } else {
            mVideos = videos;
        }
        notifyDataSetChanged();
    }

    public void resetData() {
        // A null list makes getItemCount 0, so even the footer disappears until new data is set.
        mVideos = null;
        mIsLoading = false;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ITEM_VIEW_TYPE_VIDEO) {

            switch (this.viewType) {
                case VIEW_TYPE_SIMPLE:
                    return new VideoViewHolder(ItemVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case VIEW_TYPE_DETAILED:
                    return new VideoViewHolder(ItemVideoDetailedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            return null;
        } else {
            return new EmptyViewHolder(HolderEmptyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM_VIEW_TYPE_VIDEO) {
            Video video = mVideos.get(position);
            ((VideoViewHolder) holder).bind(video, mType, viewType);
        }
        // Example: total 55 with 40 held calls onLoadMore(40) and sets mIsLoading, so rebinding
        // the footer during that load does nothing; total 40 with 40 held calls onAllItemsLoaded.
        if (getItemViewType(position) == ITEM_VIEW_TYPE_EMPTY && !mIsLoading) {
            if (mOnWantToSeeMoreCallback != null) {
                if (mTotalCount == 0) {
                    mOnWantToSeeMoreCallback.onNoItemFound();
                } else {
                    if (mTotalCount > mVideos.size()) {
                        mIsLoading = true;
                        mOnWantToSeeMoreCallback.onLoadMore(mVideos.size());
                    } else {
                        mOnWantToSeeMoreCallback.onAllItemsLoaded();
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {

        // With n videos the count is n + 1, so positions 0 to n-1 are videos and position n is the
        // footer; an empty list still has one footer row.
        if (position < getItemCount() - 1) {
            // all the items that are not empty
            return ITEM_VIEW_TYPE_VIDEO;
        } else {
            //empty item
            return ITEM_VIEW_TYPE_EMPTY;
        }
    }

    @Override
    public int getItemCount() {
        // There is no footer while the list is null, so nothing asks for more data until a list is
        // set.
        return mVideos != null ? mVideos.size() + 1 : 0;
    }

    /**
     * onLoadMore receives the number of videos already held, to be used as the next offset.
     */
    public interface OnWantToSeeMoreCallback {
        void onLoadMore(int offset);

        void onAllItemsLoaded();

        void onNoItemFound();
    }
}
