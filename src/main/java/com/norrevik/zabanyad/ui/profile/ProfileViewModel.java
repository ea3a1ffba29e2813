/*
 * Loads and updates the user's profile through Retrofit and publishes the resulting User through a
 * LiveData that the screen observes. setContext must be called before either request method,
 * because the connectivity check, loading dialog, toasts and error dialogs all use the stored
 * Context. Each request shows a non-cancelable loading dialog and enqueues the call. Its callback
 * then either posts the User, shows a toast built from the error body for a 400, or opens the
 * full-screen server-error dialog, and it dismisses the loading dialog on each path. When offline,
 * nothing is sent and the offline dialog appears instead.
 */
package com.norrevik.zabanyad.ui.profile;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.network.RestClient;
import com.norrevik.zabanyad.util.GeneralFunctions;

import java.io.IOException;
import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileViewModel extends AndroidViewModel {
    /**
     * Filled with postValue from the Retrofit callbacks, so observers receive it on the main
     * thread; it stays empty until a successful response arrives.
     */
    private MutableLiveData<User> userProfile = new MutableLiveData<>();
    /**
     * Set only through setContext; it stays null until then, and every request and dialog method
     * below reads it.
     */
    private Context context;

    public ProfileViewModel(Application application) {
        super(application);
    }

    // result models
    public MutableLiveData<User> getUserProfile() {
        return userProfile;
    }

    /**
     * Call before getUserProfileData or postUserProfileData, since both use this context right
     * away for the online check.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * getting user profile
     */
    public void getUserProfileData() {
        // When offline, no request is enqueued and the offline dialog with its retry button is
        // shown instead.
        if (GeneralFunctions.isOnline(context)) {
            Dialog dialog = GeneralFunctions.getLoadingDialog(context);
            // The user cannot dismiss the dialog, so it stays up until one of the callback paths
            // below closes it.
            dialog.setCancelable(false);
            dialog.show();

            // enqueue runs the call off the main thread, and Retrofit on Android delivers these
            // callbacks on the main thread, which lets them show toasts and dialogs.
            RestClient.getUserProfileServiceInstance().getUserProfile().enqueue(new Callback<UserProfileRespond>() {
                @Override
                public void onResponse(Call<UserProfileRespond> call, Response<UserProfileRespond> response) {
                    if (GeneralFunctions.isResponseOk(response.code())) {
                        // The User is taken from the parsed body and replaces the current value
                        // for observers.
                        userProfile.postValue(response.body().getUser());
                    }
                    // server errors and bad requests
                    else if (response.code() == 400) {
                        // For a 400, the error text is built from the response's error body.
                        Toast.makeText(context, GeneralFunctions.getProfileErrorMsg(errorBodyText(response)), Toast.LENGTH_LONG).show();
                    }
                    else
                        showServerErrorMsg();
                    // Reached after each of the three branches, so the loading dialog closes
                    // whether or not the load succeeded.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<UserProfileRespond> call, Throwable t) {
                    // Retrofit calls onFailure for network errors and for failures while building
                    // the request or reading the response; these get the same dialog as a non-400
                    // status.
                    showServerErrorMsg();
                    t.printStackTrace();
                    dialog.dismiss();
                }
            });
        } else {
            showOfflineMessage();
        }
    }

    /**
     * posting user profile
     */
    public void postUserProfileData(RequestBody name, RequestBody family, RequestBody email, RequestBody age, MultipartBody.Part image, RequestBody mobile_no) {
        // Same offline handling as the profile load; the offline dialog's retry button calls
        // getUserProfileData.
        if (GeneralFunctions.isOnline(context)) {
            Dialog dialog = GeneralFunctions.getLoadingDialog(context);
            dialog.setCancelable(false);
            dialog.show();

            // Argument order differs from this method's parameters: the service takes image before
            // age, while this method lists age before image.
            RestClient.getPatchUserProfileInstance().setUserProfile(name, family, email, image, age, mobile_no).enqueue(new Callback<SetProfileRespond>() {
                @Override
                public void onResponse(Call<SetProfileRespond> call, Response<SetProfileRespond> response) {
                    if (GeneralFunctions.isResponseOk(response.code())) {
                        // On success a fixed success toast is shown, and the User returned by the
                        // server replaces the observed value so the screen shows the saved data.
                        Toast.makeText(context, "با موفقیت ثبت شد", Toast.LENGTH_LONG).show();
                        userProfile.postValue(response.body().getUser());
                    }
                    // server errors and bad requests
                    else if (response.code() == 400) {

                        String err = GeneralFunctions.getProfileErrorMsg(errorBodyText(response));

                        Toast.makeText(context,err,Toast.LENGTH_LONG).show();
                    }
                    else
                        showServerErrorMsg();
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<SetProfileRespond> call, Throwable t) {
                    showServerErrorMsg();
                    t.printStackTrace();
                    dialog.dismiss();
                }
            });
        } else {
            showOfflineMessage();
        }
    }


    /**
     * showing offline page
     */
    private void showOfflineMessage() {
        // A new dialog is built on every call, with no title and a transparent window background,
        // and its layout is stretched to fill the screen.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_offline);
        // Not cancelable, so the retry button is the only way to close it.
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        Button retryButton = dialog.findViewById(R.id.dialog_offline_retry_btn);

        // Retry starts a new profile load, which checks connectivity again and may open another
        // offline dialog, and then closes this one.
        retryButton.setOnClickListener(view -> {
            getUserProfileData();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * The response's error body as text. Null when there is none or reading it fails, and
     * getProfileErrorMsg then receives null.
     */
    private static String errorBodyText(Response<?> response) {
        try {
            // OkHttp's ResponseBody.string() reads and consumes the body, so it can be read only
            // once per response.
            if (response.errorBody() != null)
                return response.errorBody().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * showing server error dialog to user when an error occurs from the server
     */
    private void showServerErrorMsg() {
        // Reuses the offline layout and replaces its two titles, description and image with the
        // server-error strings and picture.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_offline);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        Button retryButton = dialog.findViewById(R.id.dialog_offline_retry_btn);
        ImageView lottie = dialog.findViewById(R.id.dialog_offline_lottie);
        TextView title = dialog.findViewById(R.id.dialog_offline_title);
        TextView secondTitle = dialog.findViewById(R.id.txt_second_title);
        TextView description = dialog.findViewById(R.id.txt_description);

        secondTitle.setText(context.getString(R.string.server_error_page_second_title));
        description.setText(R.string.server_error_page_description);
        title.setText(context.getString(R.string.server_error_page_title));
        lottie.setImageResource(R.drawable.image_server_error);

        // Retry reloads the profile whichever request failed, then closes this dialog.
        retryButton.setOnClickListener(view -> {
            getUserProfileData();
            dialog.dismiss();
        });
        dialog.show();
    }
}
