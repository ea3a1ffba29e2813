/*
 * Gathers the fifteen child views of the fragment_dialog_reading_highlight layout, plus its
 * ConstraintLayout root, into final fields of one object. inflate creates the layout, optionally
 * attaches it to a parent, and delegates to bind. bind searches the root for every ID in a fixed
 * order and builds the instance only when all of them are found. The first absent ID stops the
 * search and is reported by name in a NullPointerException. Holding the binding lets callers reuse
 * these references instead of repeating findViewById.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class FragmentDialogReadingHighlightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * Declared as a plain ImageView while btnClose and btnVoice are AppCompatImageView. The lookup
   * in bind casts to whatever type is declared, so the view in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final AppCompatTextView btnTranslate;

  @NonNull
  public final AppCompatImageView btnVoice;

  @NonNull
  public final TextView txtEx;

  @NonNull
  public final TextView txtExTitle;

  @NonNull
  public final TextView txtOpp;

  @NonNull
  public final TextView txtOppTitle;

  @NonNull
  public final TextView txtPron;

  @NonNull
  public final TextView txtSpeech;

  @NonNull
  public final TextView txtSpeechTitle;

  @NonNull
  public final TextView txtSyn;

  @NonNull
  public final TextView txtSynTitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleFa;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; each argument is
   * stored unchanged.
   */
  private FragmentDialogReadingHighlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull ImageView btnMore,
      @NonNull AppCompatTextView btnTranslate, @NonNull AppCompatImageView btnVoice,
      @NonNull TextView txtEx, @NonNull TextView txtExTitle, @NonNull TextView txtOpp,
      @NonNull TextView txtOppTitle, @NonNull TextView txtPron, @NonNull TextView txtSpeech,
      @NonNull TextView txtSpeechTitle, @NonNull TextView txtSyn, @NonNull TextView txtSynTitle,
      @NonNull TextView txtTitle, @NonNull TextView txtTitleFa) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMore = btnMore;
    this.btnTranslate = btnTranslate;
    this.btnVoice = btnVoice;
    this.txtEx = txtEx;
    this.txtExTitle = txtExTitle;
    this.txtOpp = txtOpp;
    this.txtOppTitle = txtOppTitle;
    this.txtPron = txtPron;
    this.txtSpeech = txtSpeech;
    this.txtSpeechTitle = txtSpeechTitle;
    this.txtSyn = txtSyn;
    this.txtSynTitle = txtSynTitle;
    this.txtTitle = txtTitle;
    this.txtTitleFa = txtTitleFa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogReadingHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent, so no layout params are generated from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogReadingHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. The parent still shapes the root's
    // layout params, and the attach step below adds the view itself when requested.
    View root = inflater.inflate(R.layout.fragment_dialog_reading_highlight, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogReadingHighlightBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup, so a break leaves it holding the ID that failed;
    // views after that one are not searched.
    missingId: {
      id = R.id.btn_close;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view of an unrelated class under this ID throws ClassCastException rather than breaking
      // out.
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_translate;
      AppCompatTextView btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      AppCompatImageView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.txt_ex;
      TextView txtEx = ViewBindings.findChildViewById(rootView, id);
      if (txtEx == null) {
        break missingId;
      }

      id = R.id.txt_ex_title;
      TextView txtExTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtExTitle == null) {
        break missingId;
      }

      id = R.id.txt_opp;
      TextView txtOpp = ViewBindings.findChildViewById(rootView, id);
      if (txtOpp == null) {
        break missingId;
      }

      id = R.id.txt_opp_title;
      TextView txtOppTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtOppTitle == null) {
        break missingId;
      }

      id = R.id.txt_pron;
      TextView txtPron = ViewBindings.findChildViewById(rootView, id);
      if (txtPron == null) {
        break missingId;
      }

      id = R.id.txt_speech;
      TextView txtSpeech = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeech == null) {
        break missingId;
      }

      id = R.id.txt_speech_title;
      TextView txtSpeechTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeechTitle == null) {
        break missingId;
      }

      id = R.id.txt_syn;
      TextView txtSyn = ViewBindings.findChildViewById(rootView, id);
      if (txtSyn == null) {
        break missingId;
      }

      id = R.id.txt_syn_title;
      TextView txtSynTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSynTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_fa;
      TextView txtTitleFa = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleFa == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout with a different root class fails
      // at this point, after all children were found.
      return new FragmentDialogReadingHighlightBinding((ConstraintLayout) rootView, btnClose,
          btnMore, btnTranslate, btnVoice, txtEx, txtExTitle, txtOpp, txtOppTitle, txtPron,
          txtSpeech, txtSpeechTitle, txtSyn, txtSynTitle, txtTitle, txtTitleFa);
    }
    // Turns the numeric ID into its full resource name, for example package:id/txt_pron if that
    // view was the first one missing, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
