/*
 * Retrofit builds a form-encoded POST to googleSignIn from the six fields and returns a Call that
 * yields a GoogleUser. Nothing is sent until that Call is executed or enqueued.
 */
package com.norrevik.zabanyad.ui.signin.googlesignin;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IGoogleReferralSignIn {

    /**
     * Same call as IGoogleSignIn with the referral code of the inviting user.
     */
    @FormUrlEncoded
    @POST("googleSignIn")
    @Headers("Accept: text/plain")
    Call<GoogleUser> getGoogleUser(
            @Field("grant_type") String grantType,
            @Field("password") String password,
            @Field("id_token") String idToken,
            @Field("referral_code") String referralCode,
            @Field("installation_source") String installationSource,
            @Field("app_id") String appId
    );
}
