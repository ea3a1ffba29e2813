/*
 * Gives typed references to the views of the video list screen, whose top element is a
 * RelativeLayout. As in the other bindings, inflate builds the tree from
 * R.layout.activity_video_list and passes it to bind. bind finds each required child by id, throws
 * on the first one that is absent, and otherwise hands them all to the private constructor. The
 * fields are final and non-null once the object exists.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

/**
 * There is no public root field here, because bind looks up no view for it; getRoot is the only
 * way to reach the top layout.
 */
public final class ActivityVideoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The list view is bound separately from this refresh container, so callers reach each one
   * directly rather than through the view hierarchy.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final AppCompatTextView tagFeatured;

  @NonNull
  public final AppCompatTextView tagNewest;

  @NonNull
  public final AppCompatTextView tagPopular;

  @NonNull
  public final AppCompatTextView tagTrending;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView txtCategory;

  @NonNull
  public final TextView txtLoadingMore;

  /**
   * Plain assignment; bind has already rejected any null before calling this.
   */
  private ActivityVideoListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull AppCompatTextView tagFeatured,
      @NonNull AppCompatTextView tagNewest, @NonNull AppCompatTextView tagPopular,
      @NonNull AppCompatTextView tagTrending, @NonNull ConstraintLayout toolbar,
      @NonNull AppCompatTextView txtCategory, @NonNull TextView txtLoadingMore) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.recyclerview = recyclerview;
    this.swiperefresh = swiperefresh;
    this.tagFeatured = tagFeatured;
    this.tagNewest = tagNewest;
    this.tagPopular = tagPopular;
    this.tagTrending = tagTrending;
    this.toolbar = toolbar;
    this.txtCategory = txtCategory;
    this.txtLoadingMore = txtLoadingMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; returning the inflated root rather than the
    // parent depends on attachToRoot staying false.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      // This requires a non-null parent; passing null with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // A view of the wrong class under this id fails with ClassCastException at this assignment,
      // not with the missing-view error.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.tag_featured;
      AppCompatTextView tagFeatured = ViewBindings.findChildViewById(rootView, id);
      if (tagFeatured == null) {
        break missingId;
      }

      id = R.id.tag_newest;
      AppCompatTextView tagNewest = ViewBindings.findChildViewById(rootView, id);
      if (tagNewest == null) {
        break missingId;
      }

      id = R.id.tag_popular;
      AppCompatTextView tagPopular = ViewBindings.findChildViewById(rootView, id);
      if (tagPopular == null) {
        break missingId;
      }

      id = R.id.tag_trending;
      AppCompatTextView tagTrending = ViewBindings.findChildViewById(rootView, id);
      if (tagTrending == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_category;
      AppCompatTextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txt_loading_more;
      TextView txtLoadingMore = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadingMore == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; anything else throws
      // ClassCastException here.
      return new ActivityVideoListBinding((RelativeLayout) rootView, btnBack, recyclerview,
          swiperefresh, tagFeatured, tagNewest, tagPopular, tagTrending, toolbar, txtCategory,
          txtLoadingMore);
    }
    // The id still holds the failed lookup's value, so the message names exactly the view that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
