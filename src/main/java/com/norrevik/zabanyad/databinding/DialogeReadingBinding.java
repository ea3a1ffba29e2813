/*
 * Binds dialoge_reading, whose root is a NestedScrollView, exposing a close image, a divider view
 * and three TextViews as final fields. inflate hands the new tree to bind, which requires each of
 * the five IDs and constructs the binding only after all of them are found. The first absent ID is
 * reported through a NullPointerException.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class DialogeReadingBinding implements ViewBinding {
  /**
   * getRoot returns this NestedScrollView, so the whole layout sits inside the scrolling
   * container.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * Typed as a plain View, so bind accepts any widget carrying the div ID and checks only that it
   * is present.
   */
  @NonNull
  public final View div;

  @NonNull
  public final TextView txtReading;

  @NonNull
  public final TextView txtReadingTitle;

  @NonNull
  public final TextView txtTitle;

  private DialogeReadingBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView btnClose, @NonNull View div, @NonNull TextView txtReading,
      @NonNull TextView txtReadingTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.div = div;
    this.txtReading = txtReading;
    this.txtReadingTitle = txtReadingTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogeReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogeReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching here would make inflate return parent instead
    // of the NestedScrollView root.
    View root = inflater.inflate(R.layout.dialoge_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogeReadingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    // Lookups follow this order, so if btn_close is missing, none of the later IDs are checked.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.txt_reading;
      TextView txtReading = ViewBindings.findChildViewById(rootView, id);
      if (txtReading == null) {
        break missingId;
      }

      id = R.id.txt_reading_title;
      TextView txtReadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtReadingTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a NestedScrollView; otherwise a ClassCastException is
      // thrown after the lookups pass.
      return new DialogeReadingBinding((NestedScrollView) rootView, btnClose, div, txtReading,
          txtReadingTitle, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
