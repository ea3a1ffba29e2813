/*
 * Shows one vocabulary entry in a non-cancelable, fully expanded bottom sheet: the English word,
 * its pronunciation, Persian meaning, part of speech, opposite, synonym and an example sentence.
 * newInstance passes the entry as a Parcelable argument, onCreate reads it, and onCreateDialog
 * binds it to the views. A link under the example switches it between the English and Persian
 * text, and isTranslated records which one is showing. A report button opens ReportActivity for
 * this word.
 */
package com.norrevik.zabanyad.ui.lesson.reading;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.ui.lesson.vocabulary.Vocabulary;
import com.norrevik.zabanyad.ui.main.report.ReportActivity;
import com.norrevik.zabanyad.ui.main.report.ReportMenuDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class VocabDialogFragment extends BottomSheetDialogFragment {
    /**
     * Argument key for the Parcelable Vocabulary passed by newInstance.
     */
    public static final String EXTRA_VOCAB = "wordsvocabread";
    private ReportMenuDialogFragment mReportMenuDialogFragment;
    /**
     * Starts as an empty Vocabulary, so the no-argument newInstance still leaves a non-null entry
     * for the views to read.
     */
    private Vocabulary mVocabulary = new Vocabulary();
    /**
     * True while the Persian example is shown; only setEnglishExample and setPersianExample change
     * it.
     */
    private boolean isTranslated = false;

    public static VocabDialogFragment newInstance(Vocabulary vocabulary) {
        VocabDialogFragment f = new VocabDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_VOCAB, vocabulary);

        f.setArguments(args);
        return f;
    }

    public static VocabDialogFragment newInstance() {
        return new VocabDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without the key, a fresh Vocabulary is used in place of the argument.
            mVocabulary = bundle.containsKey(EXTRA_VOCAB) ? (Vocabulary) bundle.getParcelable(EXTRA_VOCAB) : new Vocabulary();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme);
        dialog.setContentView(R.layout.fragment_dialog_reading_highlight);
        // Not cancelable, so the close button or an explicit dismiss ends it.
        dialog.setCancelable(false);

        ImageView btnClose = dialog.findViewById(R.id.btn_close);

        if (btnClose != null)
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        TextView txtTitle = dialog.findViewById(R.id.txt_title);
        TextView txtPron = dialog.findViewById(R.id.txt_pron);
        TextView txtTitleFa = dialog.findViewById(R.id.txt_title_fa);
        TextView txtTranslation = dialog.findViewById(R.id.btn_translate);
        TextView txtExample = dialog.findViewById(R.id.txt_ex);
        TextView txtSpeech = dialog.findViewById(R.id.txt_speech);
        TextView txtOpp = dialog.findViewById(R.id.txt_opp);
        TextView txtSyn = dialog.findViewById(R.id.txt_syn);

        ImageView btnReport = dialog.findViewById(R.id.btn_more);
        if (btnReport != null)
            btnReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the word id and a description built from the English word to the
                    // report screen.
                    startActivity(ReportActivity.getIntent(getActivity(), 1, mVocabulary.getId(), mVocabulary.getEnglish() + " word in reading "));
                }
            });

        if (txtTranslation != null) {
            // Underlines the toggle label so it reads as a link.
            txtTranslation.setPaintFlags(txtTranslation.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            txtTranslation.setText(getString(R.string.show_translation));
        }

        if (txtTitle != null)
            txtTitle.setText(mVocabulary.getEnglish());

        // Optional fields are set only when present, so missing ones keep the layout's default
        // text; the title is set without a check.
        if (txtPron != null && mVocabulary.getPronunciation() != null)
            txtPron.setText(mVocabulary.getPronunciation());

        if (txtTitleFa != null && mVocabulary.getPersian() != null)
            txtTitleFa.setText(mVocabulary.getPersian());

        if (txtSpeech != null && mVocabulary.getPart_of_speech() != null)
            txtSpeech.setText(mVocabulary.getPart_of_speech());

        if (txtOpp != null && mVocabulary.getOpposite() != null)
            txtOpp.setText(mVocabulary.getOpposite());

        if (txtSyn != null && mVocabulary.getSynonym() != null)
            txtSyn.setText(mVocabulary.getSynonym());

        if (txtExample != null) {
            // Starts in the English state, which also sets the toggle label and clears
            // isTranslated.
            setEnglishExample(txtExample, txtTranslation);
        }

        // Tapping the label picks the other example from isTranslated, and each setter updates the
        // flag, so repeated taps alternate.
        if (txtTranslation != null && txtExample != null)
            txtTranslation.setOnClickListener(view -> {
                if (isTranslated)
                    setEnglishExample(txtExample, txtTranslation);
                else
                    setPersianExample(txtExample, txtTranslation);

            });

        // Once shown, the sheet is forced fully expanded.
        dialog.setOnShowListener(dialogInterface -> {
            FrameLayout bottomSheet =
                    dialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet)
                    .setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        // Removes the fragment whenever the dialog closes.
        dialog.setOnDismissListener(dialogInterface -> dismiss());

        return dialog;
    }

    /**
     * Shows the English example, or an underscore when there is none, in the regular style, and
     * sets the label to offer the translation; the style change is skipped while detached from an
     * activity.
     */
    private void setEnglishExample(TextView txtExample, TextView txtTranslation) {
        if (mVocabulary.getExample() != null)
            txtExample.setText(mVocabulary.getExample());
        else
            txtExample.setText("_");

        if (getActivity() != null)
            txtExample.setTextAppearance(getActivity(), R.style.TextReg14Black2128);

        txtTranslation.setText(R.string.show_translation);

        this.isTranslated = false;
    }

    /**
     * Counterpart of setEnglishExample for the Persian example: it uses the FD variant of the
     * style and sets the label to offer the English original.
     */
    private void setPersianExample(TextView txtExample, TextView txtTranslation) {
        if (mVocabulary.getExample_persian() != null)
            txtExample.setText(mVocabulary.getExample_persian());
        else
            txtExample.setText("_");

        if (getActivity() != null)
            txtExample.setTextAppearance(getActivity(), R.style.TextReg14Black2128FD);

        txtTranslation.setText(R.string.show_original_en);
        this.isTranslated = true;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {

        super.onDismiss(dialog);
    }
}
