/*
 * Holds typed references to the support screen's views, so callers reach each view as a field
 * instead of looking it up by id. Both inflate overloads build the tree from
 * R.layout.activity_support and pass its root to bind. bind finds sixteen child views by id and
 * hands them, with the root, to the private constructor. bind can also be called directly on a
 * tree that was inflated elsewhere. Every reference is final and set once, and a tree that lacks
 * any required view throws instead of producing a partly filled binding.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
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

public final class ActivitySupportBinding implements ViewBinding {
  /**
   * This is the root of the bound tree. It is typed as ConstraintLayout because bind casts the
   * given view to that type, and getRoot returns it with the same narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is assigned once in the constructor from the view bind
   * found, so it is never null on a binding that was built successfully.
   */
  @NonNull
  public final ImageButton activitySupportBack;

  @NonNull
  public final TextView activitySupportDescription;

  @NonNull
  public final ImageView activitySupportImage;

  @NonNull
  public final TextView activitySupportTitleTxt;

  @NonNull
  public final ConstraintLayout activitySupportTopBar;

  @NonNull
  public final AppCompatImageView btnInstagram;

  @NonNull
  public final AppCompatImageView btnLinkdin;

  @NonNull
  public final Button btnOnlineChat;

  @NonNull
  public final AppCompatImageView btnYoutube;

  @NonNull
  public final ConstraintLayout constraintSupportEmail;

  @NonNull
  public final ConstraintLayout constraintSupportPhone;

  /**
   * A Guideline draws nothing, but bind still requires it, so removing it from the layout makes
   * every bind call on that tree throw.
   */
  @NonNull
  public final Guideline guidelineProfile;

  @NonNull
  public final AppCompatImageView imgSupportEmail;

  @NonNull
  public final AppCompatImageView imgSupportPhone;

  @NonNull
  public final TextView txtSupportEmail;

  @NonNull
  public final TextView txtSupportPhone;

  /**
   * Arguments are matched by position, and several neighbours share a type, such as the
   * AppCompatImageView and TextView pairs. Swapping two of them still compiles but silently stores
   * the wrong view in a field, so this order must match both the field list and the call in bind.
   */
  private ActivitySupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton activitySupportBack, @NonNull TextView activitySupportDescription,
      @NonNull ImageView activitySupportImage, @NonNull TextView activitySupportTitleTxt,
      @NonNull ConstraintLayout activitySupportTopBar, @NonNull AppCompatImageView btnInstagram,
      @NonNull AppCompatImageView btnLinkdin, @NonNull Button btnOnlineChat,
      @NonNull AppCompatImageView btnYoutube, @NonNull ConstraintLayout constraintSupportEmail,
      @NonNull ConstraintLayout constraintSupportPhone, @NonNull Guideline guidelineProfile,
      @NonNull AppCompatImageView imgSupportEmail, @NonNull AppCompatImageView imgSupportPhone,
      @NonNull TextView txtSupportEmail, @NonNull TextView txtSupportPhone) {
    this.rootView = rootView;
    this.activitySupportBack = activitySupportBack;
    this.activitySupportDescription = activitySupportDescription;
    this.activitySupportImage = activitySupportImage;
    this.activitySupportTitleTxt = activitySupportTitleTxt;
    this.activitySupportTopBar = activitySupportTopBar;
    this.btnInstagram = btnInstagram;
    this.btnLinkdin = btnLinkdin;
    this.btnOnlineChat = btnOnlineChat;
    this.btnYoutube = btnYoutube;
    this.constraintSupportEmail = constraintSupportEmail;
    this.constraintSupportPhone = constraintSupportPhone;
    this.guidelineProfile = guidelineProfile;
    this.imgSupportEmail = imgSupportEmail;
    this.imgSupportPhone = imgSupportPhone;
    this.txtSupportEmail = txtSupportEmail;
    this.txtSupportPhone = txtSupportPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the stored root itself, so changes made through it show in the bound tree.
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the inflater has no parent from which to build
    // LayoutParams for the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it returns the layout root rather than the parent.
    // When attaching is wanted, it is done by hand below, which ensures bind still receives the
    // layout root.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    // parent is marked @Nullable but is used here, so passing attachToParent true with a null
    // parent throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in field-name order, so when several views are missing, the one reported is
    // the first in that order. For example, if both btn_instagram and txt_support_phone are
    // absent, the message names btn_instagram.
    missingId: {
      id = R.id.activity_support_back;
      ImageButton activitySupportBack = ViewBindings.findChildViewById(rootView, id);
      if (activitySupportBack == null) {
        break missingId;
      }

      id = R.id.activity_support_description;
      TextView activitySupportDescription = ViewBindings.findChildViewById(rootView, id);
      if (activitySupportDescription == null) {
        break missingId;
      }

      id = R.id.activity_support_image;
      ImageView activitySupportImage = ViewBindings.findChildViewById(rootView, id);
      if (activitySupportImage == null) {
        break missingId;
      }

      id = R.id.activity_support_title_txt;
      TextView activitySupportTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (activitySupportTitleTxt == null) {
        break missingId;
      }

      id = R.id.activity_support_top_bar;
      ConstraintLayout activitySupportTopBar = ViewBindings.findChildViewById(rootView, id);
      if (activitySupportTopBar == null) {
        break missingId;
      }

      id = R.id.btn_instagram;
      AppCompatImageView btnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnInstagram == null) {
        break missingId;
      }

      id = R.id.btn_linkdin;
      AppCompatImageView btnLinkdin = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkdin == null) {
        break missingId;
      }

      id = R.id.btn_online_chat;
      Button btnOnlineChat = ViewBindings.findChildViewById(rootView, id);
      if (btnOnlineChat == null) {
        break missingId;
      }

      id = R.id.btn_youtube;
      AppCompatImageView btnYoutube = ViewBindings.findChildViewById(rootView, id);
      if (btnYoutube == null) {
        break missingId;
      }

      id = R.id.constraint_support_email;
      ConstraintLayout constraintSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (constraintSupportEmail == null) {
        break missingId;
      }

      id = R.id.constraint_support_phone;
      ConstraintLayout constraintSupportPhone = ViewBindings.findChildViewById(rootView, id);
      if (constraintSupportPhone == null) {
        break missingId;
      }

      id = R.id.guideline_profile;
      Guideline guidelineProfile = ViewBindings.findChildViewById(rootView, id);
      if (guidelineProfile == null) {
        break missingId;
      }

      id = R.id.img_support_email;
      AppCompatImageView imgSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgSupportEmail == null) {
        break missingId;
      }

      id = R.id.img_support_phone;
      AppCompatImageView imgSupportPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgSupportPhone == null) {
        break missingId;
      }

      id = R.id.txt_support_email;
      TextView txtSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtSupportEmail == null) {
        break missingId;
      }

      id = R.id.txt_support_phone;
      TextView txtSupportPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtSupportPhone == null) {
        break missingId;
      }

      // The cast is reached only after all sixteen lookups succeed. If the root is not a
      // ConstraintLayout, it throws ClassCastException instead of the missing-view error.
      return new ActivitySupportBinding((ConstraintLayout) rootView, activitySupportBack,
          activitySupportDescription, activitySupportImage, activitySupportTitleTxt,
          activitySupportTopBar, btnInstagram, btnLinkdin, btnOnlineChat, btnYoutube,
          constraintSupportEmail, constraintSupportPhone, guidelineProfile, imgSupportEmail,
          imgSupportPhone, txtSupportEmail, txtSupportPhone);
    }
    // Turns the numeric id into a readable resource name such as
    // "com.norrevik.zabanyad:id/btn_youtube", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure shows up as a NullPointerException even though nothing was dereferenced, so code
    // that wants to recover from a layout lacking a view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
