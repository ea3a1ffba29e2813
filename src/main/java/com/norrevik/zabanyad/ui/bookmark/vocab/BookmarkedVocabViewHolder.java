/*
 * Binds one bookmarked vocabulary card. It shows the word, pronunciation, image, example, opposite
 * and synonym, and each optional field is hidden when empty. It also wires the interactive parts:
 * tapping the word plays its voice clip through a per-holder ExoPlayer, the view button opens the
 * lesson the word came from, and the translate button switches between the English and Persian
 * texts. isTranslate records which language is shown. The adapter reads holderDetails and
 * holderSnippet after bind to expand or collapse the card.
 */
package com.norrevik.zabanyad.ui.bookmark.vocab;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.databinding.ItemBookmarkedVocabularyBinding;
import com.norrevik.zabanyad.ui.bookmark.BookmarkActivity;
import com.norrevik.zabanyad.ui.lesson.Lesson;
import com.norrevik.zabanyad.ui.lesson.LessonDetailActivity;
import com.norrevik.zabanyad.ui.lesson.vocabulary.Vocabulary;
import com.norrevik.zabanyad.util.GeneralFunctions;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;

public class BookmarkedVocabViewHolder extends RecyclerView.ViewHolder {
    /**
     * Reset to false on every bind because holders are recycled. A new word always starts in
     * English.
     */
    private boolean isTranslate = false;

    public interface OnClick {
        void vocabClicked(Vocabulary vocabulary);
    }

    /**
     * At most one player per holder. A new clip releases the previous one before building its own.
     */
    private ExoPlayer mExoPlayer;
    private final ItemBookmarkedVocabularyBinding binding;

    //for UI expanding and changing the states view
    public ConstraintLayout holderDetails;
    public CardView holderSnippet;

    public BookmarkedVocabViewHolder(ItemBookmarkedVocabularyBinding itemBinding) {
        super(itemBinding.getRoot());
        this.binding = itemBinding;
    }

    public void bind(Vocabulary bookmark) {
        Context context = itemView.getContext();
        // Applied first so a recycled card never keeps the Persian text or button label of the
        // word it showed before.
        setEnglish(bookmark);
        isTranslate = false;

        //Description of term as pronunciation
        String descriptionText = bookmark.getPronunciation();
        if (descriptionText != null && descriptionText.length() > 0) {
            this.binding.txtDescription.setVisibility(View.VISIBLE);
            this.binding.txtDescription.setText(descriptionText);
        } else
            this.binding.txtDescription.setVisibility(View.INVISIBLE);

        // These references are only set by bind, so the adapter must call bind before touching
        // them.
        this.holderDetails = binding.holderContent;
        this.holderSnippet = binding.holderSnippet;
        GeneralFunctions.loadImageByURL(context, bookmark.getImage(), binding.imgVocabulary, R.drawable.placeholder);

        binding.txtWord.setText(bookmark.getEnglish());
        // A word without a voice URL ignores taps. Otherwise any clip still playing is stopped and
        // released before the new one starts.
        binding.txtWord.setOnClickListener(view -> {
            if (bookmark.getVoice() != null) {
                releasePlayer();
                initialExoPlayer(Uri.parse(bookmark.getVoice()));
            }
        });

        binding.txtPron.setText(bookmark.getPronunciation());
        binding.btnView.setOnClickListener(view -> {
            // A lesson id of 0 is treated as having no lesson, and the button then does nothing.
            if (bookmark.getLessonId() != 0) {
                Lesson lesson = new Lesson();
                lesson.setLessonId(bookmark.getLessonId());
                Intent lessonDetailIntent = new Intent(context, LessonDetailActivity.class);
                lessonDetailIntent.putExtra("lessonId", lesson.getLessonId());
                lessonDetailIntent.putExtra("term", bookmark.getEnglish());
                lessonDetailIntent.putExtra("type", 3);
                // The preference is reset before the lesson screen starts, so that screen reads
                // "false" when it opens.
                GeneralFunctions.setStringInPreferences(context, "isDetailPageOpened", "false");
                context.startActivity(lessonDetailIntent);
            }
        });

        String term = bookmark.getEnglish();
        if (term != null && term.length() > 0) {
            binding.txtTitle.setVisibility(View.VISIBLE);
            binding.txtTitle.setText(bookmark.getEnglish());
        } else
            binding.txtTitle.setVisibility(View.INVISIBLE);


        // Each tap alternates the two languages. For example, first tap gives Persian, second
        // gives English, third gives Persian again.
        binding.btnTranslate.setOnClickListener(view -> {
            if (isTranslate) {
                setEnglish(bookmark);
                isTranslate = false;
            } else {
                setPersian(bookmark);
                isTranslate = true;
            }
        });

        // GONE, unlike INVISIBLE for the title and description, removes the opposite row and its
        // icon from the layout so no gap remains.
        String opposite = bookmark.getOpposite();
        if (opposite != null && opposite.length() > 0) {
            binding.txtOpp.setVisibility(View.VISIBLE);
            binding.imgOpp.setVisibility(View.VISIBLE);
            binding.txtOpp.setText(bookmark.getOpposite());
        } else {
            binding.txtOpp.setVisibility(View.GONE);
            binding.imgOpp.setVisibility(View.GONE);
        }

        String synonym = bookmark.getSynonym();
        if (synonym != null && synonym.length() > 0) {
            binding.txtSyn.setVisibility(View.VISIBLE);
            binding.imgSyn.setVisibility(View.VISIBLE);
            binding.txtSyn.setText(bookmark.getSynonym());
        } else {
            binding.txtSyn.setVisibility(View.GONE);
            binding.imgSyn.setVisibility(View.GONE);
        }
    }

