/*
 * Wraps the inflated idiom screen layout and holds typed references to its ten named views: a
 * list, a progress bar, a voice button, a player view, title and number text, and a finish panel
 * with its image and text. Both inflate overloads end in bind, and a caller can also call bind
 * directly on a view it has already inflated. bind resolves every view before it builds the
 * object, so a binding that exists never has a null field. If any view is absent, bind throws
 * instead.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * the references stay fixed for the life of the binding.
 */
public final class FragmentIdiomsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextView idiomTitle;

  @NonNull
  public final AppCompatImageView imgIdiomFinish;

  @NonNull
  public final PlayerView playerExoIdiom;

  @NonNull
  public final TextView txtIdiomFinish;

  private FragmentIdiomsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentIdiomFinish, @NonNull ProgressBar fragmentIdiomProgressbar,
      @NonNull ImageButton fragmentIdiomVoiceBtn, @NonNull Guideline guidelineVocab,
      @NonNull TextView idiomNumber, @NonNull RecyclerView idiomRecyclerview,
      @NonNull TextView idiomTitle, @NonNull AppCompatImageView imgIdiomFinish,
      @NonNull PlayerView playerExoIdiom, @NonNull TextView txtIdiomFinish) {
    this.rootView = rootView;
    this.fragmentIdiomFinish = fragmentIdiomFinish;
    this.fragmentIdiomProgressbar = fragmentIdiomProgressbar;
    this.fragmentIdiomVoiceBtn = fragmentIdiomVoiceBtn;
    this.guidelineVocab = guidelineVocab;
    this.idiomNumber = idiomNumber;
    this.idiomRecyclerview = idiomRecyclerview;
    this.idiomTitle = idiomTitle;
    this.imgIdiomFinish = imgIdiomFinish;
    this.playerExoIdiom = playerExoIdiom;
    this.txtIdiomFinish = txtIdiomFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdiomsBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the three-argument overload with no parent and no attachment, so the
    // returned root belongs to no view tree until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdiomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. If attachToRoot
    // were true, inflate would return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_idioms, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdiomsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if idiom_number is absent, the first four lookups succeed and id is left at
    // R.id.idiom_number. The break then skips the constructor and reaches the throw below with
    // that id.
    missingId: {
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

      // The guideline only positions other views, yet it is still required: a layout without
      // guideline_vocab fails the whole bind.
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

      id = R.id.idiom_title;
      TextView idiomTitle = ViewBindings.findChildViewById(rootView, id);
      if (idiomTitle == null) {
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

      id = R.id.txt_idiom_finish;
      TextView txtIdiomFinish = ViewBindings.findChildViewById(rootView, id);
      if (txtIdiomFinish == null) {
        break missingId;
      }

      // The cast makes bind throw ClassCastException if the given view is not a ConstraintLayout,
      // even when every child id was found.
      return new FragmentIdiomsBinding((ConstraintLayout) rootView, fragmentIdiomFinish,
          fragmentIdiomProgressbar, fragmentIdiomVoiceBtn, guidelineVocab, idiomNumber,
          idiomRecyclerview, idiomTitle, imgIdiomFinish, playerExoIdiom, txtIdiomFinish);
    }
    // The numeric id is turned into its resource name so the exception message names the missing
    // view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
