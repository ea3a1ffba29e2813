/*
 * Holds typed references to the six required child views of the item_episode layout, so callers
 * can reach them without repeated id lookups. Either inflate overload builds the view tree and
 * hands its root to bind; callers can also call bind directly on an existing tree. bind resolves
 * each child by id, then casts the root to ConstraintLayout. It throws NullPointerException naming
 * the first id it cannot find, so a returned instance never holds a null field.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.view.SquareImageView;

public final class ItemEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView imgCategory;

  @NonNull
  public final AppCompatImageView imgComingSoon;

  @NonNull
  public final SquareImageView imgEpisode;

  @NonNull
  public final AppCompatImageView imgLock;

  @NonNull
  public final SquareImageView imgShadow;

  @NonNull
  public final AppCompatTextView imgTitle;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked non-null.
   */
  private ItemEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView imgCategory, @NonNull AppCompatImageView imgComingSoon,
      @NonNull SquareImageView imgEpisode, @NonNull AppCompatImageView imgLock,
      @NonNull SquareImageView imgShadow, @NonNull AppCompatTextView imgTitle) {
    this.rootView = rootView;
    this.imgCategory = imgCategory;
    this.imgComingSoon = imgComingSoon;
    this.imgEpisode = imgEpisode;
    this.imgLock = imgLock;
    this.imgShadow = imgShadow;
    this.imgTitle = imgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params get no parent to resolve against, and the view
    // stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, with attach always false. The
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed. For
    // example, if img_coming_soon is absent, img_category is already found and id is
    // R.id.img_coming_soon. The four later lookups are skipped, and the message names
    // img_coming_soon.
    missingId: {
      id = R.id.img_category;
      AppCompatTextView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.img_coming_soon;
      AppCompatImageView imgComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (imgComingSoon == null) {
        break missingId;
      }

      id = R.id.img_episode;
      SquareImageView imgEpisode = ViewBindings.findChildViewById(rootView, id);
      if (imgEpisode == null) {
        break missingId;
      }

      id = R.id.img_lock;
      AppCompatImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.img_shadow;
      SquareImageView imgShadow = ViewBindings.findChildViewById(rootView, id);
      if (imgShadow == null) {
        break missingId;
      }

      id = R.id.img_title;
      AppCompatTextView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root of another type throws
      // ClassCastException at this point.
      return new ItemEpisodeBinding((ConstraintLayout) rootView, imgCategory, imgComingSoon,
          imgEpisode, imgLock, imgShadow, imgTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
