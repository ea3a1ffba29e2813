/*
 * Binds the fragment_reading layout to typed fields: image views, a button, a progress bar, a
 * scroll view, a rounded image and text views. inflate builds the view tree and passes its root to
 * bind, which looks up twelve children by id in order and builds the binding only if all are
 * present. A missing id ends the lookups and raises a NullPointerException naming it. A view of
 * the wrong class fails with ClassCastException at its assignment instead.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentReadingBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnRewind;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final View div;

  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final ConstraintLayout mediaController;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleFa;

  /**
   * Private; bind is the only caller, and it passes only views it has checked for null.
   */
  private FragmentReadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnForward, @NonNull ImageView btnPlay, @NonNull ImageView btnRewind,
      @NonNull Button btnTest, @NonNull View div, @NonNull RoundedImageView img,
      @NonNull ConstraintLayout mediaController, @NonNull ProgressBar progressbar,
      @NonNull ScrollView scrollView, @NonNull TextView txt, @NonNull TextView txtTitle,
      @NonNull TextView txtTitleFa) {
    this.rootView = rootView;
    this.btnForward = btnForward;
    this.btnPlay = btnPlay;
    this.btnRewind = btnRewind;
    this.btnTest = btnTest;
    this.div = div;
    this.img = img;
    this.mediaController = mediaController;
    this.progressbar = progressbar;
    this.scrollView = scrollView;
    this.txt = txt;
    this.txtTitle = txtTitle;
    this.txtTitleFa = txtTitleFa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is created without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the returned value is the inflated root
    // rather than parent; attachment happens in the next step.
    View root = inflater.inflate(R.layout.fragment_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadingBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return to the throw at the end, with id left at the id that
    // failed; lookups after it are not tried.
    missingId: {
      id = R.id.btn_forward;
      ImageView btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_rewind;
      ImageView btnRewind = ViewBindings.findChildViewById(rootView, id);
      if (btnRewind == null) {
        break missingId;
      }

      id = R.id.btn_test;
      Button btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.div;
      // Typed as plain View, so a view of any class with this id is accepted.
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.img;
      // findChildViewById is generic, so the type check happens at this assignment. A view of
      // another class under the img id throws ClassCastException rather than reaching the null
      // check.
      RoundedImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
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

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_fa;
      TextView txtTitleFa = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleFa == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; the cast requires the root itself to be a
      // ConstraintLayout.
      return new FragmentReadingBinding((ConstraintLayout) rootView, btnForward, btnPlay, btnRewind,
          btnTest, div, img, mediaController, progressbar, scrollView, txt, txtTitle, txtTitleFa);
    }
    // For example, if btn_forward through progressbar are found but scroll_view is not, id is
    // R.id.scroll_view and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
