/*
 * Stand-in for the platform's server (which can't be had): a small HTTP server on 127.0.0.1 that answers the app's
 * API from a JSON data object (a file, or one the tests pass in). It checks each request's signed envelope and its
 * bearer token, computes every answer from the data and keeps the changes the calls make in memory. Start it with
 * the example data:
 *
 *     java -cp ~/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar \
 *         stubs/stubserver/PlatformServer.java stubs/stubserver/example-data.json 8080
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;

/**
 * The platform's server, answering from {@code data}: {@code users} [{uid, username, password, nickname,
 * user_icon, mobile, id_card}], {@code tokens} [{uid, access_token, refresh_token, expired, auth, token}] (the
 * sessions; sign-in adds one), {@code version} {vercode, version_name, isforce, appdir, updateContent,
 * package_size}, {@code home_pages} {page id: [section, ...]}, {@code customer} (the customer-service
 * centre: jy_kf, online_time, ts_email, typeList, question_list) and {@code files} {path: content} (what a GET
 * downloads).
 */
public class PlatformServer {

    private static final String SIGN_IN = "/auth/password_login";
    private static final String REFRESH = "/auth/refresh_token";

    private final JsonObject data;
    private final Map<String, Function<Map<String, String>, JsonObject>> endpoints = new HashMap<>();
    /** The endpoints that answer without a valid access token. */
    private final Set<String> open = new HashSet<>(Arrays.asList(SIGN_IN, REFRESH));
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    public PlatformServer(JsonObject data) {
        this.data = data;
        endpoints.put(SIGN_IN, this::passwordLogin);
        endpoints.put("/user/info", this::userInfo);
        endpoints.put(REFRESH, this::refreshToken);
        endpoints.put("/index/get_version", this::getVersion);
        endpoints.put("/index/home_page", this::homePage);
        endpoints.put("/customer/info", this::customerInfo);
    }

