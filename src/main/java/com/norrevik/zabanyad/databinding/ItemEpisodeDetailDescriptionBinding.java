/*
 * Holds typed references to the item_episode_detail_description layout: the root, a card view, an
 * image view and a text view found beneath it. The inflate overloads build the tree and pass its
 * root to bind. bind casts the root first, then looks up the three descendants in order, and
 * throws NullPointerException naming the first one absent.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class ItemEpisodeDetailDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned from the root itself rather than by lookup, so it is the same view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rcvEpisodeDesc;

  @NonNull
  public final CardView rcvEpisodeDescCardview;

  @NonNull
  public final AppCompatImageView rcvEpisodeDescImg;

  @NonNull
  public final TextView rcvEpisodeDescTxtview;

  /**
   * Private; bind is the only caller, and it passes only views it has found.
   */
  private ItemEpisodeDetailDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rcvEpisodeDesc, @NonNull CardView rcvEpisodeDescCardview,
      @NonNull AppCompatImageView rcvEpisodeDescImg, @NonNull TextView rcvEpisodeDescTxtview) {
    this.rootView = rootView;
    this.rcvEpisodeDesc = rcvEpisodeDesc;
    this.rcvEpisodeDescCardview = rcvEpisodeDescCardview;
    this.rcvEpisodeDescImg = rcvEpisodeDescImg;
    this.rcvEpisodeDescTxtview = rcvEpisodeDescTxtview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_episode_detail_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeDetailDescriptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break leaves id at the failed lookup. For example, if the image is missing, the card has
    // been found and id is R.id.rcv_episode_desc_img. The text view is never looked up, and the
    // message names the image id.
    missingId: {
      // A root of any other type throws ClassCastException here, before any child is searched.
      ConstraintLayout rcvEpisodeDesc = (ConstraintLayout) rootView;

      id = R.id.rcv_episode_desc_cardview;
      CardView rcvEpisodeDescCardview = ViewBindings.findChildViewById(rootView, id);
      if (rcvEpisodeDescCardview == null) {
        break missingId;
      }

      id = R.id.rcv_episode_desc_img;
      AppCompatImageView rcvEpisodeDescImg = ViewBindings.findChildViewById(rootView, id);
      if (rcvEpisodeDescImg == null) {
        break missingId;
      }

      id = R.id.rcv_episode_desc_txtview;
      TextView rcvEpisodeDescTxtview = ViewBindings.findChildViewById(rootView, id);
      if (rcvEpisodeDescTxtview == null) {
        break missingId;
      }

      return new ItemEpisodeDetailDescriptionBinding((ConstraintLayout) rootView, rcvEpisodeDesc,
          rcvEpisodeDescCardview, rcvEpisodeDescImg, rcvEpisodeDescTxtview);
    }
    // getResourceName turns the last id tried into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
