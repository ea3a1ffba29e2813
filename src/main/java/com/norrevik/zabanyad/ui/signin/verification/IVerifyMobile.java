/*
 * Declares a Retrofit form POST to verifyMobile and parses its reply into a GoogleUser.
 */
package com.norrevik.zabanyad.ui.signin.verification;

import com.norrevik.zabanyad.ui.signin.googlesignin.GoogleUser;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IVerifyMobile {
    /**
     * Sends five form fields, with the mobile number under username; the Authorization header is
     * passed in on each call, not fixed in the annotations.
     */
    @FormUrlEncoded
    @POST("verifyMobile")
    @Headers("Accept: text/plain")
    Call<GoogleUser> verifyUser(
            @Field("grant_type") String grantType,
            @Field("username") String mobileNumber,
            @Field("password") String secretStrings,
            @Field("code") String authCode,
            @Field("referral_code") String referralCode,
            @Header("Authorization") String authorization
    );
}
