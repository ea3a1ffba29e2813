/*
 * Binds item_bookmark_video, a CardView root holding a bookmark image, a SquareImageView
 * thumbnail, and duration and title texts. inflate creates the tree and passes it to bind, which
 * resolves the four children by id in order. On success bind returns an instance holding them;
 * otherwise it leaves the labelled block and turns the first missing id into a
 * NullPointerException.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.view.SquareImageView;

public final class ItemBookmarkVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imgBookmark;

  /**
   * Typed as the app's own SquareImageView, so the layout must declare that class for this id, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SquareImageView imgThumbnail;

  @NonNull
  public final AppCompatTextView txtDuration;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ItemBookmarkVideoBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imgBookmark, @NonNull SquareImageView imgThumbnail,
      @NonNull AppCompatTextView txtDuration, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.imgBookmark = imgBookmark;
    this.imgThumbnail = imgThumbnail;
    this.txtDuration = txtDuration;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarkVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarkVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bookmark_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmarkVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_bookmark;
      AppCompatImageView imgBookmark = ViewBindings.findChildViewById(rootView, id);
      if (imgBookmark == null) {
        break missingId;
      }

      // If img_bookmark was found but the thumbnail is missing, id stays R.id.img_thumbnail and
      // the message ends in id/img_thumbnail. txt_duration and txt_title are then never looked up.
      id = R.id.img_thumbnail;
      SquareImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.txt_duration;
      AppCompatTextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemBookmarkVideoBinding((CardView) rootView, imgBookmark, imgThumbnail,
          txtDuration, txtTitle);
    }
    // Callers get a NullPointerException carrying the resolved resource name, which shows which
    // view the layout lacks instead of a later null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
