/*
 * Wraps the inflated dialog_words_bookmark layout, holding typed references to its
 * ConstraintLayout root and eighteen child views so callers reach them through fields instead of
 * repeated lookups. The inflate overloads turn the layout resource into a view tree and hand it to
 * bind. bind resolves every child ID in a fixed order and calls the private constructor only when
 * all of them are present. A missing child ends binding with a NullPointerException that names it.
 * The fields are final, so a binding stays tied to the one tree it was built from.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

/**
 * The class is final and its constructor private, so bind is the only way to get an instance, and
 * every instance has passed all its lookup checks.
 */
public final class DialogWordsBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Callers read these public views directly; each is non-null because bind returns nothing until
   * every lookup has succeeded.
   */
  @NonNull
  public final TextView ExampleTxt;

  @NonNull
  public final TextView SynonymsTxt;

  @NonNull
  public final TextView exampleWord;

  @NonNull
  public final TextView exampleWordFa;

  @NonNull
  public final TextView oppositeTxt;

  @NonNull
  public final TextView oppositeWord;

  @NonNull
  public final TextView partOfSpeechWord;

  @NonNull
  public final TextView partofspeechTxt;

  @NonNull
  public final ImageButton popupClose;

  @NonNull
  public final TextView showLess;

  @NonNull
  public final TextView showTranslation;

  @NonNull
  public final ImageButton speaker;

  @NonNull
  public final TextView synonymsWord;

  @NonNull
  public final ImageView vocabImage;

  @NonNull
  public final CardView vocabImageCardview;

  @NonNull
  public final TextView vocabTitleEn;

  @NonNull
  public final TextView vocabTitleFa;

  @NonNull
  public final TextView vocabTitlePronounciation;

  /**
   * Only stores references and does no checks of its own; it relies on bind to pass non-null views
   * in exactly this parameter order.
   */
  private DialogWordsBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ExampleTxt, @NonNull TextView SynonymsTxt, @NonNull TextView exampleWord,
      @NonNull TextView exampleWordFa, @NonNull TextView oppositeTxt,
      @NonNull TextView oppositeWord, @NonNull TextView partOfSpeechWord,
      @NonNull TextView partofspeechTxt, @NonNull ImageButton popupClose,
      @NonNull TextView showLess, @NonNull TextView showTranslation, @NonNull ImageButton speaker,
      @NonNull TextView synonymsWord, @NonNull ImageView vocabImage,
      @NonNull CardView vocabImageCardview, @NonNull TextView vocabTitleEn,
      @NonNull TextView vocabTitleFa, @NonNull TextView vocabTitlePronounciation) {
    this.rootView = rootView;
    this.ExampleTxt = ExampleTxt;
    this.SynonymsTxt = SynonymsTxt;
    this.exampleWord = exampleWord;
    this.exampleWordFa = exampleWordFa;
    this.oppositeTxt = oppositeTxt;
    this.oppositeWord = oppositeWord;
    this.partOfSpeechWord = partOfSpeechWord;
    this.partofspeechTxt = partofspeechTxt;
    this.popupClose = popupClose;
    this.showLess = showLess;
    this.showTranslation = showTranslation;
    this.speaker = speaker;
    this.synonymsWord = synonymsWord;
    this.vocabImage = vocabImage;
    this.vocabImageCardview = vocabImageCardview;
    this.vocabTitleEn = vocabTitleEn;
    this.vocabTitleFa = vocabTitleFa;
    this.vocabTitlePronounciation = vocabTitlePronounciation;
  }

  /**
   * Returns the same root object on every call; the ConstraintLayout return type lets callers use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * for the caller to place.
   */
  @NonNull
  public static DialogWordsBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWordsBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // but still return the inflated root. With true it would return parent, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_words_bookmark, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // view is added before bind runs, so it stays in parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root is a ConstraintLayout; a different root type
   * fails with ClassCastException at the constructor call below.
   */
  @NonNull
  public static DialogWordsBookmarkBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    // The labeled block lets any failed check jump past the constructor call to the error path,
    // with id still holding the ID of the view that was not found.
    missingId: {
      id = R.id.Example_txt;
      TextView ExampleTxt = ViewBindings.findChildViewById(rootView, id);
      if (ExampleTxt == null) {
        break missingId;
      }

      id = R.id.Synonyms_txt;
      TextView SynonymsTxt = ViewBindings.findChildViewById(rootView, id);
      if (SynonymsTxt == null) {
        break missingId;
      }

      id = R.id.example_word;
      TextView exampleWord = ViewBindings.findChildViewById(rootView, id);
      if (exampleWord == null) {
        break missingId;
      }

      id = R.id.example_word_fa;
      TextView exampleWordFa = ViewBindings.findChildViewById(rootView, id);
      if (exampleWordFa == null) {
        break missingId;
      }

      id = R.id.opposite_txt;
      TextView oppositeTxt = ViewBindings.findChildViewById(rootView, id);
      if (oppositeTxt == null) {
        break missingId;
      }

      id = R.id.opposite_word;
      TextView oppositeWord = ViewBindings.findChildViewById(rootView, id);
      if (oppositeWord == null) {
        break missingId;
      }

      id = R.id.part_of_speech_word;
      TextView partOfSpeechWord = ViewBindings.findChildViewById(rootView, id);
      if (partOfSpeechWord == null) {
        break missingId;
      }

      id = R.id.partofspeech_txt;
      TextView partofspeechTxt = ViewBindings.findChildViewById(rootView, id);
      if (partofspeechTxt == null) {
        break missingId;
      }

      id = R.id.popup_close;
      ImageButton popupClose = ViewBindings.findChildViewById(rootView, id);
      if (popupClose == null) {
        break missingId;
      }

      id = R.id.show_less;
      TextView showLess = ViewBindings.findChildViewById(rootView, id);
      if (showLess == null) {
        break missingId;
      }

      id = R.id.show_translation;
      TextView showTranslation = ViewBindings.findChildViewById(rootView, id);
      if (showTranslation == null) {
        break missingId;
      }

      id = R.id.speaker;
      ImageButton speaker = ViewBindings.findChildViewById(rootView, id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.synonyms_word;
      TextView synonymsWord = ViewBindings.findChildViewById(rootView, id);
      if (synonymsWord == null) {
        break missingId;
      }

      id = R.id.vocab_image;
      ImageView vocabImage = ViewBindings.findChildViewById(rootView, id);
      if (vocabImage == null) {
        break missingId;
      }

      id = R.id.vocab_image_cardview;
      CardView vocabImageCardview = ViewBindings.findChildViewById(rootView, id);
      if (vocabImageCardview == null) {
        break missingId;
      }

      id = R.id.vocab_title_en;
      TextView vocabTitleEn = ViewBindings.findChildViewById(rootView, id);
      if (vocabTitleEn == null) {
        break missingId;
      }

      id = R.id.vocab_title_fa;
      TextView vocabTitleFa = ViewBindings.findChildViewById(rootView, id);
      if (vocabTitleFa == null) {
        break missingId;
      }

      id = R.id.vocab_title_pronounciation;
      TextView vocabTitlePronounciation = ViewBindings.findChildViewById(rootView, id);
      if (vocabTitlePronounciation == null) {
        break missingId;
      }

      return new DialogWordsBookmarkBinding((ConstraintLayout) rootView, ExampleTxt, SynonymsTxt,
          exampleWord, exampleWordFa, oppositeTxt, oppositeWord, partOfSpeechWord, partofspeechTxt,
          popupClose, showLess, showTranslation, speaker, synonymsWord, vocabImage,
          vocabImageCardview, vocabTitleEn, vocabTitleFa, vocabTitlePronounciation);
    }
    // Example: if popup_close is absent but every view before it exists, id holds R.id.popup_close
    // here and getResourceName gives a name of the form package:id/popup_close. Views after it are
    // never checked, so only the first absent one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
