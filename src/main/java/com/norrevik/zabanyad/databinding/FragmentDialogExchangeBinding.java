/*
 * Collects the views of the fragment_dialog_exchange layout into one object with a typed final
 * field per view, so callers reach the buttons, divider, image and texts without their own
 * lookups. Both inflate overloads create the layout and pass its root to bind. bind can also be
 * called directly on an already inflated root. It finds each required child by ID and throws if
 * any is absent. The root RelativeLayout also fills the text field.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class FragmentDialogExchangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final Button btnYesBig;

  @NonNull
  public final View div;

  @NonNull
  public final ImageView imgTitle;

  /**
   * Not found by ID: bind assigns the root itself here, so text and getRoot() refer to the same
   * object.
   */
  @NonNull
  public final RelativeLayout text;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtWarn;

  private FragmentDialogExchangeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull Button btnYesBig, @NonNull View div,
      @NonNull ImageView imgTitle, @NonNull RelativeLayout text, @NonNull AppCompatTextView txtTitle,
      @NonNull AppCompatTextView txtWarn) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.btnYesBig = btnYesBig;
    this.div = div;
    this.imgTitle = imgTitle;
    this.text = text;
    this.txtTitle = txtTitle;
    this.txtWarn = txtWarn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is left to
    // the check below, so the view is never added twice.
    View root = inflater.inflate(R.layout.fragment_dialog_exchange, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id naming the
    // first view not found, and the later IDs are never checked.
    missingId: {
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

      id = R.id.btn_yes_big;
      Button btnYesBig = ViewBindings.findChildViewById(rootView, id);
      if (btnYesBig == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout text = (RelativeLayout) rootView;

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_warn;
      AppCompatTextView txtWarn = ViewBindings.findChildViewById(rootView, id);
      if (txtWarn == null) {
        break missingId;
      }

      return new FragmentDialogExchangeBinding((RelativeLayout) rootView, btnNo, btnYes, btnYesBig,
          div, imgTitle, text, txtTitle, txtWarn);
    }
    // For example, if btn_yes was missing, getResourceName yields a full name of the form
    // package:id/btn_yes, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
