/*
 * Binds the fragment_quiz_next_dialog layout to five typed, non-null fields plus its root. The
 * inflate overloads create the view tree and hand the root to bind. bind looks up each child by id
 * in a fixed order and builds an instance only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class FragmentQuizNextDialogBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout holderContent;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final TextView txtAnswer;

  @NonNull
  public final TextView txtTitle;

  private FragmentQuizNextDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull ConstraintLayout holderContent, @NonNull ImageView imgError,
      @NonNull TextView txtAnswer, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.holderContent = holderContent;
    this.imgError = imgError;
    this.txtAnswer = txtAnswer;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizNextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizNextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching, because true would return the parent rather than
    // the new root that bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_quiz_next_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizNextDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the throw, with id still holding the id
    // just tried. For example, if btn_next is found but holder_content is not, the message names
    // holder_content.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.holder_content;
      ConstraintLayout holderContent = ViewBindings.findChildViewById(rootView, id);
      if (holderContent == null) {
        break missingId;
      }

      id = R.id.img_error;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.txt_answer;
      TextView txtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswer == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentQuizNextDialogBinding((ConstraintLayout) rootView, btnNext,
          holderContent, imgError, txtAnswer, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
