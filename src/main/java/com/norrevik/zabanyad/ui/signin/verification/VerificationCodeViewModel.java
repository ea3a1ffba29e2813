package com.norrevik.zabanyad.ui.signin.verification;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.network.RestClient;
import com.norrevik.zabanyad.ui.signin.SubscribeMobileRespond;
import com.norrevik.zabanyad.ui.signin.googlesignin.GoogleUser;
import com.norrevik.zabanyad.ui.signin.login.LoginViewModel;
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

            RestClient.getVerifyUserMobileInstance().verifyUser("password", phoneNumber, "password", otp, affiliateCode, null).enqueue(new Callback<GoogleUser>() {
                @Override
                public void onResponse(Call<GoogleUser> call, Response<GoogleUser> response) {
                    if (GeneralFunctions.isResponseOk(response.code())) {
                        LoginViewModel.onSignedIn(context, response);
                    } else {
                        Toast.makeText(context, "کد وارد شده صحیح نیست", Toast.LENGTH_LONG).show();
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
