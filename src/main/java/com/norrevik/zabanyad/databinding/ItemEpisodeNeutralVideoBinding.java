/*
 * Binds the item_episode_neutral_video layout: a ConstraintLayout root holding a play button, an
 * ExoPlayer PlayerView, a RelativeLayout, an image, a ProgressBar and a TextView. Both inflate
 * overloads produce the root and pass it to bind. bind looks up the six children by id in
 * declaration order and builds the binding only when every one is found. The first absent child
 * ends the search with a NullPointerException that carries its resource name, so callers never get
 * a binding with null fields.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ItemEpisodeNeutralVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnPlay;

  @NonNull
  public final PlayerView exoplayerView;

  @NonNull
  public final RelativeLayout holderVideo;

  @NonNull
  public final AppCompatImageView imgVideo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtItemText;

  private ItemEpisodeNeutralVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnPlay, @NonNull PlayerView exoplayerView,
      @NonNull RelativeLayout holderVideo, @NonNull AppCompatImageView imgVideo,
      @NonNull ProgressBar progressBar, @NonNull TextView txtItemText) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.exoplayerView = exoplayerView;
    this.holderVideo = holderVideo;
    this.imgVideo = imgVideo;
    this.progressBar = progressBar;
    this.txtItemText = txtItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeNeutralVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeNeutralVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the root is attached only through
    // the addView call below. That path requires a non-null parent.
    View root = inflater.inflate(R.layout.item_episode_neutral_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeNeutralVideoBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is btn_play, exoplayerView, holder_video, img_video, progressBar,
    // txt_item_text. If progressBar is missing, R.id.progressBar is the id reported and
    // txt_item_text is never checked, even if it is missing too.
    missingId: {
      AppCompatImageView btnPlay = ViewBindings.findChildViewById(rootView, R.id.btn_play);
      if (btnPlay == null) {
        id = R.id.btn_play;
        break missingId;
      }

      PlayerView exoplayerView = ViewBindings.findChildViewById(rootView, R.id.exoplayerView);
      if (exoplayerView == null) {
        id = R.id.exoplayerView;
        break missingId;
      }

      RelativeLayout holderVideo = ViewBindings.findChildViewById(rootView, R.id.holder_video);
      if (holderVideo == null) {
        id = R.id.holder_video;
        break missingId;
      }

      AppCompatImageView imgVideo = ViewBindings.findChildViewById(rootView, R.id.img_video);
      if (imgVideo == null) {
        id = R.id.img_video;
        break missingId;
      }

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }

      TextView txtItemText = ViewBindings.findChildViewById(rootView, R.id.txt_item_text);
      if (txtItemText == null) {
        id = R.id.txt_item_text;
        break missingId;
      }

      // All six lookups succeeded at this point. The root is cast to ConstraintLayout, so a root
      // of another type would throw a ClassCastException instead of the missing-view error.
      return new ItemEpisodeNeutralVideoBinding((ConstraintLayout) rootView, btnPlay, exoplayerView,
          holderVideo, imgVideo, progressBar, txtItemText);
    }
    // This is reached only through a break. The resource name makes the message readable as
    // package:type/entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
