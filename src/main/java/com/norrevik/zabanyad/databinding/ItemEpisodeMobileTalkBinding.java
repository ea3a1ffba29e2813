/*
 * Holds typed references to the item_episode_mobile_talk layout: a content ConstraintLayout, a
 * circular image and a text view found beneath the root. The inflate overloads build the tree and
 * pass its root to bind. bind looks up the three children in order, then casts the root, and
 * throws NullPointerException naming the first missing id.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemEpisodeMobileTalkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other bindings' root-derived ConstraintLayout fields, this one is a descendant
   * found by its own id, so it is a different view from getRoot.
   */
  @NonNull
  public final ConstraintLayout holderContent;

  @NonNull
  public final CircleImageView imgPerson;

  @NonNull
  public final TextView txtContent;

  private ItemEpisodeMobileTalkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout holderContent, @NonNull CircleImageView imgPerson,
      @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.holderContent = holderContent;
    this.imgPerson = imgPerson;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeMobileTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeMobileTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only fixes layout params; addView attaches when requested, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_episode_mobile_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeMobileTalkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break keeps id at the lookup that failed. For example, if img_person is missing,
    // holder_content is already found and id is R.id.img_person. txt_content is never searched.
    missingId: {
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

      // The root is cast only after all three children are found, so a non-ConstraintLayout root
      // throws ClassCastException here.
      return new ItemEpisodeMobileTalkBinding((ConstraintLayout) rootView, holderContent, imgPerson,
          txtContent);
    }
    // Only reached through a break; the id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
