/*
 * Binds the dialog_test_sath layout, whose ConstraintLayout root contains a button, two text
 * views, a CardView and an image view. Inflating goes through the three-argument inflate into
 * bind, which checks the five ids in sequence. bind either constructs the binding with every view
 * or throws a NullPointerException naming the first id that was not found.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class DialogTestSathBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dialogTestSathClose;

  @NonNull
  public final TextView dialogTestSathTitle;

  /**
   * Held as CardView, so the view with this id must be a CardView or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final CardView placementDialogCardview;

  @NonNull
  public final ImageView placementDialogImg;

  @NonNull
  public final TextView placementDialogTxt;

  /**
   * Only bind calls this, and only after every argument was found non-null.
   */
  private DialogTestSathBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dialogTestSathClose, @NonNull TextView dialogTestSathTitle,
      @NonNull CardView placementDialogCardview, @NonNull ImageView placementDialogImg,
      @NonNull TextView placementDialogTxt) {
    this.rootView = rootView;
    this.dialogTestSathClose = dialogTestSathClose;
    this.dialogTestSathTitle = dialogTestSathTitle;
    this.placementDialogCardview = placementDialogCardview;
    this.placementDialogImg = placementDialogImg;
    this.placementDialogTxt = placementDialogTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestSathBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestSathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument stays false so the inflated root, not the parent, comes back for bind;
    // addView below handles attaching and fails when parent is null.
    View root = inflater.inflate(R.layout.dialog_test_sath, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestSathBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    // The lookups stop at the first null: a missing placement_dialog_cardview, for instance,
    // leaves id on it after the close button and title were found.
    missingId: {
      id = R.id.dialog_test_sath_close;
      Button dialogTestSathClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogTestSathClose == null) {
        break missingId;
      }

      id = R.id.dialog_test_sath_title;
      TextView dialogTestSathTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTestSathTitle == null) {
        break missingId;
      }

      id = R.id.placement_dialog_cardview;
      CardView placementDialogCardview = ViewBindings.findChildViewById(rootView, id);
      if (placementDialogCardview == null) {
        break missingId;
      }

      id = R.id.placement_dialog_img;
      ImageView placementDialogImg = ViewBindings.findChildViewById(rootView, id);
      if (placementDialogImg == null) {
        break missingId;
      }

      id = R.id.placement_dialog_txt;
      TextView placementDialogTxt = ViewBindings.findChildViewById(rootView, id);
      if (placementDialogTxt == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout assumes that is the layout's root element; otherwise
      // ClassCastException is thrown.
      return new DialogTestSathBinding((ConstraintLayout) rootView, dialogTestSathClose,
          dialogTestSathTitle, placementDialogCardview, placementDialogImg, placementDialogTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
