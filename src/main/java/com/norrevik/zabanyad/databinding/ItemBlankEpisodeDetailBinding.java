/*
 * Binds item_blank_episode_detail: a ConstraintLayout root, exposed again as
 * rcvEpisodeType3Layout, and six child views. The children are a ConstraintLayout, an EditText, a
 * CircleImageView, and hint, name and content TextViews. Inflation always goes through bind, which
 * resolves the six child ids one by one in declaration order. The first lookup that returns null
 * leaves the labelled block, and that id becomes the NullPointerException message; the instance is
 * created only when all six succeed.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemBlankEpisodeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText rcvEpisodeType3ChatEdittext;

  @NonNull
  public final TextView rcvEpisodeType3ChatHint;

  @NonNull
  public final CircleImageView rcvEpisodeType3ChatImage;

  @NonNull
  public final ConstraintLayout rcvEpisodeType3ChatLayout;

  @NonNull
  public final TextView rcvEpisodeType3ChatTextContent;

  @NonNull
  public final TextView rcvEpisodeType3ChatTextName;

  /**
   * Refers to the same object as rootView; bind assigns it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rcvEpisodeType3Layout;

  private ItemBlankEpisodeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText rcvEpisodeType3ChatEdittext, @NonNull TextView rcvEpisodeType3ChatHint,
      @NonNull CircleImageView rcvEpisodeType3ChatImage,
      @NonNull ConstraintLayout rcvEpisodeType3ChatLayout,
      @NonNull TextView rcvEpisodeType3ChatTextContent,
      @NonNull TextView rcvEpisodeType3ChatTextName,
      @NonNull ConstraintLayout rcvEpisodeType3Layout) {
    this.rootView = rootView;
    this.rcvEpisodeType3ChatEdittext = rcvEpisodeType3ChatEdittext;
    this.rcvEpisodeType3ChatHint = rcvEpisodeType3ChatHint;
    this.rcvEpisodeType3ChatImage = rcvEpisodeType3ChatImage;
    this.rcvEpisodeType3ChatLayout = rcvEpisodeType3ChatLayout;
    this.rcvEpisodeType3ChatTextContent = rcvEpisodeType3ChatTextContent;
    this.rcvEpisodeType3ChatTextName = rcvEpisodeType3ChatTextName;
    this.rcvEpisodeType3Layout = rcvEpisodeType3Layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlankEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlankEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent lets the inflater compute the root's layout parameters, while attachToRoot
    // false keeps the root detached. The root is attached only through addView below.
    View root = inflater.inflate(R.layout.item_blank_episode_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlankEpisodeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error reports the
      // earliest. For example, with both the hint and the image absent, the message names
      // rcv_episode_type_3_chat_hint.
      id = R.id.rcv_episode_type_3_chat_edittext;
      EditText rcvEpisodeType3ChatEdittext = ViewBindings.findChildViewById(rootView, id);
      if (rcvEpisodeType3ChatEdittext == null) {
        break missingId;
      }

      id = R.id.rcv_episode_type_3_chat_hint;
      TextView rcvEpisodeType3ChatHint = ViewBindings.findChildViewById(rootView, id);
      if (rcvEpisodeType3ChatHint == null) {
        break missingId;
      }

      id = R.id.rcv_episode_type_3_chat_image;
      CircleImageView rcvEpisodeType3ChatImage = ViewBindings.findChildViewById(rootView, id);
      if (rcvEpisodeType3ChatImage == null) {
        break missingId;
      }

      id = R.id.rcv_episode_type_3_chat_layout;
      // findChildViewById calls findViewById on each child of the root, so views nested at any
      // depth below the root are found. A view with this id that is not a ConstraintLayout fails
      // the assignment with ClassCastException.
      ConstraintLayout rcvEpisodeType3ChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcvEpisodeType3ChatLayout == null) {
        break missingId;
      }

      id = R.id.rcv_episode_type_3_chat_text_content;
      TextView rcvEpisodeType3ChatTextContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvEpisodeType3ChatTextContent == null) {
        break missingId;
      }

      id = R.id.rcv_episode_type_3_chat_text_name;
      TextView rcvEpisodeType3ChatTextName = ViewBindings.findChildViewById(rootView, id);
      if (rcvEpisodeType3ChatTextName == null) {
        break missingId;
      }

      // The root is skipped by findChildViewById, so this reference is taken by casting. The cast
      // requires the root to be a ConstraintLayout.
      ConstraintLayout rcvEpisodeType3Layout = (ConstraintLayout) rootView;

      return new ItemBlankEpisodeDetailBinding((ConstraintLayout) rootView,
          rcvEpisodeType3ChatEdittext, rcvEpisodeType3ChatHint, rcvEpisodeType3ChatImage,
          rcvEpisodeType3ChatLayout, rcvEpisodeType3ChatTextContent, rcvEpisodeType3ChatTextName,
          rcvEpisodeType3Layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
