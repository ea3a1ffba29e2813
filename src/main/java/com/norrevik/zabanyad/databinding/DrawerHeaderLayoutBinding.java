/*
 * Gives typed access to the views of the drawer_header_layout resource: a ConstraintLayout root
 * plus ten required descendants found by id. The inflate overloads build the view tree and pass
 * its root to bind. bind looks up each id in turn and either returns an instance holding every
 * view or throws, naming the first id it could not find. The fields are set once, in the private
 * constructor that only bind calls, so every instance holds non-null references taken from one
 * tree.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DrawerHeaderLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a ConstraintLayout, so bind requires the top view
   * of the layout to be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnBuy;

  @NonNull
  public final ConstraintLayout btnInfo;

  @NonNull
  public final CircleImageView drawerMenuImage;

  @NonNull
  public final TextView drawerMenuLevel;

  @NonNull
  public final TextView drawerMenuName;

  @NonNull
  public final AppCompatTextView txtBuy;

  @NonNull
  public final AppCompatTextView txtInfoBuy;

  @NonNull
  public final AppCompatTextView txtInfoTitle;

  @NonNull
  public final TextView txtLevelName;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private DrawerHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnBuy, @NonNull ConstraintLayout btnInfo,
      @NonNull CircleImageView drawerMenuImage, @NonNull TextView drawerMenuLevel,
      @NonNull TextView drawerMenuName, @NonNull AppCompatTextView txtBuy,
      @NonNull AppCompatTextView txtInfoBuy, @NonNull AppCompatTextView txtInfoTitle,
      @NonNull TextView txtLevelName, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnInfo = btnInfo;
    this.drawerMenuImage = drawerMenuImage;
    this.drawerMenuLevel = drawerMenuLevel;
    this.drawerMenuName = drawerMenuName;
    this.txtBuy = txtBuy;
    this.txtInfoBuy = txtInfoBuy;
    this.txtInfoTitle = txtInfoTitle;
    this.txtLevelName = txtLevelName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater has no ViewGroup to build the root's layout params
    // from, and the root element's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build the root's layout params. Attaching is
    // left to addView so that the inflater returns the layout root that bind needs, not the
    // parent. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.drawer_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHeaderLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in this fixed order. If btn_buy and btn_info are found but drawer_menu_image is
    // not, id is left at R.id.drawer_menu_image and the seven later ids are never searched.
    missingId: {
      id = R.id.btn_buy;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none has the id. A view of an incompatible class under the id throws
      // ClassCastException at this assignment instead.
      ConstraintLayout btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ConstraintLayout btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.drawer_menu_image;
      CircleImageView drawerMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuImage == null) {
        break missingId;
      }

      id = R.id.drawer_menu_level;
      TextView drawerMenuLevel = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuLevel == null) {
        break missingId;
      }

      id = R.id.drawer_menu_name;
      TextView drawerMenuName = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuName == null) {
        break missingId;
      }

      id = R.id.txt_buy;
      AppCompatTextView txtBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtBuy == null) {
        break missingId;
      }

      id = R.id.txt_info_buy;
      AppCompatTextView txtInfoBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoBuy == null) {
        break missingId;
      }

      id = R.id.txt_info_title;
      AppCompatTextView txtInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoTitle == null) {
        break missingId;
      }

      id = R.id.txt_level_name;
      TextView txtLevelName = ViewBindings.findChildViewById(rootView, id);
      if (txtLevelName == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout fails here
      // with ClassCastException, even after all ten children were found.
      return new DrawerHeaderLayoutBinding((ConstraintLayout) rootView, btnBuy, btnInfo,
          drawerMenuImage, drawerMenuLevel, drawerMenuName, txtBuy, txtInfoBuy, txtInfoTitle,
          txtLevelName, txtTitle);
    }
    // getResourceName yields the full name, e.g. "com.norrevik.zabanyad:id/btn_buy" for a missing
    // btn_buy.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception, never as a null field, so the @NonNull result of
    // bind holds on every return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
