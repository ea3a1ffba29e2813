/*
 * Wraps the dialog_offline layout so its seven named children can be used as typed fields instead
 * of repeated id lookups. Both inflate overloads funnel into bind, which resolves every child
 * under the ConstraintLayout root and passes them to the private constructor. An instance
 * therefore exists only when all of them were found, and the first missing child aborts
 * construction with a NullPointerException naming its resource.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class DialogOfflineBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ImageView dialogOfflineLottie;

  @NonNull
  public final Button dialogOfflineRetryBtn;

  @NonNull
  public final TextView dialogOfflineTitle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtSecondTitle;

  private DialogOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull ImageView dialogOfflineLottie,
      @NonNull Button dialogOfflineRetryBtn, @NonNull TextView dialogOfflineTitle,
      @NonNull Guideline guideline, @NonNull TextView txtDescription,
      @NonNull TextView txtSecondTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dialogOfflineLottie = dialogOfflineLottie;
    this.dialogOfflineRetryBtn = dialogOfflineRetryBtn;
    this.dialogOfflineTitle = dialogOfflineTitle;
    this.guideline = guideline;
    this.txtDescription = txtDescription;
    this.txtSecondTitle = txtSecondTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters are not resolved against any container, and
    // the caller places the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent;
    // attaching is done below, and attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfflineBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    // Lookups run in this fixed order: if btn_close is found but dialog_offline_lottie is not, the
    // break leaves id at dialog_offline_lottie and the last five lookups never run.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.dialog_offline_lottie;
      ImageView dialogOfflineLottie = ViewBindings.findChildViewById(rootView, id);
      if (dialogOfflineLottie == null) {
        break missingId;
      }

      id = R.id.dialog_offline_retry_btn;
      Button dialogOfflineRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogOfflineRetryBtn == null) {
        break missingId;
      }

      id = R.id.dialog_offline_title;
      TextView dialogOfflineTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogOfflineTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_second_title;
      TextView txtSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogOfflineBinding((ConstraintLayout) rootView, btnClose, dialogOfflineLottie,
          dialogOfflineRetryBtn, dialogOfflineTitle, guideline, txtDescription, txtSecondTitle);
    }
    // getResourceName yields the package:type/entry form, so the message names the view rather
    // than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
