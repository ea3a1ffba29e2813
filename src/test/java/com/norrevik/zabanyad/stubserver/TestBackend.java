package com.norrevik.zabanyad.stubserver;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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

    /** The server lists the levels in reverse (their order fields unchanged); a second call restores the list. */
    public static void reverseLevels() {
        synchronized (store()) {
            List<Integer> ids = new ArrayList<>(store().levels.keySet());
            Collections.reverse(ids);
            for (Integer id : ids) store().levels.put(id, store().levels.remove(id));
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
            // Retrofit answers on the main thread on a device (its Android platform); on the JVM it
            // would answer on OkHttp's threads, so the device's main-thread executor is set here.
            Field builder = gen.getDeclaredField("builder");
            builder.setAccessible(true);
            ((retrofit2.Retrofit.Builder) builder.get(null)).callbackExecutor(
                    r -> new android.os.Handler(android.os.Looper.getMainLooper()).post(r));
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

    /** Test-only: a daily goal (minutes) as the goal screen stores it; usage() copies the minutes posted per day. */
    public static void setGoal(Object user, int minutes) {
        synchronized (store()) {
            ((Store.User) user).goal = minutes;
        }
    }

    public static java.util.Map<java.time.LocalDate, Integer> usage(Object user) {
        synchronized (store()) {
            return new java.util.TreeMap<>(((Store.User) user).usage);
        }
    }

    /** Test-only: a bookmark as the lesson and video screens make it (kind word/grammar/table/idiom, or video). */
    public static void bookmark(Store.User user, String kind, Object id) {
        synchronized (store()) {
            if (kind.equals("video")) user.videoBookmarks.add(id.toString());
            else user.fav(kind).add((Integer) id);
        }
    }

    /** A copy of the user's bookmark ids of this kind (word/grammar/table/idiom, or video). */
    public static java.util.Set<Object> bookmarks(Object user, String kind) {
        synchronized (store()) {
            return new java.util.LinkedHashSet<>(kind.equals("video") ? ((Store.User) user).videoBookmarks : ((Store.User) user).fav(kind));
        }
    }

    /** The user's stored daily goal (minutes) and placement level. */
    public static Integer goal(Store.User user) {
        synchronized (store()) {
            return user.goal;
        }
    }

    public static String levelName(Store.User user) {
        synchronized (store()) {
            return user.levelName;
        }
    }

    /** Copies of the reports the server stored. */
    public static java.util.List<JsonObject> reports() {
        synchronized (store()) {
            java.util.List<JsonObject> out = new java.util.ArrayList<>();
            for (JsonObject r : store().reports) out.add(r.deepCopy());
            return out;
        }
    }

    /** How many users like the video, and the texts of the comments stored for it. */
    public static int likes(String videoId) {
        synchronized (store()) {
            return store().videoLikes.getOrDefault(videoId, java.util.Set.of()).size();
        }
    }

    public static java.util.List<String> comments(String videoId) {
        synchronized (store()) {
            java.util.List<String> out = new java.util.ArrayList<>();
            for (Store.Comment c : store().comments.getOrDefault(videoId, java.util.List.of())) out.add(c.text);
            return out;
        }
    }

    /** The gems and remaining subscription days on the server of the user of this number. */
    public static int gems(String mobile) {
        synchronized (store()) {
            return store().userByMobile(mobile).gem;
        }
    }

    public static String referralCode(Store.User user) {
        synchronized (store()) {
            return user.referralCode;
        }
    }

    /** Test-only: the country the country check answers for this machine (data.json "geo", loopback row). */
    public static void setCountry(String country, String countryCode) {
        synchronized (store()) {
            JsonObject row = store().data.getAsJsonArray("geo").get(0).getAsJsonObject();
            row.addProperty("country", country);
            row.addProperty("countryCode", countryCode);
        }
    }

    public static int remainingDays(String mobile) {
        synchronized (store()) {
            return store().remainingDays(store().userByMobile(mobile));
        }
    }

    /** Test-only: the chest values the server draws from (data.json rules), and a day passing for the user's chest. */
    public static void setChestValues(int... values) {
        synchronized (store()) {
            com.google.gson.JsonArray a = new com.google.gson.JsonArray();
            for (int v : values) a.add(v);
            store().rules.add("chest_values", a);
        }
    }

    public static void dayPassed(Store.User user) {
        synchronized (store()) {
            if (user.chestDay != null) user.chestDay = user.chestDay.minusDays(1);
        }
    }

    /** What the server stored for the user of this number (its user JSON, intro answers, signed in), or null. */
    public static JsonObject user(String mobile) {
        synchronized (store()) {
            Store.User u = store().userByMobile(mobile);
            if (u == null) return null;
            JsonObject o = store().userJson(u);
            o.addProperty("intro_answers", u.introAnswers.toString());
            o.addProperty("signed_in", store().tokens.containsValue(u.id));
            return o;
        }
    }

    /** Test-only: progress, as the lesson screens report a passed part; and what the server keeps of the user's push token and read messages. */
    public static void passPart(Store.User user, int lessonId, int partId) {
        synchronized (store()) {
            user.passedParts.add(lessonId + ":" + partId);
            user.lastLessonId = lessonId;
        }
    }

    /** A copy of the parts the server stored as passed for the user ("lessonId:partId"). */
    public static java.util.Set<String> passedParts(Object user) {
        synchronized (store()) {
            return new java.util.TreeSet<>(((Store.User) user).passedParts);
        }
    }

    public static String fcmToken(String mobile) {
        synchronized (store()) {
            return store().userByMobile(mobile).fcmToken;
        }
    }

    public static java.util.Set<String> readMessages(String mobile) {
        synchronized (store()) {
            return new java.util.TreeSet<>(store().userByMobile(mobile).readMessages.keySet());
        }
    }

    public static JsonObject version() {
        synchronized (store()) {
            return store().data.getAsJsonObject("version").deepCopy();
        }
    }
}
