/*
 * Holds typed references to the dialog_final_quiz layout: four text views, two image views and a
 * close button under a ConstraintLayout root. Creation flows one way, from either inflate overload
 * into bind and then into the private constructor, and bind refuses to construct unless all seven
 * children are present. Because the fields are final and checked before construction, code using
 * the binding can read any child field without null checks.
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

public final class DialogFinalQuizBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied root to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain TextView, like the other three text fields here; the two images are plain ImageView and
   * the close control is a Button.
   */
  @NonNull
  public final TextView dialogFinalQuizCongradulationText;

  @NonNull
  public final ImageView dialogFinalQuizCongrats;

  @NonNull
  public final TextView dialogFinalQuizDescr;

  @NonNull
  public final ImageView dialogFinalQuizImage;

  @NonNull
  public final TextView dialogFinalQuizMark;

  @NonNull
  public final TextView dialogFinalQuizTitle;

  @NonNull
  public final Button finalQuizDialogClose;

  private DialogFinalQuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogFinalQuizCongradulationText,
      @NonNull ImageView dialogFinalQuizCongrats, @NonNull TextView dialogFinalQuizDescr,
      @NonNull ImageView dialogFinalQuizImage, @NonNull TextView dialogFinalQuizMark,
      @NonNull TextView dialogFinalQuizTitle, @NonNull Button finalQuizDialogClose) {
    this.rootView = rootView;
    this.dialogFinalQuizCongradulationText = dialogFinalQuizCongradulationText;
    this.dialogFinalQuizCongrats = dialogFinalQuizCongrats;
    this.dialogFinalQuizDescr = dialogFinalQuizDescr;
    this.dialogFinalQuizImage = dialogFinalQuizImage;
    this.dialogFinalQuizMark = dialogFinalQuizMark;
    this.dialogFinalQuizTitle = dialogFinalQuizTitle;
    this.finalQuizDialogClose = finalQuizDialogClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the view is neither attached nor given parent-based layout params.
   */
  @NonNull
  public static DialogFinalQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told never to attach, which keeps its return value the inflated root; addView
   * performs the optional attach, so parent may only be null when attachToParent is false.
   */
  @NonNull
  public static DialogFinalQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_final_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose children carry these seven ids, whatever produced it, as long as
   * its root is a ConstraintLayout; otherwise the cast throws ClassCastException after the
   * lookups.
   */
  @NonNull
  public static DialogFinalQuizBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.dialog_final_quiz_congradulation_text;
      TextView dialogFinalQuizCongradulationText = ViewBindings.findChildViewById(rootView, id);
      if (dialogFinalQuizCongradulationText == null) {
        break missingId;
      }

      id = R.id.dialog_final_quiz_congrats;
      ImageView dialogFinalQuizCongrats = ViewBindings.findChildViewById(rootView, id);
      if (dialogFinalQuizCongrats == null) {
        break missingId;
      }

      id = R.id.dialog_final_quiz_descr;
      TextView dialogFinalQuizDescr = ViewBindings.findChildViewById(rootView, id);
      if (dialogFinalQuizDescr == null) {
        break missingId;
      }

      id = R.id.dialog_final_quiz_image;
      ImageView dialogFinalQuizImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogFinalQuizImage == null) {
        break missingId;
      }

      id = R.id.dialog_final_quiz_mark;
      TextView dialogFinalQuizMark = ViewBindings.findChildViewById(rootView, id);
      if (dialogFinalQuizMark == null) {
        break missingId;
      }

      id = R.id.dialog_final_quiz_title;
      TextView dialogFinalQuizTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogFinalQuizTitle == null) {
        break missingId;
      }

      id = R.id.final_quiz_dialog_close;
      Button finalQuizDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (finalQuizDialogClose == null) {
        break missingId;
      }

      return new DialogFinalQuizBinding((ConstraintLayout) rootView,
          dialogFinalQuizCongradulationText, dialogFinalQuizCongrats, dialogFinalQuizDescr,
          dialogFinalQuizImage, dialogFinalQuizMark, dialogFinalQuizTitle, finalQuizDialogClose);
    }
    // Example: with dialog_final_quiz_descr missing, the first two lookups succeed, id is left at
    // R.id.dialog_final_quiz_descr, and getResourceName turns it into the package-qualified name
    // ending in id/dialog_final_quiz_descr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
