/*
 * Shows an episode's items as a RecyclerView list. Position 0 is always drawn as a header using
 * the image layout. Every later item gets a view type chosen from its main type and content type
 * codes. getItemViewType picks the type, onCreateViewHolder inflates the matching binding into a
 * holder, and onBindViewHolder binds the item and connects holder callbacks to listeners set on
 * the adapter. The add, remove, update and reset methods edit the shared mItems list before
 * refreshing; addData(item), update and reset also set the item's playing flag.
 */
package com.norrevik.zabanyad.ui.media.story.episode.detail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.databinding.ItemEpisodeMobileTalkBinding;
import com.norrevik.zabanyad.databinding.ItemEpisodeNeutralAudioBinding;
import com.norrevik.zabanyad.databinding.ItemEpisodeNeutralImageBinding;
import com.norrevik.zabanyad.databinding.ItemEpisodeNeutralQuestionBinding;
import com.norrevik.zabanyad.databinding.ItemEpisodeNeutralSoundBinding;
import com.norrevik.zabanyad.databinding.ItemEpisodeNeutralVideoBinding;
import com.norrevik.zabanyad.databinding.ItemEpisodeUnexpectedBinding;
import com.norrevik.zabanyad.databinding.ItemEpisodeUserTalkBinding;
import com.norrevik.zabanyad.databinding.ItemEpisodeUserTypingBinding;
import com.norrevik.zabanyad.ui.lesson.speaking.OnReleasePlayerListener;
import com.norrevik.zabanyad.ui.main.question.QuestionType;
import com.norrevik.zabanyad.ui.media.story.episode.EpisodeItem;
import com.norrevik.zabanyad.ui.media.story.episode.detail.question.EpisodeItemQuestionViewHolder;

import java.util.ArrayList;

