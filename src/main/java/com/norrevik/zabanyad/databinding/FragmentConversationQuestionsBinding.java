/*
 * Binds the views of the fragment_conversation_questions layout to typed final fields, so callers
 * reach them without repeated lookups. Callers get an instance either from inflate, which builds
 * the layout and hands the new root to bind, or from bind directly on a root that already exists.
 * bind looks up twenty-one child views in a fixed order and calls the private constructor, which
 * stores them alongside the root, only when all are present. If any id is absent, no binding is
 * built and a NullPointerException names the first missing id instead, so every public field of a
 * returned instance is non-null.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class FragmentConversationQuestionsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * root to ConstraintLayout, so a root of any other type fails before this field is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnViewContent;

  @NonNull
  public final View dashedLine;

  @NonNull
  public final ConstraintLayout fragmentConversationQuestionsCheckBtn;

  /**
   * Choice1 to Choice3 are three separate fields and three separate lookups; nothing here groups
   * them, so adding a fourth choice means a new field, a new constructor argument and a new lookup
   * in bind.
   */
  @NonNull
  public final Button fragmentConversationQuestionsChoice1;

  @NonNull
  public final Button fragmentConversationQuestionsChoice2;

  @NonNull
  public final Button fragmentConversationQuestionsChoice3;

  @NonNull
  public final ConstraintLayout fragmentConversationQuestionsFinishBtn;

  @NonNull
  public final ConstraintLayout fragmentConversationQuestionsNextBtn;

  @NonNull
  public final ProgressBar fragmentConversationQuestionsProgressbar;

  @NonNull
  public final TextView fragmentConversationQuestionsQuizTitle;

  @NonNull
  public final TextView fragmentConversationQuestionsTitleQuestionNumber;

  @NonNull
  public final TextView fragmentConversationQuestionsTitleTextview;

  @NonNull
  public final ConstraintLayout fragmentConversationQuizChoicesLayout;

  @NonNull
  public final AppCompatImageView imgConversionQuizCheck;

  @NonNull
  public final AppCompatImageView imgConversionQuizFinish;

  @NonNull
  public final AppCompatImageView imgConversionQuizNext;

  @NonNull
  public final TextView txtConversionQuizCheck;

  @NonNull
  public final TextView txtConversionQuizFinish;

  @NonNull
  public final TextView txtConversionQuizNext;

  @NonNull
  public final AppCompatTextView txtDesc;

  @NonNull
  public final AppCompatTextView txtViewContent;

  /**
   * Private, so bind is the only path to an instance; it stores each argument as given with no
   * checks of its own and relies on bind having already rejected nulls.
   */
  private FragmentConversationQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnViewContent, @NonNull View dashedLine,
      @NonNull ConstraintLayout fragmentConversationQuestionsCheckBtn,
      @NonNull Button fragmentConversationQuestionsChoice1,
      @NonNull Button fragmentConversationQuestionsChoice2,
      @NonNull Button fragmentConversationQuestionsChoice3,
      @NonNull ConstraintLayout fragmentConversationQuestionsFinishBtn,
      @NonNull ConstraintLayout fragmentConversationQuestionsNextBtn,
      @NonNull ProgressBar fragmentConversationQuestionsProgressbar,
      @NonNull TextView fragmentConversationQuestionsQuizTitle,
      @NonNull TextView fragmentConversationQuestionsTitleQuestionNumber,
      @NonNull TextView fragmentConversationQuestionsTitleTextview,
      @NonNull ConstraintLayout fragmentConversationQuizChoicesLayout,
      @NonNull AppCompatImageView imgConversionQuizCheck,
      @NonNull AppCompatImageView imgConversionQuizFinish,
      @NonNull AppCompatImageView imgConversionQuizNext, @NonNull TextView txtConversionQuizCheck,
      @NonNull TextView txtConversionQuizFinish, @NonNull TextView txtConversionQuizNext,
      @NonNull AppCompatTextView txtDesc, @NonNull AppCompatTextView txtViewContent) {
    this.rootView = rootView;
    this.btnViewContent = btnViewContent;
    this.dashedLine = dashedLine;
    this.fragmentConversationQuestionsCheckBtn = fragmentConversationQuestionsCheckBtn;
    this.fragmentConversationQuestionsChoice1 = fragmentConversationQuestionsChoice1;
    this.fragmentConversationQuestionsChoice2 = fragmentConversationQuestionsChoice2;
    this.fragmentConversationQuestionsChoice3 = fragmentConversationQuestionsChoice3;
    this.fragmentConversationQuestionsFinishBtn = fragmentConversationQuestionsFinishBtn;
    this.fragmentConversationQuestionsNextBtn = fragmentConversationQuestionsNextBtn;
    this.fragmentConversationQuestionsProgressbar = fragmentConversationQuestionsProgressbar;
    this.fragmentConversationQuestionsQuizTitle = fragmentConversationQuestionsQuizTitle;
    this.fragmentConversationQuestionsTitleQuestionNumber = fragmentConversationQuestionsTitleQuestionNumber;
    this.fragmentConversationQuestionsTitleTextview = fragmentConversationQuestionsTitleTextview;
    this.fragmentConversationQuizChoicesLayout = fragmentConversationQuizChoicesLayout;
    this.imgConversionQuizCheck = imgConversionQuizCheck;
    this.imgConversionQuizFinish = imgConversionQuizFinish;
    this.imgConversionQuizNext = imgConversionQuizNext;
    this.txtConversionQuizCheck = txtConversionQuizCheck;
    this.txtConversionQuizFinish = txtConversionQuizFinish;
    this.txtConversionQuizNext = txtConversionQuizNext;
    this.txtDesc = txtDesc;
    this.txtViewContent = txtViewContent;
  }

  /**
   * Returns the same root view that was passed to bind, with the return type narrowed from
   * ViewBinding's View to ConstraintLayout so callers can use layout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root gets no layout params from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentConversationQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true, parent must be non-null because
   * addView is called on it directly.
   */
  @NonNull
  public static FragmentConversationQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below still lets parent supply layout params
    // during inflation, while the returned view stays the layout's own root, which bind expects
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_conversation_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate path, so a layout lacking a required id throws here, and with
    // attachToParent true the view has already been added to parent by then.
    return bind(root);
  }

  /**
   * Checks that rootView contains each required id and wraps the results; rootView must be this
   * layout's top-level ConstraintLayout, since the constructor call at the end casts it.
   */
  @NonNull
  public static FragmentConversationQuestionsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // The labelled block lets each failed lookup leave with one break, so the success path returns
    // from inside the block and only failures reach the lines after it.
    missingId: {
      // Lookups run in this fixed order and the first null wins: if both dashed_line and txt_desc
      // were absent, id would still hold dashed_line when the block exits, and only that id is
      // reported.
      id = R.id.btn_view_content;
      ConstraintLayout btnViewContent = ViewBindings.findChildViewById(rootView, id);
      if (btnViewContent == null) {
        break missingId;
      }

      // Declared as plain View, so any view class in the layout satisfies this lookup.
      id = R.id.dashed_line;
      View dashedLine = ViewBindings.findChildViewById(rootView, id);
      if (dashedLine == null) {
        break missingId;
      }

      id = R.id.fragment_conversation_questions_check_btn;
      ConstraintLayout fragmentConversationQuestionsCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConversationQuestionsCheckBtn == null) {
        break missingId;
      }

      id = R.id.fragment_conversation_questions_choice1;
      Button fragmentConversationQuestionsChoice1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConversationQuestionsChoice1 == null) {
        break missingId;
      }

      id = R.id.fragment_conversation_questions_choice2;
      Button fragmentConversationQuestionsChoice2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConversationQuestionsChoice2 == null) {
        break missingId;
      }

      id = R.id.fragment_conversation_questions_choice3;
      Button fragmentConversationQuestionsChoice3 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConversationQuestionsChoice3 == null) {
        break missingId;
      }

      id = R.id.fragment_conversation_questions_finish_btn;
      ConstraintLayout fragmentConversationQuestionsFinishBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConversationQuestionsFinishBtn == null) {
        break missingId;
      }

      id = R.id.fragment_conversation_questions_next_btn;
      ConstraintLayout fragmentConversationQuestionsNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConversationQuestionsNextBtn == null) {
        break missingId;
      }

      id = R.id.fragment_conversation_questions_progressbar;
      ProgressBar fragmentConversationQuestionsProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConversationQuestionsProgressbar == null) {
        break missingId;
      }

      id = R.id.fragment_conversation_questions_quiz_title;
      TextView fragmentConversationQuestionsQuizTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConversationQuestionsQuizTitle == null) {
        break missingId;
      }

      id = R.id.fragment_conversation_questions_title_question_number;
      TextView fragmentConversationQuestionsTitleQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConversationQuestionsTitleQuestionNumber == null) {
        break missingId;
      }

      id = R.id.fragment_conversation_questions_title_textview;
      TextView fragmentConversationQuestionsTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConversationQuestionsTitleTextview == null) {
        break missingId;
      }

      id = R.id.fragment_conversation_quiz_choices_layout;
      ConstraintLayout fragmentConversationQuizChoicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConversationQuizChoicesLayout == null) {
        break missingId;
      }

      id = R.id.img_conversion_quiz_check;
      AppCompatImageView imgConversionQuizCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgConversionQuizCheck == null) {
        break missingId;
      }

      id = R.id.img_conversion_quiz_finish;
      AppCompatImageView imgConversionQuizFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgConversionQuizFinish == null) {
        break missingId;
      }

      id = R.id.img_conversion_quiz_next;
      AppCompatImageView imgConversionQuizNext = ViewBindings.findChildViewById(rootView, id);
      if (imgConversionQuizNext == null) {
        break missingId;
      }

      id = R.id.txt_conversion_quiz_check;
      TextView txtConversionQuizCheck = ViewBindings.findChildViewById(rootView, id);
      if (txtConversionQuizCheck == null) {
        break missingId;
      }

      id = R.id.txt_conversion_quiz_finish;
      TextView txtConversionQuizFinish = ViewBindings.findChildViewById(rootView, id);
      if (txtConversionQuizFinish == null) {
        break missingId;
      }

      id = R.id.txt_conversion_quiz_next;
      TextView txtConversionQuizNext = ViewBindings.findChildViewById(rootView, id);
      if (txtConversionQuizNext == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      AppCompatTextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_view_content;
      AppCompatTextView txtViewContent = ViewBindings.findChildViewById(rootView, id);
      if (txtViewContent == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned non-null; the cast of rootView throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentConversationQuestionsBinding((ConstraintLayout) rootView, btnViewContent,
          dashedLine, fragmentConversationQuestionsCheckBtn, fragmentConversationQuestionsChoice1,
          fragmentConversationQuestionsChoice2, fragmentConversationQuestionsChoice3,
          fragmentConversationQuestionsFinishBtn, fragmentConversationQuestionsNextBtn,
          fragmentConversationQuestionsProgressbar, fragmentConversationQuestionsQuizTitle,
          fragmentConversationQuestionsTitleQuestionNumber,
          fragmentConversationQuestionsTitleTextview, fragmentConversationQuizChoicesLayout,
          imgConversionQuizCheck, imgConversionQuizFinish, imgConversionQuizNext,
          txtConversionQuizCheck, txtConversionQuizFinish, txtConversionQuizNext, txtDesc,
          txtViewContent);
    }
    // Turns the numeric id left over from the failed lookup into its full resource name, in the
    // form package:id/txt_desc, so the message points at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never need to null-check the result of bind
    // or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
