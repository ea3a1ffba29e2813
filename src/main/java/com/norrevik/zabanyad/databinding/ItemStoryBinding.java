/*
 * Inflates or wraps the item_story layout, a ConstraintLayout holding a Button, a nested
 * RecyclerView and two TextViews, and exposes them as final fields. Both inflate overloads funnel
 * into bind, which looks up each child and is the only caller of the private constructor. The
 * field recyclerviewFragmentStoriesMore is typed as a Button, not a RecyclerView.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class ItemStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button recyclerviewFragmentStoriesMore;

  /**
   * The nested RecyclerView is exposed as is; this binding sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recyclerviewNested;

  @NonNull
  public final TextView txtStory;

  @NonNull
  public final TextView txtStoryLevel;

  private ItemStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button recyclerviewFragmentStoriesMore, @NonNull RecyclerView recyclerviewNested,
      @NonNull TextView txtStory, @NonNull TextView txtStoryLevel) {
    this.rootView = rootView;
    this.recyclerviewFragmentStoriesMore = recyclerviewFragmentStoriesMore;
    this.recyclerviewNested = recyclerviewNested;
    this.txtStory = txtStory;
    this.txtStoryLevel = txtStoryLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent when one is given, but it is attached only through
    // addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are found in the order recyclerview_fragment_stories_more, recyclerview_nested,
    // txt_story, txt_story_level. The id variable holds the one being checked, so a break leaves
    // it pointing at the first absent child for the exception message.
    missingId: {
      id = R.id.recyclerview_fragment_stories_more;
      Button recyclerviewFragmentStoriesMore = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFragmentStoriesMore == null) {
        break missingId;
      }

      id = R.id.recyclerview_nested;
      RecyclerView recyclerviewNested = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewNested == null) {
        break missingId;
      }

      id = R.id.txt_story;
      TextView txtStory = ViewBindings.findChildViewById(rootView, id);
      if (txtStory == null) {
        break missingId;
      }

      id = R.id.txt_story_level;
      TextView txtStoryLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtStoryLevel == null) {
        break missingId;
      }

      return new ItemStoryBinding((ConstraintLayout) rootView, recyclerviewFragmentStoriesMore,
          recyclerviewNested, txtStory, txtStoryLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
