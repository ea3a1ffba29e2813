/*
 * Collects a four-digit one-time code typed into four separate fields and sends it to the view
 * model, together with the "phone number" and "affiliateCode" extras from the starting intent.
 * Each field's watcher moves focus forward after input, keeps focus on a field that was just
 * cleared, and submits the code automatically once all four fields are filled. The submit button
 * runs the same check and shows a toast when any field is empty. A 90-second countdown occupies
 * the timer text; when it ends, the resend control replaces it, and pressing resend asks the view
 * model to resend the code and restarts the countdown.
 */
package com.norrevik.zabanyad.ui.signin.verification;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.ui.base.BaseActivity;

import java.util.Locale;

public class VerificationCodeActivity extends BaseActivity implements View.OnClickListener {
    private EditText otpFirstDigit, otpSecondDigit, otpThirdDigit, otpFourthDigit;
    private CountDownTimer resendOtpTimer;
    private TextView timerTxt, resendBtn;
    private VerificationCodeViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code);
        init();
        checkIfOtpNotEmpty();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further onTick and onFinish callbacks, which would otherwise keep
        // writing to views of the destroyed activity.
        if (resendOtpTimer != null) {
            resendOtpTimer.cancel();
            resendOtpTimer = null;
        }
        super.onDestroy();
    }

    private void init() {
        otpFirstDigit = findViewById(R.id.activity_verification_code_first_digit_edittxt);
        otpSecondDigit = findViewById(R.id.activity_verification_code_second_digit_edittxt);
        otpThirdDigit = findViewById(R.id.activity_verification_code_third_digit_edittxt);
        otpFourthDigit = findViewById(R.id.activity_verification_code_fourth_digit_edittxt);

        otpFirstDigit.requestFocus();
        textWatcher(otpFirstDigit, otpSecondDigit);
        textWatcher(otpSecondDigit, otpThirdDigit);
        textWatcher(otpThirdDigit, otpFourthDigit);
        // The fourth field is passed as its own next view, so focus stays on it after the last
        // digit is entered.
        textWatcher(otpFourthDigit, otpFourthDigit);

        Button submitBtn = findViewById(R.id.activity_verification_submit);
        submitBtn.setOnClickListener(this);

        resendBtn = findViewById(R.id.activity_verification_resend_code);
        timerTxt = findViewById(R.id.activity_verification_timer_txt);
        resendBtn.setOnClickListener(this);
        // The countdown starts as soon as the screen is built, so the resend control is not shown
        // for the first 90 seconds.
        startTimer();

        // The view model comes from ViewModelProvider, so it is scoped to this activity, and this
        // activity is handed to it as its context.
        viewModel = new ViewModelProvider(this).get(VerificationCodeViewModel.class);
        viewModel.setContext(VerificationCodeActivity.this);
    }

    private void textWatcher(EditText view, EditText nextView) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // matches("") is true only for empty text. Deleting a digit therefore leaves focus
                // on the cleared field, and any entry moves focus to nextView.
                if (String.valueOf(s).matches("")) {
                    view.requestFocus();
                } else {
                    nextView.requestFocus();
                }

                // This check runs after every edit, so filling the last empty field submits the
                // code without pressing submit. Each digit is trimmed before the four are joined,
                // for example "4","0","7","2" becomes "4072". getStringExtra returns null for an
                // extra the intent lacks.
                if (checkIfOtpNotEmpty()) {
                    String otp = otpFirstDigit.getText().toString().trim() +
                            otpSecondDigit.getText().toString().trim() +
                            otpThirdDigit.getText().toString().trim() +
                            otpFourthDigit.getText().toString().trim();

                    viewModel.verifyUserMobileNo(otp, getIntent().getStringExtra("phone number"), getIntent().getStringExtra("affiliateCode"));
                }
            }
        });
    }

    private void startTimer() {
        // The null check keeps a second countdown from starting while one is referenced. Callers
        // that need a fresh 90-second run clear the field first, as the resend branch does.
        if (resendOtpTimer == null)
            resendOtpTimer = new CountDownTimer(90000, 1000) {
                @Override
                public void onTick(long l) {
                    // Integer division turns milliseconds into whole seconds, and any part of a
                    // second is dropped. For example, 75000 ms gives 75, which is over 59, so the
                    // text shows "01:15"; 42000 ms gives "00:42".
                    long time = l / 1000;
                    if (time > 59) {
                        timerTxt.setText("01:" + String.format(Locale.ROOT, "%02d", time - 60));
                    } else {
                        timerTxt.setText("00:" + String.format(Locale.ROOT, "%02d", time));
                    }
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the timer text is hidden and the resend control is
                    // shown in its place.
                    timerTxt.setVisibility(View.GONE);
                    resendBtn.setVisibility(View.VISIBLE);
                }
            }.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_verification_resend_code:
                viewModel.resendMobileToServer(getIntent().getStringExtra("phone number"), getIntent().getStringExtra("affiliateCode"));
                timerTxt.setVisibility(View.VISIBLE);
                resendBtn.setVisibility(View.GONE);
                // Clearing the reference lets the null check in startTimer pass, so a new
                // 90-second countdown begins with the timer text visible.
                resendOtpTimer = null;
                startTimer();
                break;
            case R.id.activity_verification_submit:
                if (checkIfOtpNotEmpty()) {
                    String otp = otpFirstDigit.getText().toString().trim() +
                            otpSecondDigit.getText().toString().trim() +
                            otpThirdDigit.getText().toString().trim() +
                            otpFourthDigit.getText().toString().trim();

                    viewModel.verifyUserMobileNo(otp, getIntent().getStringExtra("phone number"), getIntent().getStringExtra("affiliateCode"));
                } else {
                    Toast.makeText(this, "please enter verification code", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    private boolean checkIfOtpNotEmpty() {
        // This returns true only when none of the four fields is empty. The result decides both
        // the automatic submit in the watchers and the submit-or-toast choice in onClick.
        return !(String.valueOf(otpFirstDigit.getText()).matches("")
                || String.valueOf(otpSecondDigit.getText()).matches("")
                || String.valueOf(otpThirdDigit.getText()).matches("")
                || String.valueOf(otpFourthDigit.getText()).matches(""));
    }
}
