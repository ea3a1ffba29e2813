/*
 * MediaApi: part of the stand-in for the app's backend that can't be had (stubs/server), written
 * from the app's callers. Stories with episodes, items and branch roads (a locked episode's content
 * for subscribers only); videos by category with paging, views, likes (toggle), comments and video
 * bookmarks (toggle, bulk delete).
 */
package com.norrevik.zabanyad.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import static com.norrevik.zabanyad.stubserver.AccountApi.now;
import static com.norrevik.zabanyad.stubserver.AccountApi.parse;
import static com.norrevik.zabanyad.stubserver.BackendServer.bool;
import static com.norrevik.zabanyad.stubserver.BackendServer.fail;
import static com.norrevik.zabanyad.stubserver.BackendServer.fieldErrors;
import static com.norrevik.zabanyad.stubserver.BackendServer.list;
import static com.norrevik.zabanyad.stubserver.BackendServer.num;
import static com.norrevik.zabanyad.stubserver.BackendServer.obj;
import static com.norrevik.zabanyad.stubserver.BackendServer.str;
import static com.norrevik.zabanyad.stubserver.BackendServer.with;

final class MediaApi {
    private MediaApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        s.on("GET", "storiesv2", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject story : list(st.data, "stories")) {
                JsonArray eps = new JsonArray();
                for (JsonObject e : list(story, "episodes")) eps.add(episode(story, e, false));
                out.add(obj("storyId", str(story, "id"), "story_id", str(story, "id"), "id", str(story, "id"),
                        "storyTitle", str(story, "title"), "story_title", str(story, "title"), "title", str(story, "title"),
                        "episodes", eps));
            }
            return out;
        });
        s.on("GET", "storiesv2/{story}/episodesv2/{episode}", true, r -> {
            JsonObject[] se = find(st, r.user, r.param(0), r.param(1));
            return episode(se[0], se[1], true);
        });
        s.on("GET", "storiesv2/{story}/episodesv2/{episode}/road/{road}", true, r -> {
            JsonObject[] se = find(st, r.user, r.param(0), r.param(1));
            JsonObject roads = se[1].getAsJsonObject("roads");
            if (roads == null || !roads.has(r.param(2))) throw fail(404, "no such road");
            return items(se[1], list(roads, r.param(2)));
        });
        s.on("GET", "videos/landing", true, r -> page(st, r.user, new ArrayList<>(st.videos.values()), 0, Integer.MAX_VALUE, null));
        s.on("GET", "videos", true, r -> {
            List<JsonObject> vs = new ArrayList<>();
            String cat = r.query.get("category");
            for (JsonObject v : st.videos.values()) {
                if (cat != null && !cat.isEmpty() && !cat.equals(category(st, v)) && !cat.equals(String.valueOf(num(v, "category", 0)))) continue;
                if ("1".equals(r.query.get("featured")) && !bool(v, "featured")) continue;
                vs.add(v);
            }
            if ("1".equals(r.query.get("trending"))) vs.sort((a, b) -> Long.compare(views(st, b), views(st, a)));
            else if ("1".equals(r.query.get("popular"))) vs.sort((a, b) -> Long.compare(likes(st, b), likes(st, a)));
            else if (r.query.containsKey("limit")) java.util.Collections.reverse(vs); // newest first
            int limit = r.query.containsKey("limit") ? parse(r.query.get("limit"), 10) : st.rule("video_page");
            return page(st, r.user, vs, Math.max(0, parse(r.query.get("offset"), 0)), limit, cat);
        });
        s.on("GET", "videos/{id}", true, r -> {
            JsonObject v = video(st, r.param(0));
            st.videoViews.merge(str(v, "id"), 1L, Long::sum);
            return obj("video", video(st, r.user, v));
        });
        s.on("POST", "videos/{id}/like", true, r -> {
            JsonObject v = video(st, r.param(0));
            var likers = st.videoLikes.computeIfAbsent(str(v, "id"), k -> new HashSet<>());
            boolean liked = likers.add(r.user.id) || !likers.remove(r.user.id);
            return obj("likeVideo", obj("isLiked", liked, "likes", likes(st, v)));
        });
        s.on("GET", "videos/{id}/comments", true, r -> {
            JsonObject v = video(st, r.param(0));
            List<Store.Comment> all = st.comments.getOrDefault(str(v, "id"), List.of());
            int offset = Math.max(0, parse(r.query.get("offset"), 0)), limit = Math.max(1, parse(r.query.get("limit"), 20));
            JsonArray out = new JsonArray();
            for (int i = all.size() - 1 - offset; i >= 0 && out.size() < limit; i--) out.add(comment(st, all.get(i)));
            return obj("total_count", all.size(), "totalCount", all.size(), "comments", out);
        });
        s.on("POST", "comment", true, r -> {
            String vid = r.field("video_id");
            if (vid == null) vid = r.field("videoId");
            JsonObject v = video(st, vid == null ? "" : vid);
            String text = r.field("comment");
            if (text == null) text = r.field("text");
            if (text == null || text.isBlank()) throw fieldErrors(Map.of("comment", "متن نظر خالی است"));
            if (text.length() > 1000) throw fieldErrors(Map.of("comment", "متن نظر طولانی است"));
            Store.Comment c = new Store.Comment();
            c.id = Integer.parseInt(st.newId());
            c.userId = r.user.id;
            c.text = text.trim();
            c.date = now();
            st.comments.computeIfAbsent(str(v, "id"), k -> new ArrayList<>()).add(c);
            return with(comment(st, c), "video_id", str(v, "id"));
        });
        s.on("POST", "bookmarks/{id}", true, r -> {
            String id = str(video(st, r.param(0)), "id");
            boolean on = r.user.videoBookmarks.add(id) || !r.user.videoBookmarks.remove(id);
            return obj("bookmark", obj("isBookmarked", on));
        });
        s.on("POST", "bookmarks", true, r -> {
            List<Integer> ids = LearningApi.ids(r.json);
            for (int id : ids) r.user.videoBookmarks.remove(String.valueOf(id));
            return obj("removed", ids);
        });
    }

    // ---------------------------------------------------------------- stories

    /** The story and episode; a locked episode's content only for a user with subscription days. */
    private static JsonObject[] find(Store st, Store.User u, String storyId, String episodeId) {
        for (JsonObject story : list(st.data, "stories"))
            if (storyId.equals(str(story, "id")))
                for (JsonObject e : list(story, "episodes"))
                    if (episodeId.equals(str(e, "id"))) {
                        if (!bool(e, "free") && st.remainingDays(u) == 0) throw fail(403, "this episode needs a subscription");
                        return new JsonObject[]{story, e};
                    }
        throw fail(404, "no such episode");
    }

    static JsonObject episode(JsonObject story, JsonObject e, boolean withContent) {
        JsonObject out = obj("id", str(e, "id"), "title", str(e, "title"), "name", str(e, "name"), "image", str(e, "image"),
                "has_content", !list(e, "content").isEmpty(), "is_locked", !bool(e, "free"),
                "characters", e.get("characters"), "background_image", str(e, "background_image"),
                "description", str(e, "description"), "audio", str(e, "audio"), "background_audio", str(e, "background_audio"),
                "order", num(e, "order", 0), "content_size", list(e, "content").size(),
                "storyId", str(story, "id"), "storyTitle", str(story, "title"));
        if (withContent) out.add("content", items(e, list(e, "content")));
        return out;
    }

    static JsonArray allEpisodes(Store st, Store.User u) {
        JsonArray out = new JsonArray();
        for (JsonObject story : list(st.data, "stories"))
            for (JsonObject e : list(story, "episodes")) out.add(episode(story, e, false));
        return out;
    }

    private static JsonArray items(JsonObject episode, List<JsonObject> items) {
        Map<Integer, JsonObject> persons = new HashMap<>();
        for (JsonObject p : list(episode, "characters")) persons.put(num(p, "id", 0), p);
        JsonArray out = new JsonArray();
        for (JsonObject i : items) {
            JsonObject c = with(i, "person", persons.get(num(i, "character_id", -1)));
            if (i.has("question")) {
                JsonObject q = i.getAsJsonObject("question");
                c.add("question", LearningApi.questions(List.of(q), 0, str(episode, "title")).get(0));
            }
            out.add(c);
        }
        return out;
    }

    // ---------------------------------------------------------------- videos

    private static JsonObject video(Store st, String id) {
        JsonObject v = st.videos.get(id);
        if (v == null) throw fail(404, "no such video");
        return v;
    }

    private static String category(Store st, JsonObject v) {
        for (JsonObject c : list(st.data, "video_categories"))
            if (num(c, "id", 0) == num(v, "category", -1)) return str(c, "title");
        return null;
    }

    private static long views(Store st, JsonObject v) {
        return num(v, "views", 0) + st.videoViews.getOrDefault(str(v, "id"), 0L);
    }

    private static long likes(Store st, JsonObject v) {
        return num(v, "likes", 0) + st.videoLikes.getOrDefault(str(v, "id"), java.util.Set.<Integer>of()).size();
    }

    /** The wire form of a video, with snake_case keys and camelCase aliases. */
    static JsonObject video(Store st, Store.User u, JsonObject v) {
        String id = str(v, "id"), cat = category(st, v), slider = str(v, "slider");
        boolean locked = !bool(v, "free") && st.remainingDays(u) == 0, liked = st.videoLikes.getOrDefault(id, java.util.Set.<Integer>of()).contains(u.id),
                bookmarked = u.videoBookmarks.contains(id);
        return obj("id", id, "title", str(v, "title"), "description", str(v, "description"), "url", locked ? "locked" : str(v, "url"),
                "thumbnail_url", str(v, "thumbnail"), "thumbnailUrl", str(v, "thumbnail"),
                "slider_image_url", slider, "sliderImageUrl", slider, "likes", likes(st, v), "views", views(st, v),
                "duration", str(v, "duration"), "date", str(v, "date"), "formatted_date", str(v, "date"),
                "formattedDate", str(v, "date"), "size_text", str(v, "size_text"), "sizeText", str(v, "size_text"),
                "category_text", cat, "categoryText", cat, "category", cat, "category_id", num(v, "category", 0),
                "is_locked", locked, "isLocked", locked, "locked", locked, "is_liked", liked, "isLiked", liked,
                "liked", liked, "is_bookmarked", bookmarked, "isBookmarked", bookmarked, "bookmarked", bookmarked);
    }

    private static JsonObject page(Store st, Store.User u, List<JsonObject> vs, int offset, int limit, String cat) {
        JsonArray out = new JsonArray();
        for (int i = offset; i < vs.size() && out.size() < limit; i++) out.add(video(st, u, vs.get(i)));
        return obj("videos", out, "total_count", vs.size(), "totalCount", vs.size(), "category", cat);
    }

    private static JsonObject comment(Store st, Store.Comment c) {
        Store.User u = st.users.get(c.userId);
        String name = u.firstName == null ? "کاربر " + u.id : u.firstName;
        String day = c.date.substring(0, 10);
        return obj("id", c.id, "text", c.text, "comment", c.text, "formatted_date", day, "formattedDate", day,
                "created_at", c.date, "user", obj("id", u.id, "name", name, "first_name", name, "avatar", u.avatar));
    }
}
