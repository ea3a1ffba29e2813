/*
 * Connects the item_home_episode layout to eight typed child views under a ConstraintLayout root.
 * inflate turns the layout resource into a view tree and hands its root to bind, which looks up
 * each child by ID in declaration order and stops at the first one absent. When all are found, the
 * private constructor stores them in final public fields that callers read directly, and getRoot
 * gives back the same root view.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class ItemHomeEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView recyclerviewHomeEpisodeCardview;

  @NonNull
  public final ImageView recyclerviewHomeEpisodeImg;

  @NonNull
  public final TextView recyclerviewHomeEpisodeTitle;

  @NonNull
  public final TextView recyclerviewHomeStoryComingSoon;

  @NonNull
  public final ImageView recyclerviewHomeStoryImageComingSoon;

  @NonNull
  public final ImageView recyclerviewHomeStoryImageCover;

  /**
   * Declared as AppCompatImageView, so the layout element with this ID must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatImageView recyclerviewHomeStoryImageLock;

  @NonNull
  public final TextView recyclerviewHomeStoryTitle;

  /**
   * Only bind calls this, after all eight lookups have returned non-null views.
   */
  private ItemHomeEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView recyclerviewHomeEpisodeCardview,
      @NonNull ImageView recyclerviewHomeEpisodeImg,
      @NonNull TextView recyclerviewHomeEpisodeTitle,
      @NonNull TextView recyclerviewHomeStoryComingSoon,
      @NonNull ImageView recyclerviewHomeStoryImageComingSoon,
      @NonNull ImageView recyclerviewHomeStoryImageCover,
      @NonNull AppCompatImageView recyclerviewHomeStoryImageLock,
      @NonNull TextView recyclerviewHomeStoryTitle) {
    this.rootView = rootView;
    this.recyclerviewHomeEpisodeCardview = recyclerviewHomeEpisodeCardview;
    this.recyclerviewHomeEpisodeImg = recyclerviewHomeEpisodeImg;
    this.recyclerviewHomeEpisodeTitle = recyclerviewHomeEpisodeTitle;
    this.recyclerviewHomeStoryComingSoon = recyclerviewHomeStoryComingSoon;
    this.recyclerviewHomeStoryImageComingSoon = recyclerviewHomeStoryImageComingSoon;
    this.recyclerviewHomeStoryImageCover = recyclerviewHomeStoryImageCover;
    this.recyclerviewHomeStoryImageLock = recyclerviewHomeStoryImageLock;
    this.recyclerviewHomeStoryTitle = recyclerviewHomeStoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed as attachToRoot because with true LayoutInflater returns parent, not the new
    // view, and bind would look in the wrong tree.
    View root = inflater.inflate(R.layout.item_home_episode, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeEpisodeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Any null lookup breaks out of this block, skips the return and lands on the throw with id
    // naming that view.
    missingId: {
      id = R.id.recyclerview_home_episode_cardview;
      // findChildViewById returns the type the variable asks for. If the layout declares a
      // different widget class for this ID, the assignment fails with ClassCastException rather
      // than reaching the null check.
      CardView recyclerviewHomeEpisodeCardview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewHomeEpisodeCardview == null) {
        break missingId;
      }

      id = R.id.recyclerview_home_episode_img;
      ImageView recyclerviewHomeEpisodeImg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewHomeEpisodeImg == null) {
        break missingId;
      }

      id = R.id.recyclerview_home_episode_title;
      TextView recyclerviewHomeEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewHomeEpisodeTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview_home_story_coming_soon;
      TextView recyclerviewHomeStoryComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewHomeStoryComingSoon == null) {
        break missingId;
      }

      id = R.id.recyclerview_home_story_image_coming_soon;
      ImageView recyclerviewHomeStoryImageComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewHomeStoryImageComingSoon == null) {
        break missingId;
      }

      id = R.id.recyclerview_home_story_image_cover;
      ImageView recyclerviewHomeStoryImageCover = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewHomeStoryImageCover == null) {
        break missingId;
      }

      id = R.id.recyclerview_home_story_image_lock;
      AppCompatImageView recyclerviewHomeStoryImageLock = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewHomeStoryImageLock == null) {
        break missingId;
      }

      id = R.id.recyclerview_home_story_title;
      TextView recyclerviewHomeStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewHomeStoryTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the child references are passed in the same
      // order as the constructor's parameters.
      return new ItemHomeEpisodeBinding((ConstraintLayout) rootView, recyclerviewHomeEpisodeCardview,
          recyclerviewHomeEpisodeImg, recyclerviewHomeEpisodeTitle, recyclerviewHomeStoryComingSoon,
          recyclerviewHomeStoryImageComingSoon, recyclerviewHomeStoryImageCover,
          recyclerviewHomeStoryImageLock, recyclerviewHomeStoryTitle);
    }
    // id names the first lookup that came back null, such as
    // "com.norrevik.zabanyad:id/recyclerview_home_story_title" if only the last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used even though nothing was dereferenced, so callers that recover
    // from an incomplete layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
