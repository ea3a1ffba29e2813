/*
 * Holds typed references to the four required views of the fragment_media layout. inflate builds
 * the tree and hands it to bind, which looks up each id under the root. bind then either
 * constructs the binding or throws a NullPointerException naming the first id not found.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.norrevik.zabanyad.R;

/**
 * Binding for fragment_media.
 */
public final class FragmentMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat indicator;

  @NonNull
  public final TabLayout tablayout;

  /**
   * The two pager fields have different classes, ViewPager and ViewPager2, and are bound by
   * separate ids. Each lookup casts to its declared class, so a layout that puts one pager class
   * under the other's id fails with ClassCastException.
   */
  @NonNull
  public final ViewPager viewpagerPages;

  @NonNull
  public final ViewPager2 viewpagerSlider;

  private FragmentMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat indicator, @NonNull TabLayout tablayout,
      @NonNull ViewPager viewpagerPages, @NonNull ViewPager2 viewpagerSlider) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tablayout = tablayout;
    this.viewpagerPages = viewpagerPages;
    this.viewpagerSlider = viewpagerSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_media, parent, false);
    if (attachToParent) {
      // Adding to parent happens here rather than in the inflater call, so that bind receives the
      // inflated root itself; attachToParent true with a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // Lookups start with indicator, so if indicator and viewpager_slider are both missing, only
      // indicator is named in the error.
      id = R.id.indicator;
      LinearLayoutCompat indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpager_pages;
      ViewPager viewpagerPages = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerPages == null) {
        break missingId;
      }

      id = R.id.viewpager_slider;
      ViewPager2 viewpagerSlider = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerSlider == null) {
        break missingId;
      }

      return new FragmentMediaBinding((ConstraintLayout) rootView, indicator, tablayout,
          viewpagerPages, viewpagerSlider);
    }
    // getResourceName turns the numeric id back into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
