/*
 * Wraps the views of the item_bookmarked_idiom layout in one object, so callers reach each child
 * through a typed final field instead of looking it up again. Both inflate overloads end in bind.
 * bind searches the root for thirteen required child IDs in a fixed order and builds the object
 * only when every one is found; otherwise it throws a NullPointerException naming the first
 * missing ID. The constructor is private, so bind is the only way to get an instance, and every
 * field has been checked non-null before it is stored.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * An instance only holds references and never re-inflates or refreshes views, so each final field
 * points at the same view for the binding's whole life.
 */
public final class ItemBookmarkedIdiomBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind. It is typed as ConstraintLayout because bind casts to
   * that type, and it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnDetails;

  @NonNull
  public final AppCompatTextView btnTranslate;

  @NonNull
  public final CardView cardContent;

  /**
   * The four Guideline fields are looked up like every other child, so a layout that lacks any one
   * of them also makes bind throw.
   */
  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineHorizontal10;

  @NonNull
  public final Guideline guidelineHorizontal20;

  @NonNull
  public final Guideline guidelineHorizontal90;

  @NonNull
  public final ConstraintLayout holderContent;

  @NonNull
  public final RelativeLayout holderInfo;

  @NonNull
  public final RoundedImageView imgIdiom;

  @NonNull
  public final AppCompatTextView txtExample;

  @NonNull
  public final AppCompatTextView txtTranslateTitle;

  @NonNull
  public final AppCompatTextView txtWord;

  private ItemBookmarkedIdiomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnDetails, @NonNull AppCompatTextView btnTranslate,
      @NonNull CardView cardContent, @NonNull Guideline guidelineHorizontal,
      @NonNull Guideline guidelineHorizontal10, @NonNull Guideline guidelineHorizontal20,
      @NonNull Guideline guidelineHorizontal90, @NonNull ConstraintLayout holderContent,
      @NonNull RelativeLayout holderInfo, @NonNull RoundedImageView imgIdiom,
      @NonNull AppCompatTextView txtExample, @NonNull AppCompatTextView txtTranslateTitle,
      @NonNull AppCompatTextView txtWord) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.btnTranslate = btnTranslate;
    this.cardContent = cardContent;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineHorizontal10 = guidelineHorizontal10;
    this.guidelineHorizontal20 = guidelineHorizontal20;
    this.guidelineHorizontal90 = guidelineHorizontal90;
    this.holderContent = holderContent;
    this.holderInfo = holderInfo;
    this.imgIdiom = imgIdiom;
    this.txtExample = txtExample;
    this.txtTranslateTitle = txtTranslateTitle;
    this.txtWord = txtWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes take effect only when it is later added to a container.
   */
  @NonNull
  public static ItemBookmarkedIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarkedIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root; parent is still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.item_bookmarked_idiom, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a ConstraintLayout or the final cast throws
   * ClassCastException, and every required ID must appear somewhere beneath it.
   */
  @NonNull
  public static ItemBookmarkedIdiomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      // Lookups run in this order, so the reported ID is the first one missing; for example, with
      // both btn_translate and txt_word absent, the message names btn_translate.
      id = R.id.btn_details;
      // findChildViewById searches the descendants of rootView. The declared type of the local
      // decides the cast, so a view of another class under this ID throws ClassCastException at
      // this assignment.
      AppCompatImageView btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btn_translate;
      AppCompatTextView btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.card_content;
      CardView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_10;
      Guideline guidelineHorizontal10 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal10 == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_20;
      Guideline guidelineHorizontal20 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal20 == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_90;
      Guideline guidelineHorizontal90 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal90 == null) {
        break missingId;
      }

      id = R.id.holder_content;
      ConstraintLayout holderContent = ViewBindings.findChildViewById(rootView, id);
      if (holderContent == null) {
        break missingId;
      }

      id = R.id.holder_info;
      RelativeLayout holderInfo = ViewBindings.findChildViewById(rootView, id);
      if (holderInfo == null) {
        break missingId;
      }

      id = R.id.img_idiom;
      RoundedImageView imgIdiom = ViewBindings.findChildViewById(rootView, id);
      if (imgIdiom == null) {
        break missingId;
      }

      id = R.id.txt_example;
      AppCompatTextView txtExample = ViewBindings.findChildViewById(rootView, id);
      if (txtExample == null) {
        break missingId;
      }

      id = R.id.txt_translate_title;
      AppCompatTextView txtTranslateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslateTitle == null) {
        break missingId;
      }

      id = R.id.txt_word;
      AppCompatTextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every argument passed here is
      // non-null.
      return new ItemBookmarkedIdiomBinding((ConstraintLayout) rootView, btnDetails, btnTranslate,
          cardContent, guidelineHorizontal, guidelineHorizontal10, guidelineHorizontal20,
          guidelineHorizontal90, holderContent, holderInfo, imgIdiom, txtExample, txtTranslateTitle,
          txtWord);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, ending in id/txt_word when txt_word was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the method's @NonNull return contract for
    // every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
