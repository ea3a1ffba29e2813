/*
 * Binds the item_videos layout, whose root holds a RelativeLayout, a RecyclerView and two
 * AppCompatTextViews, into one object with final fields. inflate produces the view tree and
 * forwards its root to bind. bind finds the four children in order and constructs the holder only
 * when all of them exist. The binding keeps references only and adds no listeners or adapters; rcv
 * is handed to callers as it was found.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class ItemVideosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout holderHeader;

  /**
   * bind sets no adapter on this list, so the caller has to supply one.
   */
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final AppCompatTextView txtCategory;

  @NonNull
  public final AppCompatTextView txtMore;

  private ItemVideosBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout holderHeader, @NonNull RecyclerView rcv,
      @NonNull AppCompatTextView txtCategory, @NonNull AppCompatTextView txtMore) {
    this.rootView = rootView;
    this.holderHeader = holderHeader;
    this.rcv = rcv;
    this.txtCategory = txtCategory;
    this.txtMore = txtMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params and attaching by hand keeps the returned view the item
    // root, which is what bind needs.
    View root = inflater.inflate(R.layout.item_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideosBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out with its id.
    int id;
    // The lookup order is holder_header, rcv, txt_category, txt_more, and it decides which id the
    // failure reports when several are absent.
    missingId: {
      id = R.id.holder_header;
      RelativeLayout holderHeader = ViewBindings.findChildViewById(rootView, id);
      if (holderHeader == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.txt_category;
      AppCompatTextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txt_more;
      AppCompatTextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      // getRoot later returns this same cast root, typed as RelativeLayout.
      return new ItemVideosBinding((RelativeLayout) rootView, holderHeader, rcv, txtCategory,
          txtMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; it reports
    // a required child absent from the given tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
