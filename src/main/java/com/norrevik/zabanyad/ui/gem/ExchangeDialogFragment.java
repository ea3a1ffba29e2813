/*
 * Bottom sheet that offers to trade gems for subscription time, with three layouts chosen by the
 * integer passed to newInstance. That value is kept in count. STATE_EXCHANGED selects the
 * confirmation shown after a trade, 100 or more selects the offer, and any other value selects a
 * not-enough-gems notice. Accepting the offer reports the result to the hosting GemActivity and
 * calls OnGemExchangeListener.exchange, a listener that onAttach takes from the host context.
 * mContext is set in onAttach, filled in by onCreateDialog if it is still null, and cleared in
 * onDetach.
 */
package com.norrevik.zabanyad.ui.gem;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.ui.subscription.SubscriptionActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ExchangeDialogFragment extends BottomSheetDialogFragment
{
    public final static String TAG = ExchangeDialogFragment.class.getSimpleName();

    /**
     * When passed as the value, it selects the confirmation layout; it is also the result handed
     * to GemActivity when the user accepts the offer.
     */
    public static final int STATE_EXCHANGED = -1;

    /**
     * Key under which newInstance stores the value that onCreate reads into count.
     */
    private static final String ARG_ID = "whatevathxxxxx";
    private Button mButtonNo;
    private Button mButtonYes;
    private Button mButtonOkBig;
    private TextView mTxtTitle;
    private TextView mTxtText;
    private ImageView mImgTitle;

    private OnGemExchangeListener mOnGemExchangeListener;

    /**
     * Holds either a gem total or STATE_EXCHANGED; it stays 0 when there are no arguments, which
     * leads to the not-enough-gems layout.
     */
    private int count;
    private Context mContext;

    public static ExchangeDialogFragment newInstance(final int id)
    {
        final ExchangeDialogFragment fragment = new ExchangeDialogFragment();
        final Bundle args = new Bundle();
        args.putInt(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if(getArguments() != null)
        {
            // A missing key yields 0, which also falls into the not-enough-gems branch.
            count = getArguments().getInt(ARG_ID, 0);
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
    {
        // Fallback for the case where the dialog is built before onAttach has stored a context;
        // requireActivity throws if there is still none.
        if(mContext == null)
        {
            mContext = getActivity();
        }

        if(mContext == null)
        {
            mContext = requireActivity();
        }
        final BottomSheetDialog dialog = new BottomSheetDialog(mContext,
                                                               R.style.AppBottomSheetDialogTheme);
        dialog.setContentView(R.layout.fragment_dialog_exchange);
        // Unlike the cast warning sheet, this one can be closed by back or by touching outside it.
        dialog.setCancelable(true);

        mTxtTitle = dialog.findViewById(R.id.txt_title);
        mTxtText = dialog.findViewById(R.id.txt_warn);
        mImgTitle = dialog.findViewById(R.id.img_title);

        mButtonNo = dialog.findViewById(R.id.btn_no);
        mButtonYes = dialog.findViewById(R.id.btn_yes);
        mButtonOkBig = dialog.findViewById(R.id.btn_yes_big);

        // Branches on count: -1 shows the confirmation, 100 or more shows the offer, and every
        // other value shows the notice. For example, 99 gives the notice and 100 gives the offer.
        if(count == -1)
        {
            mImgTitle.setImageResource(R.drawable.ic_icon_checkmark);
            mTxtTitle.setText("اشتراک شارژ شد");
            mTxtText.setText("الماسهاتون رو گرفتیم و به\u200cجاش بهتون اشتراک دادیم.");
            // Each branch shows either the two-button pair or the single wide button; INVISIBLE
            // keeps the hidden buttons' space in the layout.
            mButtonOkBig.setVisibility(View.INVISIBLE);
            mButtonNo.setVisibility(View.VISIBLE);
            mButtonYes.setVisibility(View.VISIBLE);
            mButtonNo.setText("صفحه اشتراک");
            mButtonYes.setText("ممنونم");
            mButtonYes.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {
                    dismiss();
                }
            });
            mButtonNo.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {
                    // Opens the subscription screen and finishes the host. The cast means mContext
                    // must be a GemActivity.
                    startActivity(SubscriptionActivity.getIntent(mContext));
                    ((GemActivity) mContext).finish();
                }
            });
        }
        else if(count >= 100)
        {
            mImgTitle.setImageResource(R.drawable.ic_icon_gem_orange);
            mTxtTitle.setText("الماس بده اشتراک بگیر");
            // The current count is placed at the start of the message, so a count of 250 shows 250
            // in the text.
            mTxtText.setText(count +
                                     " الماس دارید. به ازای هر ۱۰۰ تا الماس، بهتون یک روز اشتراک می\u200cدیم. قبوله؟");
            mButtonOkBig.setVisibility(View.INVISIBLE);
            mButtonNo.setVisibility(View.VISIBLE);
            mButtonYes.setVisibility(View.VISIBLE);
            mButtonNo.setText("نه، ممنون");
            mButtonYes.setText("بله، حتما");
            mButtonYes.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {

                    ((GemActivity) mContext).setResultFromExchangeFragment(STATE_EXCHANGED);
                    // The result is set on GemActivity before exchange is called. The listener is
                    // assigned only when the host implements OnGemExchangeListener.
                    mOnGemExchangeListener.exchange();
                    dismiss();
                }
            });
            mButtonNo.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {
                    dismiss();
                }
            });
        }
        else
        {
            mImgTitle.setImageResource(R.drawable.ic_icon_gem_orange);
            mTxtTitle.setText("الماس ناکافی");
            mTxtText.setText("هنوز به ۱۰۰ تا الماس نرسیدی. چطوره چندتا درس دیگه رو هم پاس کنی؟!");
            mButtonOkBig.setVisibility(View.VISIBLE);
            mButtonNo.setVisibility(View.INVISIBLE);
            mButtonYes.setVisibility(View.INVISIBLE);
            mButtonOkBig.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {
                    dismiss();
                }
            });
        }

        // Both the sheet container and its behavior are checked for null before the sheet is
        // expanded.
        dialog.setOnShowListener(di ->
                                 {
                                     FrameLayout layout = dialog.findViewById(
                                             R.id.design_bottom_sheet);
                                     BottomSheetBehavior behavior = null;
                                     if(layout != null)
                                     {
                                         behavior = BottomSheetBehavior.from(layout);
                                     }

                                     if(behavior != null)
                                     {
                                         behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                     }
                                 });
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull final DialogInterface dialog)
    {
        super.onDismiss(dialog);
    }

    @Override
    public void onAttach(@NonNull final Context context)
    {
        super.onAttach(context);
        // Stored so that the dialog setup and click handlers can reach the host; onDetach clears
        // it again.
        mContext = context;

        // The exchange listener is taken only when the host context implements the interface;
        // otherwise the field keeps its previous value.
        if(context instanceof OnGemExchangeListener)
        {
            mOnGemExchangeListener = (OnGemExchangeListener) context;
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        mContext = null;
    }

    /**
     * Implemented by the host activity; exchange is called once per accepted offer, just before
     * the sheet dismisses.
     */
    public interface OnGemExchangeListener
    {
        void exchange();
    }
}
