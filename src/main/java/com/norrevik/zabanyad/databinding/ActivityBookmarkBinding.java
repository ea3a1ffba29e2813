/*
 * Gives typed, non-null access to the views of the activity_bookmark layout so callers need no
 * findViewById calls or casts. Either inflate overload creates the view tree and passes its root
 * to bind. bind looks up each required child by id and either builds an instance or throws on the
 * first one that is absent. An instance holds no other state and never changes after construction.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norrevik.zabanyad.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Built only through bind, via the private constructor, so every public field refers to a view
 * that was found in the tree.
 */
public final class ActivityBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final CardView toolbar;

  @NonNull
  public final AppCompatTextView txtTitleToolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnMore,
      @NonNull FragmentContainerView fragmentContainer, @NonNull TabLayout tabs,
      @NonNull CardView toolbar, @NonNull AppCompatTextView txtTitleToolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMore = btnMore;
    this.fragmentContainer = fragmentContainer;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.txtTitleToolbar = txtTitleToolbar;
    this.viewPager = viewPager;
  }

  /**
   * Narrows ViewBinding's return type to ConstraintLayout and returns the same root view that bind
   * received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater drops the layout params declared on the layout's root element.
   */
  @NonNull
  public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params for parent while
    // still returning the inflated root; attaching here would return parent instead, which bind
    // could not use. Attachment is therefore done by hand, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookmarkBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    // Lookups run in a fixed order and id holds the one being tried, so if btn_more and tabs were
    // both absent, only btn_more would be named.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_more;
      AppCompatImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CardView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_title_toolbar;
      AppCompatTextView txtTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleToolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs only after every child was found, so a root that is not a ConstraintLayout
      // shows up as a ClassCastException, not as the missing-view error.
      return new ActivityBookmarkBinding((ConstraintLayout) rootView, btnBack, btnMore,
          fragmentContainer, tabs, toolbar, txtTitleToolbar, viewPager);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like :id/btn_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
