/*
 * Binds fragment_cast_warn_dialog: a RelativeLayout root with two Buttons, a divider View, an
 * AppCompatImageView and two AppCompatTextViews, all required. inflate creates the tree and passes
 * its root to bind. bind looks up the children in a fixed order and stops at the first absent one,
 * naming it in a NullPointerException. The root is also published as the text field, and the
 * private constructor stores every reference once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class FragmentCastWarnDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final View div;

  @NonNull
  public final AppCompatImageView imgTitle;

  /**
   * The same object as rootView. bind assigns it from the root by a cast, not by id.
   */
  @NonNull
  public final RelativeLayout text;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtWarn;

  private FragmentCastWarnDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull View div, @NonNull AppCompatImageView imgTitle,
      @NonNull RelativeLayout text, @NonNull AppCompatTextView txtTitle,
      @NonNull AppCompatTextView txtWarn) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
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
  public static FragmentCastWarnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCastWarnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView so that the view
    // returned is the layout root.
    View root = inflater.inflate(R.layout.fragment_cast_warn_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCastWarnDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is btn_no, btn_yes, div, img_title, txt_title, txt_warn. If btn_yes and txt_warn
    // are both missing, id holds R.id.btn_yes at the break and only btn_yes is reported.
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

      id = R.id.div;
      // Declared as a plain View, so any view class under div is accepted without a cast failure.
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.img_title;
      AppCompatImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      // Needs no lookup. A root other than a RelativeLayout fails here with ClassCastException,
      // after the first four children were already found.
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

      return new FragmentCastWarnDialogBinding((RelativeLayout) rootView, btnNo, btnYes, div,
          imgTitle, text, txtTitle, txtWarn);
    }
    // id still holds the last value assigned in the block, which is the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
