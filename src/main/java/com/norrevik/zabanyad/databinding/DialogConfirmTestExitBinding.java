/*
 * Binds the dialog_confirm_test_exit layout to an object with non-null fields for its close icon,
 * no and yes buttons, guideline, holder layout, an icon image and two title text views. Callers
 * reach it through inflate, which creates the view tree and then delegates, or through bind when
 * the tree already exists; bind resolves all eight children before building the object. The root
 * must be a RelativeLayout, and any absent child stops binding with a NullPointerException naming
 * its resource.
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

public final class DialogConfirmTestExitBinding implements ViewBinding {
  /**
   * Held only to be returned by getRoot; every public field is a view found below this one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout holder;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatTextView txtFirstTitle;

  @NonNull
  public final AppCompatTextView txtSecondTitle;

  private DialogConfirmTestExitBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull Button btnNo, @NonNull Button btnYes,
      @NonNull Guideline guideline, @NonNull ConstraintLayout holder,
      @NonNull AppCompatImageView imgIcon, @NonNull AppCompatTextView txtFirstTitle,
      @NonNull AppCompatTextView txtSecondTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.guideline = guideline;
    this.holder = holder;
    this.imgIcon = imgIcon;
    this.txtFirstTitle = txtFirstTitle;
    this.txtSecondTitle = txtSecondTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the view is created detached and without
   * parent-derived layout params.
   */
  @NonNull
  public static DialogConfirmTestExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never given attachToRoot true, because it would then return parent instead of
   * the inflated root and bind would search the wrong tree. Attaching is done by addView instead,
   * which requires parent to be non-null whenever attachToParent is true.
   */
  @NonNull
  public static DialogConfirmTestExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_test_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from btn_close to txt_second_title; when several children are missing, only the
   * earliest in that order is reported. A non-RelativeLayout root passes the lookups and then
   * throws ClassCastException at the cast.
   */
  @NonNull
  public static DialogConfirmTestExitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_close;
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

      id = R.id.txt_first_title;
      AppCompatTextView txtFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstTitle == null) {
        break missingId;
      }

      id = R.id.txt_second_title;
      AppCompatTextView txtSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondTitle == null) {
        break missingId;
      }

      return new DialogConfirmTestExitBinding((RelativeLayout) rootView, btnClose, btnNo, btnYes,
          guideline, holder, imgIcon, txtFirstTitle, txtSecondTitle);
    }
    // For example, if the layout lacked img_icon and txt_first_title, id would hold R.id.img_icon
    // and the message would end in id/img_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
