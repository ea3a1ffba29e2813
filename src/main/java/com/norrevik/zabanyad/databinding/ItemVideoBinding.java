/*
 * Binds the item_video layout, a RelativeLayout root holding a SquareImageView and two
 * AppCompatImageViews, to final fields. Creation goes either through inflate, which reads the
 * layout and delegates to bind, or straight through bind on an existing root. bind either returns
 * a fully populated instance or throws before any instance exists, and getRoot returns the root
 * the fields were found under.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.view.SquareImageView;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgLock;

  @NonNull
  public final AppCompatImageView imgLockShadow;

  /**
   * SquareImageView is a class of this app; bind casts whatever view carries img_thumbnail to it.
   */
  @NonNull
  public final SquareImageView imgThumbnail;

  private ItemVideoBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView imgLock,
      @NonNull AppCompatImageView imgLockShadow, @NonNull SquareImageView imgThumbnail) {
    this.rootView = rootView;
    this.imgLock = imgLock;
    this.imgLockShadow = imgLockShadow;
    this.imgThumbnail = imgThumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView afterwards rather than by the inflater, so bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out with its id.
    int id;
    missingId: {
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
      // findChildViewById is generic, so a view of another class under this id fails here with
      // ClassCastException rather than returning null.
      SquareImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      return new ItemVideoBinding((RelativeLayout) rootView, imgLock, imgLockShadow, imgThumbnail);
    }
    // The name is resolved only on failure, turning the numeric id, for example that of
    // img_lock_shadow, into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