    public static PlatformServer fromFile(Path json) {
        try {
            String text = new String(Files.readAllBytes(json), StandardCharsets.UTF_8);
            return new PlatformServer(JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Listens on 127.0.0.1:{@code port} (0: any free port) and returns the port. */
    public int start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The live data: what the server answers from and what its calls change. */
    public JsonObject data() {
        return data;
    }

    /** Args: the data file and the port. */
    public static void main(String[] args) {
        PlatformServer server = fromFile(Paths.get(args[0]));
        server.start(Integer.parseInt(args[1]));
        System.out.println(server.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        if ("GET".equals(exchange.getRequestMethod())) {
            download(exchange);
            return;
        }
        JsonObject reply;
        try {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (data) {
                reply = answer(path, body, exchange.getRequestHeaders().getFirst("Authorization"));
            }
        } catch (RuntimeException e) {
            reply = fail("error", "服务器错误: " + e);
        }
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A GET fetches a file: {@code files} {path: its content}, such as the update's APK at the version's appdir. */
    private void download(HttpExchange exchange) throws IOException {
        JsonElement file;
        synchronized (data) {
            file = data.has("files") ? data.getAsJsonObject("files").get(exchange.getRequestURI().getPath()) : null;
        }
        byte[] bytes = file == null ? new byte[0] : file.getAsString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String path, String body, String authorization) {
        Map<String, String> params = unpack(body);
        if (params == null || !params.containsKey("sign")
                || !params.get("sign").equals(sign(params))) {
            return fail("error", "签名错误");
        }
        if (authorization != null && !open.contains(path) && !validAccessToken(authorization)) {
            return fail("expired", "登录已过期");
        }
        Function<Map<String, String>, JsonObject> endpoint = endpoints.get(path);
        if (endpoint == null) {
            return fail("error", "未知接口: " + path);
        }
        return endpoint.apply(params);
    }

    /** The parameters in the form's "data" field, or null when it is missing or not Base64. */
    private static Map<String, String> unpack(String body) {
        String packed = parseQuery(body).get("data");
        if (packed == null) {
            return null;
        }
        // The client's token refresh URL-encodes the field before the form encodes it again.
        if (packed.indexOf('%') >= 0) {
            packed = URLDecoder.decode(packed, StandardCharsets.UTF_8);
        }
        try {
            return parseQuery(new String(Base64.getDecoder().decode(packed.trim()), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new HashMap<>();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    /** The MD5 (lowercase hex) of the parameters' query string, sorted by name, "sign" left out. */
    private static String sign(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getKey().equals("sign")) {
                continue;
            }
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(query.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean validAccessToken(String authorization) {
        String accessToken = authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : "";
        for (JsonElement element : array("tokens")) {
            JsonObject session = element.getAsJsonObject();
            if (!accessToken.isEmpty() && accessToken.equals(str(session, "access_token"))
                    && !(session.has("expired") && session.get("expired").getAsBoolean())) {
                return true;
            }
        }
        return false;
    }

    private JsonObject passwordLogin(Map<String, String> p) {
        String ident = p.getOrDefault("user_ident", "");
        for (JsonElement element : array("users")) {
            JsonObject user = element.getAsJsonObject();
            boolean named = !ident.isEmpty()
                    && (ident.equals(str(user, "username")) || ident.equals(str(user, "mobile")));
            if (named && str(user, "password").equals(p.getOrDefault("password", ""))) {
                JsonObject session = new JsonObject();
                session.add("uid", user.get("uid"));
                session.addProperty("access_token", randomString());
                session.addProperty("refresh_token", randomString());
                session.addProperty("expired", false);
                session.addProperty("auth", randomString());
                session.addProperty("token", randomString());
                if (!data.has("tokens")) {
                    data.add("tokens", new JsonArray());
                }
                data.getAsJsonArray("tokens").add(session);

                JsonObject reply = new JsonObject();
                reply.add("uid", user.get("uid"));
                reply.add("username", user.get("username"));
                for (String field : new String[] {"auth", "token", "access_token", "refresh_token"}) {
                    reply.add(field, session.get(field));
                }
                reply.addProperty("act", "");
                reply.addProperty("elevate", 0);
                return ok(reply);
            }
        }
        return fail("error", "账号或密码错误");
    }

    private JsonObject userInfo(Map<String, String> p) {
        String uid = p.getOrDefault("uid", "");
        for (JsonElement element : array("tokens")) {
            JsonObject session = element.getAsJsonObject();
            if (uid.equals(str(session, "uid")) && str(session, "auth").equals(p.get("auth"))
                    && str(session, "token").equals(p.get("token"))) {
                for (JsonElement u : array("users")) {
                    JsonObject user = u.getAsJsonObject();
                    if (uid.equals(str(user, "uid"))) {
                        JsonObject reply = new JsonObject();
                        for (String field
                                : new String[] {"uid", "username", "nickname", "user_icon", "mobile", "id_card"}) {
                            if (user.has(field)) {
                                reply.add(field, user.get(field));
                            }
                        }
                        return ok(reply);
                    }
                }
            }
        }
        return fail("no_login", "请先登录");
    }

    private JsonObject refreshToken(Map<String, String> p) {
        String refreshToken = p.getOrDefault("refresh_token", "");
        for (JsonElement element : array("tokens")) {
            JsonObject session = element.getAsJsonObject();
            if (!refreshToken.isEmpty() && refreshToken.equals(str(session, "refresh_token"))) {
                session.addProperty("access_token", randomString());
                session.addProperty("expired", false);
                JsonObject reply = new JsonObject();
                reply.add("access_token", session.get("access_token"));
                reply.add("refresh_token", session.get("refresh_token"));
                return ok(reply);
            }
        }
        return fail("error", "refresh_token 无效");
    }

    private JsonObject getVersion(Map<String, String> p) {
        return ok(data.get("version"));
    }

    private JsonObject customerInfo(Map<String, String> p) {
        return data.has("customer") ? ok(data.get("customer")) : fail("error", "暂无客服信息");
    }

    private JsonObject homePage(Map<String, String> p) {
        JsonObject pages = data.has("home_pages") ? data.getAsJsonObject("home_pages") : new JsonObject();
        String pageId = p.get("page_id");
        if (pageId == null || pageId.isEmpty()) {
            Iterator<String> ids = pages.keySet().iterator();
            pageId = ids.hasNext() ? ids.next() : "";
        }
        JsonElement page = pages.get(pageId);
        return page != null && page.isJsonArray() ? ok(page) : fail("error", "页面不存在");
    }

    private JsonArray array(String name) {
        return data.has(name) ? data.getAsJsonArray(name) : new JsonArray();
    }

    /** The field as a string ("" when missing or null), so numbers and strings compare alike. */
    private static String str(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private String randomString() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("state", "ok");
        reply.addProperty("msg", "");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject fail(String state, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("state", state);
        reply.addProperty("msg", msg);
        return reply;
    }
}
