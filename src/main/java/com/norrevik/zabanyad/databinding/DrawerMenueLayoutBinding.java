/*
 * Binds the drawer_menue_layout resource, whose ConstraintLayout root must contain an
 * AppCompatImageView and a TextView under two fixed ids. inflate builds the tree and hands its
 * root to bind. bind finds both children or throws with the name of the first one that is absent,
 * and the private constructor stores the results.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class DrawerMenueLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView drawerMenuIconImageview;

  @NonNull
  public final TextView drawerMenuText;

  private DrawerMenueLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView drawerMenuIconImageview, @NonNull TextView drawerMenuText) {
    this.rootView = rootView;
    this.drawerMenuIconImageview = drawerMenuIconImageview;
    this.drawerMenuText = drawerMenuText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMenueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMenueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root, which bind
    // needs. A given parent only supplies layout params, and addView attaches the view afterwards.
    View root = inflater.inflate(R.layout.drawer_menue_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMenueLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The icon is checked before the text, so when both are missing the message names
    // drawer_menu_icon_imageview.
    missingId: {
      id = R.id.drawer_menu_icon_imageview;
      AppCompatImageView drawerMenuIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuIconImageview == null) {
        break missingId;
      }

      id = R.id.drawer_menu_text;
      TextView drawerMenuText = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuText == null) {
        break missingId;
      }

      // The root comes from a cast because findChildViewById only searches below rootView. A root
      // of another class throws ClassCastException here.
      return new DrawerMenueLayoutBinding((ConstraintLayout) rootView, drawerMenuIconImageview,
          drawerMenuText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
