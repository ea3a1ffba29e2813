/*
 * Binds the dialog_scenario_questions layout, exposing a close button, two image views and two
 * text views that sit under a ConstraintLayout root. The inflate overloads build the tree and pass
 * its root to bind. bind walks the five ids in order and throws a NullPointerException with the
 * resource name of the first absent one; otherwise it builds the instance through the private
 * constructor.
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

/**
 * Immutable after construction: every field is final and set once from bind's results.
 */
public final class DialogScenarioQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dialogScenarioQuestionsClose;

  @NonNull
  public final ImageView dialogScenarioQuestionsEmoji;

  @NonNull
  public final TextView dialogScenarioQuestionsGradeMark;

  @NonNull
  public final TextView dialogScenarioQuestionsGradeTitle;

  @NonNull
  public final ImageView markTik;

  private DialogScenarioQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dialogScenarioQuestionsClose,
      @NonNull ImageView dialogScenarioQuestionsEmoji,
      @NonNull TextView dialogScenarioQuestionsGradeMark,
      @NonNull TextView dialogScenarioQuestionsGradeTitle, @NonNull ImageView markTik) {
    this.rootView = rootView;
    this.dialogScenarioQuestionsClose = dialogScenarioQuestionsClose;
    this.dialogScenarioQuestionsEmoji = dialogScenarioQuestionsEmoji;
    this.dialogScenarioQuestionsGradeMark = dialogScenarioQuestionsGradeMark;
    this.dialogScenarioQuestionsGradeTitle = dialogScenarioQuestionsGradeTitle;
    this.markTik = markTik;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScenarioQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScenarioQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot true would return the parent instead of the new root, so attaching
    // is left to the addView call. That call runs only when asked for and fails on a null parent.
    View root = inflater.inflate(R.layout.dialog_scenario_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScenarioQuestionsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    // Each failed check breaks straight out of this block; a layout missing only mark_tik passes
    // four lookups and reaches the throw with id equal to mark_tik.
    missingId: {
      id = R.id.dialog_scenario_questions_close;
      Button dialogScenarioQuestionsClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogScenarioQuestionsClose == null) {
        break missingId;
      }

      id = R.id.dialog_scenario_questions_emoji;
      ImageView dialogScenarioQuestionsEmoji = ViewBindings.findChildViewById(rootView, id);
      if (dialogScenarioQuestionsEmoji == null) {
        break missingId;
      }

      id = R.id.dialog_scenario_questions_grade_mark;
      // As with every lookup here, a view of the wrong class under this id fails the implicit cast
      // with ClassCastException rather than returning null.
      TextView dialogScenarioQuestionsGradeMark = ViewBindings.findChildViewById(rootView, id);
      if (dialogScenarioQuestionsGradeMark == null) {
        break missingId;
      }

      id = R.id.dialog_scenario_questions_grade_title;
      TextView dialogScenarioQuestionsGradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogScenarioQuestionsGradeTitle == null) {
        break missingId;
      }

      id = R.id.mark_tik;
      ImageView markTik = ViewBindings.findChildViewById(rootView, id);
      if (markTik == null) {
        break missingId;
      }

      // Every argument here is non-null because each null case broke out above.
      return new DialogScenarioQuestionsBinding((ConstraintLayout) rootView,
          dialogScenarioQuestionsClose, dialogScenarioQuestionsEmoji, dialogScenarioQuestionsGradeMark,
          dialogScenarioQuestionsGradeTitle, markTik);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
