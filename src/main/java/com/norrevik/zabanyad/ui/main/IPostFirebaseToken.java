/*
 * Retrofit interface that POSTs the token as the form field "token" to firebaseToken and ignores
 * the reply body.
 */
package com.norrevik.zabanyad.ui.main;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IPostFirebaseToken {

    @FormUrlEncoded
    @Headers({"Accept: text/plain"})
    @POST("firebaseToken")
    Call<Void> sendFirebaseToken(@Field("token") String firebaseId);
}
