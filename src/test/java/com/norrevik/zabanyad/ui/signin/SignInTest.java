/*
 * Covers sign-in from the launcher: a mobile number plus the one-time code the backend issued, a
 * referral code that credits the inviter, the offline page with Retry, and Google sign-in. For
 * Google, the test feeds a result back to the login screen. Each test clears the login flag and
 * walks from splash through intro to login, so the device starts signed out. Outcomes are checked
 * three ways: the next activity and its extras, the preference values written, and the user record
 * the backend keeps.
 */
package com.norrevik.zabanyad.ui.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.norrevik.zabanyad.AppTestCase;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.stubserver.TestBackend;
import com.norrevik.zabanyad.ui.intro.IntroActivity;
import com.norrevik.zabanyad.ui.main.MainPageActivity;
import com.norrevik.zabanyad.ui.signin.login.LoginActivity;
import com.norrevik.zabanyad.ui.signin.login.LoginRefferalCodeActivity;
import com.norrevik.zabanyad.ui.signin.verification.VerificationCodeActivity;
import com.norrevik.zabanyad.ui.splash.SplashActivity;
import com.norrevik.zabanyad.util.GeneralFunctions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashSet;

/** Sign in with a mobile number and the code the server sent; referral code; Google sign-in. */
public class SignInTest extends AppTestCase {
    /**
     * Takes the activity through its setup lifecycle from the Intent the previous screen started.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** From the launcher, past the intro slides, to the login screen (a device not signed in). */
    private LoginActivity login() {
        // An empty login flag makes the splash start the intro, and its skip button then leads to
        // login.
        GeneralFunctions.setStringInPreferences(RuntimeEnvironment.getApplication(), "is user login", "");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        IntroActivity intro = open(IntroActivity.class, awaitStarted(splash, IntroActivity.class));
        intro.findViewById(R.id.btn_skip).performClick();
        return open(LoginActivity.class, awaitStarted(intro, LoginActivity.class));
    }

    /**
     * awaitStarted waits until the login screen has accepted the number and started the code
     * screen.
     */
    private VerificationCodeActivity submitNumber(LoginActivity login, String number) {
        ((EditText) login.findViewById(R.id.activity_login_mobile)).setText(number);
        login.findViewById(R.id.activity_login_submit).performClick();
        Intent intent = awaitStarted(login, VerificationCodeActivity.class);
        return open(VerificationCodeActivity.class, intent);
    }

    private static void typeCode(Activity verify, String code) {
        int[] ids = {R.id.activity_verification_code_first_digit_edittxt, R.id.activity_verification_code_second_digit_edittxt,
                R.id.activity_verification_code_third_digit_edittxt, R.id.activity_verification_code_fourth_digit_edittxt};
        // Each of the four digit boxes gets one character, so the code needs at least four
        // characters; a shorter one makes substring throw.
        for (int i = 0; i < 4; i++) ((EditText) verify.findViewById(ids[i])).setText(code.substring(i, i + 1));
    }

    @Test
    public void newUserSignsInWithCodeAndReachesIntro() {
        // The number goes in without its leading zero, and the code screen receives it with one,
        // so the login screen normalises it before passing it on.
        VerificationCodeActivity verify = submitNumber(login(), "9121230001");
        assertEquals("09121230001", verify.getIntent().getStringExtra("phone number"));
        // The code is read back from the backend, so the test does not depend on which digits were
        // generated.
        typeCode(verify, TestBackend.otp("09121230001"));
        Intent next = awaitStarted(verify, IntroActivity.class);
        // The "isnewuserrr" extra, spelled as the screens use it, marks a first-time account.
        assertTrue(next.getBooleanExtra("isnewuserrr", false));
        assertEquals("user is login", GeneralFunctions.getStringFromPreferences(verify, "is user login", null));
        assertTrue(TestBackend.user("09121230001").get("signed_in").getAsBoolean());
    }

