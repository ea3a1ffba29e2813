/*
 * Binds the fragment_vocabulary layout, whose root is a ConstraintLayout, to seventeen typed child
 * fields: three nested ConstraintLayouts, a progress bar, a RecyclerView, an image button, a
 * Guideline, three images, an ExoPlayer PlayerView and six text views. inflate always ends in
 * bind, and bind may also be called on a tree inflated elsewhere. bind looks the children up in
 * declaration order and throws at the first missing id, so a binding exists only when every field
 * holds a view of the declared type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class FragmentVocabularyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These three nested ConstraintLayouts are separate from rootView: bind fetches each by its own
   * id from inside the root, so changing one never affects getRoot.
   */
  @NonNull
  public final ConstraintLayout fragmentVocabularyFinish;

  @NonNull
  public final ConstraintLayout fragmentVocabularyNextPart;

  @NonNull
  public final ProgressBar fragmentVocabularyProgressbar;

  @NonNull
  public final RecyclerView fragmentVocabularyRecyclerview;

  @NonNull
  public final ConstraintLayout fragmentVocabularyRepeat;

  @NonNull
  public final ImageButton fragmentVocabularyVoiceBtn;

  /**
   * A Guideline is looked up like any other view, so it must carry the guideline_vocab id in the
   * layout; without it bind throws even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline guidelineVocab;

  @NonNull
  public final AppCompatImageView imgVocabularyFinish;

  @NonNull
  public final AppCompatImageView imgVocabularyNextPart;

  @NonNull
  public final AppCompatImageView imgVocabularyRepeat;

  /**
   * PlayerView comes from the ExoPlayer UI library; bind assigns the view under player_exo_vocab
   * to this type, so the layout must declare that class or a subclass.
   */
  @NonNull
  public final PlayerView playerExoVocab;

  /**
   * The id txt_index also appears in the test question layout; lookups start at this binding's
   * root, so the same id in another layout never yields that layout's view here.
   */
  @NonNull
  public final AppCompatTextView txtIndex;

  @NonNull
  public final TextView txtVocabularyFinish;

  @NonNull
  public final TextView txtVocabularyNextPart;

  @NonNull
  public final TextView txtVocabularyRepeat;

  @NonNull
  public final TextView vocabularyNumber;

  @NonNull
  public final TextView vocabularyTitle;

  /**
   * Reached only from bind after all seventeen lookups returned non-null, which is what makes
   * every field safe to read without a null check.
   */
  private FragmentVocabularyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentVocabularyFinish,
      @NonNull ConstraintLayout fragmentVocabularyNextPart,
      @NonNull ProgressBar fragmentVocabularyProgressbar,
      @NonNull RecyclerView fragmentVocabularyRecyclerview,
      @NonNull ConstraintLayout fragmentVocabularyRepeat,
      @NonNull ImageButton fragmentVocabularyVoiceBtn, @NonNull Guideline guidelineVocab,
      @NonNull AppCompatImageView imgVocabularyFinish,
      @NonNull AppCompatImageView imgVocabularyNextPart,
      @NonNull AppCompatImageView imgVocabularyRepeat, @NonNull PlayerView playerExoVocab,
      @NonNull AppCompatTextView txtIndex, @NonNull TextView txtVocabularyFinish,
      @NonNull TextView txtVocabularyNextPart, @NonNull TextView txtVocabularyRepeat,
      @NonNull TextView vocabularyNumber, @NonNull TextView vocabularyTitle) {
    this.rootView = rootView;
    this.fragmentVocabularyFinish = fragmentVocabularyFinish;
    this.fragmentVocabularyNextPart = fragmentVocabularyNextPart;
    this.fragmentVocabularyProgressbar = fragmentVocabularyProgressbar;
    this.fragmentVocabularyRecyclerview = fragmentVocabularyRecyclerview;
    this.fragmentVocabularyRepeat = fragmentVocabularyRepeat;
    this.fragmentVocabularyVoiceBtn = fragmentVocabularyVoiceBtn;
    this.guidelineVocab = guidelineVocab;
    this.imgVocabularyFinish = imgVocabularyFinish;
    this.imgVocabularyNextPart = imgVocabularyNextPart;
    this.imgVocabularyRepeat = imgVocabularyRepeat;
    this.playerExoVocab = playerExoVocab;
    this.txtIndex = txtIndex;
    this.txtVocabularyFinish = txtVocabularyFinish;
    this.txtVocabularyNextPart = txtVocabularyNextPart;
    this.txtVocabularyRepeat = txtVocabularyRepeat;
    this.vocabularyNumber = vocabularyNumber;
    this.vocabularyTitle = vocabularyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVocabularyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without parent layout params and unattached; the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVocabularyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ConstraintLayout root instead of the parent,
    // which is the view bind must receive; a true attachToParent then relies on parent being
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_vocabulary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere from fragment_vocabulary, as long as its top element is a
   * ConstraintLayout.
   */
  @NonNull
  public static FragmentVocabularyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Every failed check breaks out of this block to one shared throw, with id still set to the id
    // that failed.
    missingId: {
      // Lookups run in declaration order, so the first absent id in this sequence is the one
      // reported, even when later ids are also missing.
      id = R.id.fragment_vocabulary_finish;
      ConstraintLayout fragmentVocabularyFinish = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVocabularyFinish == null) {
        break missingId;
      }

      id = R.id.fragment_vocabulary_next_part;
      ConstraintLayout fragmentVocabularyNextPart = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVocabularyNextPart == null) {
        break missingId;
      }

      id = R.id.fragment_vocabulary_progressbar;
      ProgressBar fragmentVocabularyProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVocabularyProgressbar == null) {
        break missingId;
      }

      id = R.id.fragment_vocabulary_recyclerview;
      RecyclerView fragmentVocabularyRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVocabularyRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_vocabulary_repeat;
      ConstraintLayout fragmentVocabularyRepeat = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVocabularyRepeat == null) {
        break missingId;
      }

      id = R.id.fragment_vocabulary_voice_btn;
      // The view under fragment_vocabulary_voice_btn must be an ImageButton; a plain ImageView
      // with that id fails the assignment with ClassCastException rather than reaching the
      // missing-view path.
      ImageButton fragmentVocabularyVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVocabularyVoiceBtn == null) {
        break missingId;
      }

      id = R.id.guideline_vocab;
      Guideline guidelineVocab = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVocab == null) {
        break missingId;
      }

      id = R.id.img_vocabulary_finish;
      AppCompatImageView imgVocabularyFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgVocabularyFinish == null) {
        break missingId;
      }

      id = R.id.img_vocabulary_next_part;
      AppCompatImageView imgVocabularyNextPart = ViewBindings.findChildViewById(rootView, id);
      if (imgVocabularyNextPart == null) {
        break missingId;
      }

      id = R.id.img_vocabulary_repeat;
      AppCompatImageView imgVocabularyRepeat = ViewBindings.findChildViewById(rootView, id);
      if (imgVocabularyRepeat == null) {
        break missingId;
      }

      id = R.id.player_exo_vocab;
      // Only a null result leads to the missing-view message; a view present under this id but of
      // another class fails with a cast error instead.
      PlayerView playerExoVocab = ViewBindings.findChildViewById(rootView, id);
      if (playerExoVocab == null) {
        break missingId;
      }

      id = R.id.txt_index;
      AppCompatTextView txtIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtIndex == null) {
        break missingId;
      }

      id = R.id.txt_vocabulary_finish;
      TextView txtVocabularyFinish = ViewBindings.findChildViewById(rootView, id);
      if (txtVocabularyFinish == null) {
        break missingId;
      }

      id = R.id.txt_vocabulary_next_part;
      TextView txtVocabularyNextPart = ViewBindings.findChildViewById(rootView, id);
      if (txtVocabularyNextPart == null) {
        break missingId;
      }

      id = R.id.txt_vocabulary_repeat;
      TextView txtVocabularyRepeat = ViewBindings.findChildViewById(rootView, id);
      if (txtVocabularyRepeat == null) {
        break missingId;
      }

      id = R.id.vocabulary_number;
      TextView vocabularyNumber = ViewBindings.findChildViewById(rootView, id);
      if (vocabularyNumber == null) {
        break missingId;
      }

      id = R.id.vocabulary_title;
      TextView vocabularyTitle = ViewBindings.findChildViewById(rootView, id);
      if (vocabularyTitle == null) {
        break missingId;
      }

      // The cast requires the top element of the layout to be a ConstraintLayout; another root
      // type throws ClassCastException after all children were found.
      return new FragmentVocabularyBinding((ConstraintLayout) rootView, fragmentVocabularyFinish,
          fragmentVocabularyNextPart, fragmentVocabularyProgressbar, fragmentVocabularyRecyclerview,
          fragmentVocabularyRepeat, fragmentVocabularyVoiceBtn, guidelineVocab, imgVocabularyFinish,
          imgVocabularyNextPart, imgVocabularyRepeat, playerExoVocab, txtIndex, txtVocabularyFinish,
          txtVocabularyNextPart, txtVocabularyRepeat, vocabularyNumber, vocabularyTitle);
    }
    // Example: if everything up to img_vocabulary_repeat is found but player_exo_vocab is absent,
    // id holds R.id.player_exo_vocab, the last six lookups never run, and the message ends with
    // ":id/player_exo_vocab".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
