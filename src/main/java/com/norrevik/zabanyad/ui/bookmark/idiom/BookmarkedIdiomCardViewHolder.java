/*
 * Shows one bookmarked idiom as a card. bind resets the card to English, fills in the text and
 * image, and wires three taps. Tapping the idiom text plays its voice clip through a new
 * ExoPlayer, and any earlier player is released first so a holder owns at most one. The two toggle
 * labels swap the title and the example between English and Persian. Their state is kept in two
 * per-holder flags that every bind resets, because RecyclerView reuses holders for different
 * idioms.
 */
package com.norrevik.zabanyad.ui.bookmark.idiom;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.databinding.ItemBookmarkedIdiomBinding;
import com.norrevik.zabanyad.ui.lesson.idiom.Idiom;
import com.norrevik.zabanyad.util.GeneralFunctions;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

public class BookmarkedIdiomCardViewHolder extends RecyclerView.ViewHolder {

    private final ItemBookmarkedIdiomBinding binding;
    /**
     * The current player, or null before the first tap and after releasePlayer; each tap on the
     * idiom text replaces it.
     */
    private ExoPlayer mExoPlayer;
    /**
     * True while the example shows its Persian text; isTranslateTitle does the same for the title
     * toggle.
     */
    private boolean isTranslate = false;
    private boolean isTranslateTitle = false;
    /**
     * Public so the adapter can attach the details click handler after bind. It is assigned inside
     * bind, so it is null until the first bind.
     */
    public AppCompatImageView mBtnOpen;

    public BookmarkedIdiomCardViewHolder(ItemBookmarkedIdiomBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Idiom bookmark) {

        // Restore visibility and labels first, since a recycled holder may still carry hidden
        // views or Persian text from the idiom it showed before.
        binding.txtWord.setVisibility(View.VISIBLE);
        binding.txtExample.setVisibility(View.VISIBLE);
        binding.btnTranslate.setVisibility(View.VISIBLE);
        binding.txtTranslateTitle.setVisibility(View.VISIBLE);
        binding.btnTranslate.setText(itemView.getContext().getString(R.string.show_translation));
        binding.txtTranslateTitle.setText(itemView.getContext().getString(R.string.show_translation));
        isTranslate = false;
        isTranslateTitle = false;
        binding.txtWord.setText(bookmark.getIdiom_text());
        binding.txtExample.setText(bookmark.getExample());
        mBtnOpen = binding.btnDetails;
        // Each tap releases the previous player before building a new one, so repeated taps
        // restart the clip rather than stacking players. An idiom without a voice URL ignores the
        // tap.
        binding.txtWord.setOnClickListener(v -> {
            if (bookmark.getVoice() != null) {
                releasePlayer();
                initialExoPlayer(Uri.parse(bookmark.getVoice()));
            }
        });

        GeneralFunctions.loadImageByURL(itemView.getContext(), bookmark.getImage(), binding.imgIdiom, R.drawable.placeholder);

        binding.btnTranslate.setOnClickListener(v -> {
            // A false flag means English is showing, so the first tap switches to Persian and a
            // second tap returns to English with the flag false again.
            if (isTranslate) {
                setEnglish(bookmark);
                isTranslate = false;
            } else {
                setPersian(bookmark);
                isTranslate = true;
            }
        });

        binding.txtTranslateTitle.setOnClickListener(v -> {
            if (isTranslateTitle) {
                setEnglishTitle(bookmark);
                isTranslateTitle = false;
            } else {
                setPersianTitle(bookmark);
                isTranslateTitle = true;
            }
        });

    }

    private void setPersianTitle(Idiom bookmark) {
        String title = bookmark.getIdiom_in_persian();
        // An empty or null Persian title hides both the idiom text and its toggle label.
        if (title != null && title.length() > 0) {
            binding.txtTranslateTitle.setVisibility(View.VISIBLE);
            binding.txtTranslateTitle.setText(itemView.getContext().getString(R.string.show_original_fa));
            binding.txtWord.setText(title);
        } else {
            binding.txtWord.setVisibility(View.INVISIBLE);
            binding.txtTranslateTitle.setVisibility(View.INVISIBLE);
        }
    }

    private void setEnglishTitle(Idiom bookmark) {
        String title = bookmark.getIdiom_text();
        if (title != null && title.length() > 0) {
            binding.txtTranslateTitle.setVisibility(View.VISIBLE);
            binding.txtWord.setText(title);
            binding.txtTranslateTitle.setText(itemView.getContext().getString(R.string.show_translation));
        } else {
            binding.txtWord.setVisibility(View.VISIBLE);
            binding.txtTranslateTitle.setVisibility(View.INVISIBLE);
        }
    }

    private void setPersian(Idiom bookmark) {
        String example = bookmark.getExample_in_persian();
        // If there is no Persian example, only the toggle is hidden and the example text keeps its
        // current content.
        if (example != null && example.length() > 0) {
            binding.btnTranslate.setVisibility(View.VISIBLE);
            binding.txtExample.setText(example);
            binding.btnTranslate.setText(itemView.getContext().getString(R.string.show_original_fa));
        } else {
            binding.btnTranslate.setVisibility(View.INVISIBLE);
        }
    }

    private void setEnglish(Idiom bookmark) {
        String example = bookmark.getExample();
        if (example != null && example.length() > 0) {
            binding.btnTranslate.setVisibility(View.VISIBLE);
            binding.txtExample.setText(bookmark.getExample());
            binding.btnTranslate.setText(itemView.getContext().getString(R.string.show_translation));
        } else {
            binding.txtExample.setVisibility(View.INVISIBLE);
            binding.btnTranslate.setVisibility(View.INVISIBLE);
        }
    }


    private void initialExoPlayer(Uri uri) {
        // A new player is built per playback; initialExoPlayer relies on its caller having
        // released the previous one.
        mExoPlayer = new ExoPlayer.Builder(itemView.getContext()).build();

        mExoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
                // On a playback error the player is released; the next tap builds a new one.
                releasePlayer();
            }
        });
        // With play-when-ready set, prepare() starts playback as soon as the source has buffered.
        mExoPlayer.setPlayWhenReady(true);
        // The holder's context must be an IdiomCardsActivity, which builds the media source for
        // the URI.
        mExoPlayer.setMediaSource(((IdiomCardsActivity) itemView.getContext()).getAudioMediaSource(uri));
        mExoPlayer.prepare();
        mExoPlayer.play();
    }

    /**
     * Public so code outside the holder can stop audio. A second call does nothing because the
     * field is set to null.
     */
    public void releasePlayer() {
        if (mExoPlayer != null) {
            mExoPlayer.release();
            mExoPlayer = null;
        }
    }
}
