/*
 * Binds the activity_notification layout, rooted in a ConstraintLayout, to typed fields for a
 * RecyclerView, a SwipeRefreshLayout, two ConstraintLayout holders, and several text and image
 * views. Both inflate overloads end in bind, which fetches nine required child views in field
 * order. It either hands all of them to the private constructor or throws naming the first id it
 * could not find, so every field is non-null once an instance exists.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class ActivityNotificationBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the passed view to ConstraintLayout only after all nine
   * lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ConstraintLayout holderEmpty;

  @NonNull
  public final ConstraintLayout holderToolbar;

  @NonNull
  public final AppCompatImageView imgPlaceholder;

  @NonNull
  public final RecyclerView rcvNotifications;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final AppCompatTextView txtNoMessage;

  @NonNull
  public final AppCompatTextView txtNoMessageDescription;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Only bind calls this, passing arguments positionally; three AppCompatTextView parameters sit
   * side by side, so reordering them would compile yet bind the wrong views.
   */
  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull ConstraintLayout holderEmpty,
      @NonNull ConstraintLayout holderToolbar, @NonNull AppCompatImageView imgPlaceholder,
      @NonNull RecyclerView rcvNotifications, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull AppCompatTextView txtNoMessage,
      @NonNull AppCompatTextView txtNoMessageDescription, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.holderEmpty = holderEmpty;
    this.holderToolbar = holderToolbar;
    this.imgPlaceholder = imgPlaceholder;
    this.rcvNotifications = rcvNotifications;
    this.swiperefresh = swiperefresh;
    this.txtNoMessage = txtNoMessage;
    this.txtNoMessageDescription = txtNoMessageDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and added by hand, so bind sees the layout root itself; with
   * attachToParent true, parent must be non-null for addView.
   */
  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws while the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // Each lookup stores its id in id before searching, which lets the throw below name the view
      // that failed.
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.holder_empty;
      ConstraintLayout holderEmpty = ViewBindings.findChildViewById(rootView, id);
      if (holderEmpty == null) {
        break missingId;
      }

      id = R.id.holder_toolbar;
      ConstraintLayout holderToolbar = ViewBindings.findChildViewById(rootView, id);
      if (holderToolbar == null) {
        break missingId;
      }

      id = R.id.img_placeholder;
      AppCompatImageView imgPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholder == null) {
        break missingId;
      }

      id = R.id.rcv_notifications;
      RecyclerView rcvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rcvNotifications == null) {
        break missingId;
      }

      // The view found under this id must be of the SwipeRefreshLayout class, or the assignment
      // throws ClassCastException instead of the missing-view error.
      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.txt_no_message;
      AppCompatTextView txtNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtNoMessage == null) {
        break missingId;
      }

      id = R.id.txt_no_message_description;
      AppCompatTextView txtNoMessageDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtNoMessageDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, never earlier,
      // since no lookup checks the root's own type.
      return new ActivityNotificationBinding((ConstraintLayout) rootView, btnBack, holderEmpty,
          holderToolbar, imgPlaceholder, rcvNotifications, swiperefresh, txtNoMessage,
          txtNoMessageDescription, txtTitle);
    }
    // The message carries the full resource name of the first absent id in lookup order, for
    // example com.norrevik.zabanyad:id/rcv_notifications.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
