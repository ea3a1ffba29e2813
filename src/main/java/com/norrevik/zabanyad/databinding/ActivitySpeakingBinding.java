/*
 * Collects typed references to the views of the activity_speaking layout so callers reach them as
 * fields instead of repeated lookups. Both inflate overloads inflate that layout and pass its root
 * to bind. bind finds twenty-seven child views by ID in a fixed order and only then calls the
 * private constructor. If any ID is absent, bind throws before an instance exists, so no caller
 * ever holds a partly filled binding. The root, cast to ConstraintLayout, is kept privately and
 * handed out by getRoot.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.view.CircleProgressBar;

public final class ActivitySpeakingBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It has no public field, so callers reach it only through getRoot,
   * the one method ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final ImageView btnMore;

  /**
   * Declared as AppCompatTextView rather than Button, so the view under btn_repeat must be that
   * class or a subclass, or bind's typed assignment rejects it.
   */
  @NonNull
  public final AppCompatTextView btnRepeat;

  @NonNull
  public final Button btnStart;

  /**
   * Typed as the app's own CircleProgressBar, so the layout must place that class under
   * custom_progressBar for bind to succeed.
   */
  @NonNull
  public final CircleProgressBar customProgressBar;

  /**
   * Only the container view itself is bound here; anything placed inside it later is not reachable
   * through this class.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineHorizontalResult;

  @NonNull
  public final ConstraintLayout holderAccent;

  @NonNull
  public final CardView holderFinish;

  @NonNull
  public final ConstraintLayout holderPercentage;

  @NonNull
  public final ConstraintLayout holderResult;

  @NonNull
  public final RelativeLayout holderResultStatus;

  @NonNull
  public final CardView holderStart;

  @NonNull
  public final CardView holderToolbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final RecyclerView rcvPersons;

  @NonNull
  public final TextView txtAccentPercent;

  @NonNull
  public final TextView txtAccentTitle;

  @NonNull
  public final TextView txtMainPercent;

  @NonNull
  public final TextView txtMainPercentTitle;

  @NonNull
  public final TextView txtResultStatus;

  @NonNull
  public final TextView txtResultStatusExtra;

  @NonNull
  public final TextView txtStart;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind after every lookup succeeds. Many parameters share a
   * type, such as the eight TextViews, so the argument order here and in bind's final call must
   * match; a swap would still compile.
   */
  private ActivitySpeakingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull Button btnFinish, @NonNull ImageView btnMore, @NonNull AppCompatTextView btnRepeat,
      @NonNull Button btnStart, @NonNull CircleProgressBar customProgressBar,
      @NonNull FragmentContainerView fragmentContainer, @NonNull Guideline guidelineHorizontal,
      @NonNull Guideline guidelineHorizontalResult, @NonNull ConstraintLayout holderAccent,
      @NonNull CardView holderFinish, @NonNull ConstraintLayout holderPercentage,
      @NonNull ConstraintLayout holderResult, @NonNull RelativeLayout holderResultStatus,
      @NonNull CardView holderStart, @NonNull CardView holderToolbar, @NonNull ImageView imgBack,
      @NonNull ImageView imgLogo, @NonNull RecyclerView rcvPersons, @NonNull TextView txtAccentPercent,
      @NonNull TextView txtAccentTitle, @NonNull TextView txtMainPercent,
      @NonNull TextView txtMainPercentTitle, @NonNull TextView txtResultStatus,
      @NonNull TextView txtResultStatusExtra, @NonNull TextView txtStart, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFinish = btnFinish;
    this.btnMore = btnMore;
    this.btnRepeat = btnRepeat;
    this.btnStart = btnStart;
    this.customProgressBar = customProgressBar;
    this.fragmentContainer = fragmentContainer;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineHorizontalResult = guidelineHorizontalResult;
    this.holderAccent = holderAccent;
    this.holderFinish = holderFinish;
    this.holderPercentage = holderPercentage;
    this.holderResult = holderResult;
    this.holderResultStatus = holderResultStatus;
    this.holderStart = holderStart;
    this.holderToolbar = holderToolbar;
    this.imgBack = imgBack;
    this.imgLogo = imgLogo;
    this.rcvPersons = rcvPersons;
    this.txtAccentPercent = txtAccentPercent;
    this.txtAccentTitle = txtAccentTitle;
    this.txtMainPercent = txtMainPercent;
    this.txtMainPercentTitle = txtMainPercentTitle;
    this.txtResultStatus = txtResultStatus;
    this.txtResultStatusExtra = txtResultStatusExtra;
    this.txtStart = txtStart;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, already narrowed from View to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySpeakingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached to
    // nothing, so placing it on screen is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater.inflate returns the parent, not the
    // inflated view, when it attaches. Inflating detached and adding afterwards keeps root as the
    // value bind receives, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_speaking, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every required view under rootView and returns a binding only when all are present;
   * otherwise it throws NullPointerException naming the first missing ID. Each result lands in a
   * typed local, so a view of the wrong class under a valid ID throws ClassCastException at that
   * assignment instead.
   */
  @NonNull
  public static ActivitySpeakingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    // Lookups run in field order and the first null stops the rest, so if both btn_close and
    // btn_finish were missing only btn_close would be reported.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_repeat;
      AppCompatTextView btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.custom_progressBar;
      CircleProgressBar customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_result;
      Guideline guidelineHorizontalResult = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalResult == null) {
        break missingId;
      }

      id = R.id.holder_accent;
      ConstraintLayout holderAccent = ViewBindings.findChildViewById(rootView, id);
      if (holderAccent == null) {
        break missingId;
      }

      id = R.id.holder_finish;
      CardView holderFinish = ViewBindings.findChildViewById(rootView, id);
      if (holderFinish == null) {
        break missingId;
      }

      id = R.id.holder_percentage;
      ConstraintLayout holderPercentage = ViewBindings.findChildViewById(rootView, id);
      if (holderPercentage == null) {
        break missingId;
      }

      id = R.id.holder_result;
      ConstraintLayout holderResult = ViewBindings.findChildViewById(rootView, id);
      if (holderResult == null) {
        break missingId;
      }

      id = R.id.holder_result_status;
      RelativeLayout holderResultStatus = ViewBindings.findChildViewById(rootView, id);
      if (holderResultStatus == null) {
        break missingId;
      }

      id = R.id.holder_start;
      CardView holderStart = ViewBindings.findChildViewById(rootView, id);
      if (holderStart == null) {
        break missingId;
      }

      id = R.id.holder_toolbar;
      CardView holderToolbar = ViewBindings.findChildViewById(rootView, id);
      if (holderToolbar == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.rcv_persons;
      RecyclerView rcvPersons = ViewBindings.findChildViewById(rootView, id);
      if (rcvPersons == null) {
        break missingId;
      }

      id = R.id.txt_accent_percent;
      TextView txtAccentPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtAccentPercent == null) {
        break missingId;
      }

      id = R.id.txt_accent_title;
      TextView txtAccentTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAccentTitle == null) {
        break missingId;
      }

      id = R.id.txt_main_percent;
      TextView txtMainPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtMainPercent == null) {
        break missingId;
      }

      id = R.id.txt_main_percent_title;
      TextView txtMainPercentTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMainPercentTitle == null) {
        break missingId;
      }

      id = R.id.txt_result_status;
      TextView txtResultStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtResultStatus == null) {
        break missingId;
      }

      id = R.id.txt_result_status_extra;
      TextView txtResultStatusExtra = ViewBindings.findChildViewById(rootView, id);
      if (txtResultStatusExtra == null) {
        break missingId;
      }

      id = R.id.txt_start;
      TextView txtStart = ViewBindings.findChildViewById(rootView, id);
      if (txtStart == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all twenty-seven lookups succeed, so with a missing
      // child the caller sees the missing-ID error even if the root is also of the wrong class.
      return new ActivitySpeakingBinding((ConstraintLayout) rootView, btnClose, btnFinish, btnMore,
          btnRepeat, btnStart, customProgressBar, fragmentContainer, guidelineHorizontal,
          guidelineHorizontalResult, holderAccent, holderFinish, holderPercentage, holderResult,
          holderResultStatus, holderStart, holderToolbar, imgBack, imgLogo, rcvPersons,
          txtAccentPercent, txtAccentTitle, txtMainPercent, txtMainPercentTitle, txtResultStatus,
          txtResultStatusExtra, txtStart, txtTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // btn_finish gives a message ending in id/btn_finish.
    String missingId = rootView.getResources().getResourceName(id);
    // This path never returns, so a caller that gets a binding back can rely on every field being
    // set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
