/*
 * Binds the fragment_slide layout to four typed fields: a CardView holder, two rounded images and
 * a title text view. bind looks them up by id in that order below the root and returns a binding
 * only when all four exist. Otherwise it throws a NullPointerException that names the first
 * missing id.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentSlideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView holderIcon;

  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final RoundedImageView imgIcon;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Private; instances are made only by bind once every view has been found.
   */
  private FragmentSlideBinding(@NonNull ConstraintLayout rootView, @NonNull CardView holderIcon,
      @NonNull RoundedImageView img, @NonNull RoundedImageView imgIcon,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.holderIcon = holderIcon;
    this.img = img;
    this.imgIcon = imgIcon;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, since bind must receive the root, not
    // parent.
    View root = inflater.inflate(R.layout.fragment_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlideBinding bind(@NonNull View rootView) {
    int id;
    // Break targets this block; leaving it early skips the return and reaches the throw with id
    // set to the lookup that failed.
    missingId: {
      id = R.id.holder_icon;
      CardView holderIcon = ViewBindings.findChildViewById(rootView, id);
      if (holderIcon == null) {
        break missingId;
      }

      id = R.id.img;
      // img and imgIcon share the RoundedImageView type. The generic lookup casts at assignment,
      // so a view of another class under either id throws ClassCastException.
      RoundedImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_icon;
      RoundedImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentSlideBinding((ConstraintLayout) rootView, holderIcon, img, imgIcon,
          txtTitle);
    }
    // getResourceName turns the numeric id into its resource name, so a missing img_icon yields a
    // message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
