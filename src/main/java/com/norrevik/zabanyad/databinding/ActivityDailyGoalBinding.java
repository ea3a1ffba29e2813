/*
 * Binds the activity_daily_goal layout's views to typed, non-null fields, one of which is the root
 * itself. Callers either inflate the layout or pass an existing root to bind. bind resolves each
 * child by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class ActivityDailyGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * Refers to the same object as rootView; it is taken from the root, not looked up.
   */
  @NonNull
  public final ConstraintLayout holderContent;

  @NonNull
  public final RecyclerView rcvTime;

  @NonNull
  public final CardView toolbar;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtTitleToolbar;

  private ActivityDailyGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull ConstraintLayout holderContent,
      @NonNull RecyclerView rcvTime, @NonNull CardView toolbar,
      @NonNull AppCompatTextView txtDescription, @NonNull AppCompatTextView txtTitle,
      @NonNull AppCompatTextView txtTitleToolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.holderContent = holderContent;
    this.rcvTime = rcvTime;
    this.toolbar = toolbar;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
    this.txtTitleToolbar = txtTitleToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so layout params declared on the layout's root element
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; the inflated root is attached separately so
    // bind receives the root rather than parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_daily_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyGoalBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    // If rcv_time is the first id absent, for example, id holds R.id.rcv_time when the block is
    // left, and the message names it.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root, which holderContent stands
      // for, is obtained by cast instead. This cast comes before the remaining lookups, so a root
      // of another type throws ClassCastException even if later views are missing.
      ConstraintLayout holderContent = (ConstraintLayout) rootView;

      id = R.id.rcv_time;
      RecyclerView rcvTime = ViewBindings.findChildViewById(rootView, id);
      if (rcvTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CardView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_description;
      AppCompatTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_toolbar;
      AppCompatTextView txtTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleToolbar == null) {
        break missingId;
      }

      return new ActivityDailyGoalBinding((ConstraintLayout) rootView, btnBack, holderContent,
          rcvTime, toolbar, txtDescription, txtTitle, txtTitleToolbar);
    }
    // Resolves the numeric id to its full package:type/entry name for the message, for example
    // ending in :id/txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
