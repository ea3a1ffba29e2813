/*
 * Holds typed references to the views of the fragment_episode layout: four image or button
 * controls, a repeat button, a nested media controller, a progress bar, a RecyclerView and a
 * title. Both inflate overloads create the layout and pass the root to bind. bind looks each view
 * up by ID in a set order and returns a binding only when none are missing; otherwise it throws a
 * NullPointerException naming the missing ID. The root is cast to ConstraintLayout and served by
 * getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class FragmentEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBackward;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final ImageView btnPause;

  @NonNull
  public final Button btnRepeat;

  /**
   * A nested ConstraintLayout found by its own ID, unlike the root, which is passed in; it is a
   * child under the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout mediaController;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private constructor, reached only from bind once every view has been found, so no field is
   * ever null.
   */
  private FragmentEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBackward, @NonNull Button btnFinish, @NonNull ImageView btnForward,
      @NonNull ImageView btnPause, @NonNull Button btnRepeat,
      @NonNull ConstraintLayout mediaController, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView rcv, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBackward = btnBackward;
    this.btnFinish = btnFinish;
    this.btnForward = btnForward;
    this.btnPause = btnPause;
    this.btnRepeat = btnRepeat;
    this.mediaController = mediaController;
    this.progressbar = progressbar;
    this.rcv = rcv;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching waits for the explicit addView below,
    // so the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_episode, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpisodeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the ID that returned null, and later
    // lookups are skipped.
    missingId: {
      id = R.id.btn_backward;
      ImageView btnBackward = ViewBindings.findChildViewById(rootView, id);
      if (btnBackward == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_forward;
      ImageView btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btn_pause;
      ImageView btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btn_repeat;
      Button btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.media_controller;
      ConstraintLayout mediaController = ViewBindings.findChildViewById(rootView, id);
      if (mediaController == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rcv;
      // The lookup casts to RecyclerView on assignment, so a view of another class here throws
      // ClassCastException rather than reaching the missing-ID path.
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, after all nine children are found.
      return new FragmentEpisodeBinding((ConstraintLayout) rootView, btnBackward, btnFinish,
          btnForward, btnPause, btnRepeat, mediaController, progressbar, rcv, txtTitle);
    }
    // getResourceName gives a full name such as package:id/rcv when rcv is the missing view, and
    // that name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