    /**
     * Changes the view only when a Persian example exists. Otherwise the tap still sets
     * isTranslate to true but the card keeps its English text until the next tap.
     */
    private void setPersian(Vocabulary bookmark) {
        String example_fa = bookmark.getExample_persian();
        String persian = bookmark.getPersian();

        if (example_fa != null && example_fa.length() > 0) {
            binding.txtExample.setVisibility(View.VISIBLE);
            binding.txtExample.setText(example_fa);
            binding.btnTranslate.setText(itemView.getContext().getString(R.string.show_original_fa));
            if (persian != null && persian.length() > 0)
                binding.txtWord.setText(persian);
        }
    }

    /**
     * With no English example, both the example and the translate button are hidden, so the
     * Persian view cannot be reached for that word.
     */
    private void setEnglish(Vocabulary bookmark) {
        String example = bookmark.getExample();
        String english = bookmark.getEnglish();

        if (example != null && example.length() > 0) {
            binding.txtExample.setVisibility(View.VISIBLE);
            binding.txtExample.setText(bookmark.getExample());
            binding.btnTranslate.setVisibility(View.VISIBLE);
            binding.btnTranslate.setText(itemView.getContext().getString(R.string.show_translation));
            if (english != null && english.length() > 0)
                binding.txtWord.setText(english);
        } else {
            binding.txtExample.setVisibility(View.GONE);
            binding.btnTranslate.setVisibility(View.GONE);
        }
    }

    /**
     * Requires the holder to be shown inside BookmarkActivity, because the media source is built
     * by that activity. Any other host context makes the cast fail.
     */
    private void initialExoPlayer(Uri mUri) {
        mExoPlayer = new ExoPlayer.Builder(itemView.getContext()).build();

        // After a playback error the player is released.
        mExoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                // The player is released on error, so a failed clip does not keep holding decoder
                // resources.
                Player.Listener.super.onPlayerError(error);
                releasePlayer();
            }
        });
        mExoPlayer.setPlayWhenReady(true);

        MediaSource mediaSource = ((BookmarkActivity) itemView.getContext()).getAudioMediaSource(mUri);

        mExoPlayer.setMediaSource(mediaSource);

        mExoPlayer.prepare();
        mExoPlayer.play();
    }

    /**
     * Safe to call repeatedly. Nulling the field makes later calls no-ops until a new player is
     * created.
     */
    public void releasePlayer() {
        if (mExoPlayer != null) {
            mExoPlayer.release();
            mExoPlayer = null;
        }
    }

    /**
     * Only the arrow icon changes here. Visibility and elevation of the card are set by the
     * adapter.
     */
    public void setExpandedView() {
        binding.btnClick.setImageResource(R.drawable.ic_arrow_square_up);
    }

    public void setUnexpandedView() {
        binding.btnClick.setImageResource(R.drawable.ic_arrow_square_down);
    }
}
