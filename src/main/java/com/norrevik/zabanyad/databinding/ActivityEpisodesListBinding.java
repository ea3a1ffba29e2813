/*
 * Binds the activity_episodes_list layout's views to typed, non-null fields. bind resolves four
 * children by id in a fixed order and builds an instance only when every one is present; otherwise
 * it throws a NullPointerException naming the first absent id. inflate creates the tree and
 * delegates to bind.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class ActivityEpisodesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityEpisodeListLevel;

  /**
   * A ConstraintLayout inside the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout activityEpisodeListTopBar;

  @NonNull
  public final ImageButton activityEpisodeListTopBarLayoutClose;

  @NonNull
  public final TextView activityEpisodeListTopBarTitle;

  private ActivityEpisodesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityEpisodeListLevel,
      @NonNull ConstraintLayout activityEpisodeListTopBar,
      @NonNull ImageButton activityEpisodeListTopBarLayoutClose,
      @NonNull TextView activityEpisodeListTopBarTitle) {
    this.rootView = rootView;
    this.activityEpisodeListLevel = activityEpisodeListLevel;
    this.activityEpisodeListTopBar = activityEpisodeListTopBar;
    this.activityEpisodeListTopBarLayoutClose = activityEpisodeListTopBarLayoutClose;
    this.activityEpisodeListTopBarTitle = activityEpisodeListTopBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpisodesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params on the layout's root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpisodesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching returns the new root with parent-derived layout
    // params. It is attached afterwards so bind receives that root, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_episodes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpisodesListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    // findChildViewById searches the whole subtree under the root, so the close button and title
    // are found directly even if nested in the top bar.
    missingId: {
      id = R.id.activity_episode_list_level;
      TextView activityEpisodeListLevel = ViewBindings.findChildViewById(rootView, id);
      if (activityEpisodeListLevel == null) {
        break missingId;
      }

      id = R.id.activity_episode_list_top_bar;
      ConstraintLayout activityEpisodeListTopBar = ViewBindings.findChildViewById(rootView, id);
      if (activityEpisodeListTopBar == null) {
        break missingId;
      }

      id = R.id.activity_episode_list_top_bar_layout_close;
      ImageButton activityEpisodeListTopBarLayoutClose = ViewBindings.findChildViewById(rootView, id);
      if (activityEpisodeListTopBarLayoutClose == null) {
        break missingId;
      }

      id = R.id.activity_episode_list_top_bar_title;
      TextView activityEpisodeListTopBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityEpisodeListTopBarTitle == null) {
        break missingId;
      }

      // All four lookups succeeded; the root cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityEpisodesListBinding((ConstraintLayout) rootView,
          activityEpisodeListLevel, activityEpisodeListTopBar, activityEpisodeListTopBarLayoutClose,
          activityEpisodeListTopBarTitle);
    }
    // id still holds the value assigned just before the failing lookup, for example
    // R.id.activity_episode_list_top_bar_title when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
