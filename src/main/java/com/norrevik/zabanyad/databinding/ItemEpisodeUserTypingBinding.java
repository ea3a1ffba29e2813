/*
 * Binds the item_episode_user_typing layout: a ConstraintLayout root with a mic ImageView, an
 * AppCompatEditText, an inner ConstraintLayout, a CircleImageView and two TextViews. inflate
 * builds the tree and delegates to bind. bind finds the six children by id in order and returns
 * the binding only when all exist. The first missing child ends the search with a
 * NullPointerException that carries its resource name.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemEpisodeUserTypingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here btn_mic is bound as a plain ImageView, while ItemEpisodeUserTalkBinding binds the same id
   * as an ImageButton. Each layout decides the view type, and the assignment in bind must match
   * it.
   */
  @NonNull
  public final ImageView btnMic;

  @NonNull
  public final AppCompatEditText edtAnswer;

  @NonNull
  public final ConstraintLayout holderContent;

  @NonNull
  public final CircleImageView imgPerson;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtHint;

  private ItemEpisodeUserTypingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnMic, @NonNull AppCompatEditText edtAnswer,
      @NonNull ConstraintLayout holderContent, @NonNull CircleImageView imgPerson,
      @NonNull TextView txtContent, @NonNull TextView txtHint) {
    this.rootView = rootView;
    this.btnMic = btnMic;
    this.edtAnswer = edtAnswer;
    this.holderContent = holderContent;
    this.imgPerson = imgPerson;
    this.txtContent = txtContent;
    this.txtHint = txtHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeUserTypingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeUserTypingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets the parent's layout params but is attached only by the explicit addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_episode_user_typing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeUserTypingBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run btn_mic, edt_answer, holder_content, img_person, txt_content, txt_hint. If
    // edt_answer is missing, it is reported and the remaining four are never searched.
    missingId: {
      ImageView btnMic = ViewBindings.findChildViewById(rootView, R.id.btn_mic);
      if (btnMic == null) {
        id = R.id.btn_mic;
        break missingId;
      }

      AppCompatEditText edtAnswer = ViewBindings.findChildViewById(rootView, R.id.edt_answer);
      if (edtAnswer == null) {
        id = R.id.edt_answer;
        break missingId;
      }

      ConstraintLayout holderContent = ViewBindings.findChildViewById(rootView, R.id.holder_content);
      if (holderContent == null) {
        id = R.id.holder_content;
        break missingId;
      }

      CircleImageView imgPerson = ViewBindings.findChildViewById(rootView, R.id.img_person);
      if (imgPerson == null) {
        id = R.id.img_person;
        break missingId;
      }

      TextView txtContent = ViewBindings.findChildViewById(rootView, R.id.txt_content);
      if (txtContent == null) {
        id = R.id.txt_content;
        break missingId;
      }

      TextView txtHint = ViewBindings.findChildViewById(rootView, R.id.txt_hint);
      if (txtHint == null) {
        id = R.id.txt_hint;
        break missingId;
      }

      return new ItemEpisodeUserTypingBinding((ConstraintLayout) rootView, btnMic, edtAnswer,
          holderContent, imgPerson, txtContent, txtHint);
    }
    // Only failed lookups reach this point. The resource name makes the message identify the view
    // as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
