/*
 * Binds the dialog_profile_gem layout, whose ConstraintLayout root holds an image view, a button
 * and four text views. Callers either inflate a new tree or bind an existing one. bind resolves
 * the six ids in a set order and hands the views to the private constructor, so every public field
 * is non-null once an instance exists.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class DialogProfileGemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatImageView, narrower than ImageView, so the view under bellicon must be
   * that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView bellicon;

  @NonNull
  public final Button dialogProfileGemOk;

  @NonNull
  public final TextView titlenosbsc;

  @NonNull
  public final TextView txtGemProfilePartCenter;

  @NonNull
  public final TextView txtGemProfilePartLeft;

  @NonNull
  public final TextView txtGemProfilePartRight;

  private DialogProfileGemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bellicon, @NonNull Button dialogProfileGemOk,
      @NonNull TextView titlenosbsc, @NonNull TextView txtGemProfilePartCenter,
      @NonNull TextView txtGemProfilePartLeft, @NonNull TextView txtGemProfilePartRight) {
    this.rootView = rootView;
    this.bellicon = bellicon;
    this.dialogProfileGemOk = dialogProfileGemOk;
    this.titlenosbsc = titlenosbsc;
    this.txtGemProfilePartCenter = txtGemProfilePartCenter;
    this.txtGemProfilePartLeft = txtGemProfilePartLeft;
    this.txtGemProfilePartRight = txtGemProfilePartRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileGemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the returned root is not in any view
    // hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileGemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the call returns the inflated root that bind needs;
    // a requested attach is done just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_profile_gem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileGemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    // For example, a layout lacking txt_gem_profile_part_left passes four lookups and breaks out
    // at the fifth with id still set to it, so txt_gem_profile_part_right is never searched.
    missingId: {
      id = R.id.bellicon;
      // findChildViewById is generic, so this assignment casts: a view of another class under this
      // id throws ClassCastException instead of taking the null branch.
      AppCompatImageView bellicon = ViewBindings.findChildViewById(rootView, id);
      if (bellicon == null) {
        break missingId;
      }

      id = R.id.dialog_profile_gem_ok;
      Button dialogProfileGemOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogProfileGemOk == null) {
        break missingId;
      }

      id = R.id.titlenosbsc;
      TextView titlenosbsc = ViewBindings.findChildViewById(rootView, id);
      if (titlenosbsc == null) {
        break missingId;
      }

      id = R.id.txt_gem_profile_part_center;
      TextView txtGemProfilePartCenter = ViewBindings.findChildViewById(rootView, id);
      if (txtGemProfilePartCenter == null) {
        break missingId;
      }

      id = R.id.txt_gem_profile_part_left;
      TextView txtGemProfilePartLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtGemProfilePartLeft == null) {
        break missingId;
      }

      id = R.id.txt_gem_profile_part_right;
      TextView txtGemProfilePartRight = ViewBindings.findChildViewById(rootView, id);
      if (txtGemProfilePartRight == null) {
        break missingId;
      }

      return new DialogProfileGemBinding((ConstraintLayout) rootView, bellicon, dialogProfileGemOk,
          titlenosbsc, txtGemProfilePartCenter, txtGemProfilePartLeft, txtGemProfilePartRight);
    }
    // getResourceName returns the package:type/entry string for the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
