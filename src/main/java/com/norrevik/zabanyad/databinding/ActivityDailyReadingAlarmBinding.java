/*
 * Binds the activity_daily_reading_alarm layout's views to typed fields so callers need no lookups
 * or casts. inflate creates the tree and hands its root to bind. bind resolves all six children in
 * a fixed order and returns an instance only if each is present; otherwise it throws, naming the
 * first missing id.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class ActivityDailyReadingAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChoose;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnSkip;

  /**
   * A ConstraintLayout found among the root's descendants, distinct from the root layout.
   */
  @NonNull
  public final ConstraintLayout holderToolbar;

  @NonNull
  public final AppCompatTextView txtSelectedTime;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ActivityDailyReadingAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChoose, @NonNull AppCompatImageView btnClose,
      @NonNull AppCompatTextView btnSkip, @NonNull ConstraintLayout holderToolbar,
      @NonNull AppCompatTextView txtSelectedTime, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnChoose = btnChoose;
    this.btnClose = btnClose;
    this.btnSkip = btnSkip;
    this.holderToolbar = holderToolbar;
    this.txtSelectedTime = txtSelectedTime;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout for callers.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyReadingAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyReadingAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params while returning the
    // inflated root rather than parent. The manual addView that follows needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_daily_reading_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyReadingAlarmBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    // findChildViewById searches every descendant of the root's children, so views nested inside
    // holder_toolbar are still found from rootView; if two views share an id, the first in child
    // order wins.
    missingId: {
      id = R.id.btn_choose;
      Button btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      AppCompatTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.holder_toolbar;
      ConstraintLayout holderToolbar = ViewBindings.findChildViewById(rootView, id);
      if (holderToolbar == null) {
        break missingId;
      }

      id = R.id.txt_selected_time;
      AppCompatTextView txtSelectedTime = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Because the root is cast last, it must be a ConstraintLayout only once every child has
      // been found; otherwise a ClassCastException is thrown.
      return new ActivityDailyReadingAlarmBinding((ConstraintLayout) rootView, btnChoose, btnClose,
          btnSkip, holderToolbar, txtSelectedTime, txtTitle);
    }
    // Only reached by a break, when id is the id that just failed, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
