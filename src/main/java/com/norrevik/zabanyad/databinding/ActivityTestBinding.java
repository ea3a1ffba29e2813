/*
 * Holds typed references to the views of the activity_test layout. The inflate overloads build
 * that tree and pass its root to bind. bind looks up sixteen views by id and passes them, with the
 * root, to the private constructor. bind can also wrap a tree that was already inflated. A missing
 * view makes bind throw, so a binding either has every field set or does not exist.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class ActivityTestBinding implements ViewBinding {
  /**
   * This is the root that bind received, kept as a ConstraintLayout because bind casts to that
   * type. getRoot hands back this exact object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final AppCompatTextView btnSkip;

  @NonNull
  public final Button btnStart;

  /**
   * bind only checks that this container exists in the tree. Nothing here places a fragment in it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ConstraintLayout holderContent;

  @NonNull
  public final AppCompatImageView imgHeader;

  @NonNull
  public final AppCompatImageView imgList;

  @NonNull
  public final AppCompatImageView imgPaper;

  @NonNull
  public final AppCompatImageView imgTime;

  /**
   * Under R.id.toolbar, bind looks for and stores a CardView, so code expecting a toolbar widget
   * type here will not compile.
   */
  @NonNull
  public final CardView toolbar;

  @NonNull
  public final AppCompatTextView txtList;

  @NonNull
  public final AppCompatTextView txtPaper;

  @NonNull
  public final AppCompatTextView txtTime;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtTitleToolbar;

  /**
   * Six parameters in a row are AppCompatTextView and four are AppCompatImageView, so a reordered
   * argument still compiles but binds the wrong view. The order here must match the field order
   * and the call in bind.
   */
  private ActivityTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull ImageView btnMore,
      @NonNull AppCompatTextView btnSkip, @NonNull Button btnStart,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ConstraintLayout holderContent,
      @NonNull AppCompatImageView imgHeader, @NonNull AppCompatImageView imgList,
      @NonNull AppCompatImageView imgPaper, @NonNull AppCompatImageView imgTime,
      @NonNull CardView toolbar, @NonNull AppCompatTextView txtList,
      @NonNull AppCompatTextView txtPaper, @NonNull AppCompatTextView txtTime,
      @NonNull AppCompatTextView txtTitle, @NonNull AppCompatTextView txtTitleToolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMore = btnMore;
    this.btnSkip = btnSkip;
    this.btnStart = btnStart;
    this.fragmentContainer = fragmentContainer;
    this.holderContent = holderContent;
    this.imgHeader = imgHeader;
    this.imgList = imgList;
    this.imgPaper = imgPaper;
    this.imgTime = imgTime;
    this.toolbar = toolbar;
    this.txtList = txtList;
    this.txtPaper = txtPaper;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
    this.txtTitleToolbar = txtTitleToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are built for the root from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself. Attaching is done separately
    // below, so bind always receives the layout root and never the parent.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Views are checked in field-name order, and only the first missing one is reported. For
    // example, with both btn_start and txt_time absent, the message names btn_start and the later
    // lookups never run.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      AppCompatTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.holder_content;
      ConstraintLayout holderContent = ViewBindings.findChildViewById(rootView, id);
      if (holderContent == null) {
        break missingId;
      }

      id = R.id.img_header;
      AppCompatImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_list;
      AppCompatImageView imgList = ViewBindings.findChildViewById(rootView, id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.img_paper;
      AppCompatImageView imgPaper = ViewBindings.findChildViewById(rootView, id);
      if (imgPaper == null) {
        break missingId;
      }

      id = R.id.img_time;
      AppCompatImageView imgTime = ViewBindings.findChildViewById(rootView, id);
      if (imgTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CardView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_list;
      AppCompatTextView txtList = ViewBindings.findChildViewById(rootView, id);
      if (txtList == null) {
        break missingId;
      }

      id = R.id.txt_paper;
      AppCompatTextView txtPaper = ViewBindings.findChildViewById(rootView, id);
      if (txtPaper == null) {
        break missingId;
      }

      id = R.id.txt_time;
      AppCompatTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_toolbar;
      AppCompatTextView txtTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleToolbar == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a ConstraintLayout
      // fails here with ClassCastException instead.
      return new ActivityTestBinding((ConstraintLayout) rootView, btnBack, btnMore, btnSkip,
          btnStart, fragmentContainer, holderContent, imgHeader, imgList, imgPaper, imgTime, toolbar,
          txtList, txtPaper, txtTime, txtTitle, txtTitleToolbar);
    }
    // The message carries the resource name, e.g. "com.norrevik.zabanyad:id/btn_back", not the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout missing a view must catch NullPointerException, since
    // that is the type thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
