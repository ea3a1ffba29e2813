/*
 * Binds the views of the fragment_dialog_daily_chest layout to typed final fields. inflate builds
 * the layout and passes its root to bind. bind looks up eleven child ids in order and builds the
 * instance through the private constructor only if all are found; otherwise it throws a
 * NullPointerException naming the first missing id. The root is stored twice, as rootView for
 * getRoot and as the public holderLayout, so both refer to the same RelativeLayout.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class FragmentDialogDailyChestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnNoSmall;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final Button btnYesSmall;

  @NonNull
  public final CheckBox checkboxHideChest;

  @NonNull
  public final View div;

  /**
   * Not looked up by id: bind sets it to the root itself, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout holderLayout;

  @NonNull
  public final AppCompatImageView imgChest1;

  @NonNull
  public final AppCompatImageView imgChest3;

  @NonNull
  public final AppCompatImageView imgTitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtWarn;

  /**
   * Private; bind is its only caller and passes the root as both rootView and holderLayout.
   */
  private FragmentDialogDailyChestBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnNoSmall, @NonNull Button btnYes, @NonNull Button btnYesSmall,
      @NonNull CheckBox checkboxHideChest, @NonNull View div,
      @NonNull RelativeLayout holderLayout, @NonNull AppCompatImageView imgChest1,
      @NonNull AppCompatImageView imgChest3, @NonNull AppCompatImageView imgTitle,
      @NonNull AppCompatTextView txtTitle, @NonNull AppCompatTextView txtWarn) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnNoSmall = btnNoSmall;
    this.btnYes = btnYes;
    this.btnYesSmall = btnYesSmall;
    this.checkboxHideChest = checkboxHideChest;
    this.div = div;
    this.holderLayout = holderLayout;
    this.imgChest1 = imgChest1;
    this.imgChest3 = imgChest3;
    this.imgTitle = imgTitle;
    this.txtTitle = txtTitle;
    this.txtWarn = txtWarn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDailyChestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDailyChestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind expects; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_dialog_daily_chest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDailyChestBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_no_small;
      Button btnNoSmall = ViewBindings.findChildViewById(rootView, id);
      if (btnNoSmall == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.btn_yes_small;
      Button btnYesSmall = ViewBindings.findChildViewById(rootView, id);
      if (btnYesSmall == null) {
        break missingId;
      }

      id = R.id.checkbox_hide_chest;
      CheckBox checkboxHideChest = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHideChest == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      // holderLayout comes from the root itself rather than from a lookup, so no id check guards
      // it; the cast throws ClassCastException if the root is not a RelativeLayout, before the
      // remaining lookups run.
      RelativeLayout holderLayout = (RelativeLayout) rootView;

      // imgChest1 and imgChest3 are the only chest images bound here; because ids are checked in
      // this order, a missing img_chest1 is reported ahead of a missing txt_warn.
      id = R.id.img_chest1;
      AppCompatImageView imgChest1 = ViewBindings.findChildViewById(rootView, id);
      if (imgChest1 == null) {
        break missingId;
      }

      id = R.id.img_chest3;
      AppCompatImageView imgChest3 = ViewBindings.findChildViewById(rootView, id);
      if (imgChest3 == null) {
        break missingId;
      }

      id = R.id.img_title;
      AppCompatImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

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

      return new FragmentDialogDailyChestBinding((RelativeLayout) rootView, btnNo, btnNoSmall,
          btnYes, btnYesSmall, checkboxHideChest, div, holderLayout, imgChest1, imgChest3, imgTitle,
          txtTitle, txtWarn);
    }
    // Builds the message from the id held at the break, giving a name of the form
    // package:id/btn_yes_small when that view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
