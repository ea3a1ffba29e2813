/*
 * Binds dialoge_no_subscription, exposing its ConstraintLayout root plus an ImageView, two
 * TextViews, two Buttons and a Guideline as final fields. inflate builds the view tree and passes
 * it straight to bind. bind checks the six IDs in field order and constructs the binding only when
 * all are found; otherwise it throws with the first missing ID.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class DialogeNoSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bellicon;

  @NonNull
  public final TextView descrpton;

  @NonNull
  public final Button dialogNoSubscriptionBuy;

  @NonNull
  public final Button dialogNoSubscriptionClose;

  /**
   * A Guideline is a ConstraintLayout helper view, yet it is looked up and required like the
   * visible children, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline lineGuide;

  @NonNull
  public final TextView titlenosbsc;

  private DialogeNoSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bellicon, @NonNull TextView descrpton,
      @NonNull Button dialogNoSubscriptionBuy, @NonNull Button dialogNoSubscriptionClose,
      @NonNull Guideline lineGuide, @NonNull TextView titlenosbsc) {
    this.rootView = rootView;
    this.bellicon = bellicon;
    this.descrpton = descrpton;
    this.dialogNoSubscriptionBuy = dialogNoSubscriptionBuy;
    this.dialogNoSubscriptionClose = dialogNoSubscriptionClose;
    this.lineGuide = lineGuide;
    this.titlenosbsc = titlenosbsc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogeNoSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogeNoSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the return value the layout root instead of parent, which
    // the cast in bind depends on.
    View root = inflater.inflate(R.layout.dialoge_no_subscription, parent, false);
    // Requires a non-null parent when true; the view is added before bind, so it remains in parent
    // even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogeNoSubscriptionBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    // Checks run top to bottom, so if both buttons are missing, only dialog_no_subscription_buy is
    // reported.
    missingId: {
      id = R.id.bellicon;
      ImageView bellicon = ViewBindings.findChildViewById(rootView, id);
      if (bellicon == null) {
        break missingId;
      }

      id = R.id.descrpton;
      TextView descrpton = ViewBindings.findChildViewById(rootView, id);
      if (descrpton == null) {
        break missingId;
      }

      id = R.id.dialog_no_subscription_buy;
      Button dialogNoSubscriptionBuy = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoSubscriptionBuy == null) {
        break missingId;
      }

      id = R.id.dialog_no_subscription_close;
      Button dialogNoSubscriptionClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoSubscriptionClose == null) {
        break missingId;
      }

      id = R.id.line_guide;
      Guideline lineGuide = ViewBindings.findChildViewById(rootView, id);
      if (lineGuide == null) {
        break missingId;
      }

      id = R.id.titlenosbsc;
      TextView titlenosbsc = ViewBindings.findChildViewById(rootView, id);
      if (titlenosbsc == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; rootView must be a ConstraintLayout for this
      // cast.
      return new DialogeNoSubscriptionBinding((ConstraintLayout) rootView, bellicon, descrpton,
          dialogNoSubscriptionBuy, dialogNoSubscriptionClose, lineGuide, titlenosbsc);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so the message
    // names the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
