/*
 * Exposes the login screen's views as typed fields: the mobile number input with its country-code
 * label, the submit button, a Google sign-in button, the rule and affiliate texts, and the divider
 * lines and containers. inflate builds the activity_login layout and hands its root to bind. bind
 * looks up thirteen children by ID, takes the root itself as the scroll view, and builds the
 * binding only if all are present. A missing ID, or a root that is not a ScrollView, makes bind
 * throw instead of returning a partial binding.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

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
 * View binding for the activity_login.xml layout resource file.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root here is a ScrollView, where the other screens' bindings use a ConstraintLayout root,
   * so getRoot() returns a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView activityLoginEnterAffiliate;

  @NonNull
  public final ConstraintLayout activityLoginImageLayout;

  @NonNull
  public final AppCompatEditText activityLoginMobile;

  @NonNull
  public final AppCompatTextView activityLoginRuleText;

  @NonNull
  public final AppCompatButton activityLoginSubmit;

  @NonNull
  public final SignInButton btnSignIn;

  @NonNull
  public final ConstraintLayout holderDivider;

  @NonNull
  public final ConstraintLayout holderMobile;

  /**
   * bind obtains this by casting the root rather than by an ID lookup, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ScrollView scrollLogin;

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

  private ActivityLoginBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView activityLoginEnterAffiliate,
      @NonNull ConstraintLayout activityLoginImageLayout,
      @NonNull AppCompatEditText activityLoginMobile,
      @NonNull AppCompatTextView activityLoginRuleText,
      @NonNull AppCompatButton activityLoginSubmit, @NonNull SignInButton btnSignIn,
      @NonNull ConstraintLayout holderDivider, @NonNull ConstraintLayout holderMobile,
      @NonNull ScrollView scrollLogin, @NonNull AppCompatTextView txtCenter,
      @NonNull AppCompatTextView txtCountryCode, @NonNull View viewDiv,
      @NonNull View viewLeftLine, @NonNull View viewRightLine) {
    this.rootView = rootView;
    this.activityLoginEnterAffiliate = activityLoginEnterAffiliate;
    this.activityLoginImageLayout = activityLoginImageLayout;
    this.activityLoginMobile = activityLoginMobile;
    this.activityLoginRuleText = activityLoginRuleText;
    this.activityLoginSubmit = activityLoginSubmit;
    this.btnSignIn = btnSignIn;
    this.holderDivider = holderDivider;
    this.holderMobile = holderMobile;
    this.scrollLogin = scrollLogin;
    this.txtCenter = txtCenter;
    this.txtCountryCode = txtCountryCode;
    this.viewDiv = viewDiv;
    this.viewLeftLine = viewLeftLine;
    this.viewRightLine = viewRightLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates the binding object corresponding to the
   * activity_login.xml layout, using the layout inflater.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller must add getRoot() to a container, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the binding object corresponding to the
   * activity_login.xml layout, optionally attaching it to the given parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off at inflation time, even when the parent is given; the parent only
    // shapes the root's layout parameters, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Requesting attachment with a null parent fails at addView, so callers that pass true must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the inflated view of activity_login.xml layout.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw below, with id
    // left at the last ID tried.
    missingId: {
      // IDs are checked in this order, so if both activity_login_enter_affiliate and txt_center
      // were missing, the exception would name activity_login_enter_affiliate.
      id = R.id.activity_login_enter_affiliate;
      AppCompatTextView activityLoginEnterAffiliate = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginEnterAffiliate == null) {
        break missingId;
      }

      id = R.id.activity_login_image_layout;
      ConstraintLayout activityLoginImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginImageLayout == null) {
        break missingId;
      }

      id = R.id.activity_login_mobile;
      AppCompatEditText activityLoginMobile = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginMobile == null) {
        break missingId;
      }

      id = R.id.activity_login_rule_text;
      AppCompatTextView activityLoginRuleText = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginRuleText == null) {
        break missingId;
      }

      id = R.id.activity_login_submit;
      AppCompatButton activityLoginSubmit = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginSubmit == null) {
        break missingId;
      }

      id = R.id.btn_sign_in;
      // SignInButton comes from Google Play services; it is looked up like any other child and
      // must exist in this layout, or bind fails here.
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

      // The cast sits between the holder_mobile and txt_center lookups, so a root that is not a
      // ScrollView throws ClassCastException before the last five IDs are checked. Once this cast
      // passes, the cast on the return line cannot fail.
      ScrollView scrollLogin = (ScrollView) rootView;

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

      // The first and tenth arguments are the same ScrollView, so getRoot() and scrollLogin can be
      // used interchangeably.
      return new ActivityLoginBinding((ScrollView) rootView, activityLoginEnterAffiliate,
          activityLoginImageLayout, activityLoginMobile, activityLoginRuleText,
          activityLoginSubmit, btnSignIn, holderDivider, holderMobile, scrollLogin, txtCenter,
          txtCountryCode, viewDiv, viewLeftLine, viewRightLine);
    }
    // The resource name, e.g. com.norrevik.zabanyad:id/view_div, makes the exception message say
    // which required child the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
