/*
 * Shows a bottom sheet for one subscription where the user can enter a discount code, have it
 * checked through SubscriptionViewModel, and then start payment. The arguments carry the
 * subscription and an optional code. onCreateDialog builds the sheet, looks up its views and wires
 * their listeners. Tapping the code panel's OK button stores the code as pending, writes it into
 * the subscription and calls applyDiscount. The LiveData observer then either takes the returned
 * subscription with its discounted price, or keeps or clears the earlier state. The pay button
 * hands the current subscription and the accepted flag to the host through
 * OnDiscountDialogListener.
 */
package com.norrevik.zabanyad.ui.subscription;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.norrevik.zabanyad.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DiscountDialogFragment extends BottomSheetDialogFragment {
    /**
     * Set in onAttach only when the attached context implements the interface, and cleared in
     * onDetach.
     */
    private OnDiscountDialogListener mOnDiscountDialogListener;
    private Context mContext;

    private final static String ARG_ID = "whatevathxxxxx";
    public static final String TAG = DiscountDialogFragment.class.getSimpleName();

    private ConstraintLayout mHolderDiscount;
    private ImageView mBtnClear;
    private TextView mTxtTitle;
    private TextView mTxtText;
    private TextView mTxtPrice;
    private TextView mTagPopular;
    private Button mButtonOk;
    private TextView mTxtDiscount;
    private ImageView mBtnCloseDiscount;
    private TextView mTxtFinalPrice;
    private EditText mEdtDiscount;
    private TextView mBtnOkDiscount;
    /**
     * Starts as the argument's subscription. After an accepted code it is replaced by the one the
     * view model returns, which carries the discounted price.
     */
    private Subscription subscription;
    private SubscriptionViewModel viewModel;
    private ProgressBar mProgressBar;
    /**
     * Holds the code that was passed in or last accepted. It is reset to "" on rejection when no
     * code is applied, and used to refill the input when the code panel reopens.
     */
    private String mStringDiscount = "";
    /**
     * The code sent with the request that is still awaiting an answer.
     */
    private String mPendingDiscount = "";
    /**
     * Becomes true when the server accepts a code. No path here turns it back to false once set,
     * so a later rejected code leaves the earlier discount in effect.
     */
    private boolean mIsDiscountApplied = false;

    public static DiscountDialogFragment newInstance(Subscription subscription) {
        DiscountDialogFragment fragment = new DiscountDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ID, subscription);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            subscription = bundle.getParcelable(ARG_ID);
            // Null when the dialog was built with the one-argument newInstance, because the key is
            // then absent. The later non-empty checks on this field allow for null.
            mStringDiscount = bundle.getString(ARG_DIS_CO);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (mContext == null) {
            mContext = getActivity();
        }
        // getActivity may still be null here. requireActivity then throws, so a null context never
        // reaches the dialog constructor.
        if (mContext == null) {
            mContext = requireActivity();
        }

        // Scoped to this fragment, so the view model and its LiveData live as long as this
        // fragment does.
        viewModel = new ViewModelProvider(this).get(SubscriptionViewModel.class);
        // A non-null value means the code was accepted; null means it was rejected. The views used
        // here are looked up further down this method, and LiveData delivers only once the
        // fragment is started, after they are assigned.
        viewModel.getMutableLiveDataDiscountedSub().observe(this, subscription -> {
            // Runs first on both outcomes, so the spinner always stops and the clear button comes
            // back.
            hideProgress();
            if (subscription != null) {
                this.subscription = subscription;
                // Uses the code that was sent with the request, not the field's current text.
                mStringDiscount = mPendingDiscount;
                this.subscription.setDiscountCode(mStringDiscount);
                String discountText = getString(R.string.discount_title_text);
                mTxtDiscount.setText(discountText);
                mTxtDiscount.append(" " + mStringDiscount);
                // Colours only the appended code. For example, a title of 5 characters with no
                // surrounding spaces and code ABC gives a 9-character text, so the span covers
                // positions 5 to 9, that is " ABC".
                int startPos = discountText.trim().length();
                int endPos = mTxtDiscount.getText().toString().trim().length();
                Spannable spanText = new SpannableString(mTxtDiscount.getText().toString().trim());
                spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.app_light_green_color)), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTxtDiscount.setText(spanText, TextView.BufferType.SPANNABLE);

                // Reads the new subscription's prices, so the final price shows the discounted
                // amount and the original is struck through when it is higher.
                updatePrice(subscription);
                mTxtFinalPrice.setTextColor(ContextCompat.getColor(requireActivity(), R.color.app_light_green_color));

                enableDiscountText();

                // Toggles the code panel, closing it if it is open.
                updateDiscountUI();

                mIsDiscountApplied = true;

                Toast.makeText(getActivity(), "کد تخفیف با موفقیت اعمال شد", Toast.LENGTH_SHORT).show();
            } else {
                // The OK click already wrote the rejected code into the subscription, so the
                // subscription must be set back to the accepted one.
                if (mIsDiscountApplied) {
                    // Keeps the code accepted earlier, with its price, in place.
                    this.subscription.setDiscountCode(mStringDiscount);
                } else {
                    // With no earlier discount, the stored code and the summary's look go back to
                    // the empty state.
                    mStringDiscount = "";
                    disableDiscountText();
                    mIsDiscountApplied = false;
                }
                Toast.makeText(getActivity(), "کد تخفیف نامعتبر است", Toast.LENGTH_SHORT).show();
            }

            // Guarded because the answer can arrive after the fragment has left its activity, when
            // getActivity returns null.
            if (getActivity() != null) {
                hideKeyboard(getActivity(), mEdtDiscount);
            }
        });

        BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.DiscountBottomSheetDialogTheme);
        dialog.setContentView(R.layout.fragment_dialog_discount);
        // Lets the user dismiss the sheet with back or an outside tap.
        dialog.setCancelable(true);

        mBtnClear = dialog.findViewById(R.id.btn_clear);
        mTxtTitle = dialog.findViewById(R.id.txt_title);
        mTxtText = dialog.findViewById(R.id.txt_description);
        mTagPopular = dialog.findViewById(R.id.tag_popular);
        mButtonOk = dialog.findViewById(R.id.btn_yes);
        mTxtDiscount = dialog.findViewById(R.id.txt_discount);
        mHolderDiscount = dialog.findViewById(R.id.holder_discount);
        mBtnCloseDiscount = dialog.findViewById(R.id.btn_close);
        mTxtPrice = dialog.findViewById(R.id.txt_price);
        mTxtFinalPrice = dialog.findViewById(R.id.txt_discounted_price);
        mEdtDiscount = dialog.findViewById(R.id.edt_discount);
        mProgressBar = dialog.findViewById(R.id.progressBar);
        if (mEdtDiscount != null) {
            // Prefills the input with the code passed in, if there is one.
            if (mStringDiscount != null && !mStringDiscount.equals("")) {
                mEdtDiscount.setText(mStringDiscount);
            }
            mEdtDiscount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Focus gives the input and the OK text the highlighted look; losing focus
                    // restores the plain look.
                    if (hasFocus) {
                        if (getActivity() != null) {
                            enableEdtDiscount();
                        }
                    } else {
                        if (getActivity() != null) {
                            disableEdtDiscount();
                        }
                    }
                }
            });
        }
        if (mEdtDiscount != null) {
            mEdtDiscount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The clear button shows only while the input holds text; visibleProgress and
                    // hideProgress also change it.
                    if (mEdtDiscount.getText().toString().length() > 0) {
                        mBtnClear.setVisibility(View.VISIBLE);
                    } else {
                        mBtnClear.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        mBtnOkDiscount = dialog.findViewById(R.id.btn_ok);

        // subscription must be non-null here, because it comes only from the arguments.
        mTxtTitle.setText(subscription.getTitle());
        mTxtText.setText(String.format(getString(R.string.subscription_discount_dialog_desc), String.valueOf(subscription.getDays())));
        // The popular tag is shown only when the trimmed title equals one fixed title string.
        if (subscription.getTitle().trim().equals("اشتراک سه ماهه")) {
            mTagPopular.setVisibility(View.VISIBLE);
        } else {
            mTagPopular.setVisibility(View.INVISIBLE);
        }
        // The first price fill uses the argument's subscription, before any code is applied.
        updatePrice(subscription);

        mBtnClear.setOnClickListener(v -> {
            if (mEdtDiscount.getText().toString().length() > 0) {
                mEdtDiscount.setText("");
            }
        });

        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the subscription as it now stands, discounted or not, together with the
                // accepted flag. The listener is the one taken from the host in onAttach.
                mOnDiscountDialogListener.pay(subscription, mIsDiscountApplied);
            }
        });

        mTxtDiscount.setOnClickListener(v -> {
            // Tapping the code summary opens the code panel or closes it.
            updateDiscountUI();
        });

        mBtnCloseDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDiscountUI();
                // Clears only the input. The accepted code stays in mStringDiscount and is put
                // back when the panel reopens.
                mEdtDiscount.setText("");
            }
        });
        mBtnOkDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String discountCode = mEdtDiscount.getText().toString().trim();
                // Blank or whitespace-only input sends nothing.
                if (discountCode.length() > 0) {
                    // Saved so the observer applies the code that was actually sent, even if the
                    // input changes while the request is waiting.
                    mPendingDiscount = discountCode;
                    // The view model receives the whole subscription, so the code travels inside
                    // it.
                    subscription.setDiscountCode(discountCode);
                    visibleProgress();
                    viewModel.applyDiscount(subscription);
                }
            }
        });

        // Forces the expanded state on show, so the whole sheet is visible at once rather than
        // only its peek height.
        dialog.setOnShowListener(dialogInterface -> {
            FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);

            BottomSheetBehavior<View> behavior = null;
            if (bottomSheet != null) {
                behavior = BottomSheetBehavior.from(bottomSheet);
            }
            if (behavior != null) {
				behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        return dialog;
    }

    /**
     * Closes the soft keyboard attached to the window of the given view, using that view's window
     * token.
     */
    public static void hideKeyboard(Context activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Marks the code summary as holding an accepted code, with the accepted background and an edit
     * icon on the left.
     */
    private void enableDiscountText() {
        mTxtDiscount.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.shape_discount_ok_back));
        mTxtDiscount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_btn_edit_discount, 0, 0, 0);
    }

    /**
     * Returns the code summary to the no-code look, with an add icon.
     */
    private void disableDiscountText() {
        mTxtDiscount.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.shape_discount_back));
        mTxtDiscount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_btn_add_discount, 0, 0, 0);
    }

    /**
     * Example: a price of 100000 and a discounted price of 80000 show both with the currency word
     * and strike the first through. Equal prices leave the strike flag as it was, and a null price
     * leaves its view untouched.
     */
    private void updatePrice(Subscription subscription) {
        Integer price = subscription.getPrice();
        Integer discountedPrice = subscription.getDiscountedPrice();
        if (price != null) {
            mTxtPrice.setText(String.valueOf(price + " " + "تومان"+" " ));
        }
        if (discountedPrice != null) {
            mTxtFinalPrice.setText(String.valueOf(discountedPrice + " " + "تومان"+" " ));
        }
        if (price != null && discountedPrice != null) {
            if (price > discountedPrice) {
                mTxtPrice.setPaintFlags(mTxtPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    /**
     * On opening the panel, a stored accepted code is put back into the input and highlighted;
     * otherwise the input gets the plain look.
     */
    private void updateDiscountUI() {
        if (mHolderDiscount.getVisibility() == View.VISIBLE) {
            mHolderDiscount.setVisibility(View.INVISIBLE);
        } else {
            mHolderDiscount.setVisibility(View.VISIBLE);
            if (mStringDiscount != null && mStringDiscount.length() > 0) {
                mEdtDiscount.setText(mStringDiscount);
                enableEdtDiscount();
            } else {
                disableEdtDiscount();
            }
        }
    }

    /**
     * Highlighted look: orange OK text and the focused background on the input.
     */
    private void enableEdtDiscount() {
        mBtnOkDiscount.setTextColor(ContextCompat.getColor(requireActivity(), R.color.app_orange));
        mEdtDiscount.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.shape_discount_edt_focused_back));
    }

    private void disableEdtDiscount() {
        mBtnOkDiscount.setTextColor(ContextCompat.getColor(requireActivity(), R.color.gray8f));
        mEdtDiscount.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.shape_discount_edt_back));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Hides the clear button while a request is running, so it cannot be tapped mid-request.
     */
    private void visibleProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
        mBtnClear.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the clear button again, even when the input is empty.
     */
    private void hideProgress() {
        mProgressBar.setVisibility(View.INVISIBLE);
        mBtnClear.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept so that onCreateDialog can build the dialog from the attached context.
        mContext = context;

        if (context instanceof OnDiscountDialogListener) {
            mOnDiscountDialogListener = (OnDiscountDialogListener) context;
        }
    }

    @Override
    public void onDetach() {
        // Dropping both references keeps the fragment from holding the detached activity.
        mOnDiscountDialogListener = null;
        mContext = null;
        super.onDetach();
    }

    /**
     * Implemented by the host activity to start payment for the chosen subscription. The flag
     * tells whether a server-accepted code is included.
     */
    public interface OnDiscountDialogListener {
        void pay(Subscription pSubscription, boolean pIsDiscountApplied);
    }

    private static final String ARG_DIS_CO = "discoooooo";

    /**
     * Also passes a starting code. That code fills the input and refills it whenever the panel
     * opens, but it counts as unaccepted, so a rejection clears it.
     */
    public static DiscountDialogFragment newInstance(Subscription subscription, String discountCode) {
        DiscountDialogFragment fragment = new DiscountDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ID, subscription);
        args.putString(ARG_DIS_CO, discountCode);
        fragment.setArguments(args);
        return fragment;
    }

}
