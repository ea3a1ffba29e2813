/*
 * Builds Retrofit service proxies that exchange JSON through a Gson converter over an OkHttp
 * client. createService configures the shared static Retrofit builder, taking its converter from
 * getGson and its client from getOkHttpClient. Both builders are static, so each call starts from
 * whatever state earlier calls left on them, and the call stores its result in the retrofit field.
 */
package com.norrevik.zabanyad.services.retrofit;

import android.text.TextUtils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    private static Retrofit.Builder builder = new Retrofit.Builder();
    private static Retrofit retrofit;

    private static Gson getGson(){
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        gsonBuilder.setLenient();

        return gsonBuilder.create();
    }

    private static OkHttpClient getOkHttpClient(String authToken) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Walks backwards so that removing index i does not shift entries not yet visited; this
        // drops the interceptor built from an earlier call's token before a new one is added.
        for (int i = httpClient.interceptors().size() - 1; i >= 0; i--) {
            if (httpClient.interceptors().get(i) instanceof AuthenticationInterceptor) {
                httpClient.interceptors().remove(i);
            }
        }
        // TextUtils.isEmpty is true for both null and "", so the two-argument createService, which
        // passes null, yields a client with no AuthenticationInterceptor.
        if (!(TextUtils.isEmpty(authToken))) {
            AuthenticationInterceptor interceptor = new AuthenticationInterceptor(authToken);
            if (!httpClient.interceptors().contains(interceptor)) {
                httpClient.addInterceptor(interceptor);
            }
        }

        httpClient.readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor);

        return httpClient.build();
    }

    // Creates a service without an auth token for the given base URL
    public static <S> S createService(Class<S> serviceClass, String baseUrl) {
        return createService(serviceClass, null, baseUrl);
    }

    /**
     * Retrofit rejects a base URL whose path does not end in '/', and create requires serviceClass
     * to be an interface.
     */
    public static <S> S createService(Class<S> serviceClass, String authToken, String baseUrl) {
        retrofit = builder
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .client(getOkHttpClient(authToken))
                .build();
        return retrofit.create(serviceClass);
    }
}
