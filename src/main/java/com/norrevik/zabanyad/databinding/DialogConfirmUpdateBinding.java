/*
 * Maps the dialog_confirm_update layout onto a single object whose fields reference its
 * RelativeLayout root and nine children: a close icon, a text view under btnUpdateFromSite, two
 * buttons, a message text view, a guideline, the holder layout, an icon image and a question text
 * view. inflate builds the tree and hands its root to bind; bind can also be called directly on an
 * existing tree. bind confirms every child exists before constructing, and the fields are final,
 * so all nine child fields stay non-null for the binding's whole life.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class DialogConfirmUpdateBinding implements ViewBinding {
  /**
   * The RelativeLayout returned by getRoot; the nine public views all sit below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * Bound as an AppCompatTextView, not a Button, so only the TextView and View API is available
   * through this field.
   */
  @NonNull
  public final AppCompatTextView btnUpdateFromSite;

  @NonNull
  public final Button dialogForceUpdateButtonClose;

  @NonNull
  public final Button dialogForceUpdateButtonLink;

  @NonNull
  public final AppCompatTextView dialogForceUpdateTxtview;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout holder;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatTextView txtUpdateAsk;

  private DialogConfirmUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnUpdateFromSite,
      @NonNull Button dialogForceUpdateButtonClose, @NonNull Button dialogForceUpdateButtonLink,
      @NonNull AppCompatTextView dialogForceUpdateTxtview, @NonNull Guideline guideline,
      @NonNull ConstraintLayout holder, @NonNull AppCompatImageView imgIcon,
      @NonNull AppCompatTextView txtUpdateAsk) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnUpdateFromSite = btnUpdateFromSite;
    this.dialogForceUpdateButtonClose = dialogForceUpdateButtonClose;
    this.dialogForceUpdateButtonLink = dialogForceUpdateButtonLink;
    this.dialogForceUpdateTxtview = dialogForceUpdateTxtview;
    this.guideline = guideline;
    this.holder = holder;
    this.imgIcon = imgIcon;
    this.txtUpdateAsk = txtUpdateAsk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; LayoutInflater then ignores the root's layout_ attributes until the
   * caller adds getRoot to a container.
   */
  @NonNull
  public static DialogConfirmUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches, so the value handed to bind is always the inflated root; when
   * attachToParent is true the root is added to parent afterward, and parent must then be
   * non-null. With attachToParent false a non-null parent only supplies layout params.
   */
  @NonNull
  public static DialogConfirmUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs nine lookups from btn_close to txt_update_ask; a root that is not a RelativeLayout gets
   * through them and fails with ClassCastException at the cast.
   */
  @NonNull
  public static DialogConfirmUpdateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_update_from_site;
      AppCompatTextView btnUpdateFromSite = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateFromSite == null) {
        break missingId;
      }

      id = R.id.dialog_force_update_button_close;
      Button dialogForceUpdateButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogForceUpdateButtonClose == null) {
        break missingId;
      }

      id = R.id.dialog_force_update_button_link;
      Button dialogForceUpdateButtonLink = ViewBindings.findChildViewById(rootView, id);
      if (dialogForceUpdateButtonLink == null) {
        break missingId;
      }

      id = R.id.dialog_force_update_txtview;
      AppCompatTextView dialogForceUpdateTxtview = ViewBindings.findChildViewById(rootView, id);
      if (dialogForceUpdateTxtview == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.holder;
      ConstraintLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.img_icon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_update_ask;
      AppCompatTextView txtUpdateAsk = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateAsk == null) {
        break missingId;
      }

      return new DialogConfirmUpdateBinding((RelativeLayout) rootView, btnClose, btnUpdateFromSite,
          dialogForceUpdateButtonClose, dialogForceUpdateButtonLink, dialogForceUpdateTxtview,
          guideline, holder, imgIcon, txtUpdateAsk);
    }
    // Only the first gap is reported: if both dialog_force_update_button_close and txt_update_ask
    // were missing, id would hold the button's id and the message would end in
    // id/dialog_force_update_button_close; once that view is added back to the layout, the next
    // missing one surfaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
