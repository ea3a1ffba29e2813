/*
 * Binds the item_episode_neutral_image layout, which has a ConstraintLayout root, a Guideline, two
 * RoundedImageViews and a TextView, to typed fields. Both inflate overloads end in bind. bind
 * resolves each child by id in a fixed order and creates the binding only when all four are found.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemEpisodeNeutralImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guideline is looked up and required just like the visible children, so removing its id
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RoundedImageView imgItemPic;

  @NonNull
  public final RoundedImageView imgItemPicMock;

  @NonNull
  public final TextView txtItemText;

  private ItemEpisodeNeutralImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull RoundedImageView imgItemPic,
      @NonNull RoundedImageView imgItemPicMock, @NonNull TextView txtItemText) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imgItemPic = imgItemPic;
    this.imgItemPicMock = imgItemPicMock;
    this.txtItemText = txtItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeNeutralImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeNeutralImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is not attached by the inflater. It is added
    // manually only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_episode_neutral_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeNeutralImageBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is guideline, img_item_pic, img_item_pic_mock, txt_item_text. For example,
    // if a layout lacks both img_item_pic_mock and txt_item_text, the exception names only
    // img_item_pic_mock, because the break skips every later check.
    missingId: {
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (guideline == null) {
        id = R.id.guideline;
        break missingId;
      }

      RoundedImageView imgItemPic = ViewBindings.findChildViewById(rootView, R.id.img_item_pic);
      if (imgItemPic == null) {
        id = R.id.img_item_pic;
        break missingId;
      }

      RoundedImageView imgItemPicMock = ViewBindings.findChildViewById(rootView, R.id.img_item_pic_mock);
      if (imgItemPicMock == null) {
        id = R.id.img_item_pic_mock;
        break missingId;
      }

      TextView txtItemText = ViewBindings.findChildViewById(rootView, R.id.txt_item_text);
      if (txtItemText == null) {
        id = R.id.txt_item_text;
        break missingId;
      }

      return new ItemEpisodeNeutralImageBinding((ConstraintLayout) rootView, guideline, imgItemPic,
          imgItemPicMock, txtItemText);
    }
    // This runs only when a lookup failed. getResourceName turns the int id into its
    // package:type/entry name, so the message shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
