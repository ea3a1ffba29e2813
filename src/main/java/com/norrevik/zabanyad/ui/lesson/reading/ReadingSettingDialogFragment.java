/*
 * Presents a non-cancelable bottom sheet where the reader picks a font size with a seek bar and
 * one of three playback speeds, and sends each choice straight to the host activity through
 * ReadingSettingDialogCallback. onCreateDialog reads saved preferences, but only to set the
 * starting state; nothing here writes them back. The callback is taken from the host in onAttach,
 * which runs before the dialog is built, and is cleared in onDetach.
 */
package com.norrevik.zabanyad.ui.lesson.reading;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.util.GeneralFunctions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ReadingSettingDialogFragment extends BottomSheetDialogFragment {
    /**
     * Last font size sent to the callback; after the seek bar listener has set it, it is always
     * even and at least 12.
     */
    private int mProgress;
    /**
     * The host activity, cast in onAttach; null after onDetach.
     */
    private ReadingSettingDialogCallback mReadingSettingDialogCallback;

    public static ReadingSettingDialogFragment newInstance() {
        return new ReadingSettingDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With setCancelable(false), back presses and outside touches do not close the sheet, so
        // the close button is the way out.
        BottomSheetDialog dialog = new BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme);
        dialog.setContentView(R.layout.fragment_dialog_reading_setting);
        dialog.setCancelable(false);

        // Saved speed and font size only seed the initial UI; when nothing is stored, they default
        // to normal speed 1 and size 14.
        float speed = GeneralFunctions.getFloatFromPreferences(requireActivity(), "raedingplaybackspeed", 1f);
        int fontSize = GeneralFunctions.getIntFromPreferences(requireActivity(), "raedingfontssss", 14);

        ImageView btnClose = dialog.findViewById(R.id.btn_close);
        if (btnClose != null)
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        SeekBar seekBar = dialog.findViewById(R.id.seekbar);
        if (seekBar != null) {
            // Progress is used directly as the font size, so the thumb starts at the saved size.
            seekBar.setProgress(fontSize);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Values under 12 are shifted up by 12, then made even. Integer division drops
                    // the remainder before Math.round, so 15 becomes 7 and then 14, and 5 becomes
                    // 17, then 8, then 16.
                    if (progress < 12)
                        mProgress = progress + 12;
                    else
                        mProgress = progress;

                    //round seek value to be only even number
                    mProgress = Math.round(mProgress / 2) * 2;
                    // Writing the adjusted value back moves the thumb onto it; if it changed, the
                    // listener runs again with an already adjusted value, which maps to itself.
                    seekBar.setProgress(mProgress);

                    //callback the change
                    mReadingSettingDialogCallback.onFontSizeChose(mProgress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }

        TextView txtVoiceSpeedNormal = dialog.findViewById(R.id.txt_voice_speed_1);
        TextView txtVoiceSpeedSlow = dialog.findViewById(R.id.txt_voice_speed_05);
        TextView txtVoiceSpeedFast = dialog.findViewById(R.id.txt_voice_speed_15);

        // Each speed label highlights itself, resets the other two and reports a fixed rate: 1 for
        // normal, 1.2 for fast, 0.75 for slow.
        if (txtVoiceSpeedNormal != null)
            txtVoiceSpeedNormal.setOnClickListener(view -> {
                selectVoiceSpeed(requireActivity(), txtVoiceSpeedNormal, txtVoiceSpeedSlow, txtVoiceSpeedFast);
                mReadingSettingDialogCallback.onVoiceSpeedChose(1);
            });

        if (txtVoiceSpeedFast != null)
            txtVoiceSpeedFast.setOnClickListener(view -> {
                selectVoiceSpeed(requireActivity(), txtVoiceSpeedFast, txtVoiceSpeedNormal, txtVoiceSpeedSlow);

                mReadingSettingDialogCallback.onVoiceSpeedChose(1.2f);
            });

        if (txtVoiceSpeedSlow != null)
            txtVoiceSpeedSlow.setOnClickListener(view -> {
                selectVoiceSpeed(requireActivity(), txtVoiceSpeedSlow, txtVoiceSpeedNormal, txtVoiceSpeedFast);
                mReadingSettingDialogCallback.onVoiceSpeedChose(0.75f);
            });

        //select the voice speed based on the saved preference
        if (speed == 1.2f) {
            // A stored 1.2 highlights the fast label and 0.75 the slow one, using exact float
            // equality; any other value, including the default 1, highlights normal.
            if(txtVoiceSpeedFast != null)
                selectVoiceSpeed(requireActivity(), txtVoiceSpeedFast, txtVoiceSpeedNormal, txtVoiceSpeedSlow);
        } else if (speed == 0.75f) {
            if(txtVoiceSpeedSlow != null)
                selectVoiceSpeed(requireActivity(), txtVoiceSpeedSlow, txtVoiceSpeedNormal, txtVoiceSpeedFast);
        } else {
            if(txtVoiceSpeedNormal != null)
                selectVoiceSpeed(requireActivity(), txtVoiceSpeedNormal, txtVoiceSpeedSlow, txtVoiceSpeedFast);
        }

        // Once shown, the sheet is forced fully expanded instead of resting at its peek height.
        dialog.setOnShowListener(dialogInterface -> {
            FrameLayout bottomSheet =
                    dialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet)
                    .setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        // Removes the fragment whenever the dialog closes, by whatever path.
        dialog.setOnDismissListener(dialogInterface -> dismiss());
        return dialog;
    }

    /**
     * Gives the chosen label the stroked background and the other two the plain one; the others
     * are only reset when both are non-null.
     */
    private void selectVoiceSpeed(Context context, TextView selected, TextView other1, TextView other2) {
        Drawable sHighlighted = ContextCompat.getDrawable(context, R.drawable.shape_orange_stroke_back);
        Drawable sNormal = ContextCompat.getDrawable(context, R.drawable.shape_light_orange_back);

        selected.setBackground(sHighlighted);
        if (other1 != null && other2 != null) {
            other1.setBackground(sNormal);
            other2.setBackground(sNormal);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement ReadingSettingDialogCallback, otherwise attaching
            // fails with a ClassCastException naming the context.
            mReadingSettingDialogCallback = (ReadingSettingDialogCallback) context;
        } catch (ClassCastException e) {
            // The context doesn't implement the interface, throw exception
            throw new ClassCastException(context.toString()
                    + " must implement ReadingSettingDialogCallback");
        }
    }

    @Override
    public void onDetach() {
        // Drop the reference to the host's callback.
        mReadingSettingDialogCallback = null;
        super.onDetach();
    }

    /**
     * Implemented by the host; font sizes arrive even and at least 12, speeds as 0.75, 1 or 1.2.
     */
    public interface ReadingSettingDialogCallback {
        void onFontSizeChose(int fontSize);

        void onVoiceSpeedChose(float speed);
    }

}
