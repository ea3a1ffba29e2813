/*
 * Provides typed references to the seven required views of the fragment_quiz layout, among them a
 * FragmentContainerView and a ProgressBar. A caller obtains one from inflate, which creates the
 * tree and calls bind, or from bind on an existing root. bind resolves the ids one by one and
 * aborts at the first missing one with a NullPointerException naming it. Otherwise it passes all
 * seven views to the private constructor, the only place the final fields are set.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

/**
 * Binding for fragment_quiz.
 */
public final class FragmentQuizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnMore;

  /**
   * A FragmentContainerView, looked up like any other child; bind only checks that it exists and
   * does not touch any fragment it may host.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView txtIndex;

  @NonNull
  public final TextView txtTitle;

  private FragmentQuizBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCheck,
      @NonNull ImageView btnClose, @NonNull ImageView btnMore,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ProgressBar progressbar,
      @NonNull TextView txtIndex, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnClose = btnClose;
    this.btnMore = btnMore;
    this.fragmentContainer = fragmentContainer;
    this.progressbar = progressbar;
    this.txtIndex = txtIndex;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root; with true it would return
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // btn_check comes first in the lookup order, so it is reported ahead of any other missing
      // view, for example ahead of progressbar.
      id = R.id.btn_check;
      Button btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.txt_index;
      TextView txtIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtIndex == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentQuizBinding((ConstraintLayout) rootView, btnCheck, btnClose, btnMore,
          fragmentContainer, progressbar, txtIndex, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; callers
    // catching a missing layout view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
