/*
 * Inflates or wraps the item_speaking layout, whose root is a ConstraintLayout, and exposes five
 * children: btnPlay, holderContent, imgPerson (a CircleImageView from the de.hdodenhof library),
 * txtContent and txtExtra. Both inflate overloads end in bind, and the private constructor is
 * called only from bind, so every instance holds all five views non-null. The fields and lookup
 * order are the same as in ItemSpeakingUserBinding, but this class inflates a different layout
 * resource.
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

public final class ItemSpeakingBinding implements ViewBinding {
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

  private ItemSpeakingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPlay,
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
  public static ItemSpeakingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps attaching a separate step; parent still
    // supplies layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_speaking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeakingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null. Because id is reassigned before each
    // lookup, the exception below names that first missing child; for example, it names img_person
    // when btn_play and holder_content were found.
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

      return new ItemSpeakingBinding((ConstraintLayout) rootView, btnPlay, holderContent,
          imgPerson, txtContent, txtExtra);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
