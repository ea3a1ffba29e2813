/*
 * Exposes the referral-code login screen as typed fields: two text inputs, one for a mobile number
 * and one for an affiliate code, a submit button, a Google sign-in button, a title, the
 * country-code label, and the divider lines and containers. Each inflate overload builds
 * activity_login_refferal_code and passes the root to bind. bind checks thirteen IDs in a fixed
 * sequence and builds the binding only after all of them resolve. The first ID not found ends the
 * search with a NullPointerException naming it. Here the root is a ConstraintLayout and has no
 * field of its own beyond rootView.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;
import com.google.android.gms.common.SignInButton;

/**
 * View binding for the activity_login_refferal_code.xml layout resource file.
 */
public final class ActivityLoginRefferalCodeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; only getRoot exposes it, since unlike the login screen's binding
   * there is no public field that points at the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityAffiliateImageLayout;

  /**
   * One of two AppCompatEditText inputs in this binding; this one and activityLoginAffiliateCode
   * are separate views, so callers must read text from the right field.
   */
  @NonNull
  public final AppCompatEditText activityAffiliateMobile;

  @NonNull
  public final AppCompatButton activityAffiliateSubmit;

  @NonNull
  public final AppCompatTextView activityAffiliateTitleTxt;

  @NonNull
  public final AppCompatEditText activityLoginAffiliateCode;

  /**
   * btn_sign_in, holder_divider, holder_mobile, txt_center and the line views share their IDs with
   * the login layout, but bind searches only under this binding's root, so the views found always
   * belong to this layout.
   */
  @NonNull
  public final SignInButton btnSignIn;

  @NonNull
  public final ConstraintLayout holderDivider;

  @NonNull
  public final ConstraintLayout holderMobile;

  @NonNull
  public final AppCompatTextView txtCenter;

  @NonNull
  public final AppCompatTextView txtCountryCode;

  @NonNull
  public final View viewDiv;

  @NonNull
  public final View viewLeftLine;

  @NonNull
  public final View viewRightLine;

  private ActivityLoginRefferalCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityAffiliateImageLayout,
      @NonNull AppCompatEditText activityAffiliateMobile,
      @NonNull AppCompatButton activityAffiliateSubmit,
      @NonNull AppCompatTextView activityAffiliateTitleTxt,
      @NonNull AppCompatEditText activityLoginAffiliateCode, @NonNull SignInButton btnSignIn,
      @NonNull ConstraintLayout holderDivider, @NonNull ConstraintLayout holderMobile,
      @NonNull AppCompatTextView txtCenter, @NonNull AppCompatTextView txtCountryCode,
      @NonNull View viewDiv, @NonNull View viewLeftLine, @NonNull View viewRightLine) {
    this.rootView = rootView;
    this.activityAffiliateImageLayout = activityAffiliateImageLayout;
    this.activityAffiliateMobile = activityAffiliateMobile;
    this.activityAffiliateSubmit = activityAffiliateSubmit;
    this.activityAffiliateTitleTxt = activityAffiliateTitleTxt;
    this.activityLoginAffiliateCode = activityLoginAffiliateCode;
    this.btnSignIn = btnSignIn;
    this.holderDivider = holderDivider;
    this.holderMobile = holderMobile;
    this.txtCenter = txtCenter;
    this.txtCountryCode = txtCountryCode;
    this.viewDiv = viewDiv;
    this.viewLeftLine = viewLeftLine;
    this.viewRightLine = viewRightLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the binding object corresponding to the
   * activity_login_refferal_code.xml layout, using the layout inflater.
   */
  @NonNull
  public static ActivityLoginRefferalCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller must place getRoot() into the
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the binding object corresponding to the
   * activity_login_refferal_code.xml layout, optionally attaching it to the given parent.
   */
  @NonNull
  public static ActivityLoginRefferalCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters, because attachToRoot is
    // false here; attaching happens solely in the addView call below.
    View root = inflater.inflate(R.layout.activity_login_refferal_code, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the inflated view of activity_login_refferal_code.xml layout.
   */
  @NonNull
  public static ActivityLoginRefferalCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break from this block leaves the failing ID in id
    // and one shared throw reports it.
    missingId: {
      // Lookups stop at the first miss, so if activity_affiliate_image_layout is absent, the
      // twelve later IDs are never searched and only it is reported.
      id = R.id.activity_affiliate_image_layout;
      ConstraintLayout activityAffiliateImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityAffiliateImageLayout == null) {
        break missingId;
      }

      id = R.id.activity_affiliate_mobile;
      AppCompatEditText activityAffiliateMobile = ViewBindings.findChildViewById(rootView, id);
      if (activityAffiliateMobile == null) {
        break missingId;
      }

      id = R.id.activity_affiliate_submit;
      AppCompatButton activityAffiliateSubmit = ViewBindings.findChildViewById(rootView, id);
      if (activityAffiliateSubmit == null) {
        break missingId;
      }

      id = R.id.activity_affiliate_title_txt;
      AppCompatTextView activityAffiliateTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (activityAffiliateTitleTxt == null) {
        break missingId;
      }

      id = R.id.activity_login_affiliate_code;
      AppCompatEditText activityLoginAffiliateCode = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginAffiliateCode == null) {
        break missingId;
      }

      id = R.id.btn_sign_in;
      SignInButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.holder_divider;
      ConstraintLayout holderDivider = ViewBindings.findChildViewById(rootView, id);
      if (holderDivider == null) {
        break missingId;
      }

      id = R.id.holder_mobile;
      ConstraintLayout holderMobile = ViewBindings.findChildViewById(rootView, id);
      if (holderMobile == null) {
        break missingId;
      }

      id = R.id.txt_center;
      AppCompatTextView txtCenter = ViewBindings.findChildViewById(rootView, id);
      if (txtCenter == null) {
        break missingId;
      }

      id = R.id.txt_country_code;
      AppCompatTextView txtCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryCode == null) {
        break missingId;
      }

      id = R.id.view_div;
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      id = R.id.view_left_line;
      View viewLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftLine == null) {
        break missingId;
      }

      id = R.id.view_right_line;
      View viewRightLine = ViewBindings.findChildViewById(rootView, id);
      if (viewRightLine == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout, so a view from a layout with a different root type cannot
      // be bound.
      return new ActivityLoginRefferalCodeBinding((ConstraintLayout) rootView,
          activityAffiliateImageLayout, activityAffiliateMobile, activityAffiliateSubmit,
          activityAffiliateTitleTxt, activityLoginAffiliateCode, btnSignIn, holderDivider,
          holderMobile, txtCenter, txtCountryCode, viewDiv, viewLeftLine, viewRightLine);
    }
    // Turns the numeric ID into a name such as
    // com.norrevik.zabanyad:id/activity_login_affiliate_code, so the message identifies the child
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
