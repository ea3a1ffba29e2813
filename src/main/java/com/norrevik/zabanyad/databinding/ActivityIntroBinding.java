/*
 * Binds the views of the activity_intro layout (toolbar holder, title, back, skip and finish
 * controls, a fragment container and a ViewPager2) to typed fields. inflate creates the layout and
 * passes its root to bind, and bind can also be called on an existing tree. Eight ids are looked
 * up in turn and stored through the private constructor only when all are found. Otherwise the
 * first missing id is named in a NullPointerException.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norrevik.zabanyad.R;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final AppCompatTextView btnSkip;

  @NonNull
  public final AppCompatTextView btnSkipMock;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ConstraintLayout holderToolbar;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final ViewPager2 viewpagerQuestions;

  /**
   * Reached only from bind, after each view below has been found.
   */
  private ActivityIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull Button btnFinish,
      @NonNull AppCompatTextView btnSkip, @NonNull AppCompatTextView btnSkipMock,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ConstraintLayout holderToolbar,
      @NonNull AppCompatTextView txtTitle, @NonNull ViewPager2 viewpagerQuestions) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFinish = btnFinish;
    this.btnSkip = btnSkip;
    this.btnSkipMock = btnSkipMock;
    this.fragmentContainer = fragmentContainer;
    this.holderToolbar = holderToolbar;
    this.txtTitle = txtTitle;
    this.viewpagerQuestions = viewpagerQuestions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root itself. Attaching, if asked,
    // happens afterwards and needs parent to be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id holding that lookup's value. The order here decides which
    // id is named when several are missing: for example, btn_finish is reported before
    // viewpager_questions.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      AppCompatTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_skip_mock;
      AppCompatTextView btnSkipMock = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipMock == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.holder_toolbar;
      ConstraintLayout holderToolbar = ViewBindings.findChildViewById(rootView, id);
      if (holderToolbar == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewpager_questions;
      ViewPager2 viewpagerQuestions = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerQuestions == null) {
        break missingId;
      }

      // The cast needs the layout's top-level view to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown even though every child was found.
      return new ActivityIntroBinding((ConstraintLayout) rootView, btnBack, btnFinish, btnSkip,
          btnSkipMock, fragmentContainer, holderToolbar, txtTitle, viewpagerQuestions);
    }
    // Converts the failing numeric id to its resource name, so the error message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
