/*
 * ShopApi: part of the stand-in for the app's backend that can't be had (stubs/server), written
 * from the app's callers. Shop plans, subscription state, discount codes, gems (Instagram gem,
 * rewarded ads, exchange of 100 gems for a day) and the daily chest. Payment and store purchases
 * are not rebuilt: they always answer unpaid; only gem exchange adds subscription days.
 */
package com.norrevik.zabanyad.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.Map;

import static com.norrevik.zabanyad.stubserver.AccountApi.now;
import static com.norrevik.zabanyad.stubserver.AccountApi.parse;
import static com.norrevik.zabanyad.stubserver.BackendServer.fail;
import static com.norrevik.zabanyad.stubserver.BackendServer.fieldErrors;
import static com.norrevik.zabanyad.stubserver.BackendServer.list;
import static com.norrevik.zabanyad.stubserver.BackendServer.num;
import static com.norrevik.zabanyad.stubserver.BackendServer.obj;
import static com.norrevik.zabanyad.stubserver.BackendServer.str;

final class ShopApi {
    private ShopApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        s.on("GET", "subscriptions", true, r -> {
            JsonArray plans = new JsonArray();
            for (JsonObject p : list(st.data, "plans")) plans.add(plan(p, null, null));
            JsonObject shop = obj("remaining_days", st.remainingDays(r.user), "gem", r.user.gem,
                    "subscriptions", plans, "referral_code", r.user.referralCode);
            return obj("data", shop, "result", shop);
        });
        s.on("GET", "hasSubscription", true, r -> obj("has_subscription", st.remainingDays(r.user) > 0,
                "remaining_days", st.remainingDays(r.user), "errors", null));
        s.on("POST", "discount/applyDiscount", true, r -> applyDiscount(st, r));
        s.on("POST", "parsian/token", true, r -> {
            JsonObject p = findPlan(st, parse(r.field("subscription_id"), -1));
            if (p == null) throw fieldErrors(Map.of("subscription_id", "no such plan"));
            String code = r.field("discount_code");
            int price = code == null || code.isBlank() ? num(p, "price", 0) : discounted(st, p, code.trim());
            if (parse(r.field("amount"), -1) != price) throw fieldErrors(Map.of("amount", "amount does not match the plan"));
            // No payment gateway here: the link leads to a page that says the payment was not made.
            return obj("response", st.base + "/pay/unavailable?subscription_id=" + num(p, "id", 0) + "&amount=" + price);
        });
        s.on("POST", "subscribe", true, r -> {
            System.out.println("store purchase not verifiable, not granted: " + r.form);
            throw new BackendServer.Fail(402, obj("message", "purchase could not be verified; no subscription granted",
                    "errors", obj("error_message", "purchase could not be verified")));
        });
        s.on("POST", "gem/increase", true, r -> {
            int type = parse(r.field("type"), -1);
            if (type != 1) throw fieldErrors(Map.of("type", "this gem type is not offered"));
            if (r.user.instagramGem) throw new BackendServer.Fail(409, obj("message", "already received",
                    "gem", r.user.gem, "errors", obj("error_message", "already received")));
            r.user.instagramGem = true;
            r.user.gem += st.rule("instagram_gems");
            return obj("gem", r.user.gem, "added", st.rule("instagram_gems"));
        });
        s.on("POST", "gem/reward", true, r -> reward(st, r));
        s.on("POST", "gem/exchange", true, r -> {
            int per = st.rule("gems_per_day");
            int days = r.user.gem / per;
            if (days == 0) throw new BackendServer.Fail(400, obj("message", "at least " + per + " gems are needed",
                    "gem", r.user.gem, "remaining_days", st.remainingDays(r.user),
                    "errors", obj("error_message", "at least " + per + " gems are needed")));
            r.user.gem -= days * per;
            st.addDays(r.user, days);
            return obj("gem", r.user.gem, "remaining_days", st.remainingDays(r.user),
                    "message", days + " روز به اشتراک شما اضافه شد", "errors", null);
        });
        s.on("GET", "treasure-chest", true, r -> {
            Store.User u = today(st, r.user);
            if (u.shelfUsed) throw fail(404, "today's chest is used up");
            return shelf(u);
        });
        s.on("PATCH", "treasure-chest/shelf/{id}", true, r -> choose(st, r));
        s.on("GET", "treasure-chest/reset/status", true, r -> obj("status", resetStatus(st, today(st, r.user)),
                "chestValue", null));
        s.on("POST", "treasure-chest/reset", true, r -> {
            Store.User u = today(st, r.user);
            if (!resetStatus(st, u).equals("available")) throw fail(400, "no reset available");
            u.chestResets++;
            newShelf(st, u);
            return obj("status", "reset", "id", u.shelfId);
        });
    }

    // ---------------------------------------------------------------- plans and discounts

    private static JsonObject findPlan(Store st, int id) {
        for (JsonObject p : list(st.data, "plans")) if (num(p, "id", 0) == id) return p;
        return null;
    }

    private static JsonObject plan(JsonObject p, Integer discounted, String code) {
        return BackendServer.with(p, "discountedPrice", discounted, "discounted_price", discounted,
                "discountCode", code, "discount_code", code);
    }

    /** The plan's price after a code; 404 for an unknown, expired or unfitting code. */
    private static int discounted(Store st, JsonObject plan, String code) {
        for (JsonObject d : list(st.data, "discount_codes")) {
            if (!code.equalsIgnoreCase(str(d, "code"))) continue;
            String expires = str(d, "expires");
            if (expires != null && LocalDate.parse(expires).isBefore(LocalDate.now())) break;
            if (d.has("plans")) {
                boolean fits = false;
                for (JsonElement id : d.getAsJsonArray("plans")) fits |= id.getAsInt() == num(plan, "id", 0);
                if (!fits) break;
            }
            int price = num(plan, "price", 0);
            if (d.has("percent")) return price * (100 - num(d, "percent", 0)) / 100;
            return Math.max(0, price - num(d, "amount", 0));
        }
        throw new BackendServer.Fail(404, obj("message", "کد تخفیف معتبر نیست",
                "errors", obj("discount_code", new String[]{"کد تخفیف معتبر نیست"}, "error_message", "invalid code")));
    }

    private static Object applyDiscount(Store st, BackendServer.Req r) {
        String code = r.field("discountCode");
        if (code == null) code = r.field("discount_code");
        JsonObject p = findPlan(st, parse(r.field("id"), -1));
        if (p == null) throw fieldErrors(Map.of("id", "no such plan"));
        if (code == null || code.isBlank()) throw fieldErrors(Map.of("discount_code", "کد تخفیف را وارد کنید"));
        return plan(p, discounted(st, p, code.trim()), code.trim());
    }

    // ---------------------------------------------------------------- gems

    private static Object reward(Store st, BackendServer.Req r) {
        String ref = r.field("referenceId");
        int type = parse(r.field("rewardType"), -1);
        String sig = r.field("signature");
        if (ref == null || ref.isBlank()) throw fieldErrors(Map.of("referenceId", "missing reference id"));
        if (type != st.rule("reward_type")) throw fieldErrors(Map.of("rewardType", "unknown reward type"));
        String expected = md5(ref + ":" + type + ":" + str(st.rules, "reward_salt"));
        if (sig == null || !expected.equalsIgnoreCase(sig)) throw fieldErrors(Map.of("signature", "bad signature"));
        if (!st.rewardRefs.add(ref)) throw new BackendServer.Fail(409, obj("message", "reward already given",
                "errors", obj("error_message", "reward already given")));
        r.user.gem += st.rule("reward_gems");
        return obj("rewarded", st.rule("reward_gems"), "total", r.user.gem, "referenceId", ref);
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- chest

    /** The user with today's chest state (a new day gets a new shelf). */
    private static Store.User today(Store st, Store.User u) {
        if (!LocalDate.now().equals(u.chestDay)) {
            u.chestDay = LocalDate.now();
            u.chestResets = 0;
            newShelf(st, u);
        }
        return u;
    }

    private static void newShelf(Store st, Store.User u) {
        u.shelfId = st.newId();
        u.shelfCreated = now();
        u.shelfUsed = false;
        u.lastChestValue = null;
    }

    private static JsonObject shelf(Store.User u) {
        return obj("id", u.shelfId, "choice", null, "count", 3, "created_at", u.shelfCreated,
                "expire_at", u.chestDay + " 23:59:59");
    }

    private static String resetStatus(Store st, Store.User u) {
        boolean lost = u.shelfUsed && u.lastChestValue != null && u.lastChestValue == 0;
        return lost && u.chestResets < st.rule("chest_resets_per_day") ? "available" : "unavailable";
    }

    private static Object choose(Store st, BackendServer.Req r) {
        Store.User u = today(st, r.user);
        if (!r.param(0).equals(u.shelfId) || u.shelfUsed) throw fail(404, "no such open chest");
        int choice = parse(r.field("choice"), 0);
        if (choice == -1) {
            u.shelfUsed = true;
            return obj("status", "closed", "chestValue", 0);
        }
        if (choice < 1 || choice > 3) throw fieldErrors(Map.of("choice", "choose 1, 2 or 3"));
        JsonArray values = st.rules.getAsJsonArray("chest_values");
        int value = values.get(st.random.nextInt(values.size())).getAsInt();
        u.shelfUsed = true;
        u.lastChestValue = value;
        u.gem += value;
        return obj("status", resetStatus(st, u), "chestValue", value, "choice", choice, "gem", u.gem);
    }
}
