/*
 * LearningApi: part of the stand-in for the app's backend that can't be had (stubs/server),
 * written from the app's callers. Home, levels and lessons with per-user progress, lesson parts
 * (conversation, grammar, vocabulary, idioms, quiz, reading, speaking), passes, bookmarks of
 * words/grammar/tables/idioms, the placement test graded against its own key, and search.
 */
package com.norrevik.zabanyad.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.norrevik.zabanyad.stubserver.AccountApi.parse;
import static com.norrevik.zabanyad.stubserver.BackendServer.bool;
import static com.norrevik.zabanyad.stubserver.BackendServer.fail;
import static com.norrevik.zabanyad.stubserver.BackendServer.list;
import static com.norrevik.zabanyad.stubserver.BackendServer.num;
import static com.norrevik.zabanyad.stubserver.BackendServer.obj;
import static com.norrevik.zabanyad.stubserver.BackendServer.str;
import static com.norrevik.zabanyad.stubserver.BackendServer.with;

final class LearningApi {
    static final String[] TYPE_NAMES = {"", "scenario", "grammar", "vocabulary", "quiz", "idiom", "reading", "speaking"};
    static final String[] ID_KEYS = {"", "conversationId", "grammarId", "vocabularyId", "examId", "idiomId", "readingId", "speakingId"};

