/*
 * Binds fragment_conversation: a ConstraintLayout root with sixteen required descendants. Among
 * them are an exoplayer2 PlayerView, a RecyclerView, a ProgressBar, three ImageViews, a Guideline,
 * three nested ConstraintLayouts, two AppCompatImageViews and several TextViews. The inflate
 * overloads build the tree and hand its root to bind. bind searches the sixteen ids one by one in
 * a fixed order and either returns an instance with every field set or throws, naming the first id
 * not found. All fields are final and set only in the private constructor, so an instance never
 * changes after bind returns it.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class FragmentConversationBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is not one of the sixteen looked-up views; mediaController,
   * fragmentConversationFinish and fragmentConversationRepeat are separate ConstraintLayouts found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBackward;

  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final TextView fragmentConversationDesc;

  /**
   * Typed as the exoplayer2 PlayerView, so the layout must use that class under
   * fragment_conversation_exo_player, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PlayerView fragmentConversationExoPlayer;

  @NonNull
  public final ConstraintLayout fragmentConversationFinish;

  @NonNull
  public final ProgressBar fragmentConversationProgressbar;

  @NonNull
  public final RecyclerView fragmentConversationRecyclerviewChat;

  @NonNull
  public final ConstraintLayout fragmentConversationRepeat;

  @NonNull
  public final TextView fragmentConversationTitleTextview;

  /**
   * A Guideline is still a required child: removing it from the layout makes bind throw like any
   * other missing view.
   */
  @NonNull
  public final Guideline guidelineProfile;

  @NonNull
  public final AppCompatImageView imgConversionFinish;

  @NonNull
  public final AppCompatImageView imgConversionRepeat;

  @NonNull
  public final ConstraintLayout mediaController;

  @NonNull
  public final TextView txtConversionFinish;

  @NonNull
  public final TextView txtConversionRepeat;

  /**
   * Private. bind is its only caller and passes values already checked non-null, in the same order
   * as the field declarations.
   */
  private FragmentConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBackward, @NonNull ImageView btnForward, @NonNull ImageView btnPlay,
      @NonNull TextView fragmentConversationDesc, @NonNull PlayerView fragmentConversationExoPlayer,
      @NonNull ConstraintLayout fragmentConversationFinish,
      @NonNull ProgressBar fragmentConversationProgressbar,
      @NonNull RecyclerView fragmentConversationRecyclerviewChat,
      @NonNull ConstraintLayout fragmentConversationRepeat,
      @NonNull TextView fragmentConversationTitleTextview, @NonNull Guideline guidelineProfile,
      @NonNull AppCompatImageView imgConversionFinish,
      @NonNull AppCompatImageView imgConversionRepeat,
      @NonNull ConstraintLayout mediaController, @NonNull TextView txtConversionFinish,
      @NonNull TextView txtConversionRepeat) {
    this.rootView = rootView;
    this.btnBackward = btnBackward;
    this.btnForward = btnForward;
    this.btnPlay = btnPlay;
    this.fragmentConversationDesc = fragmentConversationDesc;
    this.fragmentConversationExoPlayer = fragmentConversationExoPlayer;
    this.fragmentConversationFinish = fragmentConversationFinish;
    this.fragmentConversationProgressbar = fragmentConversationProgressbar;
    this.fragmentConversationRecyclerviewChat = fragmentConversationRecyclerviewChat;
    this.fragmentConversationRepeat = fragmentConversationRepeat;
    this.fragmentConversationTitleTextview = fragmentConversationTitleTextview;
    this.guidelineProfile = guidelineProfile;
    this.imgConversionFinish = imgConversionFinish;
    this.imgConversionRepeat = imgConversionRepeat;
    this.mediaController = mediaController;
    this.txtConversionFinish = txtConversionFinish;
    this.txtConversionRepeat = txtConversionRepeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater has no ViewGroup to build the root's layout params
    // from, and the root element's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root instead of the parent. With
    // attachToParent true, the view is added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before it searches, so at the break id names the lookup that failed.
    // For example, if fragment_conversation_exo_player is missing, the first four lookups succeed,
    // id is R.id.fragment_conversation_exo_player, and the remaining eleven ids are never
    // searched.
    missingId: {
      id = R.id.btn_backward;
      // findChildViewById looks only beneath rootView and returns null when the id is absent. A
      // found view of an incompatible class throws ClassCastException at this assignment instead
      // of reaching the throw below.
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

      id = R.id.fragment_conversation_desc;
      TextView fragmentConversationDesc = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConversationDesc == null) {
        break missingId;
      }

      id = R.id.fragment_conversation_exo_player;
      PlayerView fragmentConversationExoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConversationExoPlayer == null) {
        break missingId;
      }

      id = R.id.fragment_conversation_finish;
      ConstraintLayout fragmentConversationFinish = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConversationFinish == null) {
        break missingId;
      }

      id = R.id.fragment_conversation_progressbar;
      ProgressBar fragmentConversationProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConversationProgressbar == null) {
        break missingId;
      }

      id = R.id.fragment_conversation_recyclerview_chat;
      RecyclerView fragmentConversationRecyclerviewChat = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConversationRecyclerviewChat == null) {
        break missingId;
      }

      id = R.id.fragment_conversation_repeat;
      ConstraintLayout fragmentConversationRepeat = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConversationRepeat == null) {
        break missingId;
      }

      id = R.id.fragment_conversation_title_textview;
      TextView fragmentConversationTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConversationTitleTextview == null) {
        break missingId;
      }

      id = R.id.guideline_profile;
      Guideline guidelineProfile = ViewBindings.findChildViewById(rootView, id);
      if (guidelineProfile == null) {
        break missingId;
      }

      id = R.id.img_conversion_finish;
      AppCompatImageView imgConversionFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgConversionFinish == null) {
        break missingId;
      }

      id = R.id.img_conversion_repeat;
      AppCompatImageView imgConversionRepeat = ViewBindings.findChildViewById(rootView, id);
      if (imgConversionRepeat == null) {
        break missingId;
      }

      id = R.id.media_controller;
      ConstraintLayout mediaController = ViewBindings.findChildViewById(rootView, id);
      if (mediaController == null) {
        break missingId;
      }

      id = R.id.txt_conversion_finish;
      TextView txtConversionFinish = ViewBindings.findChildViewById(rootView, id);
      if (txtConversionFinish == null) {
        break missingId;
      }

      id = R.id.txt_conversion_repeat;
      TextView txtConversionRepeat = ViewBindings.findChildViewById(rootView, id);
      if (txtConversionRepeat == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all sixteen children were found.
      return new FragmentConversationBinding((ConstraintLayout) rootView, btnBackward, btnForward,
          btnPlay, fragmentConversationDesc, fragmentConversationExoPlayer, fragmentConversationFinish,
          fragmentConversationProgressbar, fragmentConversationRecyclerviewChat,
          fragmentConversationRepeat, fragmentConversationTitleTextview, guidelineProfile,
          imgConversionFinish, imgConversionRepeat, mediaController, txtConversionFinish,
          txtConversionRepeat);
    }
    // getResourceName turns the int id into its full name, e.g.
    // "com.norrevik.zabanyad:id/media_controller", so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so the @NonNull result of bind holds on
    // every return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
