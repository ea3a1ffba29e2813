/*
 * Inflates or wraps the item_speaking_user layout, which has a ConstraintLayout root and the same
 * five child views, with the same names and types, as ItemSpeakingBinding, so the two can be
 * filled field by field in the same way. Instances are built only in bind, which both inflate
 * overloads reach, so none holds a null view.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSpeakingUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ConstraintLayout holderContent;

  @NonNull
  public final CircleImageView imgPerson;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtExtra;

  private ItemSpeakingUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPlay,
      @NonNull ConstraintLayout holderContent, @NonNull CircleImageView imgPerson,
      @NonNull TextView txtContent, @NonNull TextView txtExtra) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.holderContent = holderContent;
    this.imgPerson = imgPerson;
    this.txtContent = txtContent;
    this.txtExtra = txtExtra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeakingUserBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the root gets no layout params from a
    // container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeakingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is needed here only for layout params. Attaching happens separately below, and it
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_speaking_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeakingUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each child is required. The first lookup that returns null breaks out with id still set to
    // that child, so the thrown message names exactly one missing view; for example, it names
    // txt_extra if only that view is absent.
    missingId: {
      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.holder_content;
      ConstraintLayout holderContent = ViewBindings.findChildViewById(rootView, id);
      if (holderContent == null) {
        break missingId;
      }

      id = R.id.img_person;
      CircleImageView imgPerson = ViewBindings.findChildViewById(rootView, id);
      if (imgPerson == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_extra;
      TextView txtExtra = ViewBindings.findChildViewById(rootView, id);
      if (txtExtra == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, even
      // after all five children were found.
      return new ItemSpeakingUserBinding((ConstraintLayout) rootView, btnPlay, holderContent,
          imgPerson, txtContent, txtExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
