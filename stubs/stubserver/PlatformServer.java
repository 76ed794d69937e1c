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
import com.google.gson.JsonPrimitive;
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
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;

/**
 * The platform's server, answering from {@code data}: {@code users} [{uid, username, password, nickname,
 * user_icon, mobile, id_card, real_name, adult}], {@code tokens} [{uid, access_token, refresh_token, expired, auth, token}] (the
 * sessions; sign-in adds one), {@code version} {vercode, version_name, isforce, appdir, updateContent,
 * package_size}, {@code home_pages} {page id: [section, ...]}, {@code customer} (the customer-service
 * centre: jy_kf, online_time, ts_email, typeList, question_list), {@code games} [game, ...] (the game list),
 * {@code banners} {ad position id: [{pic, page_type, param}]}, {@code money_card} {help_url, help_url_v2,
 * card_types [{id, name, price, day, reward, give, is_first, ...}], cards [{uid, card_type, expiry_time,
 * reward_days [yyyy-MM-dd]}], user_games {uid: [gameid]}, orders [...], rewards [...]} (the money card: buying adds
 * an order that is never paid, taking the daily reward adds a reward) and {@code files} {path: content} (what a GET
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
        endpoints.put("/game/list", this::gameList);
        endpoints.put("/extend/banner", this::extendBanner);
        endpoints.put("/money_card/info", this::moneyCardInfo);
        endpoints.put("/money_card/get_reward", this::moneyCardReward);
        endpoints.put("/money_card/user_game_list", this::moneyCardUserGames);
        endpoints.put("/money_card/buy", this::moneyCardBuy);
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
                                : new String[] {"uid", "username", "nickname", "user_icon", "mobile", "id_card",
                                        "real_name", "adult"}) {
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

    /**
     * A page ("page" from 1, "pagecount" a page, 12 by default) of the games, those whose name holds "kw", only the
     * 0.1 discount ones with "off99"=1, the most played first with "order"=hot.
     */
    private JsonObject gameList(Map<String, String> p) {
        String kw = p.getOrDefault("kw", "");
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement element : array("games")) {
            JsonObject game = element.getAsJsonObject();
            float discount = game.has("discount") ? game.get("discount").getAsFloat() : 0;
            if (str(game, "gamename").contains(kw)
                    && (!"1".equals(p.get("off99")) || (discount > 0 && discount <= 0.1f))) {
                games.add(game);
            }
        }
        if ("hot".equals(p.get("order"))) {
            games.sort(Comparator.comparingLong((JsonObject game) -> -num(game, "play_count")));
        }
        JsonArray list = new JsonArray();
        games.forEach(list::add);
        return ok(page(list, p));
    }

    /** The banners of the ad position "id" (none for an unknown one). */
    private JsonObject extendBanner(Map<String, String> p) {
        JsonObject banners = data.has("banners") ? data.getAsJsonObject("banners") : new JsonObject();
        JsonElement list = banners.get(p.getOrDefault("id", ""));
        return ok(list != null && list.isJsonArray() ? list : new JsonArray());
    }

    /**
     * The card kinds on sale and, for a signed-in user, their card: open while its expiry is ahead, the days of
     * reward left (today's if not yet taken) and their games.
     */
    private JsonObject moneyCardInfo(Map<String, String> p) {
        String uid = signedInUid(p);
        JsonObject card = uid == null ? null : moneyCardOf(uid);
        long now = System.currentTimeMillis() / 1000;
        long expiry = card == null ? 0 : num(card, "expiry_time");
        boolean open = expiry > now;
        boolean got = card != null && takenToday(card);
        long daysLeft = open ? (expiry - now + 86399) / 86400 : 0;

        JsonArray types = new JsonArray();
        for (JsonElement element : moneyCardArray("card_types")) {
            JsonObject type = element.getAsJsonObject().deepCopy();
            if (card != null) {
                // the first-purchase offer is for users who never had a card
                type.addProperty("is_first", 0);
            }
            types.add(type);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("open_money_card", open ? "yes" : "no");
        reply.addProperty("user_card_expiry_time", expiry);
        reply.addProperty("has_get_reward", got);
        reply.addProperty("can_get_num", Math.max(0, got ? daysLeft - 1 : daysLeft));
        reply.addProperty("money_card_help_url", str(moneyCard(), "help_url"));
        reply.addProperty("money_card_help_url_v2", str(moneyCard(), "help_url_v2"));
        reply.add("card_type_list", types);
        reply.add("my_gamelist", uid == null ? new JsonArray() : userGames(uid));
        return ok(reply);
    }

    /** Takes today's reward of the signed-in user's open card: a reward of the card kind's amount, for 24 hours. */
    private JsonObject moneyCardReward(Map<String, String> p) {
        String uid = signedInUid(p);
        if (uid == null) {
            return fail("no_login", "请先登录");
        }
        JsonObject card = moneyCardOf(uid);
        long now = System.currentTimeMillis() / 1000;
        if (card == null || num(card, "expiry_time") <= now) {
            return fail("error", "省钱卡未开通");
        }
        if (takenToday(card)) {
            return fail("error", "今日奖励已领取");
        }
        JsonObject type = cardType(str(card, "card_type"));
        if (!card.has("reward_days")) {
            card.add("reward_days", new JsonArray());
        }
        card.getAsJsonArray("reward_days").add(LocalDate.now().toString());
        JsonObject reward = new JsonObject();
        reward.addProperty("uid", num(card, "uid"));
        reward.addProperty("amount", type == null ? 0 : num(type, "reward"));
        reward.addProperty("create_time", now);
        reward.addProperty("expiry_time", now + 86400);
        moneyCardArray("rewards").add(reward);
        return ok(reward);
    }

    /** A page ("page", "pagecount") of the signed-in user's games the card is for. */
    private JsonObject moneyCardUserGames(Map<String, String> p) {
        String uid = signedInUid(p);
        return uid == null ? fail("no_login", "请先登录") : ok(page(userGames(uid), p));
    }

    /**
     * Orders a card of the kind "card_type" for the signed-in user, to be paid through "pid" (1 Alipay, 2 WeChat):
     * the order is kept unpaid and nothing here pays it, so the card never changes.
     */
    private JsonObject moneyCardBuy(Map<String, String> p) {
        String uid = signedInUid(p);
        if (uid == null) {
            return fail("no_login", "请先登录");
        }
        JsonObject type = cardType(p.getOrDefault("card_type", ""));
        if (type == null) {
            return fail("error", "省钱卡类型不存在");
        }
        if (!"1".equals(p.get("pid")) && !"2".equals(p.get("pid"))) {
            return fail("error", "不支持的支付方式");
        }
        JsonObject order = new JsonObject();
        order.addProperty("out_trade_no", "MC" + randomString().substring(0, 16));
        order.addProperty("uid", Long.parseLong(uid));
        order.add("card_type", type.get("id"));
        order.addProperty("pid", Integer.parseInt(p.get("pid")));
        order.add("amount", type.get("price"));
        order.addProperty("paid", false);
        order.addProperty("create_time", System.currentTimeMillis() / 1000);
        moneyCardArray("orders").add(order);
        JsonObject reply = new JsonObject();
        reply.add("out_trade_no", order.get("out_trade_no"));
        reply.add("amount", order.get("amount"));
        return ok(reply);
    }

    /** The uid of the session the request's uid and token belong to; null when they name none. */
    private String signedInUid(Map<String, String> p) {
        String uid = p.getOrDefault("uid", "");
        for (JsonElement element : array("tokens")) {
            JsonObject session = element.getAsJsonObject();
            if (!uid.isEmpty() && uid.equals(str(session, "uid"))
                    && str(session, "token").equals(p.getOrDefault("token", ""))) {
                return uid;
            }
        }
        return null;
    }

    private JsonObject moneyCard() {
        if (!data.has("money_card")) {
            data.add("money_card", new JsonObject());
        }
        return data.getAsJsonObject("money_card");
    }

    private JsonArray moneyCardArray(String name) {
        if (!moneyCard().has(name)) {
            moneyCard().add(name, new JsonArray());
        }
        return moneyCard().getAsJsonArray(name);
    }

    private JsonObject moneyCardOf(String uid) {
        for (JsonElement element : moneyCardArray("cards")) {
            if (uid.equals(str(element.getAsJsonObject(), "uid"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject cardType(String id) {
        for (JsonElement element : moneyCardArray("card_types")) {
            if (!id.isEmpty() && id.equals(str(element.getAsJsonObject(), "id"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean takenToday(JsonObject card) {
        return card.has("reward_days")
                && card.getAsJsonArray("reward_days").contains(new JsonPrimitive(LocalDate.now().toString()));
    }

    /** The games of {@code money_card.user_games} for the user, from {@code games}. */
    private JsonArray userGames(String uid) {
        JsonObject userGames = moneyCard().has("user_games") ? moneyCard().getAsJsonObject("user_games") : new JsonObject();
        JsonArray ids = userGames.has(uid) ? userGames.getAsJsonArray(uid) : new JsonArray();
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            for (JsonElement game : array("games")) {
                if (id.getAsString().equals(str(game.getAsJsonObject(), "gameid"))) {
                    list.add(game);
                }
            }
        }
        return list;
    }

    /** The page "page" (from 1) of {@code items}, "pagecount" (12 by default) a page. */
    private static JsonArray page(JsonArray items, Map<String, String> p) {
        int page = Math.max(1, parseInt(p.get("page"), 1));
        int size = Math.max(1, parseInt(p.get("pagecount"), 12));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            list.add(items.get(i));
        }
        return list;
    }

    private static int parseInt(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The field as a whole number (0 when missing or not a number). */
    private static long num(JsonObject object, String field) {
        try {
            return object.has(field) ? object.get(field).getAsLong() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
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
