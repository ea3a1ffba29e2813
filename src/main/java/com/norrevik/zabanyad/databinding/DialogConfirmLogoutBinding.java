/*
 * Gives typed references to the views of the logout confirmation dialog layout, whose top element
 * is a RelativeLayout. Either inflate overload builds the tree and passes it to bind. bind
 * resolves each required child by id in order and, if all are found, passes them to the private
 * constructor. Otherwise it throws, naming the first missing id, so a binding never exists with a
 * null field.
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

/**
 * Created only through bind, because the constructor is private.
 */
public final class DialogConfirmLogoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final AppCompatTextView dialogForceUpdateTxtview;

  /**
   * Although it draws nothing, the guideline is required like the buttons, so bind fails if the
   * layout drops it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout holder;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatTextView txtUpdateAsk;

  /**
   * Stores references only; it performs no checks, since bind has already guaranteed that every
   * argument is non-null.
   */
  private DialogConfirmLogoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull Button btnNo, @NonNull Button btnYes,
      @NonNull AppCompatTextView dialogForceUpdateTxtview, @NonNull Guideline guideline,
      @NonNull ConstraintLayout holder, @NonNull AppCompatImageView imgIcon,
      @NonNull AppCompatTextView txtUpdateAsk) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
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

  @NonNull
  public static DialogConfirmLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the dialog's own root is what gets bound, not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_confirm_logout, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmLogoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_close;
      // This returns null when no child has the id; a view of another class throws
      // ClassCastException at this assignment.
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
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

      // Cast to RelativeLayout: a layout whose top element is another type throws
      // ClassCastException here.
      return new DialogConfirmLogoutBinding((RelativeLayout) rootView, btnClose, btnNo, btnYes,
          dialogForceUpdateTxtview, guideline, holder, imgIcon, txtUpdateAsk);
    }
    // This turns the last tried id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
