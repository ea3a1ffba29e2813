/*
 * Binds the views of the item_episode_neutral_audio layout: a ConstraintLayout root that holds a
 * PlayerControlView and a TextView. A caller can inflate the layout, which passes the new root on
 * to bind, or can pass an already inflated root straight to bind. bind looks up each required
 * child by id and throws on the first one it cannot find. A binding it returns therefore holds
 * non-null references to both children.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;
import com.google.android.exoplayer2.ui.PlayerControlView;

public final class ItemEpisodeNeutralAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerControlView layoutControllers;

  @NonNull
  public final TextView txtItemText;

  private ItemEpisodeNeutralAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerControlView layoutControllers, @NonNull TextView txtItemText) {
    this.rootView = rootView;
    this.layoutControllers = layoutControllers;
    this.txtItemText = txtItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeNeutralAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeNeutralAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater, but attach is always false, so the root picks up
    // layout params from the parent without being added to it. Adding it is done separately below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_episode_neutral_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeNeutralAudioBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block. A lookup that returns null records its id and breaks out to the
    // error path, so only the first missing view is reported and later lookups are skipped.
    missingId: {
      PlayerControlView layoutControllers = ViewBindings.findChildViewById(rootView, R.id.layout_controllers);
      if (layoutControllers == null) {
        id = R.id.layout_controllers;
        break missingId;
      }

      TextView txtItemText = ViewBindings.findChildViewById(rootView, R.id.txt_item_text);
      if (txtItemText == null) {
        id = R.id.txt_item_text;
        break missingId;
      }

      return new ItemEpisodeNeutralAudioBinding((ConstraintLayout) rootView, layoutControllers,
          txtItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
