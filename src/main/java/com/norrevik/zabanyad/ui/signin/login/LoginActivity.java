/*
 * Shows the login screen with two routes: a typed mobile number or a Google account. onCreate sets
 * up the window, then init builds a Google sign-in client that requests an ID token and email,
 * wires every clickable view to onClick, and obtains the LoginViewModel. Submitting the number
 * goes straight to subscribeUserMobileNo with no referral code. Google sign-in launches the
 * client's intent with request code 9001, and onActivityResult matches that code.
 * handleSignInResult then unwraps the account, and updateUI forwards its ID token, the installer
 * package name and the app package name to signInWithGoogle.
 */
package com.norrevik.zabanyad.ui.signin.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.ui.base.BaseActivity;
import com.norrevik.zabanyad.util.GeneralFunctions;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = LoginActivity.class.getSimpleName();
    private SignInButton mSignInButton;
    private GoogleSignInClient mGoogleSignInClient;
    private EditText mEdtPhoneNumber;
    /**
     * Holds the ID token from the latest successful Google sign-in; updateUI writes it and passes
     * it on at once.
     */
    private String mGToken = null;
    private boolean mIsGoogleSignInCalled = false;
    private ScrollView scrollLogin;
    private LoginViewModel viewModel;
    private TextView activityLoginRuleLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        GeneralFunctions.changeStatusBarColor(this, getWindow(), R.color.statusBarColor);
        // Keeps the soft keyboard hidden on entry even though init later gives the phone field
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        init();
    }

    private void init() {
        // requestIdToken with the server client id is what makes account.getIdToken() return a
        // token in updateUI; without it the token would be null.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        mEdtPhoneNumber = findViewById(R.id.activity_login_mobile);
        mSignInButton = findViewById(R.id.btn_sign_in);
        mSignInButton.setOnClickListener(this);
        scrollLogin = findViewById(R.id.scroll_login);

        Button btnSubmit = findViewById(R.id.activity_login_submit);
        btnSubmit.setOnClickListener(this);

        TextView activityLoginEnterAffiliate = findViewById(R.id.activity_login_enter_affiliate);
        activityLoginEnterAffiliate.setOnClickListener(this);

        activityLoginRuleLink = findViewById(R.id.activity_login_rule_text);
        // Builds one styled sentence from gray plain segments and underlined orange segments; the
        // whole TextView is a single click target, so a tap anywhere on it opens the rules sheet.
        activityLoginRuleLink.setText(Html.fromHtml(
                "<font color=\"#757575\"> " + "تایید شماره‌ی تلفن همراه به منزله‌ی پذیرش " + "</font>"
                        +"<u><font color=\"#de600d\">" +  "قوانین و مقررات" +  "</font></u>"
                        + "<font color=\"#757575\"> " + "و " + "</font>"
                        + "<u><font color=\"#de600d\">" + "شرایط استفاده " + "</font></u>"
                        + "<font color=\"#757575\"> " + "از اپلیکیشن زبانیاد است." + "</font>"
        ));
        activityLoginRuleLink.setOnClickListener(this);

        // OR-ing in UNDERLINE_TEXT_FLAG adds an underline while keeping the paint flags already
        // set.
        activityLoginEnterAffiliate.setPaintFlags(activityLoginEnterAffiliate.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        viewModel.setContext(this);
        // Scrolls by the ScrollView's own bottom coordinate; ScrollView clamps values past its
        // content to the maximum scroll, so the content moves toward its end.
        scrollLogin.scrollTo(0, scrollLogin.getBottom());
        mEdtPhoneNumber.requestFocus();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...)
        if (requestCode == 9001) {

            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Log.d(TAG, "onActivityResult getSignedInAccountFromIntent success");
            // resultCode is not checked here: a cancelled or failed flow surfaces as an
            // ApiException inside handleSignInResult instead.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }


    @Override
    public void onClick(View view) {
        // Every listener registered in init is this activity, so the clicked view's id picks the
        // action.
        switch (view.getId()) {
            case R.id.btn_sign_in:
                signIn();
                break;
            case R.id.activity_login_submit:
                // The null referral code marks this as the plain login path; the referral screen
                // passes a real code to the same method.
                viewModel.subscribeUserMobileNo(Objects.requireNonNull(mEdtPhoneNumber.getText()).toString().trim(), null);
                break;
            case R.id.activity_login_enter_affiliate:
                startActivity(new Intent(LoginActivity.this, LoginRefferalCodeActivity.class));
                Animatoo.animateSlideLeft(this);
                // Finishing removes the login screen from the back stack; the referral screen's
                // onBackPressed relaunches it.
                finish();
                break;
            case R.id.activity_login_rule_text:
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.bottomSheetStyleDailyGem);
                bottomSheetDialog.setContentView(R.layout.dialoge_rules);
                bottomSheetDialog.show();
                // Applied after show, it still lets back or an outside tap dismiss the sheet.
                bottomSheetDialog.setCancelable(true);
                break;

            default:
                break;
        }
    }


    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult(ApiException.class) rethrows a failed sign-in as ApiException, whose
            // status code is logged below.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            updateUI(account);

            // Signed in successfully, show authenticated UI.
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
            // updateUI ignores null, so a failed sign-in leaves the screen unchanged.
            updateUI(null);
        }
    }

    private void updateUI(GoogleSignInAccount account) {
        if (account != null) {
            // Logs only whether each token exists, never its value.
            Log.d(TAG, "account serverAuthCode present: " + (account.getServerAuthCode() != null));
            mGToken = account.getIdToken();
            Log.d(TAG, "account idToken present: " + (mGToken != null));
            // getInstallerPackageName can return null, for example for an app that was not
            // installed through a store.
            viewModel.signInWithGoogle(mGToken, getPackageManager().getInstallerPackageName(getPackageName()), getPackageName());
        }

    }

    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // This request code must equal the one checked in onActivityResult, or the result is
        // ignored.
        startActivityForResult(signInIntent, 9001);
    }
}
