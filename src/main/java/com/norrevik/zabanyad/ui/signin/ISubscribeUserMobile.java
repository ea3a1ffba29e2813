/*
 * Declares a Retrofit form POST to sendOtp that submits a mobile number and a referral code and
 * converts the reply into a SubscribeMobileRespond.
 */
package com.norrevik.zabanyad.ui.signin;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ISubscribeUserMobile {

    @POST("sendOtp")
    @FormUrlEncoded
    @Headers("Accept: text/plain")
    Call<SubscribeMobileRespond> subscribeUserMobile(
            @Field("mobile") String mobileNumber,
            @Field("referral_code") String referralCode
    );

}
