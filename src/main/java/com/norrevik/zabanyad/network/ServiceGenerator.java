package com.norrevik.zabanyad.network;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    private static Gson getGson(){
        GsonBuilder gsonBuilder = new GsonBuilder();
        // JSON keys use underscores, so a field contentId maps to content_id; lenient parsing
        // accepts slightly malformed JSON instead of failing.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).setLenient();
        return gsonBuilder.create();
    }


    /**
     * The HTTP client and Retrofit builders are static and shared, so interceptors added by
     * earlier calls stay on later clients, except the authentication interceptor, which is
     * replaced on each call.
     */
    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

    private static Retrofit.Builder builder = new Retrofit.Builder();

    private static OkHttpClient getOkHttpClient(String authToken) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        for (Iterator<Interceptor> it = httpClient.interceptors().iterator(); it.hasNext(); ) {
            if (it.next() instanceof AuthenticationInterceptor) {
                it.remove();
            }
        }

        // A token-bearing service ("" when none is stored yet) gets the interceptor, which reads
        // the stored token on each request; a null token means a service that sends none.
        if (authToken != null) {
            AuthenticationInterceptor interceptor1 = new AuthenticationInterceptor(authToken);

            if (!httpClient.interceptors().contains(interceptor1)) {
                httpClient.addInterceptor(interceptor1);
            }
        }

       // Read, connect and write each time out after 60 seconds.
       return  httpClient.readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(interceptor).build();

    }

    private static Retrofit retrofit;

    public static <S> S createService(Class<S> serviceClass, String api_url) {
        return createService(serviceClass, null,api_url);
    }


    public static <S> S createService(Class<S> serviceClass, final String authToken, String api_url) {
        builder.baseUrl(api_url).addConverterFactory(GsonConverterFactory.create((getGson())))
                .client(getOkHttpClient(authToken));

        retrofit = builder.build();
        return retrofit.create(serviceClass);
    }

}
