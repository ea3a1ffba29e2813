/*
 * Declares a Retrofit multipart POST to setProfile that carries a single name part as a
 * RequestBody and parses the reply into a UsernamePhotoRespond.
 */
package com.norrevik.zabanyad.ui.profile;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface IUserNamePhotoService {

    @POST("setProfile")
    @Multipart
    Call<UsernamePhotoRespond> sendUsernamePhoto(
            @Part("name") RequestBody name
    );

}
