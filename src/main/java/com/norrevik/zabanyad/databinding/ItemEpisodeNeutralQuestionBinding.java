/*
 * Binds the item_episode_neutral_question layout: a ConstraintLayout root with a voice image
 * button, a RoundedImageView, a RecyclerView and two AppCompatTextViews. inflate builds the view
 * tree and delegates to bind. bind finds the five children by id in declaration order, and any
 * absent child stops it with a NullPointerException that carries that child's resource name. A
 * binding that is returned has all fields set and gives back the root through getRoot.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemEpisodeNeutralQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnVoice;

  @NonNull
  public final RoundedImageView imgImage;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final AppCompatTextView txtDesc;

  @NonNull
  public final AppCompatTextView txtText;

  private ItemEpisodeNeutralQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnVoice, @NonNull RoundedImageView imgImage,
      @NonNull RecyclerView rcv, @NonNull AppCompatTextView txtDesc,
      @NonNull AppCompatTextView txtText) {
    this.rootView = rootView;
    this.btnVoice = btnVoice;
    this.imgImage = imgImage;
    this.rcv = rcv;
    this.txtDesc = txtDesc;
    this.txtText = txtText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeNeutralQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeNeutralQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent while passing attach false keeps the parent's layout params.
    // The explicit addView below attaches the root only on request, and that request needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_episode_neutral_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeNeutralQuestionBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order btn_voice, img_image, rcv, txt_desc, txt_text. If img_image is
    // absent, the id saved is R.id.img_image, and rcv, txt_desc and txt_text are never searched.
    missingId: {
      AppCompatImageView btnVoice = ViewBindings.findChildViewById(rootView, R.id.btn_voice);
      if (btnVoice == null) {
        id = R.id.btn_voice;
        break missingId;
      }

      RoundedImageView imgImage = ViewBindings.findChildViewById(rootView, R.id.img_image);
      if (imgImage == null) {
        id = R.id.img_image;
        break missingId;
      }

      RecyclerView rcv = ViewBindings.findChildViewById(rootView, R.id.rcv);
      if (rcv == null) {
        id = R.id.rcv;
        break missingId;
      }

      AppCompatTextView txtDesc = ViewBindings.findChildViewById(rootView, R.id.txt_desc);
      if (txtDesc == null) {
        id = R.id.txt_desc;
        break missingId;
      }

      AppCompatTextView txtText = ViewBindings.findChildViewById(rootView, R.id.txt_text);
      if (txtText == null) {
        id = R.id.txt_text;
        break missingId;
      }

      // The cast assumes that the layout root is a ConstraintLayout. A root of another type passed
      // to bind fails here with a ClassCastException, after all five children have been found.
      return new ItemEpisodeNeutralQuestionBinding((ConstraintLayout) rootView, btnVoice, imgImage,
          rcv, txtDesc, txtText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
