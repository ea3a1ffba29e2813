/*
 * AccountApi: part of the stand-in for the app's backend that can't be had (stubs/server),
 * written from the app's callers. Version, the country check, sign-in by one-time code, logout,
 * profile, intro questions, goal and usage time, notifications, device/FCM info and reports.
 * Google sign-in is a plain stand-in for Google's token check: it reads the account's email from
 * the ID token's payload and checks no signature.
 */
package com.norrevik.zabanyad.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.norrevik.zabanyad.stubserver.BackendServer.fail;
import static com.norrevik.zabanyad.stubserver.BackendServer.fieldErrors;
import static com.norrevik.zabanyad.stubserver.BackendServer.list;
import static com.norrevik.zabanyad.stubserver.BackendServer.obj;
import static com.norrevik.zabanyad.stubserver.BackendServer.str;

final class AccountApi {
    private static final String MOBILE = "09\\d{9}";
    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";

    private AccountApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        s.on("GET", "version", false, r -> st.data.getAsJsonObject("version"));
        s.on("POST", "sendOtp", false, r -> sendOtp(st, r));
        s.on("POST", "verifyMobile", false, r -> verify(st, r));
        s.on("POST", "googleSignIn", false, r -> googleSignIn(st, r));
        s.on("POST", "logout", true, r -> {
            st.tokens.values().removeIf(id -> id == r.user.id);
            st.tokenExpiry.keySet().retainAll(st.tokens.keySet());
            r.user.fcmToken = null;
            return obj("message", "logged out");
        });
        s.on("GET", "profile", true, r -> profile(st, r.user));
        s.on("PATCH", "profile", true, r -> patchProfile(st, r));
        s.on("POST", "setProfile", true, r -> {
            String name = r.field("name");
            if (name == null || name.isBlank()) throw fieldErrors(Map.of("name", "نام را وارد کنید"));
            r.user.firstName = name.trim();
            saveAvatar(st, r);
            return with(profile(st, r.user), "errors", null);
        });
        s.on("POST", "firebaseToken", true, r -> {
            r.user.fcmToken = r.field("token");
            return obj("message", "saved");
        });
        s.on("POST", "deviceInfo", true, r -> {
            r.user.device = r.body().deepCopy();
            for (String k : List.of("device_model", "device_id", "os_version"))
                if (r.field(k) != null) r.user.device.addProperty(k, r.field(k));
            return r.user.device;
        });
        s.on("GET", "intro", true, r -> obj("questions", st.data.get("intro")));
        s.on("POST", "intro/adduserintro", true, r -> introAnswer(st, r));
        s.on("POST", "setGoal", true, r -> {
            String m = r.field("minutes");
            int minutes = parse(m, -1);
            if (minutes <= 0 || minutes > 240) throw fieldErrors(Map.of("minutes", "invalid goal"));
            r.user.goal = minutes;
            return obj("goal", minutes, "errors", null);
        });
        s.on("POST", "logActivityTime", true, r -> {
            int minutes = parse(r.field("minutes"), -1);
            LocalDate day;
            try {
                day = r.field("date") == null ? LocalDate.now() : LocalDate.parse(r.field("date"));
            } catch (RuntimeException e) {
                throw fieldErrors(Map.of("date", "date must be yyyy-MM-dd"));
            }
            if (minutes < 0 || minutes > 1440) throw fieldErrors(Map.of("minutes", "invalid minutes"));
            r.user.usage.put(day, minutes); // the app re-sends a day's running total
            return obj("date", day.toString(), "minutes", minutes);
        });
        s.on("GET", "activityChart", true, r -> chart(r.user));
        s.on("GET", "messages", true, r -> obj("total", counts(st, r.user), "messages", notifications(st, r.user)));
        s.on("GET", "messages/count", true, r -> counts(st, r.user));
        s.on("PATCH", "messages/all", true, r -> {
            for (JsonObject m : list(st.data, "notifications")) r.user.readMessages.putIfAbsent(str(m, "id"), now());
            return counts(st, r.user);
        });
        s.on("PATCH", "messages/{id}", true, r -> {
            for (JsonObject m : list(st.data, "notifications"))
                if (r.param(0).equals(str(m, "id"))) {
                    r.user.readMessages.putIfAbsent(str(m, "id"), now());
                    return counts(st, r.user);
                }
            throw fail(404, "no such message");
        });
        s.on("GET", "report", true, r -> with(st.data.getAsJsonObject("report"),
                "page_title", str(st.data.getAsJsonObject("report"), "pageTitle")));
        s.on("POST", "report", true, r -> report(st, r));
    }

    static JsonObject with(JsonObject o, Object... kv) {
        return BackendServer.with(o, kv);
    }

    static int parse(String s, int dflt) {
        try {
            return s == null ? dflt : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static String now() {
        return LocalDateTime.now().withNano(0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // ---------------------------------------------------------------- country check

    /** Answers like ip-api.com/json, from the caller's address and the data file's "geo" table. */
    static JsonObject geo(Store st, InetAddress addr) {
        for (JsonObject row : list(st.data, "geo")) {
            String match = str(row, "match");
            boolean hit = switch (match == null ? "" : match) {
                case "loopback" -> addr.isLoopbackAddress();
                case "private" -> addr.isSiteLocalAddress() || addr.isLinkLocalAddress();
                case "any" -> true;
                default -> false;
            };
            if (hit) {
                JsonObject out = row.deepCopy();
                out.remove("match");
                out.addProperty("query", addr.getHostAddress());
                return out;
            }
        }
        return obj("status", "fail", "message", "unknown", "query", addr.getHostAddress());
    }

    // ---------------------------------------------------------------- sign-in

    private static Object sendOtp(Store st, BackendServer.Req r) {
        String mobile = r.field("mobile");
        if (mobile == null || !mobile.trim().matches(MOBILE))
            throw fieldErrors(Map.of("mobile", "شماره موبایل نامعتبر است"));
        mobile = mobile.trim();
        Store.Otp otp = new Store.Otp();
        otp.code = String.format("%04d", st.random.nextInt(10000)); // the code screen has four digit fields
        otp.expires = Instant.now().plusSeconds(st.rule("otp_seconds"));
        otp.referral = r.field("referral_code");
        st.otps.put(mobile, otp);
        // The code is only printed to standard output and no message reaches the phone, even
        // though the reply says "code sent".
        System.out.println("OTP for " + mobile + ": " + otp.code);
        return obj("message", "code sent", "mobile", mobile, "expires_in", st.rule("otp_seconds"));
    }

    private static Object verify(Store st, BackendServer.Req r) {
        String mobile = r.field("username");
        if (mobile == null) mobile = r.field("mobile");
        String code = r.field("code");
        if (code == null) code = r.field("password");
        if (mobile == null || !mobile.trim().matches(MOBILE))
            throw fieldErrors(Map.of("mobile", "شماره موبایل نامعتبر است"));
        mobile = mobile.trim();
        Store.Otp otp = st.otps.get(mobile);
        if (otp == null || otp.expires.isBefore(Instant.now()))
            throw fieldErrors(Map.of("code", "کد منقضی شده است؛ دوباره درخواست کنید"));
        if (code == null || !otp.code.equals(code.trim()))
            throw fieldErrors(Map.of("code", "کد وارد شده اشتباه است"));
        st.otps.remove(mobile);
        Store.User u = st.userByMobile(mobile);
        String ref = r.field("referral_code");
        if (ref == null || ref.isBlank() || ref.equals("0")) ref = otp.referral;
        return signedIn(st, u == null ? st.createUser(mobile) : u, u == null, ref);
    }

    /** Stand-in for Google's check of the ID token: the email of its payload, no signature check. */
    private static Object googleSignIn(Store st, BackendServer.Req r) {
        String email = null;
        try {
            // Besides the signature, Google's verification of an ID token also checks its
            // audience, issuer and expiry; none of these is checked here, so any well-formed token
            // whose payload holds a valid email signs in.
            String payload = r.field("id_token").split("\\.")[1];
            email = str(JsonParser.parseString(new String(Base64.getUrlDecoder().decode(payload),
                    StandardCharsets.UTF_8)).getAsJsonObject(), "email");
        } catch (RuntimeException e) { // no token, not three parts, or not base64url JSON
        }
        if (email == null || !email.matches(EMAIL)) throw fieldErrors(Map.of("id_token", "unreadable Google ID token"));
        Store.User u = null;
        for (Store.User known : st.users.values()) if (email.equalsIgnoreCase(known.email)) u = known;
        boolean isNew = u == null;
        if (isNew) {
            u = st.createUser(null);
            u.email = email;
        }
        return signedIn(st, u, isNew, r.field("referral_code"));
    }

    /** A token for the user; a new user's referral code rewards its inviter. */
    private static JsonObject signedIn(Store st, Store.User u, boolean isNew, String ref) {
        Store.User inviter = !isNew || ref == null || ref.isBlank() ? null : st.userByReferral(ref.trim());
        if (inviter != null && inviter != u) inviter.gem += st.rule("referral_gems");
        String token = st.issueToken(u);
        return obj("access_token", token, "token_type", "Bearer", "expires_in", st.rule("token_days") * 86400,
                "is_new_user", isNew, "new_user", isNew, "isNewUser", isNew, "user", st.userJson(u));
    }

    // ---------------------------------------------------------------- profile

    private static JsonObject profile(Store st, Store.User u) {
        JsonObject user = st.userJson(u);
        return obj("user", user, "data", user, "result", user);
    }

    private static Object patchProfile(Store st, BackendServer.Req r) {
        Store.User u = r.user;
        Map<String, String> errors = new LinkedHashMap<>();
        String first = r.field("first_name"), last = r.field("last_name"), email = r.field("email"),
                age = r.field("age"), mobile = r.field("mobile");
        if (mobile == null) mobile = r.field("mobile_no");
        if (first != null && first.trim().length() > 50) errors.put("first_name", "نام طولانی است");
        if (last != null && last.trim().length() > 50) errors.put("last_name", "نام خانوادگی طولانی است");
        if (email != null && !email.isBlank() && !email.trim().matches(EMAIL)) errors.put("email", "ایمیل نامعتبر است");
        if (mobile != null && !mobile.isBlank()) {
            if (!mobile.trim().matches(MOBILE)) errors.put("mobile", "شماره موبایل نامعتبر است");
            else {
                Store.User other = st.userByMobile(mobile.trim());
                if (other != null && other != u) errors.put("mobile", "این شماره قبلا ثبت شده است");
            }
        }
        if (age != null && !age.isBlank() && (parse(age, -1) < 3 || parse(age, -1) > 120)) errors.put("age", "سن نامعتبر است");
        if (!errors.isEmpty()) throw fieldErrors(errors);
        if (first != null) u.firstName = first.trim();
        if (last != null) u.lastName = last.trim();
        if (email != null && !email.isBlank()) u.email = email.trim();
        if (age != null && !age.isBlank()) u.age = age.trim();
        if (mobile != null && !mobile.isBlank()) u.mobile = mobile.trim();
        saveAvatar(st, r);
        if (!u.profileGem && u.firstName != null && !u.firstName.isEmpty() && u.lastName != null
                && !u.lastName.isEmpty() && u.email != null && u.age != null) {
            u.profileGem = true; // one-time reward for a complete profile
            u.gem += st.rule("profile_gems");
        }
        return profile(st, u);
    }

    private static void saveAvatar(Store st, BackendServer.Req r) {
        byte[] img = null;
        for (String k : List.of("avatar", "image", "photo", "file")) if (img == null) img = r.files.get(k);
        if (img == null && !r.files.isEmpty()) img = r.files.values().iterator().next();
        if (img == null || img.length == 0) return;
        String name = "u" + r.user.id + "-" + st.newId() + ".png";
        st.avatars.put(name, img);
        r.user.avatar = st.base + BackendServer.API + "avatar/" + name;
    }

    // ---------------------------------------------------------------- intro, goal, usage

    private static Object introAnswer(Store st, BackendServer.Req r) {
        int qid = parse(r.field("question_id"), -1);
        String answer = r.field("answer_id");
        if (answer == null) answer = r.field("id");
        for (JsonObject q : list(st.data, "intro"))
            if (BackendServer.num(q, "id", 0) == qid)
                for (JsonObject o : list(q, "questionOptions"))
                    if (str(o, "id").equals(answer)) {
                        r.user.introAnswers.put(qid, answer);
                        return obj("question_id", qid, "answer_id", answer);
                    }
        throw fieldErrors(Map.of("answer_id", "no such question or option"));
    }

    private static Object chart(Store.User u) {
        JsonArray rows = new JsonArray();
        LocalDate today = LocalDate.now();
        for (int i = 6; i >= 0; i--) {
            LocalDate d = today.minusDays(i);
            int minutes = u.usage.getOrDefault(d, 0);
            String dayName = d.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH);
            String display = d.format(DateTimeFormatter.ofPattern("MM/dd"));
            rows.add(obj("minutes", minutes, "day_name", dayName, "dayName", dayName, "display_date", display,
                    "displayDate", display, "date", d.toString(), "goal", u.goal));
        }
        return obj("chartData", rows, "chart_data", rows, "goal", u.goal);
    }

    // ---------------------------------------------------------------- notifications

    static List<JsonObject> notifications(Store st, Store.User u) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = list(st.data, "notifications");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject m = all.get(i);
            String created = str(m, "created_at");
            String formatted = created == null ? null : created.substring(0, Math.min(10, created.length()));
            JsonObject message = with(m, "formatted_date", formatted, "updated_at", created);
            out.add(obj("id", String.valueOf(u.id * 1000 + Integer.parseInt(str(m, "id"))), "user_id", String.valueOf(u.id),
                    "message_id", str(m, "id"), "read_date", u.readMessages.get(str(m, "id")), "created_at", created,
                    "updated_at", created, "formatted_date", formatted, "Message", message));
        }
        return out;
    }

    static JsonObject counts(Store st, Store.User u) {
        int total = list(st.data, "notifications").size();
        int read = 0;
        for (JsonObject m : list(st.data, "notifications")) if (u.readMessages.containsKey(str(m, "id"))) read++;
        return obj("total", total, "unread_count", total - read, "read_count", read);
    }

    // ---------------------------------------------------------------- report

    private static Object report(Store st, BackendServer.Req r) {
        JsonObject b = r.body();
        JsonElement type = b.has("content_type") ? b.get("content_type") : b.get("contentType");
        int contentType = type == null || type.isJsonNull() ? -1 : parse(type.getAsString(), -1);
        if (contentType < 1 || contentType > 10) throw fieldErrors(Map.of("content_type", "unknown content type"));
        JsonObject saved = b.deepCopy();
        saved.addProperty("id", st.newId());
        saved.addProperty("user_id", r.user.id);
        saved.addProperty("created_at", now());
        st.reports.add(saved);
        System.out.println("report stored: " + saved);
        return saved;
    }
}
