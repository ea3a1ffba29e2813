/*
 * Drives the sign-in screen's three server requests: registering a mobile number, which leads to
 * the code-verification screen, and Google sign-in with or without a referral code, which leads to
 * the intro or main page. Each public request method first records itself in offlineRetry and
 * checks connectivity. When online it shows a non-cancelable loading dialog while an asynchronous
 * Retrofit call runs; when offline it shows the offline dialog, whose retry button replays the
 * recorded call. The context given to setContext is used by every request and must be an Activity,
 * since successful replies start the next screen and finish this one.
 */
package com.norrevik.zabanyad.ui.signin.login;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.network.RestClient;
import com.norrevik.zabanyad.ui.intro.IntroActivity;
import com.norrevik.zabanyad.ui.main.MainPageActivity;
import com.norrevik.zabanyad.ui.signin.SubscribeMobileRespond;
import com.norrevik.zabanyad.ui.signin.googlesignin.GoogleUser;
import com.norrevik.zabanyad.ui.signin.verification.VerificationCodeActivity;
import com.norrevik.zabanyad.util.GeneralFunctions;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginViewModel extends AndroidViewModel {
    public static final String TAG = "LoginViewModel";
    /**
     * Set by setContext before any request is made. It is used for toasts, dialogs, preferences
     * and starting activities, and it is cast to Activity to finish the screen after success, so
     * it must be an Activity.
     */
    private Context context;
    /**
     * Holds the number after correctPhoneNumber, kept in a field so the retry lambda and the
     * response callback both read the corrected value.
     */
    private String mMobileNumber;
    private String referral_code;
    /**
     * Replays the latest request attempt with its arguments. Each public request method overwrites
     * it on entry, before any validation, so the offline dialog repeats the most recent call.
     */
    private Runnable offlineRetry;
    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Returns true only for a trimmed string of digits that is 10 or 11 long. Otherwise it shows
     * one of two toasts: a length message when all characters are digits, or a format message when
     * any is not. Example: "0912123456" (10 digits) passes, while "0" fails on length. No toast is
     * shown on success.
     */
    private boolean isPhoneNumberCorrect(String phoneNo) {
        //NOTE: check the form of the number
        String phoneNoTrimmed = phoneNo.trim();
        if (TextUtils.isDigitsOnly(phoneNoTrimmed)) {
            if (phoneNoTrimmed.length() == 10 || phoneNoTrimmed.length() == 11) {
                return true;
            }
            Toast.makeText(context, "شماره همراه وارد شده صحیح نیست", Toast.LENGTH_LONG).show();
            return false;
        }
        Toast.makeText(context, "فرمت شماره همراه وارد شده صحیح نیست", Toast.LENGTH_LONG).show();
        return false;
    }


    /**
     * Precondition: mobileNumber is not null, since correctPhoneNumber calls startsWith on it. An
     * invalid number stops at the validation toast, with no dialog and no request.
     */
    public void subscribeUserMobileNo(final String mobileNumber, final String referral_code) {
        this.referral_code = referral_code;
        // The lambda reads the fields when it runs, so a retry resends the already corrected
        // number, which correctPhoneNumber leaves unchanged because it starts with a single 0.
        offlineRetry = () -> subscribeUserMobileNo(mMobileNumber, this.referral_code);
        mMobileNumber=  correctPhoneNumber(mobileNumber);
        if (isPhoneNumberCorrect(mMobileNumber)) {
            // Created before the online check but shown only when online. It is non-cancelable so
            // the user can't dismiss it while the call is in flight, and each callback dismisses
            // it.
            final Dialog dialog = GeneralFunctions.getLoadingDialog(context);
            dialog.setCancelable(false);
            if (GeneralFunctions.isOnline(context)) {
                dialog.show();

                RestClient.getSubscribeUserMobileInstance().subscribeUserMobile(mMobileNumber, referral_code).enqueue(new Callback<SubscribeMobileRespond>() {
                    @Override
                    public void onResponse(Call<SubscribeMobileRespond> call, Response<SubscribeMobileRespond> response) {
                        dialog.dismiss();
                        // On success, the corrected number and the referral code are passed to the
                        // verification screen, and this screen closes.
                        if (GeneralFunctions.isResponseOk(response.code())) {
                            Intent intent = new Intent(context, VerificationCodeActivity.class);
                            intent.putExtra("phone number", mMobileNumber);


                            // A null referral code is sent on as "0", so the affiliateCode extra
                            // is present in both cases.
                            if (referral_code!=null){
                                intent.putExtra("affiliateCode",referral_code );
                            }else {
                                intent.putExtra("affiliateCode","0");
                            }
                            context.startActivity(intent);
                            Animatoo.animateZoom(context);
                            ((Activity) context).finish();
                        } else {

                            try {
                                Toast.makeText(context, "اطلاعات وارد شده صحیح نیست" , Toast.LENGTH_LONG).show();

                            }catch (Exception e){
                                Toast.makeText(context, "اطلاعات وارد شده صحیح نیست" , Toast.LENGTH_LONG).show();

                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<SubscribeMobileRespond> call, Throwable t) {
                        // On a network or conversion failure, a resource message is shown and the
                        // loading dialog closes; the screen stays open for another try.
                        Toast.makeText(context, context.getString(R.string.server_error_msg), Toast.LENGTH_LONG).show();
                        t.printStackTrace();
                        dialog.dismiss();
                    }
                });
            } else {
                showOfflineMessage();
            }
        }
    }



    /**
     * Sends the Google token with the install source and app id. On an OK code the reply is
     * handled by onSignedIn; otherwise a toast is shown and the screen stays open.
     */
    public void signInWithGoogle(String gToken, String installationSource, String appId) {
        offlineRetry = () -> signInWithGoogle(gToken, installationSource, appId);
        final Dialog dialog = GeneralFunctions.getLoadingDialog(context);
        dialog.setCancelable(false);
        if (GeneralFunctions.isOnline(context)) {
            dialog.show();

            RestClient.callGoogleSignInAPI().getGoogleUser("password", "password", gToken, installationSource, appId).enqueue(new Callback<GoogleUser>() {
                @Override
                public void onResponse(Call<GoogleUser> call, Response<GoogleUser> response) {
                    if (GeneralFunctions.isResponseOk(response.code())) {
                        onSignedIn(context, response);
                    } else {
                        Toast.makeText(context, "تایید ایمیل ناموفق بود. دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                    }
                    // Dismissed after onSignedIn, which on success has already started the next
                    // activity and finished this one.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<GoogleUser> call, Throwable t) {
                    Toast.makeText(context, context.getString(R.string.server_error_msg), Toast.LENGTH_LONG).show();
                    t.printStackTrace();
                    dialog.dismiss();
                }
            });
        } else {
            showOfflineMessage();
        }
    }

    /**
     * The success part of a sign-in reply: stores the token and the login flag, and for a returning
     * user the profile, then opens the intro (new user) or the main page and closes this screen.
     */
    public static void onSignedIn(Context context, Response<GoogleUser> response) {
        // Precondition: the reply carries a body, as body() is read here without a check.
        String token = response.body().getAccessToken();
        GeneralFunctions.setStringInPreferences(context, "token", token);
        GeneralFunctions.setStringInPreferences(context, "is user login","user is login");

        // For a new user only the token and login flag are stored. The profile fields below are
        // written only for returning users, whose getUser() must not be null.
        if (response.body().isNewUser()) {
            Intent intent = IntroActivity.getIntent(context, true);
            context.startActivity(intent);
        } else {
            // A userId of 0 is not stored, so any earlier stored value stays. Each profile field
            // below likewise writes its key only when the value is present.
            if (response.body().getUser().getUserId() != 0) {
                GeneralFunctions.setStringInPreferences(context, "userId", String.valueOf(response.body().getUser().getUserId()));
            }
            if (response.body().getUser().getAvatar() != null) {
                GeneralFunctions.setStringInPreferences(context, "profile_pic_url", response.body().getUser().getAvatar());
            }
            if (response.body().getUser().getUserName() != null) {
                GeneralFunctions.setStringInPreferences(context, "name", response.body().getUser().getUserName());
            }
            // Reset to "false" on every returning sign-in, whatever the reply contains.
            GeneralFunctions.setStringInPreferences(context, "userHasSubscription", "false");
            if (response.body().getUser().getLevel_name() !=null) {
                GeneralFunctions.setStringInPreferences(context, "user_level",response.body().getUser().getLevel_name());
            }
            if (response.body().getUser().getGoal() !=null) {
                GeneralFunctions.setStringInPreferences(context, "goalTime",String.valueOf(response.body().getUser().getGoal()));
            }
            if (response.body().getUser().getRemaining_days() !=null) {
                GeneralFunctions.setStringInPreferences(context, "remaining_days",String.valueOf(response.body().getUser().getRemaining_days()));
            }
            if (response.body().getUser().getLevel_name() !=null) {
                GeneralFunctions.setStringInPreferences(context, "user_level",String.valueOf(response.body().getUser().getLevel_name()));
            }

            Intent intent = new Intent(context, MainPageActivity.class);
            context.startActivity(intent);
        }
        // Called after startActivity and before finish, so the switch to the new screen uses the
        // zoom transition.
        Animatoo.animateZoom(context);

        ((Activity) context).finish();
    }

    /**
     * Follows the same flow as signInWithGoogle, with a referral code added to the request. Its
     * success branch does the storing and navigation inline instead of calling onSignedIn.
     */
    public void signInWithGoogleAndReferralCode(String gToken,
                                                String refCode,
                                                String installationSource,
                                                String appId) {
        offlineRetry = () -> signInWithGoogleAndReferralCode(gToken, refCode, installationSource, appId);
        final Dialog dialog = GeneralFunctions.getLoadingDialog(context);
        dialog.setCancelable(false);
        if (GeneralFunctions.isOnline(context)) {
            dialog.show();

            RestClient.callGoogleSignInWithReferralCodeAPI().getGoogleUser("password", "password", gToken, refCode, installationSource, appId).enqueue(new Callback<GoogleUser>() {
                @Override
                public void onResponse(Call<GoogleUser> call, Response<GoogleUser> response) {
                    if (GeneralFunctions.isResponseOk(response.code())) {
                        GeneralFunctions.setStringInPreferences(context, "token", response.body().getAccessToken());
                        GeneralFunctions.setStringInPreferences(context, "is user login","user is login");

                        if (response.body().isNewUser()) {
                            Intent intent = IntroActivity.getIntent(context, true);
                            context.startActivity(intent);
                            Animatoo.animateZoom(context);
                            ((Activity) context).finish();
                        } else {
                            if (response.body().getUser().getAvatar() != null) {
                                GeneralFunctions.setStringInPreferences(context, "profile_pic_url", response.body().getUser().getAvatar());
                            }
                            if (response.body().getUser().getUserName() != null) {
                                GeneralFunctions.setStringInPreferences(context, "name", response.body().getUser().getUserName());
                            }
                            GeneralFunctions.setStringInPreferences(context, "userHasSubscription", "false");
                            if (response.body().getUser().getLevel_name() !=null) {
                                GeneralFunctions.setStringInPreferences(context, "user_level",response.body().getUser().getLevel_name());
                            }
                            if (response.body().getUser().getGoal() !=null) {
                                GeneralFunctions.setStringInPreferences(context, "goalTime",String.valueOf(response.body().getUser().getGoal()));
                            }
                            if (response.body().getUser().getRemaining_days() !=null) {
                                GeneralFunctions.setStringInPreferences(context, "remaining_days",String.valueOf(response.body().getUser().getRemaining_days()));
                            }
                            if (response.body().getUser().getLevel_name() !=null) {
                                GeneralFunctions.setStringInPreferences(context, "user_level",String.valueOf(response.body().getUser().getLevel_name()));
                            }
                            Intent intent = new Intent(context, MainPageActivity.class);
                            context.startActivity(intent);
                            Animatoo.animateZoom(context);
                            ((Activity) context).finish();
                        }
                    } else {
                        Toast.makeText(context, "اطلاعات وارد شده صحیح نیست", Toast.LENGTH_LONG).show();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<GoogleUser> call, Throwable t) {
                    Toast.makeText(context, context.getString(R.string.server_error_msg), Toast.LENGTH_LONG).show();
                    t.printStackTrace();
                    dialog.dismiss();
                }
            });
        } else {
            showOfflineMessage();
        }
    }

    /**
     * Precondition: mobile is not null. Without a leading 0, one is prepended: "9121234567"
     * becomes "09121234567". With leading zeros, the anchored pattern matches the run of zeros,
     * leaving at least one character after it through the (?!$) lookahead, and replaces that run
     * with a single 0: "009121234567" becomes "09121234567". The optional sign part cannot match
     * in this branch, as the string starts with 0.
     */
    private String correctPhoneNumber(String mobile) {
        //check if the first digit is 0 or not
        if (!mobile.startsWith("0")) {
            return "0" + mobile;
        }
        return mobile.replaceAll("^(?:(-)|\\+)?0*(?!$)", "0");
    }

    /**
     * Builds a full-screen, transparent, non-cancelable dialog, so the retry button is the only
     * way to close it.
     */
    private void showOfflineMessage() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_offline);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Button retryBtn = dialog.findViewById(R.id.dialog_offline_retry_btn);
        retryBtn.setOnClickListener(v -> {
            // Retry runs the last attempted request again, including its validation and the
            // online check.
            offlineRetry.run();
            // Dismissed after run(). If the device is still offline, run() has already shown a new
            // offline dialog, so one offline dialog replaces the other.
            dialog.dismiss();
        });

        dialog.show();
    }
}
