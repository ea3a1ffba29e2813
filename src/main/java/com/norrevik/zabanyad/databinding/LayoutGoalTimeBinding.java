/*
 * Inflates layout_goal_time and holds typed references to its root and its two text views. Both
 * inflate overloads end in bind, which looks up each child by id under the root and throws a
 * NullPointerException naming the first id it cannot find. The root view is cast to
 * ConstraintLayout and serves as both rootView and holderContent, so those two fields point to the
 * same object.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

/**
 * Binding for layout_goal_time.
 */
public final class LayoutGoalTimeBinding implements ViewBinding {
  /**
   * Same object as holderContent; this is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout holderContent;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTimeUnit;

  private LayoutGoalTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout holderContent, @NonNull TextView txtTime,
      @NonNull TextView txtTimeUnit) {
    this.rootView = rootView;
    this.holderContent = holderContent;
    this.txtTime = txtTime;
    this.txtTimeUnit = txtTimeUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoalTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoalTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the inflater returns the layout's own root rather
    // than the parent. It adds that root to the parent only afterwards, when asked, so bind gets
    // the layout root either way.
    View root = inflater.inflate(R.layout.layout_goal_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoalTimeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // The root itself is the holderContent view, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException before any lookup.
      ConstraintLayout holderContent = (ConstraintLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // For example, a missing txt_time view leaves id at R.id.txt_time, and the exception message
      // carries that resource name.
      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_time_unit;
      TextView txtTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeUnit == null) {
        break missingId;
      }

      return new LayoutGoalTimeBinding((ConstraintLayout) rootView, holderContent, txtTime,
          txtTimeUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
