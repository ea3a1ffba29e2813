package com.norrevik.zabanyad.ui.signin.verification;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.norrevik.zabanyad.util.GeneralFunctions;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks the code sent to the mobile number and signs the user in, as LoginViewModel does after
 * Google sign-in. setContext must be called with the Activity before any other method, because the
 * success path casts it to Activity to finish it.
 */
public class VerificationCodeViewModel extends AndroidViewModel {
    public static final String TAG = "VerificationCodeVM";
    private Context context;

    public VerificationCodeViewModel(@NonNull Application application) {
        super(application);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The token and login flag are stored before any navigation. New users go to the intro screen;
     * returning users get their profile cached and go to the main page.
     */
    public void verifyUserMobileNo(String otp, String phoneNumber, String affiliateCode) {
        final Dialog dialog = GeneralFunctions.getLoadingDialog(context);
        dialog.setCancelable(false);
        if (GeneralFunctions.isOnline(context)) {
            dialog.show();

            RestClient.getVerifyUserMobileInstance().verifyUser("password", phoneNumber, "password", otp, affiliateCode, null).enqueue(new Callback<VerifyOTPRespond>() {
                @Override
                public void onResponse(Call<VerifyOTPRespond> call, Response<VerifyOTPRespond> response) {
                    if (GeneralFunctions.isResponseOk(response.code())) {
                        GeneralFunctions.setStringInPreferences(context, "token", response.body().getAccessToken());
                        GeneralFunctions.setStringInPreferences(context, "is user login", "user is login");

                        if (response.body().isNewUser()) {
                            Intent intent = IntroActivity.getIntent(context, true);
                            context.startActivity(intent);
                        } else {
                            if (response.body().getUser().getUserId() != 0) {
                                GeneralFunctions.setStringInPreferences(context, "userId", String.valueOf(response.body().getUser().getUserId()));
                            }
                            if (response.body().getUser().getAvatar() != null) {
                                GeneralFunctions.setStringInPreferences(context, "profile_pic_url", response.body().getUser().getAvatar());
                            }
                            if (response.body().getUser().getUserName() != null) {
                                GeneralFunctions.setStringInPreferences(context, "name", response.body().getUser().getUserName());
                            }
                            GeneralFunctions.setStringInPreferences(context, "userHasSubscription", "false");
                            if (response.body().getUser().getLevel_name() != null) {
                                GeneralFunctions.setStringInPreferences(context, "user_level", response.body().getUser().getLevel_name());
                            }
                            if (response.body().getUser().getGoal() != null) {
                                GeneralFunctions.setStringInPreferences(context, "goalTime", String.valueOf(response.body().getUser().getGoal()));
                            }
                            if (response.body().getUser().getRemaining_days() != null) {
                                GeneralFunctions.setStringInPreferences(context, "remaining_days", String.valueOf(response.body().getUser().getRemaining_days()));
                            }

                            Intent intent = new Intent(context, MainPageActivity.class);
                            context.startActivity(intent);
                        }
                        Animatoo.animateZoom(context);

                        ((Activity) context).finish();
                    } else {
                        Toast.makeText(context, "کد وارد شده صحیح نیست", Toast.LENGTH_LONG).show();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<VerifyOTPRespond> call, Throwable t) {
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
     * Asks sendOtp for a new code for the same number and referral code.
     */
    public void resendMobileToServer(String phoneNumber, String affiliateCode) {
        if (GeneralFunctions.isOnline(context)) {
            RestClient.getSubscribeUserMobileInstance().subscribeUserMobile(phoneNumber, affiliateCode).enqueue(new Callback<SubscribeMobileRespond>() {
                @Override
                public void onResponse(Call<SubscribeMobileRespond> call, Response<SubscribeMobileRespond> response) {
                    if (GeneralFunctions.isResponseOk(response.code())) {
                        Toast.makeText(context, "کد تایید دوباره ارسال شد", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context, "اطلاعات وارد شده صحیح نیست", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<SubscribeMobileRespond> call, Throwable t) {
                    Toast.makeText(context, context.getString(R.string.server_error_msg), Toast.LENGTH_LONG).show();
                    t.printStackTrace();
                }
            });
        } else {
            showOfflineMessage();
        }
    }

    /**
     * Full-screen, transparent and not cancelable; retry only closes it, and the user sends the
     * code again.
     */
    private void showOfflineMessage() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_offline);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Button retryBtn = dialog.findViewById(R.id.dialog_offline_retry_btn);
        retryBtn.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }
}
