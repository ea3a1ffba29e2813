/*
 * Bottom-sheet dialog offering one action that opens ReportActivity for a given item.
 * newInstance(type, id, text) stores the three values in the argument bundle, onCreate reads them
 * back into fields, and onCreateDialog builds a non-cancelable sheet whose text view launches the
 * activity with those fields. The sheet is fully expanded when shown, and dismissing the inner
 * dialog also dismisses the fragment.
 */
package com.norrevik.zabanyad.ui.main.report;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.util.GeneralFunctions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ReportMenuDialogFragment extends BottomSheetDialogFragment {
    public static final String TAG = ReportMenuDialogFragment.class.getSimpleName();
    private Dialog dialogLoading;
    private int mType = 0;
    private int mId = 0;
    private String mText = null;

    public static ReportMenuDialogFragment newInstance(int type, int id, String text) {
        ReportMenuDialogFragment fragment = new ReportMenuDialogFragment();
        // supply arguments bundle
        Bundle args = new Bundle();
        // These bundle keys must match the ones read in onCreate; a mismatch leaves the defaults
        // 0, 0 and null.
        args.putString("extextsss", text);
        args.putInt("extypexxx", type);
        args.putInt("exidxxx", id);
        fragment.setArguments(args);
        // return this fragment
        return fragment;
    }
    /**
     * Creates the fragment with no arguments, so onCreate keeps type 0, id 0 and null text.
     */
    public static ReportMenuDialogFragment newInstance() {
        return new ReportMenuDialogFragment();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mType = args.containsKey("extypexxx") ? args.getInt("extypexxx") : 0;
            mId = args.containsKey("exidxxx") ? args.getInt("exidxxx") : 0;
            mText = args.containsKey("extextsss") ? args.getString("extextsss") : null;
        }

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme);
        dialogLoading = GeneralFunctions.getLoadingDialog(getActivity());
        dialogLoading.setCancelable(false);
        dialog.setContentView(R.layout.fragment_report_dialog);
        // With cancelling off, the back button and taps outside the sheet don't close it.
        dialog.setCancelable(false);
        TextView txtOpenReport = dialog.findViewById(R.id.txt_open_report);

        txtOpenReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ReportActivity.getIntent(getActivity(),mType,mId,mText));

            }
        });
        // Expands the sheet each time it is shown, so the whole layout appears without the user
        // dragging it up.
        dialog.setOnShowListener(dialog1 -> {
            FrameLayout layoutBottomSheet = (dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet));
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        // Ties the fragment's dismissal to the dialog's, so closing the sheet also removes the
        // fragment.
        dialog.setOnDismissListener(dialog12 -> dismiss());
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

}
