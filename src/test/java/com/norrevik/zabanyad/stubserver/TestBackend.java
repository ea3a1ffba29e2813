package com.norrevik.zabanyad.stubserver;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Test side of the backend replacement: starts it once for the test JVM, points the app at it (the
 * settings that util/Constants reads), and signs users in as the app's login does.
 */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer start() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("zabanyad.endpoint", server.getBaseUrl() + "/api/v1/");
            System.setProperty("zabanyad.countrycheck", server.getBaseUrl() + "/json");
        }
        return server;
    }

    public static Store store() {
        return start().getStore();
    }

    /** The code that the last sendOtp for this number made (the server prints it to its log). */
    public static String otp(String mobile) {
        synchronized (store()) {
            return store().otps.get(mobile).code;
        }
    }

    public static void setVersionCode(int code) {
        synchronized (store()) {
            store().data.getAsJsonObject("version").addProperty("version_code", code);
        }
    }

    /**
     * Signs in a user of this number (made if new) as the verification screen does: the token and
     * the login flag in the app's preferences.
     */
    public static Store.User signIn(Context context, String mobile) {
        Store.User user;
        String token;
        synchronized (store()) {
            user = store().userByMobile(mobile);
            if (user == null) user = store().createUser(mobile);
            token = store().issueToken(user);
        }
        SharedPreferences.Editor prefs = context.getSharedPreferences("zabanyad prefs", Context.MODE_PRIVATE).edit();
        prefs.putString("token", token).putString("is user login", "user is login")
                .putString("userId", String.valueOf(user.id)).apply();
        resetClients();
        return user;
    }

    /**
     * The app keeps its Retrofit services, with the token they were made with, for the life of the
     * process; a test that signs in anew starts like a fresh process.
     */
    public static void resetClients() {
        try {
            Class<?> rest = Class.forName("com.norrevik.zabanyad.network.RestClient");
            for (Field f : rest.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
            Class<?> gen = Class.forName("com.norrevik.zabanyad.network.ServiceGenerator");
            Field http = gen.getDeclaredField("httpClient");
            http.setAccessible(true);
            http.set(null, new okhttp3.OkHttpClient.Builder());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Test-only: gives the user subscription days or gems on the server, so that content behind the
     * subscription check can be tried (a new user is unpaid and has no gems).
     */
    public static void subscribe(Store.User user, int days) {
        synchronized (store()) {
            store().addDays(user, days);
        }
    }

    public static void setGems(Store.User user, int gems) {
        synchronized (store()) {
            user.gem = gems;
        }
    }

    public static JsonObject version() {
        synchronized (store()) {
            return store().data.getAsJsonObject("version").deepCopy();
        }
    }
}
