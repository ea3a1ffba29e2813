/*
 * Gives code for the fragment_question_sequential layout final, typed references to its four
 * required views. bind is the single point that resolves them, whether reached through inflate or
 * called directly. It throws a NullPointerException naming the first id it cannot find instead of
 * returning a binding with gaps.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

/**
 * Binding for fragment_question_sequential.
 */
public final class FragmentQuestionSequentialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUndo;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final AppCompatTextView txtDesc;

  @NonNull
  public final AppCompatTextView txtText;

  /**
   * Assigns the arguments one-to-one to the fields; bind supplies them in the same order as its
   * lookups.
   */
  private FragmentQuestionSequentialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUndo, @NonNull RecyclerView rcv, @NonNull AppCompatTextView txtDesc,
      @NonNull AppCompatTextView txtText) {
    this.rootView = rootView;
    this.btnUndo = btnUndo;
    this.rcv = rcv;
    this.txtDesc = txtDesc;
    this.txtText = txtText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionSequentialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionSequentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attachToRoot false so the returned view is the layout's root, not parent. The
    // separate addView then attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_question_sequential, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionSequentialBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // btn_undo is checked first, so when it and any other id are both missing the error names
      // btn_undo.
      id = R.id.btn_undo;
      Button btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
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

      // The root is cast to ConstraintLayout here; bind on a root of another class fails with
      // ClassCastException even if all four children exist.
      return new FragmentQuestionSequentialBinding((ConstraintLayout) rootView, btnUndo, rcv,
          txtDesc, txtText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
