/*
 * Declares a Retrofit form POST to firebaseToken that sends the given messaging token in the token
 * field and ignores the response body.
 */
package com.norrevik.zabanyad.services.retrofit.services;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ISendFirebaseTokenService {

    @POST("firebaseToken")
    @FormUrlEncoded
    @Headers("Accept: text/plain")
    Call<Void> sendFirebaseToken(
            @Field("token") String fcmToken
    );

}