    @Test
    public void emptyNumberWrongCodeResendAndReturningUser() {
        // The backend record created here makes the later code entry count as a returning user,
        // even though login() clears the local flag.
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "09121230002");
        LoginActivity login = login();
        // With the field empty, the submit shows the bad-number toast and starts nothing.
        login.findViewById(R.id.activity_login_submit).performClick();
        assertEquals("شماره همراه وارد شده صحیح نیست", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        VerificationCodeActivity verify = submitNumber(login, "09121230002");
        String code = TestBackend.otp("09121230002");
        // Picks a four-digit code that surely differs from the real one: "1111" when the real code
        // is "0000", otherwise "0000".
        typeCode(verify, code.equals("0000") ? "1111" : "0000");
        await("wrong code toast", () -> "کد وارد شده صحیح نیست".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(verify).getNextStartedActivity());

        verify.findViewById(R.id.activity_verification_resend_code).performClick();
        await("resent", () -> "کد تایید دوباره ارسال شد".equals(ShadowToast.getTextOfLatestToast()));
        // Reading the code after the resend lets the test pass whether or not the resend changed
        // it.
        typeCode(verify, TestBackend.otp("09121230002"));
        // A returning user lands on the main page, and the backend's id for that user is stored
        // under "userId".
        awaitStarted(verify, MainPageActivity.class);
        assertEquals(TestBackend.user("09121230002").get("id").getAsString(),
                GeneralFunctions.getStringFromPreferences(verify, "userId", null));
    }

    @Test
    public void offlinePageOnLoginAndCodeScreensThenRetryGoesOn() {
        LoginActivity login = login();
        // networkOff returns the action that restores the network. That action runs before Retry
        // so the retried request can go through.
        Runnable networkOn = networkOff();
        ((EditText) login.findViewById(R.id.activity_login_mobile)).setText("09121230005");
        login.findViewById(R.id.activity_login_submit).performClick();
        offlinePageShown(ShadowDialog.getLatestDialog());
        networkOn.run();
        // Retry resends the number and the code screen starts, with no second submit.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_offline_retry_btn).performClick();
        VerificationCodeActivity verify = open(VerificationCodeActivity.class, awaitStarted(login, VerificationCodeActivity.class));

        // The network stays off from here to the end; code entry must show the offline page too.
        networkOff();
        typeCode(verify, TestBackend.otp("09121230005"));
        offlinePageShown(ShadowDialog.getLatestDialog());
    }