    private LearningApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        s.on("GET", "home", true, r -> home(st, r.user));
        s.on("GET", "getLessons", true, r -> {
            JsonArray levels = new JsonArray();
            for (JsonObject l : st.levels.values()) levels.add(level(st, r.user, l));
            return obj("data", obj("levels", levels), "result", obj("levels", levels));
        });
        s.on("GET", "getLessonDetails/{id}", true, r -> {
            JsonObject lesson = lesson(st, r.intParam(0));
            JsonObject detail = lessonJson(st, r.user, lesson);
            JsonArray parts = new JsonArray();
            for (JsonObject p : list(lesson, "parts")) parts.add(part(st, r.user, lesson, p));
            detail.add("lessonItems", parts);
            detail.add("lesson_items", parts);
            return obj("data", detail, "result", detail);
        });
        s.on("GET", "getLessonDetails/{id}/speaking/preview", true, r -> typedPart(st, r, 7));
        s.on("GET", "getLessonDetails/{id}/speaking", true, r -> typedPart(st, r, 7));
        s.on("GET", "getLessonDetails/{id}/reading", true, r -> typedPart(st, r, 6));
        s.on("POST", "passLesson/{id}", true, r -> pass(st, r));
        s.on("POST", "questionResult", true, r -> checkQuestion(st, r));
        s.on("GET", "favorites", true, r -> bookmarks(st, r.user));
        for (String kind : new String[]{"word", "grammar", "table", "idiom"}) {
            s.on("POST", "favorites/" + kind + "/{id}", true, r -> {
                int id = r.intParam(0);
                if (!items(st, kind).containsKey(id)) throw fail(404, "no such " + kind);
                r.user.fav(kind).add(id);
                return obj("id", id, "favorite", true);
            });
            s.on("DELETE", "favorites/" + kind + "/{id}", true, r -> {
                r.user.fav(kind).remove(r.intParam(0));
                return obj("id", r.intParam(0), "favorite", false);
            });
            s.on("POST", "favorites/" + kind, true, r -> {
                List<Integer> ids = ids(r.json);
                ids.forEach(r.user.fav(kind)::remove);
                return obj("removed", ids);
            });
        }
        s.on("GET", "placement/istestavailable", true, r -> obj("available", available(st, r.user)));
        s.on("GET", "placement/standard", true, r -> placementTest(st, r.user));
        s.on("POST", "placement/Result", true, r -> grade(st, r));
        s.on("GET", "placement/items/{id}", true, r -> attemptDetails(st, r));
        s.on("GET", "findItemCat/{term}/all", true, r -> obj("data", search(st, r, r.param(0), null)));
        s.on("POST", "findItemCat/filter", true, r -> {
            JsonObject body = r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
            List<String> types = new ArrayList<>();
            for (JsonObject f : list(body, "filters")) types.add(str(f, "title_en"));
            return search(st, r, str(body, "term") == null ? "" : str(body, "term"), types);
        });
    }

    // ---------------------------------------------------------------- rendering

    static JsonObject lesson(Store st, int id) {
        JsonObject l = st.lessons.get(id);
        if (l == null) throw fail(404, "no such lesson");
        return l;
    }

    static JsonObject lessonJson(Store st, Store.User u, JsonObject l) {
        JsonObject level = st.levels.get(num(l, "level", 0));
        return obj("lessonId", num(l, "id", 0), "lessonName", str(l, "name"), "lessonDuration", num(l, "duration", 0),
                "lessonImage", str(l, "image"), "lessonProgress", st.lessonProgress(u, l), "lessonOrder", num(l, "order", 0),
                "lessonTitle", str(l, "title"), "levelId", num(l, "level", 0), "levelName", str(level, "name"),
                "lessonLocked", !bool(l, "free"));
    }

    static JsonObject level(Store st, Store.User u, JsonObject level) {
        JsonArray lessons = new JsonArray();
        int passed = 0;
        JsonObject study = null;
        List<JsonObject> ls = st.lessonsOfLevel(num(level, "id", 0));
        for (JsonObject l : ls) {
            JsonObject lj = lessonJson(st, u, l);
            lessons.add(lj);
            if (st.lessonProgress(u, l) == 100) passed++;
            else if (study == null) study = lj;
        }
        if (study == null && !ls.isEmpty()) study = lessonJson(st, u, ls.get(ls.size() - 1));
        return obj("levelId", num(level, "id", 0), "levelName", str(level, "name"), "title_color", str(level, "title_color"),
                "lesson_count", ls.size(), "levelImage", str(level, "image"), "lessons", lessons,
                "levelPassed", !ls.isEmpty() && passed == ls.size(), "levelOrder", num(level, "order", 0),
                "lesson_passed", passed, "study_lesson", study);
    }

    static JsonObject part(Store st, Store.User u, JsonObject lesson, JsonObject p) {
        int type = num(p, "type", 1), id = num(p, "id", 0), lessonId = num(lesson, "id", 0);
        JsonObject out = obj("typeIndex", type, "typeName", TYPE_NAMES[type], "title", str(p, "title"),
                "description", str(p, "description"), "audio", str(p, "audio"), ID_KEYS[type], id,
                "passed", u.passedLessons.contains(lessonId) || u.passedParts.contains(lessonId + ":" + id),
                "favorite", type == 2 && u.fav("grammar").contains(id), "lessonId", lessonId);
        if (p.has("text")) {
            JsonArray text = new JsonArray();
            for (JsonObject line : list(p, "text")) {
                JsonObject l = with(line, "typeGrammar", str(line, "type"), "grammarId", id, "lessonId", lessonId);
                if (line.has("table")) l.add("table", table(st, u, line.getAsJsonObject("table")));
                text.add(l);
            }
            out.add("text", text);
        }
        if (p.has("words")) out.add("words", words(st, u, list(p, "words")));
        if (p.has("idioms")) {
            JsonArray a = new JsonArray();
            for (JsonObject i : list(p, "idioms")) a.add(idiom(st, u, i));
            out.add("idioms", a);
        }
        if (p.has("exercises")) {
            JsonArray ex = new JsonArray();
            for (JsonObject e : list(p, "exercises")) ex.add(practice(e, id));
            out.add("exercises", ex);
        }
        if (p.has("questions")) out.add("questions", questions(list(p, "questions"), id, str(p, "title")));
        if (type == 6) {
            for (String k : new String[]{"title_fa", "image", "voice", "raw_text", "raw_text_fa", "html_text", "html_text_fa"})
                out.add(k, p.get(k));
            out.add("practices", practice(p.getAsJsonObject("practice"), id));
            List<JsonObject> hl = new ArrayList<>();
            for (JsonElement w : p.getAsJsonArray("highlights")) hl.add(st.words.get(w.getAsInt()));
            out.add("highlights", words(st, u, hl));
        }
        if (type == 7) {
            Map<Integer, JsonObject> persons = new LinkedHashMap<>();
            for (JsonObject pe : list(p, "persons")) persons.put(num(pe, "id", 0), pe);
            JsonArray items = new JsonArray();
            for (JsonObject i : list(p, "items")) items.add(with(i, "person", persons.get(num(i, "person", 0))));
            out.add("items", items);
            out.add("persons", p.get("persons"));
        }
        return out;
    }

    private static JsonArray words(Store st, Store.User u, List<JsonObject> ws) {
        JsonArray a = new JsonArray();
        for (JsonObject w : ws) {
            JsonObject l = st.lessons.get(st.itemLesson.get(num(w, "id", 0)));
            a.add(with(w, "vocabulary_id", num(w, "id", 0), "favorite", u.fav("word").contains(num(w, "id", 0)),
                    "levelName", str(st.levels.get(num(l, "level", 0)), "name"), "lessonId", num(l, "id", 0),
                    "lessonName", str(l, "name"), "lessonLocked", !bool(l, "free"),
                    "created_at", "2024-01-01 00:00:00", "updated_at", "2024-01-01 00:00:00"));
        }
        return a;
    }

    private static JsonObject idiom(Store st, Store.User u, JsonObject i) {
        int id = num(i, "id", 0);
        return with(i, "idiom_id", id, "favorite", u.fav("idiom").contains(id), "lessonId", st.itemLesson.get(id));
    }

    private static JsonObject table(Store st, Store.User u, JsonObject t) {
        int id = num(t, "id", 0);
        JsonObject l = st.lessons.get(st.itemLesson.get(id));
        return with(t, "favorite", u.fav("table").contains(id), "levelName", str(st.levels.get(num(l, "level", 0)), "name"),
                "lessonId", num(l, "id", 0), "lessonName", str(l, "name"), "lessonLocked", !bool(l, "free"), "start_at", 0);
    }

    private static JsonObject practice(JsonObject e, int partId) {
        return obj("title", str(e, "title"), "questions", questions(list(e, "questions"), partId, str(e, "title")));
    }

    static JsonArray questions(List<JsonObject> qs, int examId, String pageTitle) {
        JsonArray a = new JsonArray();
        int i = 0;
        for (JsonObject q : qs) {
            JsonObject c = with(q, "examId", examId, "sort_order", i++);
            if (!c.has("title")) c.addProperty("title", pageTitle);
            if (!c.has("questionType")) c.addProperty("questionType", 2);
            JsonArray opts = new JsonArray();
            for (JsonObject o : list(q, "questionOptions")) opts.add(with(o, "question_id", num(q, "id", 0), "answer_id", str(o, "id")));
            c.add("questionOptions", opts);
            a.add(c);
        }
        return a;
    }

    private static Object typedPart(Store st, BackendServer.Req r, int type) {
        JsonObject lesson = lesson(st, r.intParam(0));
        for (JsonObject p : list(lesson, "parts"))
            if (num(p, "type", 0) == type) return part(st, r.user, lesson, p);
        throw fail(404, "this lesson has no " + TYPE_NAMES[type] + " part");
    }

    // ---------------------------------------------------------------- home

    private static Object home(Store st, Store.User u) {
        JsonArray levels = new JsonArray();
        for (JsonObject l : st.levels.values()) levels.add(level(st, u, l));
        JsonObject current = currentLevel(st, u);
        JsonObject levelJson = level(st, u, current);
        JsonObject lastLesson = u.lastLessonId != null ? lessonJson(st, u, st.lessons.get(u.lastLessonId))
                : levelJson.getAsJsonObject("study_lesson");
        List<JsonObject> all = new ArrayList<>(st.levels.values());
        boolean started = !u.passedParts.isEmpty() || !u.passedLessons.isEmpty();
        JsonObject status = obj("title", started ? "ادامه یادگیری" : "شروع یادگیری", "study_level", levelJson,
                "is_last_level", all.get(all.size() - 1) == current, "is_study_started", started,
                "is_last_studied_level_completed", levelJson.get("levelPassed"));
        JsonArray videos = new JsonArray();
        List<JsonObject> vs = new ArrayList<>(st.videos.values());
        for (int i = vs.size() - 1; i >= 0 && videos.size() < 6; i--) videos.add(MediaApi.video(st, u, vs.get(i)));
        return obj("levels", levels, "home_episodesV2", MediaApi.allEpisodes(st, u), "user", st.userJson(u),
                "last_lesson", lastLesson, "messages", AccountApi.notifications(st, u), "videos", videos,
                "study_status", status);
    }

    private static JsonObject currentLevel(Store st, Store.User u) {
        if (u.lastLessonId != null) return st.levels.get(num(st.lessons.get(u.lastLessonId), "level", 0));
        for (JsonObject l : st.levels.values()) if (str(l, "name").equals(u.levelName)) return l;
        return st.levels.values().iterator().next();
    }

    // ---------------------------------------------------------------- passes

    private static Object pass(Store st, BackendServer.Req r) {
        JsonObject lesson = lesson(st, r.intParam(0));
        int lessonId = num(lesson, "id", 0);
        String type = r.field("item_type");
        String item = r.field("item_id");
        if (type == null && item == null) {
            r.user.passedLessons.add(lessonId); // the whole lesson (final quiz passed)
        } else {
            int itemId = parse(item, -1), typeIndex = typeIndex(type);
            boolean any = false;
            for (JsonObject p : list(lesson, "parts"))
                if (num(p, "id", 0) == itemId) any = r.user.passedParts.add(lessonId + ":" + itemId) | true;
            if (!any && item == null) for (JsonObject p : list(lesson, "parts")) // no id: every part of the type
                if (num(p, "type", 0) == typeIndex) any = r.user.passedParts.add(lessonId + ":" + num(p, "id", 0)) | true;
            if (!any) throw fail(404, "no such part in this lesson");
        }
        r.user.lastLessonId = lessonId;
        return obj("lessonId", lessonId, "lessonProgress", st.lessonProgress(r.user, lesson));
    }

    static int typeIndex(String name) {
        if (name == null) return -1;
        if (name.equalsIgnoreCase("conversation")) return 1;
        for (int i = 1; i < TYPE_NAMES.length; i++) if (TYPE_NAMES[i].equalsIgnoreCase(name.trim())) return i;
        return parse(name, -1);
    }

    private static Object checkQuestion(Store st, BackendServer.Req r) {
        JsonObject q = r.body();
        int id = num(q, "id", -1);
        JsonObject user = q.has("user_answer") && q.get("user_answer").isJsonObject() ? q.getAsJsonObject("user_answer") : null;
        for (JsonObject lesson : st.lessons.values())
            for (JsonObject p : list(lesson, "parts"))
                for (JsonObject found : allQuestions(p))
                    if (num(found, "id", 0) == id) {
                        JsonArray opts = new JsonArray();
                        for (JsonObject o : list(found, "questionOptions"))
                            opts.add(with(o, "question_id", id, "is_user_answer", user != null && str(o, "id").equals(str(user, "id"))));
                        return with(found, "questionOptions", opts, "user_answer", user);
                    }
        throw fail(404, "no such question");
    }

    private static List<JsonObject> allQuestions(JsonObject part) {
        List<JsonObject> qs = new ArrayList<>(list(part, "questions"));
        for (JsonObject e : list(part, "exercises")) qs.addAll(list(e, "questions"));
        if (part.has("practice")) qs.addAll(list(part.getAsJsonObject("practice"), "questions"));
        return qs;
    }

    // ---------------------------------------------------------------- bookmarks

    private static Map<Integer, JsonObject> items(Store st, String kind) {
        return switch (kind) {
            case "word" -> st.words;
            case "grammar" -> st.grammars;
            case "table" -> st.tables;
            default -> st.idioms;
        };
    }

    /** The ids of a bulk delete: any array of numbers in the body, or a bare array. */
    static List<Integer> ids(JsonElement body) {
        List<Integer> out = new ArrayList<>();
        if (body.isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray())
                if (e.isJsonPrimitive()) out.add(parse(e.getAsString(), -1));
                else if (e.isJsonObject() && e.getAsJsonObject().has("id")) out.add(e.getAsJsonObject().get("id").getAsInt());
        } else if (body.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet())
                if (e.getValue().isJsonArray()) out.addAll(ids(e.getValue()));
        }
        return out;
    }

    private static Object bookmarks(Store st, Store.User u) {
        List<JsonObject> ws = new ArrayList<>();
        for (int id : u.fav("word")) ws.add(st.words.get(id));
        JsonArray grammars = new JsonArray(), tables = new JsonArray(), idioms = new JsonArray();
        for (int id : u.fav("grammar")) {
            JsonObject p = st.grammars.get(id), l = st.lessons.get(st.itemLesson.get(id));
            JsonObject first = list(p, "text").isEmpty() ? new JsonObject() : list(p, "text").get(0);
            grammars.add(obj("id", id, "grammarId", id, "title", str(p, "title"), "english", str(first, "english"),
                    "persian", str(first, "persian"), "text", str(p, "description"), "type", "text", "typeGrammar", "text",
                    "levelName", str(st.levels.get(num(l, "level", 0)), "name"), "lessonId", num(l, "id", 0),
                    "lessonName", str(l, "name"), "lessonLocked", !bool(l, "free"), "favorite", true));
        }
        for (int id : u.fav("table")) tables.add(table(st, u, st.tables.get(id)));
        for (int id : u.fav("idiom")) idioms.add(idiom(st, u, st.idioms.get(id)));
        JsonArray videos = new JsonArray();
        for (String id : u.videoBookmarks) videos.add(MediaApi.video(st, u, st.videos.get(id)));
        return obj("words", words(st, u, ws), "grammars", grammars, "tables", tables, "bookmarks", videos,
                "idioms", idioms, "errors", null);
    }

    // ---------------------------------------------------------------- placement test

    private static boolean available(Store st, Store.User u) {
        return u.attemptIds.size() < st.rule("placement_attempts");
    }

    private static JsonObject placement(Store st) {
        return st.data.getAsJsonObject("placement");
    }

    private static Object placementTest(Store st, Store.User u) {
        JsonArray qs = new JsonArray();
        int i = 0;
        for (JsonObject q : list(placement(st), "questions")) {
            JsonObject c = q.deepCopy();
            c.remove("answer"); // the key stays on the server
            c.addProperty("sort_order", i++);
            c.addProperty("questionType", 2);
            c.addProperty("title", str(placement(st), "title"));
            JsonArray opts = new JsonArray();
            for (JsonObject o : list(q, "questionOptions")) opts.add(with(o, "question_id", num(q, "id", 0)));
            c.add("questionOptions", opts);
            qs.add(c);
        }
        return obj("id", str(placement(st), "id"), "title", str(placement(st), "title"), "questions", qs,
                "available", available(st, u));
    }

    private static Object grade(Store st, BackendServer.Req r) {
        if (!available(st, r.user)) throw fail(403, "no placement attempts left");
        JsonObject b = r.body();
        Store.Attempt a = new Store.Attempt();
        a.id = st.newId();
        a.userId = r.user.id;
        a.duration = Math.max(0, num(b, "duration", 0));
        for (JsonObject ans : list(b, "answers")) {
            int qid = num(ans, "question_id", -1);
            if (qid > 0 && str(ans, "id") != null) a.picks.put(qid, str(ans, "id"));
        }
        List<JsonObject> qs = list(placement(st), "questions");
        for (JsonObject q : qs) if (str(q, "answer").equals(a.picks.get(num(q, "id", 0)))) a.correct++;
        JsonObject band = null;
        for (JsonObject bd : list(placement(st), "bands")) if (a.correct >= num(bd, "min_correct", 0)) band = bd;
        a.levelId = num(band, "level", 1);
        a.score = str(band, "score");
        a.slug = str(band, "slug");
        st.attempts.put(a.id, a);
        r.user.attemptIds.add(a.id);
        r.user.levelName = str(st.levels.get(a.levelId), "name");
        return result(st, r.user, a, qs.size());
    }

    private static JsonObject result(Store st, Store.User u, Store.Attempt a, int total) {
        JsonObject lv = level(st, u, st.levels.get(a.levelId));
        return obj("id", a.id, "title", str(placement(st), "title"), "user_id", String.valueOf(a.userId),
                "duration", a.duration, "correct_answers", a.correct, "incorrect_answers", String.valueOf(total - a.correct),
                "formatted_duration", String.format(Locale.ROOT, "%02d:%02d", a.duration / 60, a.duration % 60),
                "level", lv, "score", a.score, "slug", a.slug, "share_link", st.base + "/placement/share/" + a.id);
    }

    private static Object attemptDetails(Store st, BackendServer.Req r) {
        Store.Attempt a = st.attempts.get(r.param(0));
        if (a == null || a.userId != r.user.id) throw fail(404, "no such test result");
        JsonArray qs = new JsonArray();
        List<JsonObject> all = list(placement(st), "questions");
        int i = 0;
        for (JsonObject q : all) {
            int qid = num(q, "id", 0);
            String pick = a.picks.get(qid);
            JsonArray opts = new JsonArray();
            JsonObject userAnswer = null;
            for (JsonObject o : list(q, "questionOptions")) {
                boolean picked = str(o, "id").equals(pick);
                JsonObject oj = with(o, "question_id", qid, "correct", str(o, "id").equals(str(q, "answer")),
                        "is_user_answer", picked);
                if (picked) userAnswer = oj;
                opts.add(oj);
            }
            JsonObject c = q.deepCopy();
            c.remove("answer");
            qs.add(with(c, "questionOptions", opts, "user_answer", userAnswer, "sort_order", i++, "questionType", 2));
        }
        return with(result(st, r.user, a, all.size()), "questions", qs);
    }

    // ---------------------------------------------------------------- search

    private static JsonObject search(Store st, BackendServer.Req r, String text, List<String> types) {
        String term = text.toLowerCase(Locale.ROOT).trim();
        int limit = Math.max(1, parse(r.query.get("limit"), 10)), offset = Math.max(0, parse(r.query.get("offset"), 0));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject lv : st.levels.values())
            if (has(term, str(lv, "name"))) hits.add(hit("level", str(lv, "name"), num(lv, "id", 0), null, lv, null));
        for (JsonObject l : st.lessons.values()) {
            JsonObject lv = st.levels.get(num(l, "level", 0));
            if (has(term, str(l, "name"), str(l, "title"))) hits.add(hit("lesson", str(l, "name"), num(l, "id", 0), l, lv, null));
            for (JsonObject p : list(l, "parts")) {
                int type = num(p, "type", 0);
                for (JsonObject w : list(p, "words"))
                    if (has(term, str(w, "english"), str(w, "persian"))) hits.add(hit("word", str(w, "english"), num(w, "id", 0), l, lv, null));
                for (JsonObject i : list(p, "idioms"))
                    if (has(term, str(i, "title"), str(i, "idiom_in_persian"))) hits.add(hit("idiom", str(i, "title"), num(i, "id", 0), l, lv, null));
                if (type == 2 && has(term, str(p, "title"), str(p, "description"))) hits.add(hit("grammar", str(p, "title"), num(p, "id", 0), l, lv, null));
                if (type == 6 && has(term, str(p, "title"), str(p, "raw_text"))) hits.add(hit("reading", str(p, "title"), num(p, "id", 0), l, lv, null));
                for (JsonObject q : list(p, "questions"))
                    if (has(term, str(q, "questionTitle"))) hits.add(hit("question", str(q, "questionTitle"), num(q, "id", 0), l, lv, num(p, "id", 0)));
            }
        }
        for (JsonObject story : list(st.data, "stories"))
            for (JsonObject e : list(story, "episodes"))
                if (has(term, str(story, "title"), str(e, "title"), str(e, "description")))
                    hits.add(with(hit("story", str(e, "title"), Integer.parseInt(str(e, "id")), null, null, null), "story_id", str(story, "id")));
        for (JsonObject v : st.videos.values())
            if (has(term, str(v, "title"), str(v, "description")))
                hits.add(with(hit("video", str(v, "title"), Integer.parseInt(str(v, "id")), null, null, null), "video_id", str(v, "id")));
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject h : hits) counts.merge(str(h, "category_name"), 1, Integer::sum);
        JsonArray cats = new JsonArray();
        int n = 1;
        for (Map.Entry<String, Integer> c : counts.entrySet()) cats.add(category(n++, c.getKey(), c.getValue()));
        if (types != null) hits.removeIf(h -> !types.contains(str(h, "category_name")));
        return obj("totalCount", hits.size(), "total_count", hits.size(), "categories", cats,
                "result", hits.subList(Math.min(offset, hits.size()), Math.min(offset + limit, hits.size())));
    }

    private static boolean has(String term, String... texts) {
        for (String t : texts) if (t != null && !term.isEmpty() && t.toLowerCase(Locale.ROOT).contains(term)) return true;
        return false;
    }

    private static JsonObject hit(String type, String title, int id, JsonObject lesson, JsonObject level, Integer examId) {
        return obj("category_name", type, "title", title, "id", String.valueOf(id),
                "lesson_id", lesson == null ? null : String.valueOf(num(lesson, "id", 0)),
                "lesson_title", lesson == null ? null : str(lesson, "name"),
                "level_id", level == null ? null : String.valueOf(num(level, "id", 0)),
                "level_name", level == null ? null : str(level, "name"),
                "exam_id", examId == null ? null : String.valueOf(examId), "video_id", null, "story_id", null);
    }

    private static JsonObject category(int id, String name, int count) {
        return obj("id", id, "title", name, "title_en", name, "titleEn", name, "count", count, "is_selected", false);
    }
}
