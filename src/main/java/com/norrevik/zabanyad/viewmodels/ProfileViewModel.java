/*
 * Fetches the signed-in user's profile and submits edits to it. The User from either response goes
 * into one LiveData that the screen observes. setContext must be called first, because every
 * request, toast and dialog uses the stored Context. Both requests follow the same steps: check
 * connectivity, show a non-cancelable loading dialog, enqueue the Retrofit call, then act on the
 * status code. An accepted code posts the returned User, a 400 shows a toast built from the
 * response message, and other codes or transport failures open a full-screen server-error dialog.
 * When offline, a separate dialog offers a retry.
 */
package com.norrevik.zabanyad.viewmodels;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.services.retrofit.RestClient;
import com.norrevik.zabanyad.services.retrofit.basemodels.User;
import com.norrevik.zabanyad.services.retrofit.respondmodels.SetProfileRespond;
import com.norrevik.zabanyad.services.retrofit.respondmodels.UserProfileRespond;
import com.norrevik.zabanyad.utilities.GeneralFunctions;

import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileViewModel extends AndroidViewModel {

    private Context context;

    /**
     * Shared by the fetch and the update, so after a successful save observers see the server's
     * returned user without a second fetch.
     */
    private MutableLiveData<User> userProfile = new MutableLiveData<>();

    public MutableLiveData<User> getUserProfile() {
        return userProfile;
    }

    public ProfileViewModel(@NonNull Application application) {
        super(application);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void getUserProfileData() {
        // The loading dialog is created only on the online path, so the offline branch never
        // builds one.
        if (GeneralFunctions.isOnline(context)) {
            Dialog loading = GeneralFunctions.getLoadingDialog(context);
            loading.setCancelable(false);
            loading.show();
            RestClient.getUserProfileServiceInstance().getUserProfile().enqueue(new Callback<UserProfileRespond>() {
                @Override
                public void onResponse(Call<UserProfileRespond> call, Response<UserProfileRespond> response) {
                    if (GeneralFunctions.checkRespondCode(response.code(), context)) {
                        // The User is taken out of the response wrapper before it is posted.
                        userProfile.postValue(response.body().getUser());
                    } else if (response.code() == 400) {
                        // getProfileErrorMsg turns the HTTP reason phrase into the text shown to
                        // the user.
                        Toast.makeText(context, GeneralFunctions.getProfileErrorMsg(response.message()), Toast.LENGTH_LONG).show();
                    } else {
                        showServerErrorMsg();
                    }
                    loading.dismiss();
                }

                @Override
                public void onFailure(Call<UserProfileRespond> call, Throwable t) {
                    showServerErrorMsg();
                    t.printStackTrace();
                    loading.dismiss();
                }
            });
        } else {
            showOfflineMessage();
        }
    }

    /**
     * The fields arrive as ready-made multipart parts. The service call takes image before
     * aboutMe, so its argument order differs from this method's parameter order.
     */
    public void postUserProfileData(RequestBody name, RequestBody username, RequestBody email, RequestBody aboutMe, MultipartBody.Part image) {
        if (GeneralFunctions.isOnline(context)) {
            Dialog loading = GeneralFunctions.getLoadingDialog(context);
            loading.setCancelable(false);
            loading.show();
            RestClient.getiPatchUserProfileInstance().setUserProfile(name, username, email, image, aboutMe).enqueue(new Callback<SetProfileRespond>() {
                @Override
                public void onResponse(Call<SetProfileRespond> call, Response<SetProfileRespond> response) {
                    if (GeneralFunctions.checkRespondCode(response.code(), context)) {
                        // A fixed success toast appears first, then the updated User is published.
                        Toast.makeText(context, "با موفقیت ثبت شد", Toast.LENGTH_LONG).show();
                        userProfile.postValue(response.body().getUser());
                    } else if (response.code() == 400) {
                        // Shows the raw reason phrase followed by a space; the fetch path maps the
                        // phrase through getProfileErrorMsg instead.
                        Toast.makeText(context, response.message() + " ", Toast.LENGTH_LONG).show();
                    } else {
                        showServerErrorMsg();
                    }
                    loading.dismiss();
                }

                @Override
                public void onFailure(Call<SetProfileRespond> call, Throwable t) {
                    showServerErrorMsg();
                    t.printStackTrace();
                    loading.dismiss();
                }
            });
        } else {
            showOfflineMessage();
        }
    }

    private void showOfflineMessage() {

        // Same full-screen, non-cancelable dialog_offline setup as the server-error dialog below.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_offline);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        Button retryBtn = dialog.findViewById(R.id.dialog_offline_retry_btn);
        retryBtn.setOnClickListener(v -> {
            getUserProfileData();
            dialog.dismiss();
        });
        dialog.show();
    }

    private void showServerErrorMsg() {

        // Reuses the offline layout but replaces the title text and the icon, so it reads as a
        // server error.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_offline);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        Button retryBtn = dialog.findViewById(R.id.dialog_offline_retry_btn);
        ImageView errorIcon = dialog.findViewById(R.id.dialog_offline_lottie);
        TextView txt = dialog.findViewById(R.id.dialog_offline_title);
        txt.setText("سرور دچار مشکل شده! \n چند دقیقه دیگه سر بزن ");
        errorIcon.setImageResource(R.drawable.icon_server_error);

        retryBtn.setOnClickListener(v -> {
            getUserProfileData();
            dialog.dismiss();
        });
        dialog.show();
    }
}
