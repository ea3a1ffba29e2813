/*
 * Binds the item_answer_picture layout, whose ConstraintLayout root is exposed both by getRoot()
 * and as holderContent, plus a RoundedImageView and a TextView. inflate builds the tree and passes
 * it to bind. bind requires both children to exist and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemAnswerPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout holderContent;

  @NonNull
  public final RoundedImageView imgAnswer;

  @NonNull
  public final TextView txtText;

  private ItemAnswerPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout holderContent, @NonNull RoundedImageView imgAnswer,
      @NonNull TextView txtText) {
    this.rootView = rootView;
    this.holderContent = holderContent;
    this.imgAnswer = imgAnswer;
    this.txtText = txtText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_answer_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only below the root, so a view whose id is on the
      // root itself is obtained by casting instead. This cast throws ClassCastException unless the
      // root is a ConstraintLayout.
      ConstraintLayout holderContent = (ConstraintLayout) rootView;

      id = R.id.img_answer;
      RoundedImageView imgAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswer == null) {
        break missingId;
      }

      id = R.id.txt_text;
      TextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      return new ItemAnswerPictureBinding((ConstraintLayout) rootView, holderContent, imgAnswer,
          txtText);
    }
    // getResourceName turns the stored id into a package:type/entry string for the message. With
    // img_answer absent, the message ends in id/img_answer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
