/*
 * Asks the user, in a bottom sheet that cannot be cancelled, to fill in their profile before using
 * the cast page. The no button logs an analytics event, closes the sheet and switches
 * MainPageActivity to its home fragment. The yes button logs an event and opens ProfileActivity
 * for a result. The sheet closes only on a RESULT_OK reply carrying REQ_CODE_DIALOG_BEHAVE. Each
 * close is reported to the owner through the DismissDialogCallback given by
 * setDismissDialogCallback, so the owner must set it before the sheet can close.
 */
package com.norrevik.zabanyad.ui.cast;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.ui.main.MainPageActivity;
import com.norrevik.zabanyad.ui.profile.ProfileActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

public class CastWarnDialogFragment extends BottomSheetDialogFragment
{
    /**
     * Links the ProfileActivity launch to the check in onActivityResult; results carrying any
     * other code are ignored there.
     */
    public static final int REQ_CODE_DIALOG_BEHAVE = 178;

    private CastFragment.DismissDialogCallback mDismissDialogCallback;
    private FirebaseAnalytics mFirebaseAnalytics;

    private static final String ARG_ITEM_COUNT = "item_count";

    /**
     * Puts itemCount into the fragment's argument bundle under ARG_ITEM_COUNT, so the value
     * survives re-creation of the fragment.
     */
    public static CastWarnDialogFragment newInstance(int itemCount)
    {
        final CastWarnDialogFragment fragment = new CastWarnDialogFragment();
        final Bundle args = new Bundle();
        args.putInt(ARG_ITEM_COUNT, itemCount);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates the sheet with no arguments; this is the form CastFragment uses.
     */
    public static CastWarnDialogFragment newInstance()
    {
        final CastWarnDialogFragment fragment = new CastWarnDialogFragment();
        return fragment;
    }

    /**
     * This should be set before the sheet is dismissed. The fragment's onDismiss skips it when it
     * is null, and the dialog's own dismiss listener calls it without a null check.
     */
    public void setDismissDialogCallback(@NonNull final CastFragment.DismissDialogCallback onDismissListener)
    {
        mDismissDialogCallback = onDismissListener;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
    {
        final BottomSheetDialog dialog = new BottomSheetDialog(requireActivity(),
                                                               R.style.AppBottomSheetDialogTheme);
        dialog.setContentView(R.layout.fragment_cast_warn_dialog);
        // Because the sheet cannot be cancelled, it closes only through the dismiss() calls in the
        // no button handler and in onActivityResult.
        dialog.setCancelable(false);

        // create analytics
        if(getActivity() != null)
        {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity());
        }

        dialog.findViewById(R.id.btn_no).setOnClickListener(v ->
                                                            {
                                                                setFirebaseEventLog(
                                                                        "zabancast_popup_buttons_click",
                                                                        "button_click",
                                                                        "btn_no_clicked");
                                                                // Dismisses first and then switches the main screen
                                                                // to home. The cast means this only works when the
                                                                // host activity is a MainPageActivity.
                                                                dismiss();
                                                                ((MainPageActivity) requireActivity()).setHomeFragment();
                                                            });
        dialog.findViewById(R.id.btn_yes).setOnClickListener(v ->
                                                             {
                                                                 setFirebaseEventLog(
                                                                         "zabancast_popup_buttons_click",
                                                                         "button_click",
                                                                         "btn_yes_clicked");
                                                                 // Started from the fragment, so the result is
                                                                 // delivered to this fragment's onActivityResult
                                                                 // below.
                                                                 startActivityForResult(
                                                                         new Intent(getActivity(),
                                                                                    ProfileActivity.class),
                                                                         REQ_CODE_DIALOG_BEHAVE);
                                                             });

        // On show, the sheet is moved to the fully expanded state instead of its default peek
        // height.
        dialog.setOnShowListener(di ->
                                 {
                                     BottomSheetBehavior.from((FrameLayout) dialog.findViewById(
                                             R.id.design_bottom_sheet))
                                             .setState(BottomSheetBehavior.STATE_EXPANDED);
                                 });
        dialog.setOnDismissListener(di ->
                                    {
                                        mDismissDialogCallback.onDismiss();
                                    });
        return dialog;
    }

    @Override
    public void onActivityResult(
            final int requestCode,
            final int resultCode,
            @Nullable final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQ_CODE_DIALOG_BEHAVE)
        {
            // Any other result, such as a cancelled profile screen, leaves the sheet open, so the
            // user still has to choose.
            if(resultCode == Activity.RESULT_OK)
            {
                dismiss();
            }
        }
    }

    @Override
    public void onDismiss(@NonNull final DialogInterface dialog)
    {
        // The base class handles its own dismissal first, and then the owner is told.
        super.onDismiss(dialog);
        if(mDismissDialogCallback != null)
        {
            mDismissDialogCallback.onDismiss();
        }
    }

    /**
     * Wraps one key/value pair in a Bundle; the event is dropped without notice when analytics was
     * never created.
     */
    private void setFirebaseEventLog(final String eventName, final String key, final String value)
    {
        final Bundle bundle = new Bundle();
        bundle.putString(key, value);
        if(mFirebaseAnalytics != null)
        {
            mFirebaseAnalytics.logEvent(eventName, bundle);
        }
    }
}
