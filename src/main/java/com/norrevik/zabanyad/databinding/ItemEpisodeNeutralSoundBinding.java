/*
 * Binds the item_episode_neutral_sound layout: a ConstraintLayout root that contains an inner
 * ConstraintLayout, an ImageView and a TextView. inflate creates the root and hands it to bind.
 * bind resolves the three children by id, one after another. It returns the binding only if all
 * three exist and otherwise throws a NullPointerException naming the first absent id.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class ItemEpisodeNeutralSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This container is found by id among the root's descendants, so it is a separate view from the
   * root that getRoot returns, even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout holderContent;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final TextView txtContent;

  private ItemEpisodeNeutralSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout holderContent, @NonNull ImageView imgSound,
      @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.holderContent = holderContent;
    this.imgSound = imgSound;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeNeutralSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeNeutralSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater apply its layout params, and attach false leaves the
    // actual adding to the attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_episode_neutral_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeNeutralSoundBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its id and leaves the block. For example, with holder_content and
    // img_sound present but txt_content missing, the error names txt_content.
    missingId: {
      ConstraintLayout holderContent = ViewBindings.findChildViewById(rootView, R.id.holder_content);
      if (holderContent == null) {
        id = R.id.holder_content;
        break missingId;
      }

      ImageView imgSound = ViewBindings.findChildViewById(rootView, R.id.img_sound);
      if (imgSound == null) {
        id = R.id.img_sound;
        break missingId;
      }

      TextView txtContent = ViewBindings.findChildViewById(rootView, R.id.txt_content);
      if (txtContent == null) {
        id = R.id.txt_content;
        break missingId;
      }

      return new ItemEpisodeNeutralSoundBinding((ConstraintLayout) rootView, holderContent, imgSound,
          txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
