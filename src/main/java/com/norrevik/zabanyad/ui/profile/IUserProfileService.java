/*
 * Declares a parameterless Retrofit GET of profile and converts the reply into a
 * UserProfileRespond.
 */
package com.norrevik.zabanyad.ui.profile;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface IUserProfileService {

    @GET("profile")
    @Headers({"Accept: text/plain","Content-Type: application/json"})
    Call<UserProfileRespond> getUserProfile();

}
