/*
 * Binds the fragment_episode_intro layout: a ConstraintLayout root holding a skip text, a start
 * button, a horizontal guideline, an indicator holder, a back image, a PageIndicatorView, two
 * titles and a ViewPager. inflate produces the root and calls bind. bind finds each child by ID
 * and stores them in final fields. If any required ID is not found, bind stops at it and throws a
 * NullPointerException carrying that ID's resource name.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norrevik.zabanyad.R;
import com.rd.PageIndicatorView;

public final class FragmentEpisodeIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSkip;

  @NonNull
  public final Button btnStart;

  /**
   * Guideline, a ConstraintLayout helper, is required by bind like any other view, so the layout
   * must contain it under this ID.
   */
  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final RelativeLayout holderIndicator;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * Comes from the com.rd package rather than the platform or androidx; the layout must declare a
   * PageIndicatorView under this ID.
   */
  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final TextView txtStoryTitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ViewPager vp;

  /**
   * Private, so instances come only from bind with every field already looked up.
   */
  private FragmentEpisodeIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSkip, @NonNull Button btnStart,
      @NonNull Guideline guidelineHorizontal, @NonNull RelativeLayout holderIndicator,
      @NonNull AppCompatImageView imgBack, @NonNull PageIndicatorView indicator,
      @NonNull TextView txtStoryTitle, @NonNull TextView txtTitle, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnStart = btnStart;
    this.guidelineHorizontal = guidelineHorizontal;
    this.holderIndicator = holderIndicator;
    this.imgBack = imgBack;
    this.indicator = indicator;
    this.txtStoryTitle = txtStoryTitle;
    this.txtTitle = txtTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpisodeIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no container layout params are applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpisodeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the step below. The parent, if any, only decides which
    // layout params the root gets.
    View root = inflater.inflate(R.layout.fragment_episode_intro, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpisodeIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before looking it up, so after a break id holds the first ID
    // that was not found.
    missingId: {
      id = R.id.btn_skip;
      AppCompatTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.holder_indicator;
      RelativeLayout holderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (holderIndicator == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The result is cast to PageIndicatorView on assignment, so a view of another class under
      // this ID throws ClassCastException, not the missing-view exception.
      PageIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.txt_story_title;
      TextView txtStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStoryTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens here, after all nine children have been found.
      return new FragmentEpisodeIntroBinding((ConstraintLayout) rootView, btnSkip, btnStart,
          guidelineHorizontal, holderIndicator, imgBack, indicator, txtStoryTitle, txtTitle, vp);
    }
    // For example, if vp was the missing view, id still holds it and the message ends with a full
    // name of the form package:id/vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
