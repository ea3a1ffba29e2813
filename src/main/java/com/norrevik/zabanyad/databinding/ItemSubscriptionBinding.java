/*
 * Inflates or wraps the item_subscription layout, a ConstraintLayout with the ImageView
 * imgDuration and four TextViews: txtDiscount, txtDiscountUnit, txtPrice and txtTitle. Both
 * inflate overloads end in bind, the only caller of the private constructor, so an instance exists
 * only when all five children were found. ItemSubscriptionPopularBinding carries the same five
 * fields plus two badge views, on a CardView root.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class ItemSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDuration;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtDiscountUnit;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTitle;

  private ItemSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDuration, @NonNull TextView txtDiscount,
      @NonNull TextView txtDiscountUnit, @NonNull TextView txtPrice, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgDuration = imgDuration;
    this.txtDiscount = txtDiscount;
    this.txtDiscountUnit = txtDiscountUnit;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and its root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; addView below does it when asked, so
    // attachToParent true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are checked in field order. The labeled block is exited at the first null with id
    // unchanged, so the message after the block names that child; for example, it names
    // txt_discount_unit when the first two views were found.
    missingId: {
      id = R.id.img_duration;
      ImageView imgDuration = ViewBindings.findChildViewById(rootView, id);
      if (imgDuration == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_discount_unit;
      TextView txtDiscountUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountUnit == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemSubscriptionBinding((ConstraintLayout) rootView, imgDuration, txtDiscount,
          txtDiscountUnit, txtPrice, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
