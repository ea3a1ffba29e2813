/*
 * Binds the item_video_detailed layout to ten typed references: a RelativeLayout root, a nested
 * RelativeLayout, a SquareImageView, two AppCompatImageViews and five AppCompatTextViews. inflate
 * reads the layout and passes its root to bind, which looks up the nine child ids one after
 * another inside a labeled block. The private constructor is called only when every lookup
 * succeeds, so callers never see a partly bound object. The first gap instead raises an exception
 * naming its id.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.view.SquareImageView;

public final class ItemVideoDetailedBinding implements ViewBinding {
  /**
   * Kept private and reachable through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout holderImg;

  @NonNull
  public final AppCompatImageView imgLock;

  @NonNull
  public final AppCompatImageView imgLockShadow;

  @NonNull
  public final SquareImageView imgThumbnail;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtDuration;

  @NonNull
  public final AppCompatTextView txtLikes;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtViews;

  /**
   * Argument order must match the call in bind; several parameters share a type, so swapping for
   * instance txtDate and txtDuration there would still compile.
   */
  private ItemVideoDetailedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout holderImg, @NonNull AppCompatImageView imgLock,
      @NonNull AppCompatImageView imgLockShadow, @NonNull SquareImageView imgThumbnail,
      @NonNull AppCompatTextView txtDate, @NonNull AppCompatTextView txtDuration,
      @NonNull AppCompatTextView txtLikes, @NonNull AppCompatTextView txtTitle,
      @NonNull AppCompatTextView txtViews) {
    this.rootView = rootView;
    this.holderImg = holderImg;
    this.imgLock = imgLock;
    this.imgLockShadow = imgLockShadow;
    this.imgThumbnail = imgThumbnail;
    this.txtDate = txtDate;
    this.txtDuration = txtDuration;
    this.txtLikes = txtLikes;
    this.txtTitle = txtTitle;
    this.txtViews = txtViews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its own layout
    // attributes take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDetailedBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out with its id.
    int id;
    // The nine lookups run in a fixed order, and id is reassigned before each, so after a break it
    // identifies exactly the lookup that returned null.
    missingId: {
      id = R.id.holder_img;
      // Lookups search all descendants of rootView, so views nested inside this holder are still
      // found by the lookups below.
      RelativeLayout holderImg = ViewBindings.findChildViewById(rootView, id);
      if (holderImg == null) {
        break missingId;
      }

      id = R.id.img_lock;
      AppCompatImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.img_lock_shadow;
      AppCompatImageView imgLockShadow = ViewBindings.findChildViewById(rootView, id);
      if (imgLockShadow == null) {
        break missingId;
      }

      id = R.id.img_thumbnail;
      SquareImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.txt_date;
      AppCompatTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_duration;
      AppCompatTextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txt_likes;
      AppCompatTextView txtLikes = ViewBindings.findChildViewById(rootView, id);
      if (txtLikes == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_views;
      AppCompatTextView txtViews = ViewBindings.findChildViewById(rootView, id);
      if (txtViews == null) {
        break missingId;
      }

      // Reached only when all nine references are non-null; the cast assumes the layout root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ItemVideoDetailedBinding((RelativeLayout) rootView, holderImg, imgLock,
          imgLockShadow, imgThumbnail, txtDate, txtDuration, txtLikes, txtTitle, txtViews);
    }
    // Example: a layout lacking txt_likes passes the first six lookups, breaks at the seventh, and
    // the message names txt_likes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
