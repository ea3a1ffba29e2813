/*
 * Holds typed references to the item_episode_detail_image layout: the root and a single image view
 * below it. With only one child to check, bind tests it directly and throws NullPointerException
 * with that id's name when it is absent.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class ItemEpisodeDetailImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rcvEpisodeType4;

  @NonNull
  public final ImageView rcvEpisodeType4Image;

  private ItemEpisodeDetailImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rcvEpisodeType4, @NonNull ImageView rcvEpisodeType4Image) {
    this.rootView = rootView;
    this.rcvEpisodeType4 = rcvEpisodeType4;
    this.rcvEpisodeType4Image = rcvEpisodeType4Image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never attaches there; addView does that
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_episode_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeDetailImageBinding bind(@NonNull View rootView) {
    // The cast runs first, so a root that is not a ConstraintLayout fails with ClassCastException
    // before the image is looked up.
    ConstraintLayout rcvEpisodeType4 = (ConstraintLayout) rootView;

    ImageView rcvEpisodeType4Image = ViewBindings.findChildViewById(rootView, R.id.rcv_episode_type_4_image);
    if (rcvEpisodeType4Image == null) {
      // The same id constant is reused for the message because there is no other lookup it could
      // be.
      String missingId = rootView.getResources().getResourceName(R.id.rcv_episode_type_4_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemEpisodeDetailImageBinding((ConstraintLayout) rootView, rcvEpisodeType4,
        rcvEpisodeType4Image);
  }
}
