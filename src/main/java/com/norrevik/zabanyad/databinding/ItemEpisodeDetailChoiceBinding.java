/*
 * Holds typed references to the item_episode_detail_choice layout: its root plus nine descendants.
 * Four of them carry left in their names, four carry right, and one is a title text. The inflate
 * overloads build the tree and pass its root to bind. bind casts the root, looks up each
 * descendant in a fixed order, and throws NullPointerException naming the first absent id, so a
 * returned instance never has a null field.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class ItemEpisodeDetailChoiceBinding implements ViewBinding {
  /**
   * Same object as rcvEpisodeType2 below; both come from the one rootView that bind receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by lookup: bind assigns the root view itself to this field, so it equals what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rcvEpisodeType2;

  /**
   * Each left field has a right counterpart of the same type. bind checks all four left views
   * before any right one, and each view must exist on its own.
   */
  @NonNull
  public final CardView rcvEpisodeType2CardviewLeft;

  @NonNull
  public final ImageView rcvEpisodeType2CardviewLeftImg;

  @NonNull
  public final CardView rcvEpisodeType2CardviewLeftInner;

  @NonNull
  public final TextView rcvEpisodeType2CardviewLeftTitle;

  @NonNull
  public final CardView rcvEpisodeType2CardviewRight;

  @NonNull
  public final ImageView rcvEpisodeType2CardviewRightImg;

  @NonNull
  public final CardView rcvEpisodeType2CardviewRightInner;

  @NonNull
  public final TextView rcvEpisodeType2CardviewRightTitle;

  @NonNull
  public final TextView rcvEpisodeType2Title;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemEpisodeDetailChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rcvEpisodeType2,
      @NonNull CardView rcvEpisodeType2CardviewLeft,
      @NonNull ImageView rcvEpisodeType2CardviewLeftImg,
      @NonNull CardView rcvEpisodeType2CardviewLeftInner,
      @NonNull TextView rcvEpisodeType2CardviewLeftTitle,
      @NonNull CardView rcvEpisodeType2CardviewRight,
      @NonNull ImageView rcvEpisodeType2CardviewRightImg,
      @NonNull CardView rcvEpisodeType2CardviewRightInner,
      @NonNull TextView rcvEpisodeType2CardviewRightTitle, @NonNull TextView rcvEpisodeType2Title) {
    this.rootView = rootView;
    this.rcvEpisodeType2 = rcvEpisodeType2;
    this.rcvEpisodeType2CardviewLeft = rcvEpisodeType2CardviewLeft;
    this.rcvEpisodeType2CardviewLeftImg = rcvEpisodeType2CardviewLeftImg;
    this.rcvEpisodeType2CardviewLeftInner = rcvEpisodeType2CardviewLeftInner;
    this.rcvEpisodeType2CardviewLeftTitle = rcvEpisodeType2CardviewLeftTitle;
    this.rcvEpisodeType2CardviewRight = rcvEpisodeType2CardviewRight;
    this.rcvEpisodeType2CardviewRightImg = rcvEpisodeType2CardviewRightImg;
    this.rcvEpisodeType2CardviewRightInner = rcvEpisodeType2CardviewRightInner;
    this.rcvEpisodeType2CardviewRightTitle = rcvEpisodeType2CardviewRightTitle;
    this.rcvEpisodeType2Title = rcvEpisodeType2Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeDetailChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeDetailChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size layout params for that parent
    // without attaching. Attaching happens only through the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_episode_detail_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeDetailChoiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Each failed lookup breaks here with id holding the id that failed. For example, if the right
    // inner card is missing, the four left views and the right card and image are already found.
    // id is R.id.rcv_episode_type_2_cardview_right_inner, and the right title and the title are
    // never searched.
    missingId: {
      // The cast comes before any child lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if every child exists.
      ConstraintLayout rcvEpisodeType2 = (ConstraintLayout) rootView;

      id = R.id.rcv_episode_type_2_cardview_left;
      CardView rcvEpisodeType2CardviewLeft = ViewBindings.findChildViewById(rootView, id);
      if (rcvEpisodeType2CardviewLeft == null) {
        break missingId;
      }

      id = R.id.rcv_episode_type_2_cardview_left_img;
      ImageView rcvEpisodeType2CardviewLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (rcvEpisodeType2CardviewLeftImg == null) {
        break missingId;
      }

      id = R.id.rcv_episode_type_2_cardview_left_inner;
      CardView rcvEpisodeType2CardviewLeftInner = ViewBindings.findChildViewById(rootView, id);
      if (rcvEpisodeType2CardviewLeftInner == null) {
        break missingId;
      }

      id = R.id.rcv_episode_type_2_cardview_left_title;
      TextView rcvEpisodeType2CardviewLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcvEpisodeType2CardviewLeftTitle == null) {
        break missingId;
      }

      id = R.id.rcv_episode_type_2_cardview_right;
      CardView rcvEpisodeType2CardviewRight = ViewBindings.findChildViewById(rootView, id);
      if (rcvEpisodeType2CardviewRight == null) {
        break missingId;
      }

      id = R.id.rcv_episode_type_2_cardview_right_img;
      ImageView rcvEpisodeType2CardviewRightImg = ViewBindings.findChildViewById(rootView, id);
      if (rcvEpisodeType2CardviewRightImg == null) {
        break missingId;
      }

      id = R.id.rcv_episode_type_2_cardview_right_inner;
      CardView rcvEpisodeType2CardviewRightInner = ViewBindings.findChildViewById(rootView, id);
      if (rcvEpisodeType2CardviewRightInner == null) {
        break missingId;
      }

      id = R.id.rcv_episode_type_2_cardview_right_title;
      TextView rcvEpisodeType2CardviewRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcvEpisodeType2CardviewRightTitle == null) {
        break missingId;
      }

      id = R.id.rcv_episode_type_2_title;
      TextView rcvEpisodeType2Title = ViewBindings.findChildViewById(rootView, id);
      if (rcvEpisodeType2Title == null) {
        break missingId;
      }

      // rootView goes in twice, once as the private root and once as rcvEpisodeType2.
      return new ItemEpisodeDetailChoiceBinding((ConstraintLayout) rootView, rcvEpisodeType2,
          rcvEpisodeType2CardviewLeft, rcvEpisodeType2CardviewLeftImg,
          rcvEpisodeType2CardviewLeftInner, rcvEpisodeType2CardviewLeftTitle,
          rcvEpisodeType2CardviewRight, rcvEpisodeType2CardviewRightImg,
          rcvEpisodeType2CardviewRightInner, rcvEpisodeType2CardviewRightTitle, rcvEpisodeType2Title);
    }
    // Only reached through a break. The message carries the resource name of the id, not its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
