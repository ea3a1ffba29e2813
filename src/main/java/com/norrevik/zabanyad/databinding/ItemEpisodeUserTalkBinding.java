/*
 * Binds the item_episode_user_talk layout: a ConstraintLayout root with a mic ImageButton, an
 * inner ConstraintLayout, a CircleImageView, a ProgressBar and three TextViews. inflate creates
 * the root and passes it to bind. bind searches the seven children by id in declaration order and
 * constructs the binding only when all are found. Otherwise it throws a NullPointerException
 * naming the first missing id. This way every public field of a returned binding is non-null.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemEpisodeUserTalkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The id btn_mic is also bound in ItemEpisodeUserTypingBinding, but as an ImageView there. Each
   * binding assigns the found view to its own declared type, so the view in this layout has to be
   * an ImageButton or bind throws a ClassCastException.
   */
  @NonNull
  public final ImageButton btnMic;

  @NonNull
  public final ConstraintLayout holderContent;

  @NonNull
  public final CircleImageView imgPerson;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtExtra;

  @NonNull
  public final TextView txtMicHint;

  private ItemEpisodeUserTalkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnMic, @NonNull ConstraintLayout holderContent,
      @NonNull CircleImageView imgPerson, @NonNull ProgressBar progressBar,
      @NonNull TextView txtContent, @NonNull TextView txtExtra, @NonNull TextView txtMicHint) {
    this.rootView = rootView;
    this.btnMic = btnMic;
    this.holderContent = holderContent;
    this.imgPerson = imgPerson;
    this.progressBar = progressBar;
    this.txtContent = txtContent;
    this.txtExtra = txtExtra;
    this.txtMicHint = txtMicHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeUserTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeUserTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false keeps the parent's layout params. Attaching
    // happens only in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_episode_user_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeUserTalkBinding bind(@NonNull View rootView) {
    int id;
    // The checks run from btn_mic through holder_content, img_person, progressBar, txt_content and
    // txt_extra to txt_mic_hint. For example, if only txt_extra and txt_mic_hint are absent, the
    // message names txt_extra.
    missingId: {
      ImageButton btnMic = ViewBindings.findChildViewById(rootView, R.id.btn_mic);
      if (btnMic == null) {
        id = R.id.btn_mic;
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

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }

      TextView txtContent = ViewBindings.findChildViewById(rootView, R.id.txt_content);
      if (txtContent == null) {
        id = R.id.txt_content;
        break missingId;
      }

      TextView txtExtra = ViewBindings.findChildViewById(rootView, R.id.txt_extra);
      if (txtExtra == null) {
        id = R.id.txt_extra;
        break missingId;
      }

      TextView txtMicHint = ViewBindings.findChildViewById(rootView, R.id.txt_mic_hint);
      if (txtMicHint == null) {
        id = R.id.txt_mic_hint;
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind also expects that type at the top of
      // whatever view it is given.
      return new ItemEpisodeUserTalkBinding((ConstraintLayout) rootView, btnMic, holderContent,
          imgPerson, progressBar, txtContent, txtExtra, txtMicHint);
    }
    // This is reached only when a lookup broke out of the block. The int id is turned into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
