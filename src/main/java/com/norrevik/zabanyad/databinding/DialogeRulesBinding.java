/*
 * Binds dialoge_rules, whose NestedScrollView root holds one required TextView,
 * dialogTestSathTitle. inflate builds the tree and calls bind, which either finds that one ID and
 * constructs the binding or throws a NullPointerException naming it.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class DialogeRulesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView dialogTestSathTitle;

  private DialogeRulesBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView dialogTestSathTitle) {
    this.rootView = rootView;
    this.dialogTestSathTitle = dialogTestSathTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogeRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogeRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the returned view the layout root rather than parent; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialoge_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogeRulesBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only hold R.id.dialog_test_sath_title when the error path runs.
    int id;
    missingId: {
      id = R.id.dialog_test_sath_title;
      TextView dialogTestSathTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTestSathTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a NestedScrollView; any other root type fails this cast.
      return new DialogeRulesBinding((NestedScrollView) rootView, dialogTestSathTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
