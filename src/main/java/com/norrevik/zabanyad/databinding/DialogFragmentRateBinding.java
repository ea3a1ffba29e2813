/*
 * Binds the dialog_fragment_rate layout, a ConstraintLayout root with a close button, an image, a
 * review button and two text views, to an object with one non-null final field per view. inflate
 * creates the tree and passes its root to bind, and bind resolves all five children before calling
 * the private constructor, so a binding either has every child view or is never created.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class DialogFragmentRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dialogRateClose;

  @NonNull
  public final AppCompatImageView dialogRateImage;

  @NonNull
  public final Button dialogRateReview;

  @NonNull
  public final TextView dialogRateText;

  @NonNull
  public final TextView dialogRateTitle;

  private DialogFragmentRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dialogRateClose, @NonNull AppCompatImageView dialogRateImage,
      @NonNull Button dialogRateReview, @NonNull TextView dialogRateText,
      @NonNull TextView dialogRateTitle) {
    this.rootView = rootView;
    this.dialogRateClose = dialogRateClose;
    this.dialogRateImage = dialogRateImage;
    this.dialogRateReview = dialogRateReview;
    this.dialogRateText = dialogRateText;
    this.dialogRateTitle = dialogRateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent; the caller adds getRoot to a container itself.
   */
  @NonNull
  public static DialogFragmentRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never lets the inflater attach, so bind sees the inflated root; when attachToParent is true,
   * parent must be non-null for the later addView.
   */
  @NonNull
  public static DialogFragmentRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from dialog_rate_close to dialog_rate_title, so the earliest missing id in that
   * order is the one reported; a root of a class other than ConstraintLayout fails the cast with
   * ClassCastException.
   */
  @NonNull
  public static DialogFragmentRateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.dialog_rate_close;
      Button dialogRateClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateClose == null) {
        break missingId;
      }

      id = R.id.dialog_rate_image;
      AppCompatImageView dialogRateImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateImage == null) {
        break missingId;
      }

      id = R.id.dialog_rate_review;
      Button dialogRateReview = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateReview == null) {
        break missingId;
      }

      id = R.id.dialog_rate_text;
      TextView dialogRateText = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateText == null) {
        break missingId;
      }

      id = R.id.dialog_rate_title;
      TextView dialogRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateTitle == null) {
        break missingId;
      }

      return new DialogFragmentRateBinding((ConstraintLayout) rootView, dialogRateClose,
          dialogRateImage, dialogRateReview, dialogRateText, dialogRateTitle);
    }
    // If only dialog_rate_title were missing, four lookups would succeed and the message would end
    // in id/dialog_rate_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
