/*
 * Feeds a RecyclerView with SpeakingItem rows and picks one of two row layouts per item by
 * comparing the item's Person with the user Person given at construction. Rows are appended one at
 * a time with addData, and earlier and current rows are reset through updatePrevious and
 * updateCurrent. Recognition output is written onto the last row by setPartialResult and
 * setResult; each change sets the item's flags and then notifies the RecyclerView. Both listeners
 * are handed to every holder on bind, so holders bound before they are set receive null, and each
 * holder's player is released when it is recycled.
 */
package com.norrevik.zabanyad.ui.lesson.speaking;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.databinding.ItemSpeakingBinding;
import com.norrevik.zabanyad.databinding.ItemSpeakingUserBinding;
import com.norrevik.zabanyad.ui.main.person.Person;

import java.util.ArrayList;

public class SpeakingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row types returned by getItemViewType; onCreateViewHolder treats any value other than
     * VIEW_TYPE_DEFAULT as a user row.
     */
    public static final int VIEW_TYPE_DEFAULT = 1;
    public static final int VIEW_TYPE_USER = 2;
    private OnReleasePlayerListener mOnReleasePlayerListener;
    public interface OnClick {
        void clicked(SpeakingItem speakingItem);
    }

    private OnSpeakingItemActionListener mOnSpeakingItemActionListener;
    private ArrayList<SpeakingItem> items;
    private Person userPerson;

    public SpeakingAdapter(Person userPerson) {
        this.userPerson = userPerson;
        // Starts with an empty list so addData works before setData; the 4 is only an initial
        // capacity.
        items = new ArrayList<>(4);
    }

    public void setOnSpeakingItemActionListener(OnSpeakingItemActionListener onSpeakingItemActionListener) {
        this.mOnSpeakingItemActionListener = onSpeakingItemActionListener;
    }

    public void setOnReleasePlayerListener(OnReleasePlayerListener onReleasePlayerListener) {
        this.mOnReleasePlayerListener = onReleasePlayerListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<SpeakingItem> items) {
        // Keeps the caller's list itself, not a copy, so later addData calls append to that same
        // list; a null list gives a count of zero, but addData then throws.
        this.items = items;
        notifyDataSetChanged();
    }

    public void addData(SpeakingItem speakingItem) {
        // A newly appended row starts with extra descriptions shown and the playing flag on, with
        // recording off.
        speakingItem.setExtraDescriptionsGone(false);
        speakingItem.setRecordingVoice(false);
        speakingItem.setPlayingVoice(true);
        items.add(speakingItem);
        notifyDataSetChanged();
    }

    public void updatePrevious(SpeakingItem speakingItem) {
        speakingItem.setExtraDescriptionsGone(true);
        speakingItem.setPlayingVoice(false);
        speakingItem.setRecordingVoice(false);
        // indexOf relies on SpeakingItem.equals, which SpeakingItem does not override, so the
        // argument must be the very instance already in the list; any other object gives -1 and
        // items.set then throws.
        int position = items.indexOf(speakingItem);
        // Setting the same instance back leaves the list unchanged; the notify below is what
        // rebinds the row with the new flags.
        items.set(position, speakingItem);
        Log.d("ShiteHappens", "ADAPTER updatePrevious called on pos: " + position + " " + speakingItem.getRawText());
        notifyItemChanged(position);

    }

    public void updateCurrent(SpeakingItem speakingItem) {
        // Differs from updatePrevious only in leaving the extra descriptions visible.
        speakingItem.setExtraDescriptionsGone(false);
        speakingItem.setPlayingVoice(false);
        speakingItem.setRecordingVoice(false);
        int position = items.indexOf(speakingItem);
        items.set(position, speakingItem);
        Log.d("ShiteHappens", "ADAPTER updateCurrent called on pos: " + position + " " + speakingItem.getRawText());
        notifyItemChanged(position);
    }

    public void setPartialResult(String text, Float score) {
        // Always targets the last row, the one most recently added; on an empty list position is
        // -1 and get throws.
        int position = items.size() - 1;
        SpeakingItem speakingItem = items.get(position);
        speakingItem.setExtraDescriptionsGone(false);
        speakingItem.setPlayingVoice(false);
        speakingItem.setRecordingVoice(true);
        speakingItem.setExtraResult(text);
        speakingItem.setScore(score);
        items.set(position, speakingItem);
        Log.d("ShiteHappens", "ADAPTER setPartialResult is called on pos: " + position + " data text: " + text + "data score: " + score);
        notifyItemChanged(position);

    }

    /**
     * Applies the same changes as setPartialResult to the last row; the two differ only in their
     * log text.
     */
    public void setResult(String text, Float score) {
        int position = items.size() - 1;
        SpeakingItem speakingItem = items.get(position);
        speakingItem.setExtraDescriptionsGone(false);
        speakingItem.setPlayingVoice(false);
        speakingItem.setRecordingVoice(true);
        speakingItem.setExtraResult(text);
        speakingItem.setScore(score);
        items.set(position, speakingItem);
        Log.d("ShiteHappens", "ADAPTER setResult is called on pos: " + position + " data text: " + text + "data score: " + score);
        notifyItemChanged(position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_DEFAULT) {
            ItemSpeakingBinding itemBinding = ItemSpeakingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SpeakingDefaultViewHolder(itemBinding);
        } else {
            ItemSpeakingUserBinding itemBinding = ItemSpeakingUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SpeakingUserViewHolder(itemBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SpeakingItem item = items.get(position);
        // The cast holds only because the holder was created for the same type that
        // getItemViewType returns for this position.
        if (getItemViewType(position) == VIEW_TYPE_DEFAULT) {
            ((SpeakingDefaultViewHolder) holder).bind(item, mOnSpeakingItemActionListener, mOnReleasePlayerListener);
        } else {
            ((SpeakingUserViewHolder) holder).bind(item, mOnSpeakingItemActionListener, mOnReleasePlayerListener);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a null person gives VIEW_TYPE_USER, a person equal to userPerson gives
        // VIEW_TYPE_USER, and any other person gives VIEW_TYPE_DEFAULT.
        if (items.get(position).getPerson() != null) {
            return (items.get(position).getPerson().equals(userPerson)) ? VIEW_TYPE_USER : VIEW_TYPE_DEFAULT;
        } else {
            return VIEW_TYPE_USER;
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // The holder keeps the type it was created with, so the player is released even when
        // the holder no longer maps to an item.
        if (holder.getItemViewType() == VIEW_TYPE_DEFAULT) {
            ((SpeakingDefaultViewHolder) holder).releasePlayer();
        } else {
            ((SpeakingUserViewHolder) holder).releasePlayer();
        }
        super.onViewRecycled(holder);
    }

}
