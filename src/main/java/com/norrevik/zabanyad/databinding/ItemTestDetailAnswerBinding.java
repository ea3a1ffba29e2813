/*
 * Binds the views of the item_test_detail_answer layout to typed fields. inflate loads the layout
 * and hands its root to bind, which finds the two text views by id and then either builds the
 * holder or fails, naming the missing id. Callers can also call bind directly on a view that was
 * already inflated from that layout.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class ItemTestDetailAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btn;

  @NonNull
  public final AppCompatTextView txtHint;

  /**
   * Private, so an instance only comes from bind, which guarantees every field is non-null.
   */
  private ItemTestDetailAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btn, @NonNull AppCompatTextView txtHint) {
    this.rootView = rootView;
    this.btn = btn;
    this.txtHint = txtHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestDetailAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestDetailAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater give the root layout params from that
    // parent; attaching, if requested, happens just after.
    View root = inflater.inflate(R.layout.item_test_detail_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestDetailAnswerBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.btn;
      AppCompatTextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.txt_hint;
      AppCompatTextView txtHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemTestDetailAnswerBinding((ConstraintLayout) rootView, btn, txtHint);
    }
    // id still holds the last id tried, so if both views are missing only btn's name is reported,
    // in the form package:id/btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
