/*
 * Gives typed, non-null access to the views of the dialog_confirm_remove_bookmark layout: a close
 * icon, a no and a yes button, two text views, a guideline and the inner holder layout. Both
 * inflate overloads funnel into bind, which looks up every child by id before the private
 * constructor runs, so a returned binding never holds a null child view. A missing child aborts
 * binding with a NullPointerException that names the first absent id.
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

public final class DialogConfirmRemoveBookmarkBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the layout's root to that class; getRoot returns it
   * unchanged.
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
  public final AppCompatTextView dialogForceUpdateTxtview;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout holder;

  @NonNull
  public final AppCompatTextView txtUpdateAsk;

  private DialogConfirmRemoveBookmarkBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull Button btnNo, @NonNull Button btnYes,
      @NonNull AppCompatTextView dialogForceUpdateTxtview, @NonNull Guideline guideline,
      @NonNull ConstraintLayout holder, @NonNull AppCompatTextView txtUpdateAsk) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.dialogForceUpdateTxtview = dialogForceUpdateTxtview;
    this.guideline = guideline;
    this.holder = holder;
    this.txtUpdateAsk = txtUpdateAsk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into layout params and the
   * caller must add getRoot to a container itself.
   */
  @NonNull
  public static DialogConfirmRemoveBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches afterward so that bind always receives the
   * layout's own root, not parent. A non-null parent still supplies layout params; attachToParent
   * true with a null parent ends in a NullPointerException from addView.
   */
  @NonNull
  public static DialogConfirmRemoveBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_remove_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only succeeds on a RelativeLayout root; any other root type fails with ClassCastException at
   * the constructor call, after all seven lookups pass.
   */
  @NonNull
  public static DialogConfirmRemoveBookmarkBinding bind(@NonNull View rootView) {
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

      id = R.id.txt_update_ask;
      AppCompatTextView txtUpdateAsk = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateAsk == null) {
        break missingId;
      }

      return new DialogConfirmRemoveBookmarkBinding((RelativeLayout) rootView, btnClose, btnNo,
          btnYes, dialogForceUpdateTxtview, guideline, holder, txtUpdateAsk);
    }
    // id still holds the lookup that failed: with btn_close present but btn_no absent, the message
    // reads Missing required view with ID: followed by the package prefix and id/btn_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
