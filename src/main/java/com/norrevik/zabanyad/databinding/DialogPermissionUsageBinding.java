/*
 * Binds the dialog_permission_usage layout: a ConstraintLayout root holding two buttons and a
 * title text. Either inflate overload ends in bind, which fetches the three children by id. It
 * returns a fully populated instance or throws a NullPointerException naming the first child it
 * could not find.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class DialogPermissionUsageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button permissionClose;

  @NonNull
  public final Button permissionGoToSetting;

  @NonNull
  public final TextView permissionTitle;

  /**
   * Private, so every instance comes from bind with all three views already checked.
   */
  private DialogPermissionUsageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button permissionClose, @NonNull Button permissionGoToSetting,
      @NonNull TextView permissionTitle) {
    this.rootView = rootView;
    this.permissionClose = permissionClose;
    this.permissionGoToSetting = permissionGoToSetting;
    this.permissionTitle = permissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root requires attachToRoot false; the optional attach happens
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_permission_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionUsageBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    // If permission_close resolves but permission_go_to_setting does not, id is left at
    // permission_go_to_setting and permission_title is never searched.
    missingId: {
      id = R.id.permission_close;
      Button permissionClose = ViewBindings.findChildViewById(rootView, id);
      if (permissionClose == null) {
        break missingId;
      }

      id = R.id.permission_go_to_setting;
      Button permissionGoToSetting = ViewBindings.findChildViewById(rootView, id);
      if (permissionGoToSetting == null) {
        break missingId;
      }

      id = R.id.permission_title;
      TextView permissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes the layout's root element is one; any other class throws
      // here.
      return new DialogPermissionUsageBinding((ConstraintLayout) rootView, permissionClose,
          permissionGoToSetting, permissionTitle);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
