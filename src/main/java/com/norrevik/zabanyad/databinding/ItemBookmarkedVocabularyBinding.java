/*
 * Binds the item_bookmarked_vocabulary layout, exposing nineteen required child views as final
 * fields next to its root. Control always runs inflate into bind. Each inflate overload produces
 * the root view, optionally adds it to a parent, and hands it to bind. bind looks up each child ID
 * in turn under that root, stops at the first miss and reports it by resource name, and otherwise
 * passes all views to the private constructor. As a result, a binding object exists only when the
 * layout supplied every listed view with a compatible class.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * Keeps no state beyond the view references, so the caller decides when to fill or clear the
 * views' contents.
 */
public final class ItemBookmarkedVocabularyBinding implements ViewBinding {
  /**
   * Stays the same object that bind received, cast to ConstraintLayout, and getRoot is the only
   * way to read it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClick;

  @NonNull
  public final AppCompatTextView btnTranslate;

  @NonNull
  public final AppCompatImageView btnView;

  /**
   * Typed as plain View, so any view class under this ID binds here, and only View methods are
   * available without a further cast.
   */
  @NonNull
  public final View dashedLine;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final ConstraintLayout holderContent;

  @NonNull
  public final CardView holderSnippet;

  @NonNull
  public final AppCompatImageView imgBookmark;

  @NonNull
  public final AppCompatImageView imgOpp;

  @NonNull
  public final AppCompatImageView imgSyn;

  @NonNull
  public final RoundedImageView imgVocabulary;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtExample;

  @NonNull
  public final AppCompatTextView txtOpp;

  @NonNull
  public final AppCompatTextView txtPron;

  @NonNull
  public final AppCompatTextView txtSyn;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtWord;

  /**
   * Like dashedLine, accepts any view class, because its lookup asks only for a View.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so every field is filled only after bind has confirmed that all nineteen lookups
   * returned a view.
   */
  private ItemBookmarkedVocabularyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClick, @NonNull AppCompatTextView btnTranslate,
      @NonNull AppCompatImageView btnView, @NonNull View dashedLine,
      @NonNull Guideline guidelineHorizontal, @NonNull ConstraintLayout holderContent,
      @NonNull CardView holderSnippet, @NonNull AppCompatImageView imgBookmark,
      @NonNull AppCompatImageView imgOpp, @NonNull AppCompatImageView imgSyn,
      @NonNull RoundedImageView imgVocabulary, @NonNull AppCompatTextView txtDescription,
      @NonNull AppCompatTextView txtExample, @NonNull AppCompatTextView txtOpp,
      @NonNull AppCompatTextView txtPron, @NonNull AppCompatTextView txtSyn,
      @NonNull AppCompatTextView txtTitle, @NonNull AppCompatTextView txtWord,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnClick = btnClick;
    this.btnTranslate = btnTranslate;
    this.btnView = btnView;
    this.dashedLine = dashedLine;
    this.guidelineHorizontal = guidelineHorizontal;
    this.holderContent = holderContent;
    this.holderSnippet = holderSnippet;
    this.imgBookmark = imgBookmark;
    this.imgOpp = imgOpp;
    this.imgSyn = imgSyn;
    this.imgVocabulary = imgVocabulary;
    this.txtDescription = txtDescription;
    this.txtExample = txtExample;
    this.txtOpp = txtOpp;
    this.txtPron = txtPron;
    this.txtSyn = txtSyn;
    this.txtTitle = txtTitle;
    this.txtWord = txtWord;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the returned root stands alone until the caller
   * adds it to a container.
   */
  @NonNull
  public static ItemBookmarkedVocabularyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarkedVocabularyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root itself; attachment, when
    // asked for, happens separately through addView on the next lines.
    View root = inflater.inflate(R.layout.item_bookmarked_vocabulary, parent, false);
    // A true flag with a null parent reaches addView on null and throws, so the two arguments must
    // agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a root of type ConstraintLayout and all nineteen child IDs beneath it; a wrong root
   * type fails at the cast, and a missing child fails at the throw.
   */
  @NonNull
  public static ItemBookmarkedVocabularyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      // Each step first stores the ID and only then looks it up. Because of that order, id still
      // holds the failing ID when a break leaves the block.
      id = R.id.btn_click;
      // The search covers rootView's descendants at any depth. A view found under this ID that is
      // not an AppCompatImageView fails with ClassCastException at this assignment.
      AppCompatImageView btnClick = ViewBindings.findChildViewById(rootView, id);
      if (btnClick == null) {
        break missingId;
      }

      id = R.id.btn_translate;
      AppCompatTextView btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.btn_view;
      AppCompatImageView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.dashed_line;
      View dashedLine = ViewBindings.findChildViewById(rootView, id);
      if (dashedLine == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.holder_content;
      ConstraintLayout holderContent = ViewBindings.findChildViewById(rootView, id);
      if (holderContent == null) {
        break missingId;
      }

      id = R.id.holder_snippet;
      CardView holderSnippet = ViewBindings.findChildViewById(rootView, id);
      if (holderSnippet == null) {
        break missingId;
      }

      id = R.id.img_bookmark;
      AppCompatImageView imgBookmark = ViewBindings.findChildViewById(rootView, id);
      if (imgBookmark == null) {
        break missingId;
      }

      id = R.id.img_opp;
      AppCompatImageView imgOpp = ViewBindings.findChildViewById(rootView, id);
      if (imgOpp == null) {
        break missingId;
      }

      id = R.id.img_syn;
      AppCompatImageView imgSyn = ViewBindings.findChildViewById(rootView, id);
      if (imgSyn == null) {
        break missingId;
      }

      id = R.id.img_vocabulary;
      RoundedImageView imgVocabulary = ViewBindings.findChildViewById(rootView, id);
      if (imgVocabulary == null) {
        break missingId;
      }

      id = R.id.txt_description;
      AppCompatTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_example;
      AppCompatTextView txtExample = ViewBindings.findChildViewById(rootView, id);
      if (txtExample == null) {
        break missingId;
      }

      id = R.id.txt_opp;
      AppCompatTextView txtOpp = ViewBindings.findChildViewById(rootView, id);
      if (txtOpp == null) {
        break missingId;
      }

      id = R.id.txt_pron;
      AppCompatTextView txtPron = ViewBindings.findChildViewById(rootView, id);
      if (txtPron == null) {
        break missingId;
      }

      id = R.id.txt_syn;
      AppCompatTextView txtSyn = ViewBindings.findChildViewById(rootView, id);
      if (txtSyn == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_word;
      AppCompatTextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Only reachable when all nineteen lookups returned a view, so the constructor's @NonNull
      // parameters all hold.
      return new ItemBookmarkedVocabularyBinding((ConstraintLayout) rootView, btnClick, btnTranslate,
          btnView, dashedLine, guidelineHorizontal, holderContent, holderSnippet, imgBookmark,
          imgOpp, imgSyn, imgVocabulary, txtDescription, txtExample, txtOpp, txtPron, txtSyn,
          txtTitle, txtWord, viewLine);
    }
    // Builds the message from the resource name rather than the numeric id; for example, a missing
    // view_line is reported by a name ending in id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup always ends in this exception, so the method never returns null or a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