    @Test
    public void referralCodeIsPassedOnAndRewardsTheInviter() {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "09121230003");
        // The inviter's code and gem count are read before the invitee signs in, so the later
        // comparison sees only this sign-in's reward.
        String referral = TestBackend.user("09121230003").get("referral_code").getAsString();
        int gems = TestBackend.user("09121230003").get("gem").getAsInt();
        LoginActivity login = login();
        login.findViewById(R.id.activity_login_enter_affiliate).performClick();
        LoginRefferalCodeActivity ref = open(LoginRefferalCodeActivity.class, awaitStarted(login, LoginRefferalCodeActivity.class));
        ((EditText) ref.findViewById(R.id.activity_affiliate_mobile)).setText("09121230004");
        ((EditText) ref.findViewById(R.id.activity_login_affiliate_code)).setText(referral);
        ref.findViewById(R.id.activity_affiliate_submit).performClick();
        Intent intent = awaitStarted(ref, VerificationCodeActivity.class);
        // The code screen receives the referral code under "affiliateCode" and carries it into
        // verification.
        assertEquals(referral, intent.getStringExtra("affiliateCode"));
        VerificationCodeActivity verify = open(VerificationCodeActivity.class, intent);
        typeCode(verify, TestBackend.otp("09121230004"));
        awaitStarted(verify, IntroActivity.class);
        // Only a rise is checked, not its size.
        assertTrue(TestBackend.user("09121230003").get("gem").getAsInt() > gems);
    }

    /** Taps the Google button's inner control (the one that holds the listener) and answers as Google's sign-in screen does. */
    private static void googleAnswers(LoginActivity login, int resultCode, String extra, android.os.Parcelable value) {
        ((ViewGroup) login.findViewById(R.id.btn_sign_in)).getChildAt(0).performClick();
        // The login screen must start Google's screen with request code 9001, and the result is
        // delivered back with that same Intent.
        ShadowActivity.IntentForResult google = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(9001, google.requestCode);
        // Taking the start from the plain started list as well leaves that list empty. Later
        // getNextStartedActivity checks then see only screens started after the answer.
        assertEquals(google.intent.getComponent(), shadowOf(login).getNextStartedActivity().getComponent()); // the same start, in the list of all
        // The answer carries a Status under "googleSignInStatus" for a cancel, or an account under
        // "googleSignInAccount" for a success.
        shadowOf(login).receiveResult(google.intent, resultCode, new Intent().putExtra(extra, value));
    }

    /** A signed-in Google account, by the library's factory zaa (id, ID token, email, names, photo, expiry, obfuscated id, scopes). */
    private static GoogleSignInAccount account(String email, boolean withIdToken) {
        // URL-safe base64 without padding, as used for JWT segments. The token has a header, a
        // payload holding only the email, and a literal third part.
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String idToken = b64.encodeToString("{\"alg\":\"RS256\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(("{\"email\":\"" + email + "\"}").getBytes(StandardCharsets.UTF_8)) + ".signature";
        return GoogleSignInAccount.zaa("1", withIdToken ? idToken : null, email, null, null, null, null,
                System.currentTimeMillis() / 1000 + 3600, "1", new HashSet<Scope>());
    }

    @Test
    public void googleSignInCancelledOrRefusedStaysThenNewAndReturningAccount() {
        LoginActivity login = login();
        googleAnswers(login, Activity.RESULT_CANCELED, "googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
        // Idling the main looper lets the cancel be fully handled, so the null check below is
        // meaningful.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(login).getNextStartedActivity());

        googleAnswers(login, Activity.RESULT_OK, "googleSignInAccount", account("sara.learner@gmail.com", false));
        // An account without an ID token gets the refusal toast and no next screen.
        await("refusal toast", () -> "تایید ایمیل ناموفق بود. دوباره تلاش کنید".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());

        googleAnswers(login, Activity.RESULT_OK, "googleSignInAccount", account("sara.learner@gmail.com", true));
        // The first successful sign-in with this email creates the account: the intro starts with
        // the new-user flag and the login flag is stored.
        assertTrue(awaitStarted(login, IntroActivity.class).getBooleanExtra("isnewuserrr", false));
        assertEquals("user is login", GeneralFunctions.getStringFromPreferences(login, "is user login", null));

        // A fresh login() clears the flag again. The same email now exists on the backend, so it
        // goes to the main page.
        LoginActivity again = login();
        googleAnswers(again, Activity.RESULT_OK, "googleSignInAccount", account("sara.learner@gmail.com", true));
        awaitStarted(again, MainPageActivity.class);
    }

    /** Google sign-in while offline shows the offline page; Retry with the network back goes on with that sign-in. */
    @Test
    public void googleSignInOfflineThenRetryGoesOn() {
        LoginActivity login = login();
        Runnable networkOn = networkOff();
        googleAnswers(login, Activity.RESULT_OK, "googleSignInAccount", account("omid.learner@gmail.com", true));
        // The account arrives while offline, so the page appears before anything starts. Retry
        // then goes on with that same account, without another Google round.
        offlinePageShown(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(login).getNextStartedActivity());

        networkOn.run();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_offline_retry_btn).performClick();
        assertTrue(awaitStarted(login, IntroActivity.class).getBooleanExtra("isnewuserrr", false));
        assertEquals("user is login", GeneralFunctions.getStringFromPreferences(login, "is user login", null));
    }
}
