/*
 * Binds the fragment_speaking layout to thirteen typed fields: image views, an ImageButton, text
 * views, two ConstraintLayout holders, a progress bar and a RecyclerView. inflate creates the view
 * tree and passes its root to bind, which resolves the children by id in a fixed order. bind
 * builds the binding only when every lookup succeeds. The first missing id ends the search with a
 * NullPointerException naming it, so no field is null on a returned instance.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class FragmentSpeakingBinding implements ViewBinding {
  /**
   * This is the root handed to bind, cast to ConstraintLayout, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnHearRecord;

  @NonNull
  public final ImageButton btnMic;

  @NonNull
  public final ImageView btnNext;

  /**
   * Typed as TextView although named like a button, so only TextView methods are available through
   * this field.
   */
  @NonNull
  public final TextView btnRepeat;

  @NonNull
  public final ConstraintLayout holderNext;

  @NonNull
  public final ConstraintLayout holderRecord;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView txtHearRecord;

  @NonNull
  public final AppCompatTextView txtIndex;

  @NonNull
  public final TextView txtMicHint;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtSpeakingTitle;

  /**
   * Private; bind passes each view only after its null check, matching the non-null annotations.
   */
  private FragmentSpeakingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnHearRecord, @NonNull ImageButton btnMic, @NonNull ImageView btnNext,
      @NonNull TextView btnRepeat, @NonNull ConstraintLayout holderNext,
      @NonNull ConstraintLayout holderRecord, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView rcv, @NonNull TextView txtHearRecord,
      @NonNull AppCompatTextView txtIndex, @NonNull TextView txtMicHint, @NonNull TextView txtNext,
      @NonNull TextView txtSpeakingTitle) {
    this.rootView = rootView;
    this.btnHearRecord = btnHearRecord;
    this.btnMic = btnMic;
    this.btnNext = btnNext;
    this.btnRepeat = btnRepeat;
    this.holderNext = holderNext;
    this.holderRecord = holderRecord;
    this.progressbar = progressbar;
    this.rcv = rcv;
    this.txtHearRecord = txtHearRecord;
    this.txtIndex = txtIndex;
    this.txtMicHint = txtMicHint;
    this.txtNext = txtNext;
    this.txtSpeakingTitle = txtSpeakingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeakingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the return is the layout root. When attachToParent is true the root
    // is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_speaking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeakingBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block and skips the return. id is reassigned before each
    // lookup, so it names the view that failed.
    missingId: {
      id = R.id.btn_hear_record;
      ImageView btnHearRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnHearRecord == null) {
        break missingId;
      }

      id = R.id.btn_mic;
      // The generic lookup casts at the assignment, so a child with this id that is not an
      // ImageButton throws ClassCastException rather than breaking out.
      ImageButton btnMic = ViewBindings.findChildViewById(rootView, id);
      if (btnMic == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_repeat;
      TextView btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.holder_next;
      ConstraintLayout holderNext = ViewBindings.findChildViewById(rootView, id);
      if (holderNext == null) {
        break missingId;
      }

      id = R.id.holder_record;
      ConstraintLayout holderRecord = ViewBindings.findChildViewById(rootView, id);
      if (holderRecord == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.txt_hear_record;
      TextView txtHearRecord = ViewBindings.findChildViewById(rootView, id);
      if (txtHearRecord == null) {
        break missingId;
      }

      id = R.id.txt_index;
      // AppCompatTextView is a TextView subclass, so this lookup needs the layout to supply that
      // class or a subclass of it.
      AppCompatTextView txtIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtIndex == null) {
        break missingId;
      }

      id = R.id.txt_mic_hint;
      TextView txtMicHint = ViewBindings.findChildViewById(rootView, id);
      if (txtMicHint == null) {
        break missingId;
      }

      id = R.id.txt_next;
      TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txt_speaking_title;
      TextView txtSpeakingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeakingTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root cast requires a ConstraintLayout
      // at the top of the layout.
      return new FragmentSpeakingBinding((ConstraintLayout) rootView, btnHearRecord, btnMic, btnNext,
          btnRepeat, holderNext, holderRecord, progressbar, rcv, txtHearRecord, txtIndex, txtMicHint,
          txtNext, txtSpeakingTitle);
    }
    // For example, if txt_index is present but txt_mic_hint is not, id is R.id.txt_mic_hint and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
