/*
 * Runs the login screen's network steps: a mobile-number subscription that leads to the
 * verification-code screen, and two Google sign-in variants that store the returned token and
 * profile fields in preferences before opening the chat splash or the main page. Every public
 * method needs setContext to have been called with an Activity first, because the callbacks show
 * toasts and dialogs on it and cast it to Activity to finish it. Each request shows a
 * non-cancelable loading dialog while it is in flight. When the device is offline, a full-screen
 * dialog offers a retry.
 */
package com.norrevik.zabanyad.viewmodels;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.net.googlesignin.GoogleUser;
import com.norrevik.zabanyad.services.retrofit.RestClient;
import com.norrevik.zabanyad.services.retrofit.respondmodels.SubscribeMobileRespond;
import com.norrevik.zabanyad.utilities.GeneralFunctions;
import com.norrevik.zabanyad.view.activity.ChatSplashActivityNew;
import com.norrevik.zabanyad.view.activity.MainPageActivity;
import com.norrevik.zabanyad.view.activity.VerificationCodeActivity;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginViewModel extends AndroidViewModel {
    public static final String TAG = "LoginViewModel";
    /**
     * Set by setContext and used by every request, toast and dialog. The callbacks cast it to
     * Activity, so it must be an Activity and must be set before any public method runs.
     */
    private Context context;
    /**
     * Normalized number from the last subscribeUserMobileNo call, kept so the offline dialog's
     * retry can resend it. It stays null until that method first runs.
     */
    private String mMobileNumber;
    /**
     * Referral code from the last subscribeUserMobileNo call, reused by the offline retry. It may
     * be null.
     */
    private String referral_code;


    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Checks the already-normalized number. Any non-digit character fails first, so "0+98912..."
     * is rejected here before its length is looked at. After that, only lengths 10 or 11 pass.
     * Each failure shows its own long toast and returns false.
     */
    private boolean isPhoneNumberCorrect(String phone) {
        if (!TextUtils.isDigitsOnly(phone)) {
            Toast.makeText(context, "فرمت شماره همراه وارد شده صحیح نمی باشد", Toast.LENGTH_LONG).show();
            return false;
        } else if (phone.length() != 10 && phone.length() != 11) {
            Toast.makeText(context, "شماره همراه وارد شده صحیح نیست", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Both arguments are stored in fields before validation so that a retry from the offline
     * dialog can repeat this exact call.
     */
    public void subscribeUserMobileNo(String mobile_no, String referral_code) {
        this.referral_code = referral_code;
        // Example: "9121234567" becomes "09121234567" (11 digits, passes), and "00912123456"
        // becomes "0912123456" (10 digits, passes).
        mMobileNumber = correctPhoneNumber(mobile_no);
        if (isPhoneNumberCorrect(mMobileNumber)) {
            // The loading dialog is built before the online check but shown only on the online
            // path, so on the offline path it is never displayed.
            Dialog dialog = GeneralFunctions.getLoadingDialog(context);
            dialog.setCancelable(false);
            if (GeneralFunctions.isOnline(context)) {
                dialog.show();
                RestClient.getSubscribeUserMobileInstance().subscribeUserMobile(mMobileNumber, referral_code).enqueue(new Callback<SubscribeMobileRespond>() {
                    @Override
                    public void onResponse(Call<SubscribeMobileRespond> call, Response<SubscribeMobileRespond> response) {
                        dialog.dismiss();
                        // Success is decided from the HTTP status alone. The response body is
                        // never read in this flow.
                        if (GeneralFunctions.checkRespondCode(response.code(), context)) {
                            Intent i = new Intent(context, VerificationCodeActivity.class);
                            // The extra carries the number as the caller passed it, not the
                            // normalized mMobileNumber.
                            i.putExtra("phone number", mobile_no);
                            // A null referral code is passed on as the string "0", so the next
                            // screen always receives an affiliateCode extra.
                            if (referral_code != null) {
                                i.putExtra("affiliateCode", referral_code);
                            } else {
                                i.putExtra("affiliateCode", "0");
                            }

                            // Starts verification, applies the zoom transition, then finishes this
                            // screen through the Activity cast so that going back does not return
                            // to login.
                            context.startActivity(i);
                            Animatoo.animateZoom(context);
                            ((Activity) context).finish();
                        } else {
                            try {
                                Toast.makeText(context, "اطلاعات وارد شده صحیح نیست", Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                Toast.makeText(context, "اطلاعات وارد شده صحیح نیست", Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SubscribeMobileRespond> call, Throwable t) {
                        // Reached when no HTTP response arrives at all. The dialog is dismissed so
                        // the user can submit again.
                        Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                        t.printStackTrace();
                        dialog.dismiss();
                    }
                });
            } else {
                // Offline: no request is sent and the retry dialog is shown instead.
                showOfflineError();
            }
        }
    }

    /**
     * Exchanges the given Google sign-in token for an app access token. On a passing status, the
     * token and a login flag are saved first, then the user's status picks the next screen. The
     * two "password" arguments are passed through as given.
     */
    public void signInWithGoogle(String token) {
        Dialog dialog = GeneralFunctions.getLoadingDialog(context);
        dialog.setCancelable(false);
        if (GeneralFunctions.isOnline(context)) {
            dialog.show();
            RestClient.callGoogleSignInAPI().getGoogleUser("password", "password", token).enqueue(new Callback<GoogleUser>() {
                @Override
                public void onResponse(Call<GoogleUser> call, Response<GoogleUser> response) {
                    if (GeneralFunctions.checkRespondCode(response.code(), context)) {
                        // A status that passes checkRespondCode is relied on to come with a body,
                        // since getAccessToken is read from it directly.
                        GeneralFunctions.setStringInPreferences(context, "token", response.body().getAccessToken());
                        GeneralFunctions.setStringInPreferences(context, "is user login", "user is login");
                        // New users go to the chat splash with only the token and login flag
                        // stored. Existing users also get their profile fields copied below.
                        if (response.body().isNewUser()) {
                            Intent i = new Intent(context, ChatSplashActivityNew.class);
                            context.startActivity(i);
                            Animatoo.animateZoom(context);
                            ((Activity) context).finish();
                        } else {
                            // Each profile field is saved only when non-null, so a missing value
                            // leaves whatever that preference held before.
                            if (response.body().getUser().getImage() != null) {
                                GeneralFunctions.setStringInPreferences(context, "profile_pic_url", response.body().getUser().getImage());
                            }
                            if (response.body().getUser().getUserName() != null) {
                                GeneralFunctions.setStringInPreferences(context, "name", response.body().getUser().getUserName());
                            }
                            // Always written as "false" here.
                            // MainPageViewModel.checkUserHasSubscription later overwrites this key
                            // with the server's answer.
                            GeneralFunctions.setStringInPreferences(context, "userHasSubscription", "false");

                            if (response.body().getUser().getLevel_name() != null) {
                                GeneralFunctions.setStringInPreferences(context, "user_level", response.body().getUser().getLevel_name());
                            }
                            if (response.body().getUser().getGoal() != null) {
                                // Goal and remaining days are converted with String.valueOf
                                // because only strings are stored through setStringInPreferences.
                                GeneralFunctions.setStringInPreferences(context, "goalTime", String.valueOf(response.body().getUser().getGoal()));
                            }
                            if (response.body().getUser().getRemaining_days() != null) {
                                GeneralFunctions.setStringInPreferences(context, "remaining_days", String.valueOf(response.body().getUser().getRemaining_days()));
                            }
                            if (response.body().getUser().getLevel_name() != null) {
                                GeneralFunctions.setStringInPreferences(context, "user_level", String.valueOf(response.body().getUser().getLevel_name()));
                            }

                            Intent i = new Intent(context, MainPageActivity.class);
                            context.startActivity(i);
                            Animatoo.animateZoom(context);
                            ((Activity) context).finish();
                        }
                    } else {
                        Toast.makeText(context, "تایید ایمیل ناموفق بود. دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                    }
                    // Dismissed after either branch, on a passing or a rejected status. On
                    // success, the activity is already finishing by this point.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<GoogleUser> call, Throwable t) {
                    Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                    t.printStackTrace();
                    dialog.dismiss();
                }
            });
        } else {
            // Offline: no request is sent. The dialog's retry reruns the mobile-number flow, not
            // this sign-in.
            showOfflineError();
        }
    }

    /**
     * Same flow as signInWithGoogle, but sends the referral code along with the token to a
     * separate endpoint. The stored preferences and navigation are the same, and only the
     * rejection toast differs.
     */
    public void signInWithGoogleAndReferralCode(String token, String referralCode) {
        Dialog dialog = GeneralFunctions.getLoadingDialog(context);
        dialog.setCancelable(false);
        if (GeneralFunctions.isOnline(context)) {
            dialog.show();
            RestClient.callGoogleSignInWithReferralCodeAPI().getGoogleUser("password","password",token,referralCode).enqueue(new Callback<GoogleUser>() {
                @Override
                public void onResponse(Call<GoogleUser> call, Response<GoogleUser> response) {
                    if (GeneralFunctions.checkRespondCode(response.code(), context)){
                        GeneralFunctions.setStringInPreferences(context, "token", response.body().getAccessToken());
                        GeneralFunctions.setStringInPreferences(context, "is user login", "user is login");
                        if (response.body().isNewUser()){
                            Intent i = new Intent(context, ChatSplashActivityNew.class);
                            context.startActivity(i);
                            Animatoo.animateZoom(context);
                            ((Activity) context).finish();
                        }else {
                            if (response.body().getUser().getImage() != null){
                                GeneralFunctions.setStringInPreferences(context,"profile_pic_url", response.body().getUser().getImage());
                            }
                            if (response.body().getUser().getUserName() != null){
                                GeneralFunctions.setStringInPreferences(context,"name", response.body().getUser().getUserName());}

                            GeneralFunctions.setStringInPreferences(context,"userHasSubscription", "false");

                            if (response.body().getUser().getLevel_name() != null){
                                GeneralFunctions.setStringInPreferences(context,"user_level", response.body().getUser().getLevel_name());}
                            if (response.body().getUser().getGoal() != null){
                                GeneralFunctions.setStringInPreferences(context,"goalTime", String.valueOf(response.body().getUser().getGoal()));}
                            if (response.body().getUser().getRemaining_days() != null){
                                GeneralFunctions.setStringInPreferences(context,"remaining_days", String.valueOf(response.body().getUser().getRemaining_days()));}
                            if (response.body().getUser().getLevel_name() != null){
                                GeneralFunctions.setStringInPreferences(context,"user_level", String.valueOf(response.body().getUser().getLevel_name()));}

                            Intent i = new Intent(context, MainPageActivity.class);
                            context.startActivity(i);
                            Animatoo.animateZoom(context);
                            ((Activity) context).finish();
                        }
                    }else {
                        Toast.makeText(context,"اطلاعات وارد شده صحیح نیست",Toast.LENGTH_LONG).show();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<GoogleUser> call, Throwable t) {
                    Toast.makeText(context,"در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید",Toast.LENGTH_LONG).show();
                    t.printStackTrace();
                    dialog.dismiss();
                }
            });
        } else {
            showOfflineError();
        }
    }


    /**
     * Prepends "0" when it is missing. Otherwise it collapses a run of leading zeros to a single
     * "0", always keeping at least the last character. The optional "-" or "+" in the pattern
     * never matches here, because this branch only runs on strings starting with "0". Phone must
     * not be null.
     */
    private String correctPhoneNumber(String Phone) {
        if (!Phone.startsWith("0")) {
            Phone = "0" + Phone;
        } else {
            // The lookahead keeps the final character. For example, "009121234567" becomes
            // "09121234567", and "0000" becomes "00" rather than a bare "0".
            Phone = Phone.replaceAll("^(?:(-)|\\+)?0*(?!$)", "0");
        }
        return Phone;
    }

    /**
     * The dialog is full-screen, transparent and non-cancelable, so the retry button is the only
     * way to close it.
     */
    private void showOfflineError() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requireNonNull fails fast if the dialog has no window; the unchecked getWindow() call
        // below relies on this.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_offline);
        dialog.setCancelable(false);

        dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        Button retryBtn = dialog.findViewById(R.id.dialog_offline_retry_btn);
        // Retry repeats the mobile-number subscription with the last stored number and referral
        // code, whichever flow opened the dialog; with no stored number it only closes the dialog.
        retryBtn.setOnClickListener(v -> {
            if (mMobileNumber != null) {
                subscribeUserMobileNo(mMobileNumber, referral_code);
            }
            dialog.dismiss();
        });
        dialog.show();
    }
}
