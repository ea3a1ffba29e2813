/*
 * Store: the state of the stand-in backend (stubs/server), which replaces the app's backend that
 * can't be had. It holds the content read from data.json ({base} replaced by the server's own
 * address) and, in memory, what users do: accounts, one-time codes, tokens, progress, bookmarks,
 * gems, chests, goals, usage, placement attempts, reports. All access is under the store's lock.
 */
package com.norrevik.zabanyad.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static com.norrevik.zabanyad.stubserver.BackendServer.fail;
import static com.norrevik.zabanyad.stubserver.BackendServer.list;
import static com.norrevik.zabanyad.stubserver.BackendServer.num;
import static com.norrevik.zabanyad.stubserver.BackendServer.str;

public final class Store {
    final String base;
    final JsonObject data;
    final JsonObject rules;
    final SecureRandom random = new SecureRandom();

    // content indexes
    final Map<Integer, JsonObject> levels = new LinkedHashMap<>();
    final Map<Integer, JsonObject> lessons = new LinkedHashMap<>();
    final Map<Integer, JsonObject> partLesson = new HashMap<>();     // part id -> lesson
    final Map<Integer, JsonObject> words = new LinkedHashMap<>();    // word id -> word (+ lessonId)
    final Map<Integer, JsonObject> idioms = new LinkedHashMap<>();
    final Map<Integer, JsonObject> grammars = new LinkedHashMap<>(); // grammar part id -> part
    final Map<Integer, JsonObject> tables = new LinkedHashMap<>();   // table id -> table
    final Map<Integer, Integer> itemLesson = new HashMap<>();        // word/idiom/table/grammar id -> lesson id
    final Map<String, JsonObject> videos = new LinkedHashMap<>();

    // state
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Instant> tokenExpiry = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final Set<String> rewardRefs = new HashSet<>();
    final Map<String, List<Comment>> comments = new HashMap<>();
    final Map<String, Long> videoViews = new HashMap<>();
    final Map<String, Set<Integer>> videoLikes = new HashMap<>();
    final Map<String, Attempt> attempts = new HashMap<>();
    final List<JsonObject> reports = new ArrayList<>();
    final Map<String, byte[]> avatars = new HashMap<>();
    private int nextUserId = 1;
    private int nextId = 1;

    static final class Otp {
        String code;
        Instant expires;
        String referral;
    }

    static final class User {
        int id;
        String mobile, firstName, lastName, email, age, avatar, levelName, referralCode, fcmToken, castToken;
        Integer goal;
        int gem;
        LocalDate subscribedUntil;
        boolean instagramGem, profileGem;
        JsonObject device;
        final Set<String> passedParts = new HashSet<>();   // "lessonId:partId"
        final Set<Integer> passedLessons = new HashSet<>();
        Integer lastLessonId;
        final Map<String, LinkedHashSet<Integer>> favorites = new HashMap<>();
        final LinkedHashSet<String> videoBookmarks = new LinkedHashSet<>();
        final Map<String, String> readMessages = new HashMap<>();  // message id -> read date
        final TreeMap<LocalDate, Integer> usage = new TreeMap<>();
        final Map<Integer, String> introAnswers = new HashMap<>();
        final List<String> attemptIds = new ArrayList<>();
        // daily chest
        LocalDate chestDay;
        String shelfId;
        String shelfCreated;
        boolean shelfUsed;
        Integer lastChestValue;
        int chestResets;

        LinkedHashSet<Integer> fav(String kind) {
            return favorites.computeIfAbsent(kind, k -> new LinkedHashSet<>());
        }
    }

    static final class Comment {
        int id;
        int userId;
        String text;
        String date;
    }

    static final class Attempt {
        String id;
        int userId;
        Map<Integer, String> picks = new HashMap<>();
        int correct;
        int duration;
        int levelId;
        String score, slug;
    }

