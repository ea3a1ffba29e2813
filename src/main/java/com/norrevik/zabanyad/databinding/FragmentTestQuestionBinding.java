/*
 * Wraps the fragment_test_question layout so its views are reached through typed final fields
 * instead of repeated lookups. An instance comes either from inflate, which builds the view tree
 * and passes its root to bind, or from bind on a tree that is already inflated. bind resolves
 * seven child ids in a fixed order, stops at the first one it cannot find and throws with that
 * id's resource name, so a binding only exists when every field is non-null.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class FragmentTestQuestionBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; it is private, so callers reach it only through
   * that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final View div;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final AppCompatTextView txtIndex;

  @NonNull
  public final AppCompatTextView txtTime;

  @NonNull
  public final AppCompatTextView txtTitle;

  private FragmentTestQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull View div, @NonNull ProgressBar progressbar, @NonNull RecyclerView rcv,
      @NonNull AppCompatTextView txtIndex, @NonNull AppCompatTextView txtTime,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.div = div;
    this.progressbar = progressbar;
    this.rcv = rcv;
    this.txtIndex = txtIndex;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, and
    // bind needs that root; parent still supplies layout params, and attaching is done by hand
    // just after, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_test_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.txt_index;
      AppCompatTextView txtIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtIndex == null) {
        break missingId;
      }

      id = R.id.txt_time;
      AppCompatTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new FragmentTestQuestionBinding((ConstraintLayout) rootView, btnNext, div, progressbar,
          rcv, txtIndex, txtTime, txtTitle);
    }
    // The message carries the full resource name of the first absent view, in the form
    // package:id/name, for example "com.norrevik.zabanyad:id/btn_next".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
