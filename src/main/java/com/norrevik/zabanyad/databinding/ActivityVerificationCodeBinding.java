/*
 * Binds the verification screen's views to typed fields, including four single-digit inputs, a
 * resend link, a timer text and a submit button. inflate builds
 * R.layout.activity_verification_code and passes the root to bind, and bind can also be called
 * directly on an existing tree. bind finds ten views by id, throws on the first one missing, and
 * otherwise hands them to the private constructor.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class ActivityVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four digit fields are declared in alphabetical order (first, fourth, second, third), not
   * in on-screen order. Code that walks them in sequence must name them explicitly rather than
   * relying on this order.
   */
  @NonNull
  public final EditText activityVerificationCodeFirstDigitEdittxt;

  @NonNull
  public final EditText activityVerificationCodeFourthDigitEdittxt;

  @NonNull
  public final EditText activityVerificationCodeSecondDigitEdittxt;

  @NonNull
  public final EditText activityVerificationCodeThirdDigitEdittxt;

  /**
   * bind requires this container as well as each digit field inside it, so removing either from
   * the layout makes bind throw.
   */
  @NonNull
  public final ConstraintLayout activityVerificationDigitsLayout;

  @NonNull
  public final ConstraintLayout activityVerificationImageLayout;

  @NonNull
  public final TextView activityVerificationResendCode;

  @NonNull
  public final Button activityVerificationSubmit;

  @NonNull
  public final TextView activityVerificationTimerTxt;

  @NonNull
  public final TextView activityVerificationTitleTxt;

  /**
   * The first four parameters are all EditText, in the order first, fourth, second, third. Passing
   * them in numeric order would still compile but put the second digit's view in the fourth-digit
   * field, so the order must match the call in bind.
   */
  private ActivityVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText activityVerificationCodeFirstDigitEdittxt,
      @NonNull EditText activityVerificationCodeFourthDigitEdittxt,
      @NonNull EditText activityVerificationCodeSecondDigitEdittxt,
      @NonNull EditText activityVerificationCodeThirdDigitEdittxt,
      @NonNull ConstraintLayout activityVerificationDigitsLayout,
      @NonNull ConstraintLayout activityVerificationImageLayout,
      @NonNull TextView activityVerificationResendCode, @NonNull Button activityVerificationSubmit,
      @NonNull TextView activityVerificationTimerTxt,
      @NonNull TextView activityVerificationTitleTxt) {
    this.rootView = rootView;
    this.activityVerificationCodeFirstDigitEdittxt = activityVerificationCodeFirstDigitEdittxt;
    this.activityVerificationCodeFourthDigitEdittxt = activityVerificationCodeFourthDigitEdittxt;
    this.activityVerificationCodeSecondDigitEdittxt = activityVerificationCodeSecondDigitEdittxt;
    this.activityVerificationCodeThirdDigitEdittxt = activityVerificationCodeThirdDigitEdittxt;
    this.activityVerificationDigitsLayout = activityVerificationDigitsLayout;
    this.activityVerificationImageLayout = activityVerificationImageLayout;
    this.activityVerificationResendCode = activityVerificationResendCode;
    this.activityVerificationSubmit = activityVerificationSubmit;
    this.activityVerificationTimerTxt = activityVerificationTimerTxt;
    this.activityVerificationTitleTxt = activityVerificationTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams until the root
    // is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root. Attaching by hand
    // below keeps bind working on that root instead of on the parent.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    // Passing attachToParent true together with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow the same alphabetical order, so when several views are absent, the reported
    // one is the first in that order. For example, if the second and fourth digit fields are both
    // gone, the message names the fourth, because it is checked first.
    missingId: {
      id = R.id.activity_verification_code_first_digit_edittxt;
      EditText activityVerificationCodeFirstDigitEdittxt = ViewBindings.findChildViewById(rootView, id);
      if (activityVerificationCodeFirstDigitEdittxt == null) {
        break missingId;
      }

      id = R.id.activity_verification_code_fourth_digit_edittxt;
      EditText activityVerificationCodeFourthDigitEdittxt = ViewBindings.findChildViewById(rootView, id);
      if (activityVerificationCodeFourthDigitEdittxt == null) {
        break missingId;
      }

      id = R.id.activity_verification_code_second_digit_edittxt;
      EditText activityVerificationCodeSecondDigitEdittxt = ViewBindings.findChildViewById(rootView, id);
      if (activityVerificationCodeSecondDigitEdittxt == null) {
        break missingId;
      }

      id = R.id.activity_verification_code_third_digit_edittxt;
      EditText activityVerificationCodeThirdDigitEdittxt = ViewBindings.findChildViewById(rootView, id);
      if (activityVerificationCodeThirdDigitEdittxt == null) {
        break missingId;
      }

      id = R.id.activity_verification_digits_layout;
      ConstraintLayout activityVerificationDigitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityVerificationDigitsLayout == null) {
        break missingId;
      }

      id = R.id.activity_verification_image_layout;
      ConstraintLayout activityVerificationImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityVerificationImageLayout == null) {
        break missingId;
      }

      id = R.id.activity_verification_resend_code;
      TextView activityVerificationResendCode = ViewBindings.findChildViewById(rootView, id);
      if (activityVerificationResendCode == null) {
        break missingId;
      }

      id = R.id.activity_verification_submit;
      Button activityVerificationSubmit = ViewBindings.findChildViewById(rootView, id);
      if (activityVerificationSubmit == null) {
        break missingId;
      }

      id = R.id.activity_verification_timer_txt;
      TextView activityVerificationTimerTxt = ViewBindings.findChildViewById(rootView, id);
      if (activityVerificationTimerTxt == null) {
        break missingId;
      }

      id = R.id.activity_verification_title_txt;
      TextView activityVerificationTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (activityVerificationTitleTxt == null) {
        break missingId;
      }

      // The argument order mirrors the constructor exactly. The cast throws ClassCastException if
      // the root is not a ConstraintLayout, even though all ten lookups succeeded.
      return new ActivityVerificationCodeBinding((ConstraintLayout) rootView,
          activityVerificationCodeFirstDigitEdittxt, activityVerificationCodeFourthDigitEdittxt,
          activityVerificationCodeSecondDigitEdittxt, activityVerificationCodeThirdDigitEdittxt,
          activityVerificationDigitsLayout, activityVerificationImageLayout,
          activityVerificationResendCode, activityVerificationSubmit, activityVerificationTimerTxt,
          activityVerificationTitleTxt);
    }
    // The message uses the resource name, e.g.
    // "com.norrevik.zabanyad:id/activity_verification_submit", rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers that want to recover from an
    // incomplete layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