public class EpisodeItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes that getItemViewType returns and that onCreateViewHolder and
     * onBindViewHolder switch on; -1 is the fallback for any item whose codes match no known
     * combination.
     */
    public static final int VIEW_TYPE_NEUTRAL_UNEXPECTED = -1;
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_USER_TALK = 1;
    public static final int VIEW_TYPE_MOBILE_TALK = 2;
    public static final int VIEW_TYPE_USER_TYPING = 3;
    public static final int VIEW_TYPE_NEUTRAL_AUDIO = 4;
    public static final int VIEW_TYPE_NEUTRAL_VIDEO = 5;
    public static final int VIEW_TYPE_NEUTRAL_SOUND = 6;
    public static final int VIEW_TYPE_NEUTRAL_IMAGE = 7;
    public static final int VIEW_TYPE_NEUTRAL_QUESTION = 8;

    /**
     * Backing list whose indexes are adapter positions; the element at index 0 is rendered as the
     * header whatever its contents.
     */
    private ArrayList<EpisodeItem> mItems;

    private OnReleasePlayerListener mOnReleasePlayerListener;

    public void setOnReleasePlayerListener(OnReleasePlayerListener onReleasePlayerListener) {
        mOnReleasePlayerListener = onReleasePlayerListener;
    }

    private OnEpisodeItemRoadsActionListener mOnEpisodeItemRoadsActionListener;

    public void setOnEpisodeItemRoadsActionListener(OnEpisodeItemRoadsActionListener onEpisodeItemRoadsActionListener) {
        mOnEpisodeItemRoadsActionListener = onEpisodeItemRoadsActionListener;
    }

    private OnEpisodeItemImageNextListener mOnEpisodeItemImageNextListener;

    public void setOnEpisodeItemImageNextListener(OnEpisodeItemImageNextListener listener) {
        mOnEpisodeItemImageNextListener = listener;
    }

    public interface OnEpisodeItemImageNextListener {
        void onNext();
    }

    private OnEpisodeItemUserTalkNextListener mOnEpisodeItemUserTalkNextListener;

    public void setOnEpisodeItemUserTalkNextListener(OnEpisodeItemUserTalkNextListener listener) {
        mOnEpisodeItemUserTalkNextListener = listener;
    }

    public interface OnEpisodeItemUserTalkNextListener {
        void onNext();
    }

    private OnEpisodeItemUserTypingNextListener mOnEpisodeItemUserTypingNextListener;

    public void setOnEpisodeItemUserTypingNextListener(OnEpisodeItemUserTypingNextListener listener) {
        mOnEpisodeItemUserTypingNextListener = listener;
    }

    public interface OnEpisodeItemUserTypingNextListener {
        void onNext();
    }

    private OnEpisodeItemMobileNextListener mOnEpisodeItemMobileNextListener;

    public void setOnEpisodeItemMobileNextListener(OnEpisodeItemMobileNextListener listener) {
        mOnEpisodeItemMobileNextListener = listener;
    }

    public interface OnEpisodeItemMobileNextListener {
        void onNext();
    }

    /**
     * Receives callbacks forwarded from question items: onGetRoad gets the EpisodeItem the
     * question holder reports, and onEnterRoads is passed straight through.
     */
    public interface OnEpisodeItemRoadsActionListener{
        void onGetRoad(EpisodeItem episodeItem);
        void onEnterRoads();
    }

    /**
     * Starts with an empty list, so getItemCount is 0 until data is added.
     */
    public EpisodeItemsAdapter() {
        this.mItems = new ArrayList<>(1);
    }

    /**
     * Appends the batch to the current list; only when mItems is null does it adopt the caller's
     * list instance itself, after which edits made here also change the caller's list. The whole
     * list is then redrawn.
     */
    public void addData(ArrayList<EpisodeItem> items) {
        if (mItems != null) {
            mItems.addAll(items);
        } else {
            mItems = items;
        }
        notifyDataSetChanged();
    }

    /**
     * Marks the single item as playing before appending it, then redraws the whole list.
     */
    public void addData(EpisodeItem item) {
        item.setIsPlaying(true);
        mItems.add(item);
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to item by its equals method; if none matches nothing is
     * removed, but the list is still redrawn.
     */
    public void removeData(EpisodeItem item) {
        mItems.remove(item);
        notifyDataSetChanged();
    }

    /**
     * Empties the current list and then swaps in a new empty one, so a list adopted earlier by
     * addData is left cleared as well.
     */
    public void removeAll() {
        mItems.removeAll(mItems);
        mItems = new ArrayList<>(1);
        notifyDataSetChanged();
    }

    /**
     * Marks news as not playing and stores it, preferring the index where an equal element already
     * sits over the given position; for example, with an equal element at index 4 and position 2,
     * index 4 is replaced and refreshed. If no element is equal, position must be a valid index or
     * set throws IndexOutOfBoundsException.
     */
    public void update(EpisodeItem news, int position) {
        news.setIsPlaying(false);
        int index = mItems.indexOf(news);
        if (index >= 0)
            position = index;

        mItems.set(position, news);
        notifyItemChanged(position);
    }

    /**
     * Marks news as not playing and replaces the equal element only when it sits at index 1 or
     * later, so an element at index 0 keeps its stored instance; the looked-up index is refreshed
     * either way.
     */
    public void update(EpisodeItem news) {
        news.setIsPlaying(false);
        int position = mItems.indexOf(news);

        if (position > 0 && position < getItemCount()) {
            mItems.set(position, news);
        }
        notifyItemChanged(position);
    }

    /**
     * Marks the item as playing again and writes it back at the index of its equal element; the
     * item must already be in the list, since indexOf gives -1 otherwise and set then throws.
     */
    public void reset(EpisodeItem episodeItem) {
        episodeItem.setIsPlaying(true);
        int position = mItems.indexOf(episodeItem);
        mItems.set(position, episodeItem);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each binding is inflated with attachToRoot false because RecyclerView attaches the item
        // view itself.
        switch (viewType) {

            case VIEW_TYPE_NEUTRAL_AUDIO:
                return new EpisodeItemAudioViewHolder(ItemEpisodeNeutralAudioBinding
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false));

            case VIEW_TYPE_NEUTRAL_VIDEO:
                return new EpisodeItemVideoViewHolder(ItemEpisodeNeutralVideoBinding
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false));

            case VIEW_TYPE_NEUTRAL_SOUND:
                return new EpisodeItemSoundViewHolder(ItemEpisodeNeutralSoundBinding
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false));

            // The header and image types share the image layout and holder.
            case VIEW_TYPE_NEUTRAL_IMAGE:
            case VIEW_TYPE_HEADER:
                return new EpisodeItemImageViewHolder(ItemEpisodeNeutralImageBinding
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false));

            case VIEW_TYPE_NEUTRAL_QUESTION:
                return new EpisodeItemQuestionViewHolder(ItemEpisodeNeutralQuestionBinding
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false));

            case VIEW_TYPE_USER_TALK:
                return new EpisodeItemUserTalkViewHolder(ItemEpisodeUserTalkBinding
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false));

            case VIEW_TYPE_MOBILE_TALK:
                return new EpisodeItemMobileTalkViewHolder(ItemEpisodeMobileTalkBinding
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false));

            case VIEW_TYPE_USER_TYPING:
                return new EpisodeItemUserTypingViewHolder(ItemEpisodeUserTypingBinding
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false));

            // -1 and any unknown type fall back to the unexpected-item layout, so every type
            // yields a holder.
            case VIEW_TYPE_NEUTRAL_UNEXPECTED:
            default:
                return new EpisodeItemUnexpectedViewHolder(ItemEpisodeUnexpectedBinding
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // User-talk holders release their recognizer when recycled, before the holder can be bound
        // to another item; other holder types are left as they are.
        if (holder instanceof EpisodeItemUserTalkViewHolder) {
            ((EpisodeItemUserTalkViewHolder) holder).releaseRecognizer();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The holder's view type came from getItemViewType for this position, so each cast below
        // matches the holder that onCreateViewHolder built for that type.
        EpisodeItem item = mItems.get(position);
        switch (viewHolder.getItemViewType()) {

            // Audio and video holders also get the adapter's release-player listener, set again
            // after bind on every binding.
            case VIEW_TYPE_NEUTRAL_AUDIO:
                ((EpisodeItemAudioViewHolder) viewHolder).bind(item);
                ((EpisodeItemAudioViewHolder) viewHolder).setOnReleasePlayerListener(mOnReleasePlayerListener);
                break;

            case VIEW_TYPE_NEUTRAL_VIDEO:
                ((EpisodeItemVideoViewHolder) viewHolder).bind(item);
                ((EpisodeItemVideoViewHolder) viewHolder).setOnReleasePlayerListener(mOnReleasePlayerListener);
                break;

            case VIEW_TYPE_NEUTRAL_SOUND:
                ((EpisodeItemSoundViewHolder) viewHolder).bind(item);
                break;

            case VIEW_TYPE_NEUTRAL_IMAGE:
            case VIEW_TYPE_HEADER:
                ((EpisodeItemImageViewHolder) viewHolder).bind(item);
                break;

            case VIEW_TYPE_NEUTRAL_QUESTION:
                ((EpisodeItemQuestionViewHolder) viewHolder).bind(item);
                ((EpisodeItemQuestionViewHolder) viewHolder).setOnEpisodeRoadsListener(new EpisodeItemQuestionViewHolder.OnEpisodeRoadsListener() {
                    @Override
                    public void onRoadChosen(EpisodeItem episodeItem) {
                        mOnEpisodeItemRoadsActionListener.onGetRoad(episodeItem);
                    }

                    @Override
                    public void onEnterRoads() {
                        mOnEpisodeItemRoadsActionListener.onEnterRoads();
                    }
                });
                break;

            case VIEW_TYPE_USER_TALK:
                ((EpisodeItemUserTalkViewHolder) viewHolder).bind(item);
                ((EpisodeItemUserTalkViewHolder) viewHolder).setOnItemActionListener(new EpisodeItemUserTalkViewHolder.OnItemUserTalkNextListener() {
                    @Override
                    public void onNext() {
                        mOnEpisodeItemUserTalkNextListener.onNext();
                    }
                });
                break;

            case VIEW_TYPE_MOBILE_TALK:
                ((EpisodeItemMobileTalkViewHolder) viewHolder).bind(item);
                break;

            case VIEW_TYPE_USER_TYPING:
                ((EpisodeItemUserTypingViewHolder) viewHolder).bind(item);
                ((EpisodeItemUserTypingViewHolder) viewHolder).setOnItemActionListener(new EpisodeItemUserTypingViewHolder.OnItemUserTypingNextListener() {
                    @Override
                    public void onNext() {
                        mOnEpisodeItemUserTypingNextListener.onNext();
                    }
                });
                break;

            case VIEW_TYPE_NEUTRAL_UNEXPECTED:
                ((EpisodeItemUnexpectedViewHolder) viewHolder).bind(item);
                break;

            // No value that getItemViewType returns reaches this branch; it only covers other type
            // codes.
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header regardless of the item stored there.
        if (position == 0)
            return VIEW_TYPE_HEADER;

        EpisodeItem item = mItems.get(position);
        // Main type 3 selects among neutral content layouts by content type; every inner branch
        // returns, so control never falls into case 2 of the outer switch.
        switch (item.getMainType()) {
            // neutral content
            case 3:
                switch (item.getContentType()) {
                    case 5:
                        return VIEW_TYPE_NEUTRAL_AUDIO;

                    case 6:
                        return VIEW_TYPE_NEUTRAL_VIDEO;

                    case 4:
                        return VIEW_TYPE_NEUTRAL_SOUND;

                    case 3:
                        return VIEW_TYPE_NEUTRAL_IMAGE;

                    // Content type 2 is a question only when its question type is
                    // neutralSingleChoice; otherwise it falls through to default, so main 3 with
                    // content 2 and a null question becomes unexpected.
                    case 2:
                        if (item.getQuestion() != null && item.getQuestion().getType() == QuestionType.neutralSingleChoice)
                            return VIEW_TYPE_NEUTRAL_QUESTION;
                    default:
                        return VIEW_TYPE_NEUTRAL_UNEXPECTED;
                }

            // mobile action
            case 2:
                // Main type 2 supports only content type 1; any other content type, such as 3, is
                // unexpected.
                if (item.getContentType() == 1)
                    return VIEW_TYPE_MOBILE_TALK;
                else
                    return VIEW_TYPE_NEUTRAL_UNEXPECTED;

            // user action
            case 1:
                switch (item.getContentType()) {
                    case 1:
                        return VIEW_TYPE_USER_TALK;
                    // Content type 2 needs a typing or typingWithKeyboard question; any other
                    // question type, or no question, falls through to the unexpected type.
                    case 2:
                        if (item.getQuestion() != null &&
                                (item.getQuestion().getType() == QuestionType.typing || item.getQuestion().getType() == QuestionType.typingWithKeyboard))
                            return VIEW_TYPE_USER_TYPING;
                    default:
                        return VIEW_TYPE_NEUTRAL_UNEXPECTED;
                }
            default:
                return VIEW_TYPE_NEUTRAL_UNEXPECTED;
        }
    }

    @Override
    public int getItemCount() {
        // Counts every stored item, including the one at position 0 that is drawn as the header.
        return mItems != null ? mItems.size() : 0;
    }
}