    Store(Path dataFile, String base) throws IOException {
        this.base = base;
        String text = Files.readString(dataFile, StandardCharsets.UTF_8).replace("{base}", base);
        data = JsonParser.parseString(text).getAsJsonObject();
        rules = data.getAsJsonObject("rules");
        for (JsonObject l : list(data, "levels")) levels.put(num(l, "id", 0), l);
        for (JsonObject lesson : list(data, "lessons")) {
            int lessonId = num(lesson, "id", 0);
            lessons.put(lessonId, lesson);
            for (JsonObject part : list(lesson, "parts")) {
                int partId = num(part, "id", 0);
                partLesson.put(partId, lesson);
                for (JsonObject w : list(part, "words")) index(words, w, lessonId);
                for (JsonObject i : list(part, "idioms")) index(idioms, i, lessonId);
                if (num(part, "type", 0) == 2) {
                    grammars.put(partId, part);
                    itemLesson.put(partId, lessonId);
                    for (JsonObject line : list(part, "text"))
                        if (line.has("table")) index(tables, line.getAsJsonObject("table"), lessonId);
                }
            }
        }
        for (JsonObject v : list(data, "videos")) videos.put(str(v, "id"), v);
    }

    private void index(Map<Integer, JsonObject> into, JsonObject item, int lessonId) {
        int id = num(item, "id", 0);
        into.put(id, item);
        itemLesson.put(id, lessonId);
    }

    int rule(String key) {
        return num(rules, key, 0);
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    // ---------------------------------------------------------------- users and tokens

    /** The user of a token; 401 when the token is missing, unknown or expired. */
    User userForToken(String token) {
        Integer id = token == null || token.isEmpty() ? null : tokens.get(token);
        Instant expires = token == null ? null : tokenExpiry.get(token);
        if (id == null || !users.containsKey(id) || expires == null || expires.isBefore(Instant.now()))
            throw fail(401, "invalid, expired or missing access token");
        return users.get(id);
    }

    String issueToken(User u) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        String t = sb.toString();
        tokens.put(t, u.id);
        tokenExpiry.put(t, Instant.now().plus(rule("token_days"), ChronoUnit.DAYS));
        return t;
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    User userByReferral(String code) {
        for (User u : users.values()) if (code.equalsIgnoreCase(u.referralCode)) return u;
        return null;
    }

    User createUser(String mobile) {
        User u = new User();
        u.id = nextUserId++;
        u.mobile = mobile;
        u.gem = 0;
        u.referralCode = "ZY" + (1000 + u.id) + (char) ('A' + random.nextInt(26));
        u.castToken = Long.toHexString(random.nextLong());
        users.put(u.id, u);
        return u;
    }

    int remainingDays(User u) {
        if (u.subscribedUntil == null) return 0;
        return (int) Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), u.subscribedUntil));
    }

    /** Adds days of subscription (only gem exchange calls this). */
    void addDays(User u, int days) {
        LocalDate from = remainingDays(u) > 0 ? u.subscribedUntil : LocalDate.now();
        u.subscribedUntil = from.plusDays(days);
    }

    /** The wire form of ui.profile.User. */
    JsonObject userJson(User u) {
        String name = ((u.firstName == null ? "" : u.firstName) + " " + (u.lastName == null ? "" : u.lastName)).trim();
        return BackendServer.obj("id", u.id, "first_name", u.firstName, "last_name", u.lastName, "mobile", u.mobile,
                "email", u.email, "avatar", u.avatar, "remaining_days", remainingDays(u), "level_name", u.levelName,
                "age", u.age, "goal", u.goal, "profile_gem", u.profileGem, "instagram_gem", u.instagramGem, "gem", u.gem,
                "zabancast", u.castToken, "name", name.isEmpty() ? null : name, "referral_code", u.referralCode);
    }

    // ---------------------------------------------------------------- lesson progress

    int lessonProgress(User u, JsonObject lesson) {
        int id = num(lesson, "id", 0);
        if (u.passedLessons.contains(id)) return 100;
        List<JsonObject> parts = list(lesson, "parts");
        if (parts.isEmpty()) return 0;
        int passed = 0;
        for (JsonObject p : parts) if (u.passedParts.contains(id + ":" + num(p, "id", 0))) passed++;
        return passed * 100 / parts.size();
    }

    List<JsonObject> lessonsOfLevel(int levelId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : lessons.values()) if (num(l, "level", 0) == levelId) out.add(l);
        out.sort((a, b) -> num(a, "order", 0) - num(b, "order", 0));
        return out;
    }

    JsonElement copy(JsonElement e) {
        return e == null ? null : e.deepCopy();
    }
}
