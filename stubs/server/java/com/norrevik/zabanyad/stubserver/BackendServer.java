/*
 * BackendServer: a stand-in for the app's REST backend, which can't be had. It is written from
 * the app's callers (shared/API.md lists them) and is no copy of the real service. It runs on the
 * JDK's HTTP server with Gson, binds 127.0.0.1 only, serves the API under /api/v1/, the country
 * check at /json and placeholder media, and keeps its state in memory (see Store).
 *
 * Start: java -cp gson.jar:classes com.norrevik.zabanyad.stubserver.BackendServer [port] [data.json]
 * Port 0 takes any free port. Files come from the folder in the system property
 * zabanyad.stubs.dir (default stubs/server), the data file also from zabanyad.stubs.data.
 */
package com.norrevik.zabanyad.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String API = "/api/v1/";

    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();
    final Store store;
    final Path mediaDir;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        if (args.length > 1) System.setProperty("zabanyad.stubs.data", args[1]);
        BackendServer server = start(port);
        System.out.println("listening on http://127.0.0.1:" + server.getPort());
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) and returns it. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    private BackendServer(int port) throws IOException {
        Path dir = Paths.get(System.getProperty("zabanyad.stubs.dir", "stubs/server"));
        Path data = Paths.get(System.getProperty("zabanyad.stubs.data", dir.resolve("data.json").toString()));
        mediaDir = dir.resolve("media");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store(data, "http://127.0.0.1:" + http.getAddress().getPort());
        AccountApi.register(this);
        ShopApi.register(this);
        LearningApi.register(this);
        MediaApi.register(this);
        http.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return store.base;
    }

    public Store getStore() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private record Route(String method, Pattern pattern, boolean auth, Handler handler) {
    }

    /** Adds a route; path is relative to /api/v1/, "{x}" is one path segment. */
    void on(String method, String path, boolean auth, Handler handler) {
        String regex = path.replaceAll("\\{[a-z_]+}", "([^/]+)");
        routes.add(new Route(method, Pattern.compile(regex), auth, handler));
    }

    /** An error answer: thrown by handlers, sent as status + JSON body. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body;

        Fail(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    static Fail fail(int status, String message) {
        return new Fail(status, obj("message", message, "errors", obj("error_message", message)));
    }

    /** A 400 with field errors, e.g. {"errors":{"email":["..."]}}. */
    static Fail fieldErrors(Map<String, String> errors) {
        JsonObject e = new JsonObject();
        errors.forEach((k, v) -> {
            JsonArray a = new JsonArray();
            a.add(v);
            e.add(k, a);
        });
        return new Fail(400, obj("message", errors.values().iterator().next(), "errors", e));
    }

    /** A reply with a status other than 200. */
    record Res(int status, JsonElement body) {
    }

    /** One request, parsed. */
    static final class Req {
        String method;
        String path;
        String[] params;
        Map<String, String> query = new HashMap<>();
        Map<String, String> form = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        JsonElement json = JsonNull.INSTANCE;
        Store.User user;
        InetAddress remote;
        Headers headers;

        String param(int i) {
            return params[i];
        }

        int intParam(int i) {
            try {
                return Integer.parseInt(params[i]);
            } catch (NumberFormatException e) {
                throw fail(404, "not found");
            }
        }

        String field(String name) {
            if (form.containsKey(name)) return form.get(name);
            if (json.isJsonObject() && json.getAsJsonObject().has(name) && !json.getAsJsonObject().get(name).isJsonNull()) {
                JsonElement e = json.getAsJsonObject().get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        JsonObject body() {
            return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod().toUpperCase();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (method.equals("GET") && serveMedia(ex, path)) return;
            if (path.equals("/json") || path.startsWith("/json/")) {
                send(ex, 200, AccountApi.geo(store, ex.getRemoteAddress().getAddress()));
                return;
            }
            if (path.startsWith("/pay/")) { // the stand-in payment page: nothing is ever paid
                send(ex, 200, obj("status", "unpaid", "message", "payment is not available here; no subscription granted"));
                return;
            }
            if (!path.startsWith(API)) {
                send(ex, 404, obj("message", "not found"));
                return;
            }
            String rel = path.substring(API.length());
            while (rel.endsWith("/")) rel = rel.substring(0, rel.length() - 1);
            Req req = new Req();
            req.method = method;
            req.path = rel;
            req.headers = ex.getRequestHeaders();
            req.remote = ex.getRemoteAddress().getAddress();
            parseQuery(ex.getRequestURI().getRawQuery(), req.query);
            parseBody(req, ex.getRequestHeaders().getFirst("Content-Type"), body);
            Route found = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(rel);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!r.method.equals(method)) continue;
                found = r;
                req.params = new String[m.groupCount()];
                for (int i = 0; i < m.groupCount(); i++) req.params[i] = decode(m.group(i + 1));
                break;
            }
            if (found == null) {
                send(ex, pathKnown ? 405 : 404, obj("message", pathKnown ? "method not allowed" : "not found"));
                return;
            }
            Object out;
            synchronized (store) {
                if (found.auth) req.user = store.userForToken(token(req.headers));
                out = found.handler.handle(req);
            }
            if (out instanceof Res res) send(ex, res.status, res.body);
            else send(ex, 200, tree(out));
            System.out.println(method + " " + path + " -> " + (out instanceof Res res ? res.status : 200));
        } catch (Fail f) {
            send(ex, f.status, f.body);
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + f.status);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, obj("message", "server error: " + e));
        } finally {
            ex.close();
        }
    }

    /** The token from Authorization (optional "Bearer "), or the Token / X-Auth-Token headers. */
    static String token(Headers h) {
        String t = h.getFirst("Authorization");
        if (t == null) t = h.getFirst("X-Auth-Token");
        if (t == null) t = h.getFirst("Token");
        if (t == null) return null;
        t = t.trim();
        if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
        else if (t.regionMatches(true, 0, "Token ", 0, 6)) t = t.substring(6).trim();
        return t;
    }

    private static void send(HttpExchange ex, int status, JsonElement body) {
        try {
            byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } catch (IOException ignored) {
            // the client went away
        }
    }

    // ---------------------------------------------------------------- media

    private static final String[] MEDIA_PREFIXES = {"/images/", "/media/", API + "tracks/", API + "video/", API + "avatar/"};

    /** Serves a media name: an uploaded avatar, media/NAME, media/placeholder.EXT, else one made in code. */
    private boolean serveMedia(HttpExchange ex, String path) throws IOException {
        String prefix = null;
        for (String p : MEDIA_PREFIXES) if (path.startsWith(p)) prefix = p;
        if (prefix == null || path.length() == prefix.length()) return false;
        String name = decode(path.substring(path.lastIndexOf('/') + 1));
        byte[] bytes;
        synchronized (store) {
            bytes = store.avatars.get(name);
        }
        Path file = mediaDir.resolve(name).normalize();
        if (bytes == null && file.startsWith(mediaDir) && Files.isRegularFile(file)) bytes = Files.readAllBytes(file);
        String lower = name.toLowerCase();
        String type, ext;
        if (lower.endsWith(".mp3") || lower.endsWith(".wav") || lower.endsWith(".m4a") || prefix.endsWith("tracks/")) {
            type = "audio/wav";
            ext = "wav";
        } else if (lower.endsWith(".m3u8") || lower.endsWith(".ts")) { // an HLS playlist and its segment
            type = lower.endsWith(".ts") ? "video/mp2t" : "application/vnd.apple.mpegurl";
            ext = lower.substring(lower.lastIndexOf('.') + 1);
        } else if (lower.endsWith(".mp4") || prefix.endsWith("video/")) {
            type = "video/mp4";
            ext = "mp4";
        } else {
            type = "image/png";
            ext = "png";
        }
        Path placeholder = mediaDir.resolve("placeholder." + ext);
        if (bytes == null && Files.isRegularFile(placeholder)) bytes = Files.readAllBytes(placeholder);
        if (bytes == null) bytes = ext.equals("wav") ? Placeholders.wav() : ext.equals("mp4") ? Placeholders.mp4() : Placeholders.png();
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
        return true;
    }

    /** Tiny valid placeholder files, made in code. */
    static final class Placeholders {
        static byte[] png() {
            // 1x1 RGBA PNG
            return java.util.Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        }

        static byte[] wav() {
            int samples = 800; // 0.1 s of silence, 8 kHz mono 8-bit
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            writeAscii(out, "RIFF");
            writeLe(out, 36 + samples, 4);
            writeAscii(out, "WAVEfmt ");
            writeLe(out, 16, 4);
            writeLe(out, 1, 2);
            writeLe(out, 1, 2);
            writeLe(out, 8000, 4);
            writeLe(out, 8000, 4);
            writeLe(out, 1, 2);
            writeLe(out, 8, 2);
            writeAscii(out, "data");
            writeLe(out, samples, 4);
            for (int i = 0; i < samples; i++) out.write(128);
            return out.toByteArray();
        }

        static byte[] mp4() {
            // an ftyp box only: enough for a file-type probe, no frames
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            writeBe(out, 24);
            writeAscii(out, "ftypisom");
            writeBe(out, 512);
            writeAscii(out, "isomiso2");
            return out.toByteArray();
        }

        private static void writeAscii(ByteArrayOutputStream out, String s) {
            out.writeBytes(s.getBytes(StandardCharsets.US_ASCII));
        }

        private static void writeLe(ByteArrayOutputStream out, int v, int n) {
            for (int i = 0; i < n; i++) out.write((v >> (8 * i)) & 0xff);
        }

        private static void writeBe(ByteArrayOutputStream out, int v) {
            for (int i = 3; i >= 0; i--) out.write((v >> (8 * i)) & 0xff);
        }
    }

    // ---------------------------------------------------------------- parsing

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseBody(Req req, String contentType, byte[] body) {
        if (body.length == 0) return;
        String ct = contentType == null ? "" : contentType.toLowerCase();
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), req.form);
        } else if (ct.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (m.find()) parseMultipart(body, m.group(1), req);
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return;
            try {
                req.json = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw fail(400, "bad JSON body");
            }
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = Math.max(dataStart, next - 2);
            byte[] data = java.util.Arrays.copyOfRange(body, dataStart, dataEnd);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            String partName = name.find() ? name.group(1) : "";
            String value = new String(data, StandardCharsets.UTF_8);
            if (head.contains("filename=")) req.files.put(partName, data);
            else if (head.toLowerCase().contains("application/json") && value.startsWith("\""))
                req.form.put(partName, JsonParser.parseString(value).getAsString()); // a Gson-encoded string part
            else req.form.put(partName, value);
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- JSON helpers

    /** Builds a JSON object from key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            for (Object x : c) a.add(tree(x));
            return a;
        }
        if (v instanceof Map<?, ?> m) {
            JsonObject o = new JsonObject();
            m.forEach((k, x) -> o.add(String.valueOf(k), tree(x)));
            return o;
        }
        return GSON.toJsonTree(v);
    }

    /** A copy of an object with the given extra keys set. */
    static JsonObject with(JsonObject base, Object... kv) {
        JsonObject o = base.deepCopy();
        JsonObject extra = obj(kv);
        for (Map.Entry<String, JsonElement> e : extra.entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String key, int dflt) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? dflt : e.getAsInt();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsJsonObject());
        return out;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
