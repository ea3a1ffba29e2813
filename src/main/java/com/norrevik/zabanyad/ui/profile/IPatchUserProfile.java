/*
 * Declares a Retrofit call that updates the user profile with one multipart PATCH request to the
 * profile path.
 */
package com.norrevik.zabanyad.ui.profile;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.Part;

public interface IPatchUserProfile {

    /**
     * The image part has no name in its annotation, so the MultipartBody.Part passed in must carry
     * its own form-data name.
     */
    @PATCH("profile")
    @Multipart
    Call<SetProfileRespond> setUserProfile(
            @Part("first_name") RequestBody firstName,
            @Part("last_name") RequestBody lastName,
            @Part("email") RequestBody email,
            @Part MultipartBody.Part image,
            @Part("age") RequestBody age,
            @Part("mobile") RequestBody mobile
            );

}
