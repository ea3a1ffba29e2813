/*
 * Binds the intro description layout and exposes a back image, a horizontal guideline, an
 * indicator container, title and description text, and a ViewPager2 slider as typed fields. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up the six views in a
 * fixed order and then either builds the binding or throws with the name of the first absent id.
 * Once constructed, the binding's fields are set and never null.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norrevik.zabanyad.R;

public final class FragmentIntroDescriptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final Guideline guidelineHorizontal60;

  @NonNull
  public final LinearLayoutCompat indicator;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final ViewPager2 viewpagerSlider;

  private FragmentIntroDescriptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull Guideline guidelineHorizontal60,
      @NonNull LinearLayoutCompat indicator, @NonNull AppCompatTextView txtDescription,
      @NonNull AppCompatTextView txtTitle, @NonNull ViewPager2 viewpagerSlider) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.guidelineHorizontal60 = guidelineHorizontal60;
    this.indicator = indicator;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
    this.viewpagerSlider = viewpagerSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroDescriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached: no parent is given, so the root's own layout params from the layout
    // file are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroDescriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout's top view,
    // which bind must cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_intro_descriptions, parent, false);
    // Passing true with a null parent fails here, since addView is called on parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroDescriptionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. A layout missing both btn_back and txt_title therefore reports
      // btn_back, because the first miss ends the block.
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_60;
      Guideline guidelineHorizontal60 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal60 == null) {
        break missingId;
      }

      id = R.id.indicator;
      LinearLayoutCompat indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.txt_description;
      AppCompatTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewpager_slider;
      ViewPager2 viewpagerSlider = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerSlider == null) {
        break missingId;
      }

      // Reaching this line means all six lookups returned non-null views. The cast still requires
      // the root to be a ConstraintLayout, or bind throws ClassCastException.
      return new FragmentIntroDescriptionsBinding((ConstraintLayout) rootView, btnBack,
          guidelineHorizontal60, indicator, txtDescription, txtTitle, viewpagerSlider);
    }
    // Here id holds the first id whose lookup returned null, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
