package com.norrevik.zabanyad.network;

import android.text.TextUtils;

import com.norrevik.zabanyad.App;
import com.norrevik.zabanyad.util.GeneralFunctions;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the access token stored when the request goes out as "Authorization: Bearer <token>", so a
 * sign-in after a service was built is sent too; with no stored token, no header is added. Two
 * interceptors with the same token are equal, so ServiceGenerator adds each token only once to its
 * shared client.
 */
public class AuthenticationInterceptor implements Interceptor {

    private final String authToken;

    public AuthenticationInterceptor(String token) {
        this.authToken = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        String token = GeneralFunctions.getStringFromPreferences(App.getContext(), "token", "");
        if (TextUtils.isEmpty(token)) return chain.proceed(original);

        Request.Builder builder = original.newBuilder()
                .header("Authorization", "Bearer " + token);

        Request request = builder.build();
        return chain.proceed(request);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AuthenticationInterceptor)) return false;
        return authToken.equals(((AuthenticationInterceptor) o).authToken);
    }

    @Override
    public int hashCode() {
        return authToken.hashCode();
    }
}
