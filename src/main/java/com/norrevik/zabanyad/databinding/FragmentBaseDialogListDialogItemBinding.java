/*
 * Binds fragment_base_dialog_list_dialog_item, a layout made of one TextView that is both the root
 * and the text field. bind only checks and casts, so its only failures are a null root or a root
 * of another class.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrevik.zabanyad.R;

public final class FragmentBaseDialogListDialogItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private FragmentBaseDialogListDialogItemBinding(@NonNull TextView rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseDialogListDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseDialogListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the TextView itself is returned. A given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_base_dialog_list_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseDialogListDialogItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so this check is what stops a binding whose getRoot and text return
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text = (TextView) rootView;

    // The same object is passed twice: getRoot and text refer to one view.
    return new FragmentBaseDialogListDialogItemBinding((TextView) rootView, text);
  }
}
