/*
 * Wraps the views of the fragment_dialog_reading_setting layout, a RelativeLayout root with a
 * close image, a seek bar and eight text views, in one object of final fields. inflate builds the
 * layout and calls bind. bind looks each required ID up under the root and constructs the binding
 * only if all are present. Otherwise it throws a NullPointerException naming the first missing ID.
 * The root is stored twice, as rootView and as text.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class FragmentDialogReadingSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final RelativeLayout text;

  @NonNull
  public final TextView txtFontBig;

  @NonNull
  public final TextView txtFontSizeTitle;

  @NonNull
  public final TextView txtFontSmall;

  @NonNull
  public final TextView txtVoiceSpeed05;

  @NonNull
  public final TextView txtVoiceSpeed1;

  @NonNull
  public final TextView txtVoiceSpeed15;

  @NonNull
  public final TextView txtVoiceSpeedTitle;

  private FragmentDialogReadingSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull SeekBar seekbar, @NonNull RelativeLayout text,
      @NonNull TextView txtFontBig, @NonNull TextView txtFontSizeTitle,
      @NonNull TextView txtFontSmall, @NonNull TextView txtVoiceSpeed05,
      @NonNull TextView txtVoiceSpeed1, @NonNull TextView txtVoiceSpeed15,
      @NonNull TextView txtVoiceSpeedTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.seekbar = seekbar;
    this.text = text;
    this.txtFontBig = txtFontBig;
    this.txtFontSizeTitle = txtFontSizeTitle;
    this.txtFontSmall = txtFontSmall;
    this.txtVoiceSpeed05 = txtVoiceSpeed05;
    this.txtVoiceSpeed1 = txtVoiceSpeed1;
    this.txtVoiceSpeed15 = txtVoiceSpeed15;
    this.txtVoiceSpeedTitle = txtVoiceSpeedTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogReadingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogReadingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. The parent, when given, is used only to create
    // fitting layout params for the root.
    View root = inflater.inflate(R.layout.fragment_dialog_reading_setting, parent, false);
    if (attachToParent) {
      // Adds the view here when requested; with a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogReadingSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit. Any null result breaks out with id still set to the
    // failed ID, and the code after the block reports it.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // The generic lookup casts to SeekBar, so a view of another class under this ID throws
      // ClassCastException instead of a missing-view error.
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // Casting the root here means a non-RelativeLayout root throws ClassCastException before the
      // remaining text views are checked.
      RelativeLayout text = (RelativeLayout) rootView;

      id = R.id.txt_font_big;
      TextView txtFontBig = ViewBindings.findChildViewById(rootView, id);
      if (txtFontBig == null) {
        break missingId;
      }

      id = R.id.txt_font_size_title;
      TextView txtFontSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFontSizeTitle == null) {
        break missingId;
      }

      id = R.id.txt_font_small;
      TextView txtFontSmall = ViewBindings.findChildViewById(rootView, id);
      if (txtFontSmall == null) {
        break missingId;
      }

      id = R.id.txt_voice_speed_05;
      TextView txtVoiceSpeed05 = ViewBindings.findChildViewById(rootView, id);
      if (txtVoiceSpeed05 == null) {
        break missingId;
      }

      id = R.id.txt_voice_speed_1;
      TextView txtVoiceSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (txtVoiceSpeed1 == null) {
        break missingId;
      }

      id = R.id.txt_voice_speed_15;
      TextView txtVoiceSpeed15 = ViewBindings.findChildViewById(rootView, id);
      if (txtVoiceSpeed15 == null) {
        break missingId;
      }

      id = R.id.txt_voice_speed_title;
      TextView txtVoiceSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVoiceSpeedTitle == null) {
        break missingId;
      }

      // Both rootView and text receive the same root object.
      return new FragmentDialogReadingSettingBinding((RelativeLayout) rootView, btnClose, seekbar,
          text, txtFontBig, txtFontSizeTitle, txtFontSmall, txtVoiceSpeed05, txtVoiceSpeed1,
          txtVoiceSpeed15, txtVoiceSpeedTitle);
    }
    // If, say, txt_font_small were absent, id would still hold it at this point, and the message
    // would read Missing required view with ID: followed by its full name,
    // package:id/txt_font_small.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
