/*
 * A non-cancelable bottom sheet with one action label that either deletes a single idiom bookmark
 * or enters selection mode. The factories store the label, id and enable flag in the arguments,
 * onCreate reads them back, and onCreateDialog styles the label and handles taps. When the label
 * equals the default delete text and an id is set, a tap shows a loading dialog and asks
 * LessonDetailsViewModel to delete that bookmark, but only if the device is online. Any other
 * label runs the selection callback and dismisses the sheet.
 */
package com.norrevik.zabanyad.ui.bookmark.selection;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.ui.lesson.LessonDetailsViewModel;
import com.norrevik.zabanyad.util.GeneralFunctions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BookmarkSelectionDialogFragment extends BottomSheetDialogFragment {

    public static final String KEY_SELECTION_MODE = "selectionmodesssxxx";
    private final static String ARG_TEXT = "textssssa";
    private boolean mEnable = false;
    private final static String ARG_ID = "idxxx";
    /**
     * Id of the idiom bookmark to delete; 0 means no bookmark.
     */
    private int mId = 0;
    private SelectionModeCallback mSelectionModeCallback;
    private RemoveCallback mRemoveCallback;
    private static final String ARG_ITEM_COUNT = "item_count";
    private Dialog dialogLoading;
    private LessonDetailsViewModel viewModel;
    private String btnText;

    /**
     * The bundle holds only the count, so onCreate falls back to the default delete label with id
     * 0 and the enable flag false.
     */
    public static BookmarkSelectionDialogFragment newInstance(int itemCount) {
        BookmarkSelectionDialogFragment fragment = new BookmarkSelectionDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ITEM_COUNT, itemCount);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no arguments btnText stays null, so the sheet shows the second built-in label and a tap
     * takes the selection branch.
     */
    public static BookmarkSelectionDialogFragment newInstance() {
        return new BookmarkSelectionDialogFragment();
    }


    public static BookmarkSelectionDialogFragment newInstance(boolean enable, String text, int id) {
        BookmarkSelectionDialogFragment fragment = new BookmarkSelectionDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_ENABLE, enable);
        args.putString(ARG_TEXT, text);
        args.putInt(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces the whole argument bundle with one that holds only the enable flag. onCreate reads
     * the arguments, so this must run before the fragment is created. With this bundle the label
     * falls back to the default delete text and the id to 0.
     */
    public void setEnable(boolean enable) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_ENABLE, enable);
        setArguments(args);
    }

    private final static String ARG_ENABLE = "enable";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing key reads as false.
            mEnable = args.containsKey(ARG_ENABLE) && args.getBoolean(ARG_ENABLE);
            // If a bundle exists but has no text, the label defaults to the delete text. btnText
            // stays null only when there are no arguments at all.
            btnText = args.containsKey(ARG_TEXT) ? args.getString(ARG_TEXT) : "حذف";
            mId = args.containsKey(ARG_ID) ? args.getInt(ARG_ID) : 0;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = new BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme);

        // Created here and shown only when a delete request starts; setCancelable(false) stops the
        // back key from closing it.
        dialogLoading = GeneralFunctions.getLoadingDialog(getActivity());
        dialogLoading.setCancelable(false);

        // Scoped to this fragment, so the view model lives only as long as the sheet.
        viewModel = new ViewModelProvider(this).get(LessonDetailsViewModel.class);

        dialog.setContentView(R.layout.fragment_bookmark_selection_dialog);
        // The back key does not close the sheet.
        dialog.setCancelable(false);
        TextView textView = dialog.findViewById(R.id.txt_select);
        if (btnText != null) {
            textView.setText(btnText);
            // A non-zero id means a single idiom bookmark is shown for deletion
            if (mId != 0)
                mEnable = true;
            // When mEnable is true the label gets the selection-mode color and is disabled and not
            // clickable; when false it gets the other color and is enabled and clickable.
            if (mEnable) {
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.selection_mode_dialog_text));
                textView.setEnabled(false);
                textView.setClickable(false);
            } else {
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.bookmark_vocab_expanded_bottom_line));
                textView.setEnabled(true);
                textView.setClickable(true);
            }
        } else {
            // The second built-in text is not the delete text, so a tap on it takes the selection
            // branch.
            textView.setText("انتخاب");
        }

        textView.setOnClickListener(v -> {
            // Compared with the same literal that onCreate uses as its default, so only the
            // default or an identical passed text leads to deletion.
            if (btnText != null && btnText.equals("حذف")) {
                if (mId != 0) {
                    // When offline, no request is made and the sheet stays open behind a long
                    // toast.
                    if (GeneralFunctions.isOnline(getActivity())) {
                        dialogLoading.show();
                        viewModel.deleteIdiomBookmark(mId);
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.server_error_msg), Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                // setSelectionModeCallback must have been called first. The callback runs before
                // the sheet is dismissed.
                mSelectionModeCallback.onSelect();
                dismiss();
            }
        });
        // Opens the sheet fully when it is shown. design_bottom_sheet is the container the
        // Material library uses for the sheet content.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        // Dismissing the dialog also dismisses the fragment, so the two close together.
        dialog.setOnDismissListener(dialog1 -> dismiss());
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public void setSelectionModeCallback(SelectionModeCallback mSelectionModeCallback) {
        this.mSelectionModeCallback = mSelectionModeCallback;
    }

    public void setRemoveCallback(RemoveCallback mRemoveCallback) {
        this.mRemoveCallback = mRemoveCallback;
    }

    public interface SelectionModeCallback {
        void onSelect();
    }

    public interface RemoveCallback {
        void onRemove();

        void onEnable();
    }
}
