/*
 * Binds the five required views of the fragment_question_typing layout, including an editable text
 * field, to final typed fields. Creation flows from inflate into bind, or straight into bind for
 * an existing tree. bind checks the ids in a fixed order and throws a NullPointerException naming
 * the first that is absent, so an instance exists only when every view was found.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.makeramen.roundedimageview.RoundedImageView;

import com.norrevik.zabanyad.R;

/**
 * Binding for fragment_question_typing.
 */
public final class FragmentQuestionTypingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnVoice;

  /**
   * The view found under edt_answer must be an AppCompatEditText or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatEditText edtAnswer;

  @NonNull
  public final RoundedImageView imgImage;

  @NonNull
  public final AppCompatTextView txtDesc;

  @NonNull
  public final AppCompatTextView txtText;

  private FragmentQuestionTypingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnVoice, @NonNull AppCompatEditText edtAnswer,
      @NonNull RoundedImageView imgImage, @NonNull AppCompatTextView txtDesc,
      @NonNull AppCompatTextView txtText) {
    this.rootView = rootView;
    this.btnVoice = btnVoice;
    this.edtAnswer = edtAnswer;
    this.imgImage = imgImage;
    this.txtDesc = txtDesc;
    this.txtText = txtText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored by the constructor; it is the same object given to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentQuestionTypingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionTypingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater honor the root's layout_ attributes
    // while still returning the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_question_typing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionTypingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // If btn_voice is present but edt_answer is not, the search stops at edt_answer and no later
      // id is checked.
      id = R.id.btn_voice;
      AppCompatImageView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.edt_answer;
      AppCompatEditText edtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edtAnswer == null) {
        break missingId;
      }

      id = R.id.img_image;
      RoundedImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      AppCompatTextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_text;
      AppCompatTextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      return new FragmentQuestionTypingBinding((ConstraintLayout) rootView, btnVoice, edtAnswer,
          imgImage, txtDesc, txtText);
    }
    // id is assigned before each lookup so that, after a break, it still names the view that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
