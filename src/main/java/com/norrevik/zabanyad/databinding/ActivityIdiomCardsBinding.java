/*
 * Binds the views of the activity_idiom_cards layout to typed fields, so callers reach the back
 * button, progress bar, voice button, card list, finish panel, player view and toolbar without
 * their own lookups. A caller either inflates the layout, which hands the new root to bind, or
 * calls bind on a view tree it already has. bind looks up twelve ids one after another and calls
 * the private constructor only when every lookup succeeds; the first failed lookup ends in a
 * NullPointerException naming that id. Every field is final, so one binding describes one view
 * tree for its whole life.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityIdiomCardsBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is not looked up by id but cast from the view handed to bind,
   * so getRoot returns exactly that view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ConstraintLayout fragmentIdiomFinish;

  @NonNull
  public final ProgressBar fragmentIdiomProgressbar;

  @NonNull
  public final ImageButton fragmentIdiomVoiceBtn;

  @NonNull
  public final Guideline guidelineVocab;

  @NonNull
  public final TextView idiomNumber;

  @NonNull
  public final RecyclerView idiomRecyclerview;

  @NonNull
  public final AppCompatImageView imgIdiomFinish;

  @NonNull
  public final PlayerView playerExoIdiom;

  @NonNull
  public final CardView toolbar;

  @NonNull
  public final TextView txtIdiomFinish;

  @NonNull
  public final AppCompatTextView txtTitleToolbar;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ActivityIdiomCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull ConstraintLayout fragmentIdiomFinish,
      @NonNull ProgressBar fragmentIdiomProgressbar, @NonNull ImageButton fragmentIdiomVoiceBtn,
      @NonNull Guideline guidelineVocab, @NonNull TextView idiomNumber,
      @NonNull RecyclerView idiomRecyclerview, @NonNull AppCompatImageView imgIdiomFinish,
      @NonNull PlayerView playerExoIdiom, @NonNull CardView toolbar,
      @NonNull TextView txtIdiomFinish, @NonNull AppCompatTextView txtTitleToolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.fragmentIdiomFinish = fragmentIdiomFinish;
    this.fragmentIdiomProgressbar = fragmentIdiomProgressbar;
    this.fragmentIdiomVoiceBtn = fragmentIdiomVoiceBtn;
    this.guidelineVocab = guidelineVocab;
    this.idiomNumber = idiomNumber;
    this.idiomRecyclerview = idiomRecyclerview;
    this.imgIdiomFinish = imgIdiomFinish;
    this.playerExoIdiom = playerExoIdiom;
    this.toolbar = toolbar;
    this.txtIdiomFinish = txtIdiomFinish;
    this.txtTitleToolbar = txtTitleToolbar;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a layout with no parent: it inflates unattached and without parent layout parameters.
   */
  @NonNull
  public static ActivityIdiomCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdiomCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the new root itself rather than the parent, and
    // bind needs that root. A non-null parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_idiom_cards, parent, false);
    // Attaching is done by hand after inflation, so a true flag with a null parent throws a
    // NullPointerException here. Callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast rather than returning a partial binding. A tree that lacks any of the twelve ids,
   * or whose root is not a ConstraintLayout, cannot produce a binding.
   */
  @NonNull
  public static ActivityIdiomCardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any break leaves this block with id still set to the lookup that failed, skips the return
    // and falls through to the throw below. Checks run in declaration order, so if both btn_back
    // and toolbar were missing, only btn_back would be reported.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fragment_idiom_finish;
      ConstraintLayout fragmentIdiomFinish = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIdiomFinish == null) {
        break missingId;
      }

      id = R.id.fragment_idiom_progressbar;
      ProgressBar fragmentIdiomProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIdiomProgressbar == null) {
        break missingId;
      }

      id = R.id.fragment_idiom_voice_btn;
      ImageButton fragmentIdiomVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIdiomVoiceBtn == null) {
        break missingId;
      }

      id = R.id.guideline_vocab;
      Guideline guidelineVocab = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVocab == null) {
        break missingId;
      }

      id = R.id.idiom_number;
      TextView idiomNumber = ViewBindings.findChildViewById(rootView, id);
      if (idiomNumber == null) {
        break missingId;
      }

      id = R.id.idiom_recyclerview;
      RecyclerView idiomRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (idiomRecyclerview == null) {
        break missingId;
      }

      id = R.id.img_idiom_finish;
      AppCompatImageView imgIdiomFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgIdiomFinish == null) {
        break missingId;
      }

      id = R.id.player_exo_idiom;
      PlayerView playerExoIdiom = ViewBindings.findChildViewById(rootView, id);
      if (playerExoIdiom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CardView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_idiom_finish;
      TextView txtIdiomFinish = ViewBindings.findChildViewById(rootView, id);
      if (txtIdiomFinish == null) {
        break missingId;
      }

      id = R.id.txt_title_toolbar;
      AppCompatTextView txtTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound view is not a ConstraintLayout, even if
      // every child was found.
      return new ActivityIdiomCardsBinding((ConstraintLayout) rootView, btnBack,
          fragmentIdiomFinish, fragmentIdiomProgressbar, fragmentIdiomVoiceBtn, guidelineVocab,
          idiomNumber, idiomRecyclerview, imgIdiomFinish, playerExoIdiom, toolbar, txtIdiomFinish,
          txtTitleToolbar);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // identifies the view within the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
