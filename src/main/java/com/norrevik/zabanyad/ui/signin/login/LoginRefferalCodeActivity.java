/*
 * Registers a user with a referral code plus either a mobile number or a Google account. A
 * TextWatcher on the phone field hides the Google button and divider while a number is present and
 * clears any stored Google token. signIn empties the phone field before it launches Google
 * sign-in. On submit, onClick checks that there is a code and at least one identity, then calls
 * subscribeUserMobileNo when a number is present and signInWithGoogleAndReferralCode when a token
 * is held. Back returns to LoginActivity.
 */
package com.norrevik.zabanyad.ui.signin.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.ui.base.BaseActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class LoginRefferalCodeActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = LoginRefferalCodeActivity.class.getSimpleName();
    /**
     * Shared by signIn and onActivityResult so that the launch and the check use the same code.
     */
    public static final int REQUEST_CODE_SIGN_IN = 9001;
    private SignInButton mSignInButton;
    private GoogleSignInClient mGoogleSignInClient;
    private EditText mEdtPhoneNumber, mEdtRefferalCode;
    private ConstraintLayout mDivider;
    private LoginViewModel viewModel;
    /**
     * Set by updateUI after a successful sign-in and reset by the watcher; submit reads it to
     * choose the Google route.
     */
    private String mGToken = null;
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Checks the whole field rather than the change. Typing "0" gives length 1, which
            // clears the token and hides the button; deleting back to empty shows the button again
            // but does not restore the token.
            if (mEdtPhoneNumber.getText().toString().trim().length() > 0) {
                mGToken = null;
                mDivider.setVisibility(View.GONE);
                mSignInButton.setVisibility(View.GONE);
            } else {
                mDivider.setVisibility(View.VISIBLE);
                mSignInButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_refferal_code);
        init();
    }

    private void init() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        mEdtPhoneNumber = findViewById(R.id.activity_affiliate_mobile);
        mDivider = findViewById(R.id.holder_divider);
        mSignInButton = findViewById(R.id.btn_sign_in);
        mSignInButton.setOnClickListener(this);

        mEdtRefferalCode = findViewById(R.id.activity_login_affiliate_code);

        Button btnSubmit = findViewById(R.id.activity_affiliate_submit);
        btnSubmit.setOnClickListener(this);

        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        viewModel.setContext(this);
        // Attached last because the watcher touches mDivider and mSignInButton, which must already
        // be found.
        mEdtPhoneNumber.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...)
        if (requestCode == REQUEST_CODE_SIGN_IN) {

            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Log.d(TAG, "onActivityResult getSignedInAccountFromIntent success");
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }


    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult rethrows a failed or cancelled sign-in as ApiException, which is logged
            // with its status code.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            updateUI(account);

            // Signed in successfully, show authenticated UI.
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
            updateUI(null);
        }
    }

    /**
     * Only stores the token; nothing is sent until submit supplies a referral code.
     */
    private void updateUI(GoogleSignInAccount account) {
        if (account != null) {
            Log.d(TAG, "account serverAuthCode present: " + (account.getServerAuthCode() != null));
            mGToken = account.getIdToken();
            Log.d(TAG, "account idToken present: " + (mGToken != null));
        }

    }

    private void signIn() {
        // Clearing the field fires the watcher with empty text, which shows the Google button and
        // divider, so an earlier number is not submitted along with the token.
        mEdtPhoneNumber.setText("");
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, REQUEST_CODE_SIGN_IN);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sign_in:
                signIn();
                break;
            case R.id.activity_affiliate_submit:
                String phoneNumber = mEdtPhoneNumber.getText().toString().trim();
                String referralCode = mEdtRefferalCode.getText().toString().trim();
                // && binds tighter than ||, so this reads (no phone and no token) or no code. An
                // empty code with a typed number flags only the code; a code with neither phone
                // nor token shows the toast and flags only the phone.
                if (phoneNumber.length() <= 0 && mGToken == null
                        || referralCode.length() <= 0) {

                    if (phoneNumber.length() <= 0 && mGToken == null) {
                        Toast.makeText(this, "لازم است یکی از دو روش ایمیل یا ورود شماره همراه انتخاب شود", Toast.LENGTH_LONG).show();
                        mEdtPhoneNumber.setError("شماره همراه وارد نشده‌است");
                    }
                    if (referralCode.length() <= 0) {
                        mEdtRefferalCode.setError("کد معرف وارد نشده‌است");
                    }
                } else {
                    // The two checks are independent, so each route fires whenever its own input
                    // is present.
                    if (phoneNumber.length() > 0)
                        viewModel.subscribeUserMobileNo(phoneNumber, referralCode);
                    if (mGToken != null)
                        viewModel.signInWithGoogleAndReferralCode(mGToken, referralCode, getPackageManager().getInstallerPackageName(getPackageName()), getPackageName());
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen; starting LoginActivity with a slide-right
        // animation mirrors the slide-left used to come here.
        startActivity(new Intent(LoginRefferalCodeActivity.this, LoginActivity.class));
        Animatoo.animateSlideRight(this);
        finish();
    }
}
