/*
 * Binds the intro question layout, which has a RecyclerView and two text views for the question
 * and its info line. The inflate overloads inflate that layout and pass the root to bind. bind
 * checks the three ids in order and returns a fully populated binding, or throws with the name of
 * the first id it could not find.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class FragmentIntroQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final AppCompatTextView txtQuestion;

  @NonNull
  public final AppCompatTextView txtQuestionsInfo;

  private FragmentIntroQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcv, @NonNull AppCompatTextView txtQuestion,
      @NonNull AppCompatTextView txtQuestionsInfo) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.txtQuestion = txtQuestion;
    this.txtQuestionsInfo = txtQuestionsInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached from any parent, so its layout params from the file are not applied
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means the returned view is the layout's root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_intro_question, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroQuestionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If rcv exists but txt_question does not, id holds R.id.txt_question at the break, and that
    // name appears in the exception.
    missingId: {
      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.txt_question;
      AppCompatTextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.txt_questions_info;
      AppCompatTextView txtQuestionsInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionsInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // lookups have already passed.
      return new FragmentIntroQuestionBinding((ConstraintLayout) rootView, rcv, txtQuestion,
          txtQuestionsInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
