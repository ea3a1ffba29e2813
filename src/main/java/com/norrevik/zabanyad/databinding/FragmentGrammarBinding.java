/*
 * Gives typed access to the views of the fragment_grammar layout, whose root is a
 * CoordinatorLayout. Callers get an instance from inflate, which inflates
 * R.layout.fragment_grammar and hands the result to bind, or from bind on a view that is already
 * inflated. bind looks up each required child by id in a fixed order and builds the object only
 * after all of them are found. The first lookup that returns null ends the search and throws. The
 * private constructor only stores the views, and every field is final, so an instance never
 * changes after it is built.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The only constructor is private and only bind calls it. Because of that, any instance a caller
 * holds has every one of its views present.
 */
public final class FragmentGrammarBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a CoordinatorLayout instead
   * of a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView activityGrammarName;

  @NonNull
  public final RecyclerView activityGrammarRecyclerview;

  @NonNull
  public final ImageView btnBackward;

  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ConstraintLayout fragmentGrammarBottomMediaLayout;

  @NonNull
  public final NestedScrollView fragmentGrammarBottomSheet;

  /**
   * The player view from the ExoPlayer UI library; bind requires it like any other child, finding
   * it by id and checking only for null.
   */
  @NonNull
  public final PlayerView fragmentGrammarExoPlayer;

  @NonNull
  public final ConstraintLayout fragmentGrammarFinish;

  @NonNull
  public final ProgressBar fragmentGrammarProgressbar;

  @NonNull
  public final ConstraintLayout fragmentGrammarRepeat;

  @NonNull
  public final ImageButton grammarStar;

  /**
   * A ConstraintLayout positioning helper, yet bind still fails if its id is absent, just as for a
   * visible view.
   */
  @NonNull
  public final Guideline guidelineProfile;

  @NonNull
  public final AppCompatImageView imgGrammarFinish;

  @NonNull
  public final AppCompatImageView imgGrammarRepeat;

  @NonNull
  public final ConstraintLayout layoutMainGrammar;

  @NonNull
  public final ConstraintLayout mediaController;

  @NonNull
  public final TextView txtGrammarFinish;

  @NonNull
  public final TextView txtGrammarRepeat;

  /**
   * Only bind calls this, after every lookup has returned non-null, so the NonNull annotations on
   * the parameters hold.
   */
  private FragmentGrammarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView activityGrammarName, @NonNull RecyclerView activityGrammarRecyclerview,
      @NonNull ImageView btnBackward, @NonNull ImageView btnForward, @NonNull ImageView btnPlay,
      @NonNull ConstraintLayout fragmentGrammarBottomMediaLayout,
      @NonNull NestedScrollView fragmentGrammarBottomSheet,
      @NonNull PlayerView fragmentGrammarExoPlayer, @NonNull ConstraintLayout fragmentGrammarFinish,
      @NonNull ProgressBar fragmentGrammarProgressbar,
      @NonNull ConstraintLayout fragmentGrammarRepeat, @NonNull ImageButton grammarStar,
      @NonNull Guideline guidelineProfile, @NonNull AppCompatImageView imgGrammarFinish,
      @NonNull AppCompatImageView imgGrammarRepeat, @NonNull ConstraintLayout layoutMainGrammar,
      @NonNull ConstraintLayout mediaController, @NonNull TextView txtGrammarFinish,
      @NonNull TextView txtGrammarRepeat) {
    this.rootView = rootView;
    this.activityGrammarName = activityGrammarName;
    this.activityGrammarRecyclerview = activityGrammarRecyclerview;
    this.btnBackward = btnBackward;
    this.btnForward = btnForward;
    this.btnPlay = btnPlay;
    this.fragmentGrammarBottomMediaLayout = fragmentGrammarBottomMediaLayout;
    this.fragmentGrammarBottomSheet = fragmentGrammarBottomSheet;
    this.fragmentGrammarExoPlayer = fragmentGrammarExoPlayer;
    this.fragmentGrammarFinish = fragmentGrammarFinish;
    this.fragmentGrammarProgressbar = fragmentGrammarProgressbar;
    this.fragmentGrammarRepeat = fragmentGrammarRepeat;
    this.grammarStar = grammarStar;
    this.guidelineProfile = guidelineProfile;
    this.imgGrammarFinish = imgGrammarFinish;
    this.imgGrammarRepeat = imgGrammarRepeat;
    this.layoutMainGrammar = layoutMainGrammar;
    this.mediaController = mediaController;
    this.txtGrammarFinish = txtGrammarFinish;
    this.txtGrammarRepeat = txtGrammarRepeat;
  }

  /**
   * Returns the same object that was passed to bind, cast there to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view is not attached anywhere; the caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentGrammarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrammarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here because with true LayoutInflater returns the parent rather than
    // the new layout's root, and bind needs that root. Attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.fragment_grammar, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs, so if a view is missing the exception comes after
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up 19 child views of rootView. If rootView is not a CoordinatorLayout, the cast before
   * the constructor call throws a ClassCastException, but only after all 19 lookups have
   * succeeded.
   */
  @NonNull
  public static FragmentGrammarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that failed.
    // For example, if btn_play is absent, the first four lookups succeed, id holds R.id.btn_play,
    // and control jumps past the block to the error path.
    missingId: {
      id = R.id.activity_grammar_name;
      TextView activityGrammarName = ViewBindings.findChildViewById(rootView, id);
      if (activityGrammarName == null) {
        break missingId;
      }

      // Lookups go in the same order as the constructor parameters. Only the first missing view is
      // reported, even if several are absent.
      id = R.id.activity_grammar_recyclerview;
      RecyclerView activityGrammarRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (activityGrammarRecyclerview == null) {
        break missingId;
      }

      id = R.id.btn_backward;
      ImageView btnBackward = ViewBindings.findChildViewById(rootView, id);
      if (btnBackward == null) {
        break missingId;
      }

      id = R.id.btn_forward;
      ImageView btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.fragment_grammar_bottom_media_layout;
      ConstraintLayout fragmentGrammarBottomMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGrammarBottomMediaLayout == null) {
        break missingId;
      }

      id = R.id.fragment_grammar_bottom_sheet;
      NestedScrollView fragmentGrammarBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGrammarBottomSheet == null) {
        break missingId;
      }

      id = R.id.fragment_grammar_exo_player;
      PlayerView fragmentGrammarExoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGrammarExoPlayer == null) {
        break missingId;
      }

      id = R.id.fragment_grammar_finish;
      ConstraintLayout fragmentGrammarFinish = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGrammarFinish == null) {
        break missingId;
      }

      id = R.id.fragment_grammar_progressbar;
      ProgressBar fragmentGrammarProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGrammarProgressbar == null) {
        break missingId;
      }

      id = R.id.fragment_grammar_repeat;
      ConstraintLayout fragmentGrammarRepeat = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGrammarRepeat == null) {
        break missingId;
      }

      id = R.id.grammar_star;
      ImageButton grammarStar = ViewBindings.findChildViewById(rootView, id);
      if (grammarStar == null) {
        break missingId;
      }

      id = R.id.guideline_profile;
      Guideline guidelineProfile = ViewBindings.findChildViewById(rootView, id);
      if (guidelineProfile == null) {
        break missingId;
      }

      id = R.id.img_grammar_finish;
      AppCompatImageView imgGrammarFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgGrammarFinish == null) {
        break missingId;
      }

      id = R.id.img_grammar_repeat;
      AppCompatImageView imgGrammarRepeat = ViewBindings.findChildViewById(rootView, id);
      if (imgGrammarRepeat == null) {
        break missingId;
      }

      // This inner layout is looked up by id like the others, so nesting depth does not change how
      // bind finds it.
      id = R.id.layout_main_grammar;
      ConstraintLayout layoutMainGrammar = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainGrammar == null) {
        break missingId;
      }

      id = R.id.media_controller;
      ConstraintLayout mediaController = ViewBindings.findChildViewById(rootView, id);
      if (mediaController == null) {
        break missingId;
      }

      id = R.id.txt_grammar_finish;
      TextView txtGrammarFinish = ViewBindings.findChildViewById(rootView, id);
      if (txtGrammarFinish == null) {
        break missingId;
      }

      // This is the last check; passing it means every lookup in the block returned non-null.
      id = R.id.txt_grammar_repeat;
      TextView txtGrammarRepeat = ViewBindings.findChildViewById(rootView, id);
      if (txtGrammarRepeat == null) {
        break missingId;
      }

      // Reached only when no break fired; no partial binding is ever returned.
      return new FragmentGrammarBinding((CoordinatorLayout) rootView, activityGrammarName,
          activityGrammarRecyclerview, btnBackward, btnForward, btnPlay,
          fragmentGrammarBottomMediaLayout, fragmentGrammarBottomSheet, fragmentGrammarExoPlayer,
          fragmentGrammarFinish, fragmentGrammarProgressbar, fragmentGrammarRepeat, grammarStar,
          guidelineProfile, imgGrammarFinish, imgGrammarRepeat, layoutMainGrammar, mediaController,
          txtGrammarFinish, txtGrammarRepeat);
    }
    // Turns the int id left by the break into its full resource name, so the message shows the
    // layout entry's name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that resource name, so the exception shows which id
    // was missing from rootView's children.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
