/*
 * Retrofit interface that posts type and daily_amount as form fields to gem/increase, parsing the
 * reply into IncreaseGemRespond.
 */
package com.norrevik.zabanyad.ui.gem.network;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IIncreaseGemService {

    /**
     * FormUrlEncoded makes Retrofit send the Field arguments as a url-encoded form body, so no
     * JSON Content-Type header is declared.
     */
    @FormUrlEncoded
    @Headers({ "Accept: text/plain"
    })
    @POST("gem/increase")
    Call<IncreaseGemRespond> increaseGem(@Field("type") String type, @Field("daily_amount") String daily_amount);
}
