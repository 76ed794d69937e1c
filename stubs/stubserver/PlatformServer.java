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
import com.google.gson.JsonNull;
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
import java.net.URLEncoder;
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
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * The platform's server, answering from {@code data}: {@code users} [{uid, username, password, nickname,
 * user_icon, mobile, id_card, real_name, adult, pingtaibi, ptb_dc (the platform coins bought and given), integral,
 * super_user {is_member}, is_special, login_off and cancel_token (a pending log-off, which refuses sign-in until
 * the token withdraws it), permit (what a trust check passes once)}] (signing up adds one), {@code tokens} [{uid,
 * access_token, refresh_token, expired, auth, token}] (the sessions; sign-in adds one), {@code sms_codes} {mobile:
 * code} (the sign-in codes issued, in place of the SMS), {@code version} {vercode, version_name, isforce, appdir,
 * updateContent, package_size}, {@code init_more} {double_env {package_name}} (the start-up data: the dual-open
 * plugin), {@code theme} (the home theme: tab icons bottom_home_icon, bottom_home_selected_icon, ... and colours, as
 * image URLs the app loads), {@code home_pages} {page id: [section, ...]} (a "game_container" section's container
 * {id, pic, sub_title, description, list} is also the collection page), {@code customer} (the customer-service
 * centre: jy_kf, online_time, ts_email, typeList, question_list), {@code games} [game, ...] (the game list; a game's
 * refund 1 marks it refundable), {@code refunds} {uid: [{total, gamename, logtime}]} (the user's refunds),
 * {@code banners} {ad position id: [{pic, page_type, param}]}, {@code money_card} {help_url, help_url_v2,
 * card_types [{id, name, price, day, reward, give, is_first, ...}], cards [{uid, card_type, expiry_time,
 * reward_days [yyyy-MM-dd]}], user_games {uid: [gameid]}, orders [...], rewards [...]} (the money card: buying adds
 * an order that is never paid, taking the daily reward adds a reward), {@code messages} {system [...], interaction
 * [{uid, ...}]}, {@code user_assets} {coupons [{id, uid, type, balance, expiry_time, used, records [...], ...}]},
 * {@code game_track} {uid: [{gameid, time}]}, {@code favorites} and {@code reserves} {uid: [gameid]} (the user's
 * messages, coupons and cards, played, favourite and reserved games: favouring and reserving a game add or remove
 * it), {@code member} (the VIP member centre: cards, members, lottery, birthday reward; buying a card adds an
 * order that is never paid), {@code coupons} (the coupons to claim), {@code bill_urls}, {@code ptb_orders} (platform
 * coins ordered, never paid), {@code xh} {uid: [小号]} and {@code recycle_records} (the user's 小号 and those handed
 * in for recycling: cancelling a recycling gives the 小号 back), {@code sign} {rewards [7 numbers], signed {uid:
 * [yyyy-MM-dd]}} and {@code everyday_tasks} (the daily sign-in and tasks: signing in and taking a task's reward add
 * to {@code users[].integral}), {@code cloud_hangup} {account, hangups, course [{title, content}], notices [text]},
 * {@code forum_posts}, {@code forum_reviews} and {@code comments} (posting a review adds a post and a review waiting
 * for approval), {@code chat_notices} and {@code chat_roles} (the team chat's notices and the users' bound roles),
 * {@code contact_us} (the contact-us action's answer), {@code files} {path: content} (what a GET downloads) and
 * {@code images} {path: Base64} (the uploaded forum pictures). An order keeps the channel (tgid) it was made under,
 * which the gateway's {@code /advert/get_pay_tgid} gives.
 * <p>The user area: a user's nickname and avatar (user_icon, the address of the picture kept in {@code images})
 * change, a phone is bound (mobile, with a code of {@code sms_codes}) and a user certified (real_name, id_card, adult)
 * in {@code users}; a question of {@code customer.question_list} names its type in type_id; {@code money_card.changes}
 * [{uid, create_time, edit_expiry_time, type (7 money card, 9 special offer)}] is the card's change log; a 小号 of
 * {@code xh} deleted is "trash", recovered "normal" again.
 */
public class PlatformServer {

    private static final String SIGN_IN = "/auth/password_login";
    private static final String REFRESH = "/auth/refresh_token";
    /** The endpoint of the "api" actions: the action the request's "api" parameter names answers. */
    private static final String APP_INDEX = "/index.php/App/index";
    /** The gateway's endpoints, which reply {code (200 for success), message, data}. */
    private static final Set<String> GATEWAY
            = new HashSet<>(Arrays.asList("/advert/get_pay_tgid", "/auth/check_token"));

    private final JsonObject data;
    private final Map<String, Function<Map<String, String>, JsonObject>> endpoints = new HashMap<>();
    /** The endpoints that answer without a valid access token. */
    private final Set<String> open = new HashSet<>(Arrays.asList(SIGN_IN, REFRESH, "/auth/get_code",
            "/auth/sms_login_or_register", "/auth/username_register", "/auth/modify_password",
            "/auth/cancel_login_off", "/auth/trust_verify", "/auth/one_key_login_or_register"));
    /** The parts of the multipart request being answered (name to part), other than its "data". */
    private Map<String, Part> parts = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    public PlatformServer(JsonObject data) {
        this.data = data;
        endpoints.put(SIGN_IN, this::passwordLogin);
        endpoints.put("/user/info", this::userInfo);
        endpoints.put("/user/change_nickname", signedIn(this::changeNickname));
        endpoints.put("/user/change_icon", signedIn(this::changeIcon));
        endpoints.put("/user/get_code", signedIn((p, uid) -> getCode(p)));
        endpoints.put("/user/bind_mobile", signedIn(this::bindMobile));
        endpoints.put("/user/cert_add", signedIn(this::certAdd));
        endpoints.put(REFRESH, this::refreshToken);
        endpoints.put("/auth/get_code", this::getCode);
        endpoints.put("get_code", this::getCode);
        endpoints.put("/auth/sms_login_or_register", this::smsLogin);
        endpoints.put("get_userinfo", this::smsLogin);
        endpoints.put("/auth/username_register", this::usernameRegister);
        endpoints.put("/auth/init_password", signedIn(this::initPassword));
        endpoints.put("/auth/modify_password", this::modifyPassword);
        endpoints.put("/auth/cancel_login_off", this::cancelLoginOff);
        endpoints.put("/auth/trust_verify", this::trustVerify);
        endpoints.put("/auth/one_key_login_or_register",
                p -> fail("error", "一键登录要运营商校验本机号码，这里做不到，请换其他方式登录"));
        endpoints.put("/auth/check_token", signedIn((p, uid) -> ok(new JsonPrimitive(uid))));
        endpoints.put("/advert/get_pay_tgid", signedIn(this::payTgid));
        endpoints.put("contact_us", p -> ok(data.get("contact_us")));
        endpoints.put("/index/get_version", this::getVersion);
        endpoints.put("/index/init_more", this::initMore);
        endpoints.put("/index/theme", this::theme);
        endpoints.put("/index/home_page", this::homePage);
        endpoints.put("/customer/info", this::customerInfo);
        endpoints.put("/customer/question_list", this::customerQuestionList);
        endpoints.put("/game/list", this::gameList);
        endpoints.put("/game/info", this::gameInfo);
        endpoints.put("/game/container", this::gameContainer);
        endpoints.put("/refund/detail", signedIn(this::refundRecords));
        endpoints.put("/game/apply_game", signedIn(this::applyGame));
        endpoints.put("/game/h5_list", this::gameH5List);
        endpoints.put("/game/selection_list", this::gameSelectionList);
        endpoints.put("/game/ranking", this::gameRanking);
        endpoints.put("/game/server", this::gameServer);
        endpoints.put("/game/benefit", this::gameGifts);
        endpoints.put("/user_assets/get_card", signedIn(this::getCard));
        endpoints.put("/forum.topic/user_state", signedIn(this::forumUserState));
        endpoints.put("/forum.asset/user_center", this::userCenter);
        endpoints.put("/user/home_page", this::userHomePage);
        endpoints.put("/forum.asset/topic", this::userPosts);
        endpoints.put("/forum.asset/like", this::userLikedPosts);
        endpoints.put("/forum.topic/like", signedIn(this::likePost));
        endpoints.put("/forum.topic/category", this::forumCategories);
        endpoints.put("/forum.topic/game", this::forumGame);
        endpoints.put("/forum.topic/detail", this::forumPostDetail);
        endpoints.put("/forum.topic/edit", signedIn(this::editForumPost));
        endpoints.put("/forum.image/upload", signedIn(this::uploadForumImage));
        endpoints.put("/forum.topic/release", signedIn(this::releaseForumPost));
        endpoints.put("/forum.badge/my", this::badgeWall);
        endpoints.put("/forum.badge/dec", this::badgeDescription);
        endpoints.put("/forum.badge/info", signedIn(this::badgeInfo));
        endpoints.put("/forum.badge/set_wear", signedIn(this::setBadgeWear));
        endpoints.put("/forum.badge/show_info", signedIn(this::badgeShowInfo));
        endpoints.put("/forum.badge/set_show", signedIn(this::setBadgeShow));
        endpoints.put("/hd/news_list", this::newsList);
        endpoints.put("/game/activity", this::gameActivity);
        endpoints.put("/comment/list", this::commentList);
        endpoints.put("/comment/info", this::commentInfo);
        endpoints.put("/comment/like", signedIn(this::likeComment));
        endpoints.put("/comment/reply", signedIn(this::replyComment));
        endpoints.put("/task/newbie_task_list", signedIn(this::newbieTasks));
        endpoints.put("/task/everyday_task_list", signedIn(this::everydayTasks));
        endpoints.put("/task/get_reward", signedIn(this::taskReward));
        endpoints.put("/sign/info", signedIn(this::signInfo));
        endpoints.put("/sign/into", signedIn(this::signToday));
        endpoints.put("/extend/banner", this::extendBanner);
        endpoints.put("/money_card/info", this::moneyCardInfo);
        endpoints.put("/money_card/get_reward", signedIn(this::moneyCardReward));
        endpoints.put("/money_card/user_game_list", this::moneyCardUserGames);
        endpoints.put("/money_card/buy", signedIn(this::moneyCardBuy));
        endpoints.put("/money_card/change_log", signedIn(this::moneyCardChangeLog));
        endpoints.put("/member/index", this::memberIndex);
        endpoints.put("/member/card_info", this::memberCardInfo);
        endpoints.put("/member/lottery_log", this::memberLotteryLog);
        endpoints.put("/member/lottery", signedIn(this::memberLottery));
        endpoints.put("/user_assets/receive_coupon", signedIn(this::receiveCoupon));
        endpoints.put("/member/birthday_reward_status", signedIn(this::birthdayRewardStatus));
        endpoints.put("/member/get_birthday_reward", signedIn(this::birthdayReward));
        endpoints.put("/member/coupon_list", this::memberCouponList);
        endpoints.put("/member/buy_card", signedIn(this::memberBuyCard));
        endpoints.put("/member/get_month_coupon", signedIn(this::memberMonthCoupon));
        endpoints.put("/user/bill_url", signedIn(this::userBillUrl));
        endpoints.put("/user/pay_gold", signedIn(this::payGold));
        endpoints.put("/index/config", this::indexConfig);
        endpoints.put("/message/red_tip", signedIn(this::redTip));
        endpoints.put("/user_assets/user_combine_stat", signedIn(this::userCombineStat));
        endpoints.put("/message/list", this::messageList);
        endpoints.put("/message/interaction", signedIn(this::messageInteraction));
        endpoints.put("/user_assets/coupon_stat", signedIn(this::couponStat));
        endpoints.put("/user_assets/user_card_list_v2", signedIn(this::userCardList));
        endpoints.put("/user_assets/user_coupon_list", signedIn(this::userCouponList));
        endpoints.put("/user_assets/user_combine", signedIn(this::userCombine));
        endpoints.put("/user_assets/recharge_card_detail", signedIn(this::rechargeCardDetail));
        endpoints.put("/user/game_track", signedIn(this::gameTrack));
        endpoints.put("/user_assets/favorite_list", signedIn(this::favoriteList));
        endpoints.put("/user_assets/favorite", signedIn(this::favorite));
        endpoints.put("/game/reserve_list", signedIn(this::reserveList));
        endpoints.put("/game/reserve", signedIn(this::reserve));
        endpoints.put("/xh/game", signedIn(this::xhGameList));
        endpoints.put("/xh/list", signedIn(this::xhList));
        endpoints.put("/xh/remove", signedIn((p, uid) -> changeXh(p, uid, "normal", "trash")));
        endpoints.put("/xh/recover", signedIn((p, uid) -> changeXh(p, uid, "trash", "normal")));
        endpoints.put("/recycle_new/card_list", signedIn(this::recycleRecordList));
        endpoints.put("/recycle_new/card_cancel", signedIn(this::recycleCancel));
        endpoints.put("/cloud_volcengine/gamelist", signedIn(this::cloudGameList));
        endpoints.put("/cloud_volcengine/faq", this::cloudCourse);
        endpoints.put("/cloud/faq", this::cloudNotices);
        endpoints.put("/cloud_volcengine/getkey", signedIn(this::cloudKey));
        endpoints.put("/cloud_volcengine/start", signedIn(this::cloudHangupStart));
        endpoints.put("/cloud_volcengine/outof", signedIn(this::cloudHangupEnd));
        endpoints.put("/game/download_log", this::downloadLog);
        endpoints.put("/chat/team_notice_list", this::teamNotices);
        endpoints.put("/chat.role/role_list", signedIn(this::chatRoles));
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
        String path = exchange.getRequestURI().getPath();
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            synchronized (data) {
                parts = type != null && type.startsWith("multipart/form-data")
                        ? multipart(body, type) : new HashMap<>();
                Part packed = parts.remove("data");
                String form = packed != null ? "data=" + URLEncoder.encode(packed.text(), StandardCharsets.UTF_8)
                        : new String(body, StandardCharsets.UTF_8);
                reply = answer(path, form, exchange.getRequestHeaders().getFirst("Authorization"));
            }
        } catch (RuntimeException e) {
            reply = fail("error", "服务器错误: " + e);
        }
        if (GATEWAY.contains(path)) {
            JsonObject message = new JsonObject();
            message.addProperty("code", "ok".equals(str(reply, "state")) ? 200 : 400);
            message.add("message", reply.get("msg"));
            message.add("data", reply.get("data"));
            reply = message;
        }
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A part of a multipart/form-data body: its content type and bytes. */
    private static final class Part {
        final String type;
        final byte[] bytes;

        Part(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }

        /** The part as text; a JSON string (as a converter writes a text part) is read as the string it holds. */
        String text() {
            String text = new String(bytes, StandardCharsets.UTF_8);
            return type != null && type.contains("json") ? JsonParser.parseString(text).getAsString() : text;
        }
    }

    /** The parts of a multipart/form-data {@code body}, by name. */
    private static Map<String, Part> multipart(byte[] body, String contentType) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 keeps one char a byte, so the offsets found in the text are those of the bytes
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new HashMap<>();
        for (int start = text.indexOf(boundary); start >= 0; ) {
            int next = text.indexOf(boundary, start + boundary.length());
            int headersEnd = text.indexOf("\r\n\r\n", start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = text.substring(start, headersEnd);
            String name = headerValue(headers, "name=\"");
            String type = null;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            parts.put(name, new Part(type, Arrays.copyOfRange(body, headersEnd + 4, next - 2)));
            start = next;
        }
        return parts;
    }

    private static String headerValue(String headers, String key) {
        int at = headers.indexOf(key);
        return at < 0 ? null : new String(headers.substring(at + key.length(), headers.indexOf('"', at + key.length()))
                .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    /**
     * A GET fetches a file: {@code files} {path: its content}, such as the update's APK at the version's appdir, or
     * {@code images} {path: Base64 of its bytes}, the uploaded pictures.
     */
    private void download(HttpExchange exchange) throws IOException {
        JsonElement file;
        JsonElement image;
        synchronized (data) {
            file = objectIn(data, "files").get(exchange.getRequestURI().getPath());
            image = objectIn(data, "images").get(exchange.getRequestURI().getPath());
        }
        byte[] bytes = file != null ? file.getAsString().getBytes(StandardCharsets.UTF_8)
                : image != null ? Base64.getDecoder().decode(image.getAsString()) : new byte[0];
        file = file != null ? file : image;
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
        Function<Map<String, String>, JsonObject> endpoint
                = endpoints.get(APP_INDEX.equals(path) ? params.getOrDefault("api", "") : path);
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
                return signIn(user);
            }
        }
        return fail("error", "账号或密码错误");
    }

    /**
     * Signs {@code user} in: a new session in {@code tokens}, whose credentials the reply gives, with whether the
     * user may still set a password (they have none). A user whose log-off is pending ({@code login_off}) is refused.
     */
    private JsonObject signIn(JsonObject user) {
        if (user.has("login_off") && user.get("login_off").getAsBoolean()) {
            return fail("login_off", "账号已申请注销");
        }
        JsonObject session = new JsonObject();
        session.add("uid", user.get("uid"));
        session.addProperty("access_token", randomString());
        session.addProperty("refresh_token", randomString());
        session.addProperty("expired", false);
        session.addProperty("auth", randomString());
        session.addProperty("token", randomString());
        arrayIn(data, "tokens").add(session);
        return ok(credentials(session, user));
    }

    private static JsonObject credentials(JsonObject session, JsonObject user) {
        JsonObject reply = new JsonObject();
        reply.add("uid", user.get("uid"));
        reply.add("username", user.get("username"));
        for (String field : new String[] {"auth", "token", "access_token", "refresh_token"}) {
            reply.add(field, session.get(field));
        }
        reply.addProperty("act", "");
        reply.addProperty("elevate", 0);
        reply.addProperty("can_bind_password", str(user, "password").isEmpty());
        reply.addProperty("is_special", num(user, "is_special"));
        return reply;
    }

    /** Issues a sign-in code for "mobile", kept in {@code sms_codes} {mobile: code} (here in place of the SMS). */
    private JsonObject getCode(Map<String, String> p) {
        String mobile = p.getOrDefault("mobile", "");
        if (!mobile.matches("1\\d{10}")) {
            return fail("error", "请输入正确的手机号");
        }
        objectIn(data, "sms_codes").addProperty(mobile, String.format("%06d", random.nextInt(1_000_000)));
        return ok(new JsonObject());
    }

    /** Whether "code" is the code issued to "mobile"; a code that matches is used up. */
    private boolean takeCode(Map<String, String> p) {
        JsonObject codes = objectIn(data, "sms_codes");
        String mobile = p.getOrDefault("mobile", "");
        if (mobile.isEmpty() || !str(codes, mobile).equals(p.getOrDefault("code", "")) || !codes.has(mobile)) {
            return false;
        }
        codes.remove(mobile);
        return true;
    }

    /** Signs in the user of "mobile" with its code, first making a new user (no password) for a new number. */
    private JsonObject smsLogin(Map<String, String> p) {
        if (!takeCode(p)) {
            return fail("error", "验证码错误");
        }
        JsonObject user = userWith("mobile", p.get("mobile"));
        return signIn(user != null ? user : newUser(p.get("mobile"), p.get("mobile"), ""));
    }

    /** Makes a user of "username" and "password" and signs them in. */
    private JsonObject usernameRegister(Map<String, String> p) {
        String username = p.getOrDefault("username", "");
        if (username.isEmpty() || p.getOrDefault("password", "").isEmpty()) {
            return fail("error", "请输入用户名和密码");
        }
        if (userWith("username", username) != null || userWith("mobile", username) != null) {
            return fail("error", "用户名已存在");
        }
        return signIn(newUser(username, "", p.get("password")));
    }

    /** Sets the password of a signed-in user who has none; the reply gives the credentials of their session. */
    private JsonObject initPassword(Map<String, String> p, String uid) {
        JsonObject user = userOf(uid);
        if (!str(user, "password").isEmpty()) {
            return fail("error", "已设置过密码");
        }
        if (p.getOrDefault("password", "").isEmpty()) {
            return fail("error", "请输入密码");
        }
        user.addProperty("password", p.get("password"));
        for (JsonElement session : array("tokens")) {
            if (uid.equals(str(session.getAsJsonObject(), "uid"))
                    && str(session.getAsJsonObject(), "token").equals(p.get("token"))) {
                return ok(credentials(session.getAsJsonObject(), user));
            }
        }
        return fail("no_login", "请先登录");
    }

    /** Gives the user of "mobile" the "password", with the code issued to the number. */
    private JsonObject modifyPassword(Map<String, String> p) {
        JsonObject user = userWith("mobile", p.getOrDefault("mobile", ""));
        if (!takeCode(p)) {
            return fail("error", "验证码错误");
        }
        if (user == null) {
            return fail("error", "该手机号未注册");
        }
        if (p.getOrDefault("password", "").isEmpty()) {
            return fail("error", "请输入密码");
        }
        user.addProperty("password", p.get("password"));
        return ok(new JsonObject());
    }

    /** Withdraws the pending log-off of user "uid" with its {@code cancel_token}, and signs them in. */
    private JsonObject cancelLoginOff(Map<String, String> p) {
        JsonObject user = userWith("uid", p.getOrDefault("uid", ""));
        if (user == null || str(user, "cancel_token").isEmpty()
                || !str(user, "cancel_token").equals(p.getOrDefault("cancel_token", ""))) {
            return fail("error", "注销凭证无效");
        }
        user.addProperty("login_off", false);
        user.remove("cancel_token");
        return signIn(user);
    }

    /**
     * Checks user "uid"'s {@code permit} with their mobile number ("mode" mobile) or identity card number (cert)
     * given as "value"; a permit that passes is used up.
     */
    private JsonObject trustVerify(Map<String, String> p) {
        JsonObject user = userWith("uid", p.getOrDefault("uid", ""));
        if (user == null || str(user, "permit").isEmpty() || !str(user, "permit").equals(p.get("permit"))) {
            return fail("error", "授权码无效");
        }
        String field = "mobile".equals(p.get("mode")) ? "mobile" : "cert".equals(p.get("mode")) ? "id_card" : null;
        if (field == null || str(user, field).isEmpty() || !str(user, field).equals(p.get("value"))) {
            return fail("error", "验证信息不符");
        }
        user.remove("permit");
        return ok(new JsonObject());
    }

    private JsonObject userWith(String field, String value) {
        for (JsonElement element : array("users")) {
            if (!value.isEmpty() && value.equals(str(element.getAsJsonObject(), field))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject newUser(String username, String mobile, String password) {
        long uid = 1000;
        for (JsonElement element : array("users")) {
            uid = Math.max(uid, num(element.getAsJsonObject(), "uid"));
        }
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid + 1);
        user.addProperty("username", username);
        user.addProperty("mobile", mobile);
        user.addProperty("password", password);
        arrayIn(data, "users").add(user);
        return user;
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
                                        "real_name", "adult", "pingtaibi", "ptb_dc", "super_user", "integral"}) {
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

    /** Gives the signed-in user the nickname "nickname". */
    private JsonObject changeNickname(Map<String, String> p, String uid) {
        String nickname = p.getOrDefault("nickname", "").trim();
        if (nickname.isEmpty()) {
            return fail("error", "昵称不能为空");
        }
        userOf(uid).addProperty("nickname", nickname);
        return ok(new JsonObject());
    }

    /** Makes the picture sent as the part "file" the signed-in user's avatar, kept in {@code images}. */
    private JsonObject changeIcon(Map<String, String> p, String uid) {
        Part file = parts.get("file");
        if (file == null || file.bytes.length == 0) {
            return fail("error", "请选择头像");
        }
        String filename = randomString() + ".jpg";
        objectIn(data, "images").addProperty("/user/icon/" + filename, Base64.getEncoder().encodeToString(file.bytes));
        userOf(uid).addProperty("user_icon", url() + "user/icon/" + filename);
        return ok(new JsonObject());
    }

    /** Binds "mobile" to the signed-in user with the code issued to it ({@link #getCode}), when no one else has it. */
    private JsonObject bindMobile(Map<String, String> p, String uid) {
        if (!takeCode(p)) {
            return fail("error", "验证码错误");
        }
        if (userWith("mobile", p.get("mobile")) != null) {
            return fail("error", "该手机号已绑定其他账号");
        }
        userOf(uid).addProperty("mobile", p.get("mobile"));
        return ok(new JsonObject());
    }

    /**
     * Certifies the signed-in user with "real_name" and "id_card": both kept, and adult "yes" when the birth date in
     * the card's number (its 7th to 14th digits) is 18 years ago or more.
     */
    private JsonObject certAdd(Map<String, String> p, String uid) {
        String realName = p.getOrDefault("real_name", "").trim();
        String idCard = p.getOrDefault("id_card", "").trim();
        if (realName.isEmpty() || idCard.isEmpty()) {
            return fail("error", "请填写姓名和身份证号");
        }
        boolean adult;
        try {
            adult = !LocalDate.parse(idCard.substring(6, 14), java.time.format.DateTimeFormatter.BASIC_ISO_DATE)
                    .plusYears(18).isAfter(LocalDate.now());
        } catch (RuntimeException e) {
            return fail("error", "身份证号有误");
        }
        JsonObject user = userOf(uid);
        user.addProperty("real_name", realName);
        user.addProperty("id_card", idCard);
        user.addProperty("adult", adult ? "yes" : "no");
        return ok(new JsonObject());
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

    /** The start-up data, {@code init_more} {double_env {package_name}} (the dual-open plugin), or none. */
    private JsonObject initMore(Map<String, String> p) {
        return ok(data.has("init_more") ? data.get("init_more") : new JsonObject());
    }

    /** The home theme, {@code theme} (MainThemeVo's fields: tab icons and colours); none without one. */
    private JsonObject theme(Map<String, String> p) {
        return ok(data.has("theme") ? data.get("theme") : JsonNull.INSTANCE);
    }

    private JsonObject customerInfo(Map<String, String> p) {
        return data.has("customer") ? ok(data.get("customer")) : fail("error", "暂无客服信息");
    }

    /** The questions of {@code customer.question_list} whose type_id is "type_id", as {question_list: [...]}. */
    private JsonObject customerQuestionList(Map<String, String> p) {
        JsonArray questions = new JsonArray();
        for (JsonElement element : arrayIn(objectIn(data, "customer"), "question_list")) {
            if (str(element.getAsJsonObject(), "type_id").equals(p.getOrDefault("type_id", ""))) {
                questions.add(element);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("question_list", questions);
        return ok(reply);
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
     * 0.1 discount ones with "off99"=1, those passing the other filters ({@link #passesFilters}), the most played
     * first with "order"=hot.
     */
    private JsonObject gameList(Map<String, String> p) {
        String kw = p.getOrDefault("kw", "");
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement element : array("games")) {
            JsonObject game = element.getAsJsonObject();
            float discount = game.has("discount") ? game.get("discount").getAsFloat() : 0;
            if (str(game, "gamename").contains(kw)
                    && (!"1".equals(p.get("off99")) || (discount > 0 && discount <= 0.1f))
                    && passesFilters(game, p)) {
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

    /** The game "gameid" of {@code games}. */
    private JsonObject gameInfo(Map<String, String> p) {
        JsonArray found = gamesOf(jsonArrayOf(p.getOrDefault("gameid", "")));
        return found.size() == 0 ? fail("error", "游戏不存在") : ok(found.get(0));
    }

    /**
     * The collection "container_id": the {@code container} {id, pic, sub_title, description, list [game]} of a
     * "game_container" section of {@code home_pages}.
     */
    private JsonObject gameContainer(Map<String, String> p) {
        for (Map.Entry<String, JsonElement> page : objectIn(data, "home_pages").entrySet()) {
            for (JsonElement section : page.getValue().getAsJsonArray()) {
                JsonElement container = section.getAsJsonObject().get("container");
                if (container != null && container.isJsonObject()
                        && str(container.getAsJsonObject(), "id").equals(p.getOrDefault("container_id", ""))) {
                    return ok(container);
                }
            }
        }
        return fail("error", "合集不存在");
    }

    /**
     * A page ("page") of the signed-in user's refunds, {@code refunds} {uid: [{total, gamename, logtime}]},
     * newest first.
     */
    private JsonObject refundRecords(Map<String, String> p, String uid) {
        return ok(page(newestFirst(arrayIn(objectIn(data, "refunds"), uid), "logtime"), p));
    }

    /**
     * How many messages came after the newest ones seen: the system messages with an id above "message_max" and the
     * signed-in user's interaction messages with an id above "interaction_max".
     */
    private JsonObject redTip(Map<String, String> p, String uid) {
        int messageMax = parseInt(p.get("message_max"), 0);
        int interactionMax = parseInt(p.get("interaction_max"), 0);
        int messageTip = 0;
        for (JsonElement element : arrayIn(objectIn(data, "messages"), "system")) {
            if (num(element.getAsJsonObject(), "id") > messageMax) {
                messageTip++;
            }
        }
        int interactionTip = 0;
        for (JsonElement element : arrayIn(objectIn(data, "messages"), "interaction")) {
            JsonObject message = element.getAsJsonObject();
            if (uid.equals(str(message, "uid")) && num(message, "id") > interactionMax) {
                interactionTip++;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("message_tip", messageTip);
        reply.addProperty("interaction_tip", interactionTip);
        return ok(reply);
    }

    /** The counts of the signed-in user's usable coupons and cards: those of /user_assets/coupon_stat for "usable". */
    private JsonObject userCombineStat(Map<String, String> p, String uid) {
        Map<String, String> usable = new HashMap<>(p);
        usable.put("type", "usable");
        return couponStat(usable, uid);
    }

    /** The app's configuration: {@code index_config} (such as cloud {status, title}, the cloud hang-up switch). */
    private JsonObject indexConfig(Map<String, String> p) {
        return ok(data.has("index_config") ? data.get("index_config") : new JsonObject());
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
    private JsonObject moneyCardReward(Map<String, String> p, String uid) {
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
    private JsonObject moneyCardBuy(Map<String, String> p, String uid) {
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
        order.addProperty("tgid", p.getOrDefault("tgid", ""));
        order.addProperty("create_time", System.currentTimeMillis() / 1000);
        moneyCardArray("orders").add(order);
        JsonObject reply = new JsonObject();
        reply.add("out_trade_no", order.get("out_trade_no"));
        reply.add("amount", order.get("amount"));
        return ok(reply);
    }

    /**
     * A page ("page", "pagecount") of the changes to the signed-in user's money card, {@code money_card.changes}
     * [{uid, create_time, edit_expiry_time, type (7 money card, 9 special-offer card)}], newest first.
     */
    private JsonObject moneyCardChangeLog(Map<String, String> p, String uid) {
        JsonArray mine = new JsonArray();
        for (JsonElement element : moneyCardArray("changes")) {
            if (uid.equals(str(element.getAsJsonObject(), "uid"))) {
                mine.add(element);
            }
        }
        return ok(page(newestFirst(mine, "create_time"), p));
    }

    /** A page ("page", 12 a page) of the system messages {@code messages.system}, newest first. */
    private JsonObject messageList(Map<String, String> p) {
        return ok(page(newestFirst(arrayIn(objectIn(data, "messages"), "system"), "add_time"), p));
    }

    /** A page ("page", "pagecount") of the signed-in user's interactive messages {@code messages.interaction}. */
    private JsonObject messageInteraction(Map<String, String> p, String uid) {
        JsonArray mine = new JsonArray();
        for (JsonElement element : arrayIn(objectIn(data, "messages"), "interaction")) {
            if (uid.equals(str(element.getAsJsonObject(), "uid"))) {
                mine.add(element);
            }
        }
        return ok(page(newestFirst(mine, "create_time"), p));
    }

    /**
     * The signed-in user's coupons (type other than 1) and cash cards (type 1) in the state "type" (usable by
     * default): their counts, together and apart, and what the cards hold.
     */
    private JsonObject couponStat(Map<String, String> p, String uid) {
        String type = p.getOrDefault("type", "usable");
        int coupons = 0;
        int cards = 0;
        double cash = 0;
        for (JsonObject coupon : couponsOf(uid, type)) {
            if (num(coupon, "type") == 1) {
                cards++;
                cash += amount(coupon, "balance");
            } else {
                coupons++;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("coupon_count", coupons);
        reply.addProperty("card_count", cards);
        reply.addProperty("cash_count", cash);
        reply.addProperty("usable", coupons + cards);
        return ok(reply);
    }

    /** A page ("page", 12 a page) of the signed-in user's usable cash cards. */
    private JsonObject userCardList(Map<String, String> p, String uid) {
        return usableCoupons(p, uid, true);
    }

    /** A page ("page", 12 a page) of the signed-in user's usable coupons. */
    private JsonObject userCouponList(Map<String, String> p, String uid) {
        return usableCoupons(p, uid, false);
    }

    private JsonObject usableCoupons(Map<String, String> p, String uid, boolean cards) {
        JsonArray rows = new JsonArray();
        for (JsonObject coupon : couponsOf(uid, "usable")) {
            if ((num(coupon, "type") == 1) == cards) {
                rows.add(couponRow(coupon));
            }
        }
        return ok(nullIfEmpty(page(rows, p)));
    }

    /**
     * The signed-in user's coupons and cards in the state "type" ("used" or "expiry"), 12 from the cursor "offset"
     * (from the start of page "page" without one), with the cursor of the next page {name, offset, list}.
     */
    private JsonObject userCombine(Map<String, String> p, String uid) {
        String type = p.getOrDefault("type", "used");
        List<JsonObject> rows = couponsOf(uid, type);
        int from = p.containsKey("offset") ? parseInt(p.get("offset"), 0)
                : (Math.max(1, parseInt(p.get("page"), 1)) - 1) * 12;
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(rows.size(), from + 12); i++) {
            list.add(couponRow(rows.get(i)));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("name", type);
        reply.addProperty("offset", Math.max(0, from) + list.size());
        reply.add("list", nullIfEmpty(list));
        return ok(reply);
    }

    /** A page ("page", 12 a page) of the usage records of the signed-in user's card or coupon "id", newest first. */
    private JsonObject rechargeCardDetail(Map<String, String> p, String uid) {
        for (JsonElement element : arrayIn(objectIn(data, "user_assets"), "coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            if (uid.equals(str(coupon, "uid")) && str(coupon, "id").equals(p.getOrDefault("id", ""))) {
                return ok(nullIfEmpty(page(newestFirst(arrayIn(coupon, "records"), "add_time"), p)));
            }
        }
        return fail("error", "卡券不存在");
    }

    /**
     * A page ("page", "pagecount") of the games the user "user_id" played in the last 30 days, last played first,
     * from {@code game_track} {uid: [{gameid, time}]}.
     */
    private JsonObject gameTrack(Map<String, String> p, String uid) {
        long since = System.currentTimeMillis() / 1000 - 30L * 86400;
        JsonArray ids = new JsonArray();
        JsonArray track = arrayIn(objectIn(data, "game_track"), p.getOrDefault("user_id", uid));
        for (JsonElement element : newestFirst(track, "time")) {
            if (num(element.getAsJsonObject(), "time") >= since) {
                ids.add(element.getAsJsonObject().get("gameid"));
            }
        }
        return ok(nullIfEmpty(page(gamesOf(ids), p)));
    }

    /** A page ("page", "pagecount") of the signed-in user's favourite games, {@code favorites} {uid: [gameid]}. */
    private JsonObject favoriteList(Map<String, String> p, String uid) {
        return ok(page(gamesOf(arrayIn(objectIn(data, "favorites"), uid)), p));
    }

    /** Adds the game "gameid" to the signed-in user's favourites, or takes it off them: {op "add" or "cancel"}. */
    private JsonObject favorite(Map<String, String> p, String uid) {
        return toggleGame(arrayIn(objectIn(data, "favorites"), uid), p.getOrDefault("gameid", ""), "add");
    }

    /**
     * The signed-in user's reservations, {@code reserves} {uid: [gameid]}: the games not out yet (is_reserve) and a
     * page ("page", 12 a page) of those now out, game_status 1 (reserve_do).
     */
    private JsonObject reserveList(Map<String, String> p, String uid) {
        JsonArray coming = new JsonArray();
        JsonArray out = new JsonArray();
        for (JsonElement game : gamesOf(arrayIn(objectIn(data, "reserves"), uid))) {
            (num(game.getAsJsonObject(), "game_status") == 1 ? out : coming).add(game);
        }
        JsonObject reply = new JsonObject();
        reply.add("is_reserve", coming);
        reply.add("reserve_do", page(out, p));
        return ok(reply);
    }

    /** Reserves the game "gameid" for the signed-in user, or cancels that: {op "reserve" or "cancel"}. */
    private JsonObject reserve(Map<String, String> p, String uid) {
        JsonArray reserved = arrayIn(objectIn(data, "reserves"), uid);
        JsonObject reply = toggleGame(reserved, p.getOrDefault("gameid", ""), "reserve");
        for (JsonElement game : array("games")) {
            JsonObject object = game.getAsJsonObject();
            if (reply.has("data") && str(object, "gameid").equals(p.get("gameid"))) {
                boolean added = "reserve".equals(str(reply.getAsJsonObject("data"), "op"));
                long count = num(object, "appointment_count") + (added ? 1 : -1);
                object.addProperty("appointment_count", Math.max(0, count));
            }
        }
        return reply;
    }

    /** Puts the game into the list of ids, or takes it out when there: {op added or "cancel"}. */
    private JsonObject toggleGame(JsonArray ids, String gameid, String added) {
        if (gamesOf(jsonArrayOf(gameid)).size() == 0) {
            return fail("error", "游戏不存在");
        }
        JsonObject reply = new JsonObject();
        for (int i = 0; i < ids.size(); i++) {
            if (gameid.equals(ids.get(i).getAsString())) {
                ids.remove(i);
                reply.addProperty("op", "cancel");
                return ok(reply);
            }
        }
        ids.add(Long.parseLong(gameid));
        reply.addProperty("op", added);
        return ok(reply);
    }

    private static JsonArray jsonArrayOf(String id) {
        JsonArray ids = new JsonArray();
        ids.add(id);
        return ids;
    }

    /** The games of {@code games} with the ids, in the ids' order. */
    private JsonArray gamesOf(JsonArray ids) {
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

    /** The items, or null when there are none: the lists above answer an empty page with no list at all. */
    private static JsonElement nullIfEmpty(JsonArray items) {
        return items.size() == 0 ? JsonNull.INSTANCE : items;
    }

    /**
     * The user's coupons and cards of {@code user_assets.coupons} in the state: "used" when used, "expiry" once
     * expiry_time has passed, else "usable".
     */
    private List<JsonObject> couponsOf(String uid, String state) {
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : arrayIn(objectIn(data, "user_assets"), "coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            String status = coupon.has("used") && coupon.get("used").getAsBoolean() ? "used"
                    : num(coupon, "expiry_time") > 0 && num(coupon, "expiry_time") <= now ? "expiry" : "usable";
            if (uid.equals(str(coupon, "uid")) && status.equals(state)) {
                list.add(coupon);
            }
        }
        return list;
    }

    /** What a list shows of a coupon: all but its owner, state and usage records. */
    private static JsonObject couponRow(JsonObject coupon) {
        JsonObject row = coupon.deepCopy();
        row.remove("uid");
        row.remove("used");
        row.remove("records");
        return row;
    }

    /** The field as an amount (0 when missing or not a number). */
    private static double amount(JsonObject object, String field) {
        try {
            return object.has(field) ? Double.parseDouble(object.get(field).getAsString()) : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A copy of the items, the greatest {@code field} first. */
    private static JsonArray newestFirst(JsonArray items, String field) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : items) {
            list.add(element.getAsJsonObject());
        }
        list.sort(Comparator.comparingLong((JsonObject item) -> num(item, field)).reversed());
        JsonArray sorted = new JsonArray();
        list.forEach(sorted::add);
        return sorted;
    }

    /** The object under {@code name} in {@code parent}, added empty when missing. */
    private static JsonObject objectIn(JsonObject parent, String name) {
        if (!parent.has(name)) {
            parent.add(name, new JsonObject());
        }
        return parent.getAsJsonObject(name);
    }

    /** The array under {@code name} in {@code parent}, added empty when missing. */
    private static JsonArray arrayIn(JsonObject parent, String name) {
        if (!parent.has(name)) {
            parent.add(name, new JsonArray());
        }
        return parent.getAsJsonArray(name);
    }

    /**
     * The VIP member centre, {@code member} {user_help_url, demo_url, ad_info, hd_info, hd_more, coupon_ids,
     * coupon_more, benefit_games, benefit_more, members [{uid, card_id, expiry_time, start_time, lottery_days}]}:
     * for the signed-in user their membership (status 1 while open, expiry_time) and whether today's draw is left
     * (day_status 1); the recharge coupons of {@code coupons} (status 1 to claim, 10 claimed) and the benefit games.
     */
    private JsonObject memberIndex(Map<String, String> p) {
        String uid = signedInUid(p);
        JsonObject member = uid == null ? null : memberOf(uid);
        boolean open = memberOpen(member);
        JsonObject reply = new JsonObject();
        for (String field : new String[] {"user_help_url", "demo_url", "coupon_more", "benefit_more"}) {
            reply.addProperty(field, str(memberData(), field));
        }
        for (String field : new String[] {"ad_info", "hd_info", "hd_more"}) {
            reply.add(field, arrayIn(memberData(), field).deepCopy());
        }
        reply.addProperty("status", open ? 1 : 0);
        reply.addProperty("expiry_time", open ? num(member, "expiry_time") : 0);
        reply.addProperty("day_status", open && !drawnToday(member) ? 1 : 0);
        JsonArray coupons = new JsonArray();
        for (JsonElement id : arrayIn(memberData(), "coupon_ids")) {
            JsonObject coupon = claimableCoupon(id.getAsString());
            if (coupon == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.add("id", coupon.get("id"));
            row.addProperty("status", uid != null && claimed(uid, id.getAsString()) ? 10 : 1);
            row.addProperty("pft", str(coupon, "pft"));
            row.addProperty("cdt", str(coupon, "cdt"));
            for (JsonElement game : gamesOf(jsonArrayOf(str(coupon, "gameid")))) {
                for (String field : new String[] {"gameid", "game_type", "gamename", "gameicon", "otherGameName"}) {
                    if (game.getAsJsonObject().has(field)) {
                        row.add(field, game.getAsJsonObject().get(field));
                    }
                }
            }
            coupons.add(row);
        }
        reply.add("coupon_list", coupons);
        reply.add("benefit_list", gamesOf(arrayIn(memberData(), "benefit_games")));
        return ok(reply);
    }

    /**
     * The member cards on sale, {@code member.card_types} [{id, name, day, total, price, rebate {amount, num,
     * expiry}, month {amount, num, expiry}}], the member agreement ({@code member.agreement_url}) and, for the
     * signed-in user, their open card (status 1, card_id, expiry) and this month's coupon: month_status 0 before the
     * 1st, 1 to claim on the 1st, 2 claimed.
     */
    private JsonObject memberCardInfo(Map<String, String> p) {
        String uid = signedInUid(p);
        JsonObject member = uid == null ? null : memberOf(uid);
        boolean open = memberOpen(member);
        JsonObject reply = new JsonObject();
        reply.add("card_info", arrayIn(memberData(), "card_types").deepCopy());
        reply.addProperty("status", open ? 1 : 0);
        reply.addProperty("card_id", open ? num(member, "card_id") : 0);
        int monthStatus = 0;
        if (open) {
            if (arrayIn(member, "month_coupons").contains(new JsonPrimitive(thisMonth()))) {
                monthStatus = 2;
            } else if (LocalDate.now().getDayOfMonth() == 1) {
                monthStatus = 1;
            }
        }
        reply.addProperty("month_status", monthStatus);
        reply.addProperty("expiry", open ? dateOf(num(member, "expiry_time")) : "");
        reply.addProperty("url", str(memberData(), "agreement_url"));
        return ok(reply);
    }

    /** The latest draws of the members' lottery, {@code member.lottery_log} [{uid, user_nickname, title, time}]. */
    private JsonObject memberLotteryLog(Map<String, String> p) {
        JsonArray log = newestFirst(arrayIn(memberData(), "lottery_log"), "time");
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.min(20, log.size()); i++) {
            list.add(log.get(i));
        }
        return ok(list);
    }

    /**
     * Today's draw of the signed-in member: one of {@code member.lottery_prizes} [{title, amount}] at random, given
     * as a cash card (type 1) among the user's coupons and written to the lottery log; one draw a day.
     */
    private JsonObject memberLottery(Map<String, String> p, String uid) {
        JsonObject member = memberOf(uid);
        if (!memberOpen(member)) {
            return fail("error", "请先开通会员");
        }
        if (drawnToday(member)) {
            return fail("error", "今日已抽取，明天再来");
        }
        JsonArray prizes = arrayIn(memberData(), "lottery_prizes");
        if (prizes.size() == 0) {
            return fail("error", "暂无奖品");
        }
        JsonObject prize = prizes.get(random.nextInt(prizes.size())).getAsJsonObject();
        long now = System.currentTimeMillis() / 1000;
        arrayIn(member, "lottery_days").add(LocalDate.now().toString());
        addUserCoupon(uid, 1, str(prize, "title"), str(prize, "amount"), "", 7, null);
        JsonObject entry = new JsonObject();
        entry.addProperty("uid", Long.parseLong(uid));
        entry.addProperty("user_nickname", str(userOf(uid), "nickname"));
        entry.addProperty("title", str(prize, "title"));
        entry.addProperty("time", now);
        arrayIn(memberData(), "lottery_log").add(entry);
        JsonObject reply = new JsonObject();
        reply.addProperty("title", str(prize, "title"));
        return ok(reply);
    }

    /**
     * Claims the coupon "coupon_id" of {@code coupons} [{id, gameid, pft (amount), cdt (threshold), expiry (days
     * valid)}] for the signed-in user: it is added to their coupons once (with the game it is for).
     */
    private JsonObject receiveCoupon(Map<String, String> p, String uid) {
        String id = p.getOrDefault("coupon_id", "");
        JsonObject coupon = claimableCoupon(id);
        if (coupon == null) {
            return fail("error", "优惠券不存在");
        }
        if (claimed(uid, id)) {
            return fail("error", "已领取过该优惠券");
        }
        JsonObject gameinfo = null;
        for (JsonElement game : gamesOf(jsonArrayOf(str(coupon, "gameid")))) {
            gameinfo = new JsonObject();
            for (String field : new String[] {"gameid", "gamename", "game_type"}) {
                gameinfo.add(field, game.getAsJsonObject().get(field));
            }
        }
        JsonObject added = addUserCoupon(uid, 2, str(coupon, "pft") + "元代金券", str(coupon, "pft"),
                "满" + str(coupon, "cdt") + "元可用", num(coupon, "expiry"), gameinfo);
        added.addProperty("coupon_id", id);
        return ok(new JsonObject());
    }

    /**
     * Where the signed-in user stands with the birthday reward, {@code member.birthday} {info [{title, day,
     * amount}], expiry}: no_cert without an identity, no_super_user without an open membership, is_get once taken
     * this year, now in the birth month (read from the identity number), else no_yet; with the reward's tiers.
     */
    private JsonObject birthdayRewardStatus(Map<String, String> p, String uid) {
        JsonObject reply = new JsonObject();
        reply.add("info", arrayIn(objectIn(memberData(), "birthday"), "info").deepCopy());
        reply.addProperty("status", birthdayStatus(uid));
        return ok(reply);
    }

    /**
     * Gives the signed-in member, in their birth month, once a year, the birthday coupon of the highest tier whose
     * member days ("day") they have passed (days since the member's start_time).
     */
    private JsonObject birthdayReward(Map<String, String> p, String uid) {
        if (!"now".equals(birthdayStatus(uid))) {
            return fail("error", "请在生日月份领取哦");
        }
        JsonObject member = memberOf(uid);
        long days = (System.currentTimeMillis() / 1000 - num(member, "start_time")) / 86400;
        JsonObject tier = null;
        for (JsonElement element : arrayIn(objectIn(memberData(), "birthday"), "info")) {
            JsonObject info = element.getAsJsonObject();
            if (days > num(info, "day") && (tier == null || num(info, "day") > num(tier, "day"))) {
                tier = info;
            }
        }
        if (tier == null) {
            return fail("error", "会员天数不足");
        }
        arrayIn(member, "birthday_years").add(String.valueOf(LocalDate.now().getYear()));
        addUserCoupon(uid, 2, str(tier, "title"), str(tier, "amount"), "",
                num(objectIn(memberData(), "birthday"), "expiry"), null);
        JsonObject reply = new JsonObject();
        reply.addProperty("amount", str(tier, "amount"));
        reply.addProperty("title", str(tier, "title"));
        return ok(reply);
    }

    /** A page ("page", "pagecount") of the games with member coupons, {@code member.coupon_games} [gameid]. */
    private JsonObject memberCouponList(Map<String, String> p) {
        return ok(page(gamesOf(arrayIn(memberData(), "coupon_games")), p));
    }

    /**
     * Orders the member card "card_id" for the signed-in user without an open card, to be paid through "pid"
     * (1 Alipay, 2 WeChat): the order is kept unpaid in {@code member.orders} and nothing here pays it, so the
     * membership never changes.
     */
    private JsonObject memberBuyCard(Map<String, String> p, String uid) {
        JsonObject type = null;
        for (JsonElement element : arrayIn(memberData(), "card_types")) {
            if (str(element.getAsJsonObject(), "id").equals(p.getOrDefault("card_id", ""))) {
                type = element.getAsJsonObject();
            }
        }
        if (type == null) {
            return fail("error", "会员卡不存在");
        }
        if (!"1".equals(p.get("pid")) && !"2".equals(p.get("pid"))) {
            return fail("error", "不支持的支付方式");
        }
        if (memberOpen(memberOf(uid))) {
            return fail("error", "会员生效中，无法重复购买");
        }
        JsonObject order = new JsonObject();
        order.addProperty("out_trade_no", "VIP" + randomString().substring(0, 16));
        order.addProperty("uid", Long.parseLong(uid));
        order.add("card_id", type.get("id"));
        order.addProperty("pid", Integer.parseInt(p.get("pid")));
        order.add("amount", type.get("price"));
        order.addProperty("paid", false);
        order.addProperty("tgid", p.getOrDefault("tgid", ""));
        order.addProperty("create_time", System.currentTimeMillis() / 1000);
        arrayIn(memberData(), "orders").add(order);
        JsonObject reply = new JsonObject();
        reply.add("out_trade_no", order.get("out_trade_no"));
        reply.add("amount", order.get("amount"));
        return ok(reply);
    }

    /** Claims this month's coupon of the signed-in member's card ({@code month} of its kind), on the 1st, once. */
    private JsonObject memberMonthCoupon(Map<String, String> p, String uid) {
        JsonObject member = memberOf(uid);
        if (!memberOpen(member)) {
            return fail("error", "请先开通会员");
        }
        JsonArray months = arrayIn(member, "month_coupons");
        if (months.contains(new JsonPrimitive(thisMonth()))) {
            return fail("error", "本月礼券已领取");
        }
        if (LocalDate.now().getDayOfMonth() != 1) {
            return fail("error", "每月礼券仅限每月1日领取");
        }
        for (JsonElement element : arrayIn(memberData(), "card_types")) {
            JsonObject type = element.getAsJsonObject();
            if (str(type, "id").equals(str(member, "card_id"))) {
                JsonObject month = objectIn(type, "month");
                months.add(thisMonth());
                addUserCoupon(uid, 2, "会员每月礼券", str(month, "amount"), "", num(month, "expiry"), null);
                return ok(new JsonObject());
            }
        }
        return fail("error", "会员卡不存在");
    }

    /** The signed-in user's bill pages, {@code bill_urls} {recharge_bill_url, game_bill_url}. */
    private JsonObject userBillUrl(Map<String, String> p, String uid) {
        JsonObject urls = objectIn(data, "bill_urls");
        JsonObject reply = new JsonObject();
        reply.addProperty("recharge_bill_url", str(urls, "recharge_bill_url"));
        reply.addProperty("game_bill_url", str(urls, "game_bill_url"));
        return ok(reply);
    }

    /**
     * Orders "amount" yuan (10 at least) of platform coins for the signed-in user, to be paid through "pid"
     * (1 Alipay, 2 WeChat): the order is kept unpaid in {@code ptb_orders} and nothing here pays it, so the balance
     * never changes.
     */
    private JsonObject payGold(Map<String, String> p, String uid) {
        if (!"1".equals(p.get("pid")) && !"2".equals(p.get("pid"))) {
            return fail("error", "不支持的支付方式");
        }
        double amount;
        try {
            amount = Double.parseDouble(p.getOrDefault("amount", ""));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount < 10) {
            return fail("error", "钱包数量10个起充！");
        }
        JsonObject order = new JsonObject();
        order.addProperty("out_trade_no", "PTB" + randomString().substring(0, 16));
        order.addProperty("uid", Long.parseLong(uid));
        order.addProperty("pid", Integer.parseInt(p.get("pid")));
        order.addProperty("amount", amount);
        order.addProperty("paid", false);
        order.addProperty("tgid", p.getOrDefault("tgid", ""));
        order.addProperty("create_time", System.currentTimeMillis() / 1000);
        arrayIn(data, "ptb_orders").add(order);
        JsonObject reply = new JsonObject();
        reply.add("out_trade_no", order.get("out_trade_no"));
        reply.add("amount", order.get("amount"));
        return ok(reply);
    }

    /** The channel (tgid) the signed-in user's order "order_no" (money card, VIP card or coins) was made under. */
    private JsonObject payTgid(Map<String, String> p, String uid) {
        List<JsonElement> orders = new ArrayList<>();
        moneyCardArray("orders").forEach(orders::add);
        arrayIn(memberData(), "orders").forEach(orders::add);
        arrayIn(data, "ptb_orders").forEach(orders::add);
        for (JsonElement element : orders) {
            JsonObject order = element.getAsJsonObject();
            if (str(order, "out_trade_no").equals(p.getOrDefault("order_no", "")) && str(order, "uid").equals(uid)) {
                JsonObject reply = new JsonObject();
                reply.add("order_no", order.get("out_trade_no"));
                reply.add("tgid", order.get("tgid"));
                return ok(reply);
            }
        }
        return fail("error", "订单不存在");
    }

    private JsonObject memberData() {
        return objectIn(data, "member");
    }

    /** The user's entry of {@code member.members}; null for one never a member. */
    private JsonObject memberOf(String uid) {
        for (JsonElement element : arrayIn(memberData(), "members")) {
            if (uid.equals(str(element.getAsJsonObject(), "uid"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean memberOpen(JsonObject member) {
        return member != null && num(member, "expiry_time") > System.currentTimeMillis() / 1000;
    }

    private static boolean drawnToday(JsonObject member) {
        return arrayIn(member, "lottery_days").contains(new JsonPrimitive(LocalDate.now().toString()));
    }

    private JsonObject userOf(String uid) {
        for (JsonElement element : array("users")) {
            if (uid.equals(str(element.getAsJsonObject(), "uid"))) {
                return element.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /** The claimable coupon "id" of {@code coupons}; null when there is none. */
    private JsonObject claimableCoupon(String id) {
        for (JsonElement element : array("coupons")) {
            if (!id.isEmpty() && id.equals(str(element.getAsJsonObject(), "id"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether the user has claimed the coupon "id" of {@code coupons}. */
    private boolean claimed(String uid, String id) {
        for (JsonElement element : arrayIn(objectIn(data, "user_assets"), "coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            if (uid.equals(str(coupon, "uid")) && id.equals(str(coupon, "coupon_id"))) {
                return true;
            }
        }
        return false;
    }

    /** Adds a coupon (type 2) or cash card (type 1) to the user's {@code user_assets.coupons}, valid for days. */
    private JsonObject addUserCoupon(String uid, int type, String title, String balance, String condition, long days,
                                     JsonObject gameinfo) {
        JsonArray coupons = arrayIn(objectIn(data, "user_assets"), "coupons");
        long id = 0;
        for (JsonElement element : coupons) {
            id = Math.max(id, num(element.getAsJsonObject(), "id"));
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject coupon = new JsonObject();
        coupon.addProperty("id", id + 1);
        coupon.addProperty("uid", Long.parseLong(uid));
        coupon.addProperty("type", type);
        coupon.addProperty("title", title);
        coupon.addProperty("balance", balance);
        coupon.addProperty("condition", condition);
        coupon.addProperty("expiry_time", now + Math.max(1, days) * 86400);
        coupon.addProperty("expiry", dateOf(now + Math.max(1, days) * 86400) + "到期");
        coupon.addProperty("used", false);
        if (gameinfo != null) {
            coupon.add("gameinfo", gameinfo);
        }
        coupons.add(coupon);
        return coupon;
    }

    private String birthdayStatus(String uid) {
        String idCard = str(userOf(uid), "id_card");
        JsonObject member = memberOf(uid);
        if (idCard.length() < 14) {
            return "no_cert";
        }
        if (!memberOpen(member)) {
            return "no_super_user";
        }
        if (arrayIn(member, "birthday_years").contains(new JsonPrimitive(String.valueOf(LocalDate.now().getYear())))) {
            return "is_get";
        }
        return parseInt(idCard.substring(10, 12), 0) == LocalDate.now().getMonthValue() ? "now" : "no_yet";
    }

    private static String thisMonth() {
        return LocalDate.now().toString().substring(0, 7);
    }

    /** The day (yyyy-MM-dd, local time) of a time in seconds. */
    private static String dateOf(long seconds) {
        return java.time.Instant.ofEpochSecond(seconds).atZone(java.time.ZoneId.systemDefault()).toLocalDate()
                .toString();
    }

    /**
     * Whether the game passes the game list's filters: each of is_first, rebate_type, game_mode, data_exchange,
     * accelerate, cloud, unshared and refund given equals the game's field, "genre_ids" is among the game's
     * genre_ids, and with "target_uid" the game is one that user played ({@code community_users} played).
     */
    private boolean passesFilters(JsonObject game, Map<String, String> p) {
        String[] keys = {"is_first", "rebate_type", "game_mode", "data_exchange", "accelerate", "cloud", "unshared",
                "refund"};
        for (String key : keys) {
            if (p.containsKey(key) && !str(game, key).equals(p.get(key))) {
                return false;
            }
        }
        if (p.containsKey("genre_ids")) {
            boolean found = false;
            for (JsonElement genre : game.has("genre_ids") && game.get("genre_ids").isJsonArray()
                    ? game.getAsJsonArray("genre_ids") : new JsonArray()) {
                found |= genre.getAsString().equals(p.get("genre_ids"));
            }
            if (!found) {
                return false;
            }
        }
        if (p.containsKey("target_uid")) {
            JsonArray played = arrayIn(communityUserOf(p.get("target_uid")), "played");
            boolean found = false;
            for (JsonElement id : played) {
                found |= id.getAsString().equals(str(game, "gameid"));
            }
            return found;
        }
        return true;
    }

    /** The signed-in user's name and avatar, as the community pages show them: {user_nickname, user_icon}. */
    private JsonObject communityInfoOf(String uid) {
        JsonObject user = userOf(uid);
        JsonObject info = new JsonObject();
        info.addProperty("user_nickname", str(user, "nickname"));
        info.addProperty("user_icon", str(user, "user_icon"));
        return info;
    }

    /**
     * The community profile of {@code uid} in {@code community_users} {uid: {city, is_super_user, user_card,
     * active_days, zan, badges {badge id: level got}, wear {id, level}, show [badge id], played [gameid],
     * tasks {task id: status}}}, made empty when missing.
     */
    private JsonObject communityUserOf(String uid) {
        return objectIn(objectIn(data, "community_users"), uid);
    }

    /** Asks for the game "gamename" to be added, for the signed-in user; kept in {@code game_applies}. */
    private JsonObject applyGame(Map<String, String> p, String uid) {
        String name = p.getOrDefault("gamename", "").trim();
        if (name.isEmpty()) {
            return fail("error", "请输入游戏名称");
        }
        JsonObject apply = new JsonObject();
        apply.addProperty("uid", uid);
        apply.addProperty("gamename", name);
        apply.addProperty("time", System.currentTimeMillis() / 1000);
        arrayIn(data, "game_applies").add(apply);
        return ok(new JsonObject());
    }

    /** The H5 games page, {@code game_pages.h5} {cover [banner], selection_list [gameid], new_list [gameid]}. */
    private JsonObject gameH5List(Map<String, String> p) {
        JsonObject page = objectIn(objectIn(data, "game_pages"), "h5");
        JsonObject reply = new JsonObject();
        reply.add("cover", arrayIn(page, "cover"));
        reply.add("selection_list", gamesOf(arrayIn(page, "selection_list")));
        reply.add("new_list", gamesOf(arrayIn(page, "new_list")));
        return ok(reply);
    }

    /** The curated new games, {@code game_pages.selection} {cover banner, list [gameid]}. */
    private JsonObject gameSelectionList(Map<String, String> p) {
        JsonObject page = objectIn(objectIn(data, "game_pages"), "selection");
        JsonObject reply = new JsonObject();
        reply.add("cover", page.get("cover"));
        reply.add("list", gamesOf(arrayIn(page, "list")));
        return ok(reply);
    }

    /**
     * The ranking "type" (the first without one) of {@code rankings} [{type, label, cover, games [gameid]}]: its
     * games in order, its type and cover, and every ranking's tab {label, type} (as "tabs" and "ranking").
     */
    private JsonObject gameRanking(Map<String, String> p) {
        JsonArray rankings = array("rankings");
        JsonArray tabs = new JsonArray();
        JsonObject chosen = null;
        for (JsonElement element : rankings) {
            JsonObject ranking = element.getAsJsonObject();
            JsonObject tab = new JsonObject();
            tab.add("label", ranking.get("label"));
            tab.add("type", ranking.get("type"));
            tabs.add(tab);
            if (chosen == null && (!p.containsKey("type") || str(ranking, "type").equals(p.get("type")))) {
                chosen = ranking;
            }
        }
        if (chosen == null) {
            return fail("error", "榜单不存在");
        }
        JsonObject reply = new JsonObject();
        reply.add("type", chosen.get("type"));
        reply.add("cover", chosen.get("cover"));
        reply.add("list", gamesOf(arrayIn(chosen, "games")));
        reply.add("tabs", tabs);
        reply.add("ranking", tabs);
        return ok(reply);
    }

    /** The servers of the game "gameid", {@code game_servers} {gameid: [{serverid, servername, begintime}]}. */
    private JsonObject gameServer(Map<String, String> p) {
        return ok(arrayIn(objectIn(data, "game_servers"), p.getOrDefault("gameid", "")));
    }

    /**
     * The gift packs of the game "gameid", {@code gifts} {gameid: [{id, cardid, cardname, cardcontent, ..., codes
     * [code left], taken {uid: code}}]}: each without its codes, with how many are left (surplus_num) and, for the
     * signed-in user, whether they took one and its code.
     */
    private JsonObject gameGifts(Map<String, String> p) {
        String uid = signedInUid(p);
        JsonArray list = new JsonArray();
        for (JsonElement element : arrayIn(objectIn(data, "gifts"), p.getOrDefault("gameid", ""))) {
            JsonObject gift = element.getAsJsonObject().deepCopy();
            JsonArray codes = arrayIn(gift, "codes");
            JsonObject taken = objectIn(gift, "taken");
            gift.addProperty("surplus_num", codes.size());
            gift.addProperty("is_get_card", uid != null && taken.has(uid));
            if (uid != null && taken.has(uid)) {
                gift.add("card", taken.get(uid));
            }
            gift.remove("codes");
            gift.remove("taken");
            list.add(gift);
        }
        return ok(list);
    }

    /**
     * Gives the signed-in user a code of the game "gameid"'s gift pack "id" (once per user; a review gift only to
     * one who reviewed the game), or with "cardid" redeems one of the codes given out of that pack: {card}.
     */
    private JsonObject getCard(Map<String, String> p, String uid) {
        boolean redeem = p.containsKey("cardid");
        String key = redeem ? "cardid" : "id";
        for (JsonElement element : arrayIn(objectIn(data, "gifts"), p.getOrDefault("gameid", ""))) {
            JsonObject gift = element.getAsJsonObject();
            if (!str(gift, key).equals(p.getOrDefault(key, ""))) {
                continue;
            }
            JsonObject taken = objectIn(gift, "taken");
            JsonObject reply = new JsonObject();
            if (redeem) {
                if (taken.size() == 0) {
                    return fail("error", "暂无可淘的礼包码");
                }
                List<String> owners = new ArrayList<>(taken.keySet());
                reply.add("card", taken.get(owners.get(random.nextInt(owners.size()))));
                return ok(reply);
            }
            if (taken.has(uid)) {
                return fail("error", "您已领取过该礼包");
            }
            if (gift.has("commentGift") && gift.get("commentGift").getAsBoolean()
                    && !"pass".equals(reviewState(uid, p.getOrDefault("gameid", "")))) {
                return fail("error", "您还未发布点评或点评未通过");
            }
            JsonArray codes = arrayIn(gift, "codes");
            if (codes.size() == 0) {
                return fail("error", "礼包已领完");
            }
            JsonElement code = codes.remove(0);
            taken.add(uid, code);
            reply.add("card", code);
            return ok(reply);
        }
        return fail("error", "礼包不存在");
    }

    /** The state of {@code uid}'s review of the game, {@code forum_reviews} [{uid, gameid, status}]; "none" without. */
    private String reviewState(String uid, String gameid) {
        for (JsonElement element : array("forum_reviews")) {
            JsonObject review = element.getAsJsonObject();
            if (uid.equals(str(review, "uid")) && gameid.equals(str(review, "gameid"))) {
                return str(review, "status");
            }
        }
        return "none";
    }

    /** The signed-in user's review state of the game "gameid": {status}. */
    private JsonObject forumUserState(Map<String, String> p, String uid) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", reviewState(uid, p.getOrDefault("gameid", "")));
        return ok(reply);
    }

    /** The badge "id" of {@code badges} [{id, badge_type, category, name, pic, levels [{level, ...}]}], or null. */
    private JsonObject badgeOf(String id) {
        for (JsonElement element : array("badges")) {
            if (str(element.getAsJsonObject(), "id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A badge as the lists show it: {id, badge_type, name, pic, is_show} (shown by {@code uid}). */
    private JsonObject badgeRow(JsonObject badge, String uid) {
        JsonObject row = new JsonObject();
        for (String field : new String[] {"id", "badge_type", "name", "pic"}) {
            row.add(field, badge.get(field));
        }
        boolean shown = false;
        for (JsonElement id : uid == null ? new JsonArray() : arrayIn(communityUserOf(uid), "show")) {
            shown |= id.getAsString().equals(str(badge, "id"));
        }
        row.addProperty("is_show", shown ? 1 : 0);
        return row;
    }

    /** The level {@code level} of the badge, with the badge's name where the level has none. */
    private JsonObject badgeLevel(JsonObject badge, long level) {
        for (JsonElement element : arrayIn(badge, "levels")) {
            JsonObject row = element.getAsJsonObject();
            if (num(row, "level") == level) {
                JsonObject copy = row.deepCopy();
                if (!copy.has("name")) {
                    copy.add("name", badge.get("name"));
                }
                return copy;
            }
        }
        return null;
    }

    /** The forum profile of "target_uid": {icon, nickname, zan, wear_info (the worn level), show_info}. */
    private JsonObject userCenter(Map<String, String> p) {
        String target = p.getOrDefault("target_uid", "");
        JsonObject user = userOf(target);
        if (!user.has("uid")) {
            return fail("error", "用户不存在");
        }
        JsonObject community = communityUserOf(target);
        JsonObject reply = new JsonObject();
        reply.add("icon", user.get("user_icon"));
        reply.add("nickname", user.get("nickname"));
        reply.addProperty("zan", num(community, "zan"));
        JsonObject wear = community.has("wear") ? community.getAsJsonObject("wear") : null;
        JsonObject badge = wear == null ? null : badgeOf(str(wear, "id"));
        JsonObject level = badge == null ? null : badgeLevel(badge, num(wear, "level"));
        if (level != null) {
            level.add("pic", level.has("pic_show_lillte") ? level.get("pic_show_lillte") : badge.get("pic"));
            reply.add("wear_info", level);
        }
        JsonArray shown = new JsonArray();
        for (JsonElement id : arrayIn(community, "show")) {
            JsonObject shownBadge = badgeOf(id.getAsString());
            if (shownBadge != null) {
                shown.add(badgeRow(shownBadge, target));
            }
        }
        reply.add("show_info", shown);
        return ok(reply);
    }

    /** The stats of "target_uid": {city, is_super_user, user_card, active_days, track_count (games played)}. */
    private JsonObject userHomePage(Map<String, String> p) {
        String target = p.getOrDefault("target_uid", p.getOrDefault("user_id", ""));
        if (!userOf(target).has("uid")) {
            return fail("error", "用户不存在");
        }
        JsonObject community = communityUserOf(target);
        JsonObject reply = new JsonObject();
        reply.addProperty("city", str(community, "city"));
        reply.addProperty("is_super_user", num(community, "is_super_user"));
        reply.addProperty("user_card", num(community, "user_card"));
        reply.addProperty("active_days", num(community, "active_days"));
        reply.addProperty("track_count", arrayIn(community, "played").size());
        return ok(reply);
    }

    /** A post of {@code forum_posts} [{tid, uid, feature, title, summary, pic, likes [uid]}] as the lists show it. */
    private JsonObject postRow(JsonObject post) {
        JsonObject row = post.deepCopy();
        JsonObject author = userOf(str(post, "uid"));
        row.add("nickname", author.get("nickname"));
        row.add("icon", author.get("user_icon"));
        row.addProperty("like_count", arrayIn(post, "likes").size());
        row.remove("likes");
        return row;
    }

    /** A page ("page", "pageCount") of the posts of "target_uid", newest (highest tid) first. */
    private JsonObject userPosts(Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : newestFirst(array("forum_posts"), "tid")) {
            if (str(element.getAsJsonObject(), "uid").equals(p.getOrDefault("target_uid", ""))) {
                rows.add(postRow(element.getAsJsonObject()));
            }
        }
        return ok(pageOf(rows, p.get("page"), p.get("pageCount")));
    }

    /** A page ("page", "pageCount") of the posts "target_uid" liked, newest first. */
    private JsonObject userLikedPosts(Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : newestFirst(array("forum_posts"), "tid")) {
            JsonObject post = element.getAsJsonObject();
            if (containsString(arrayIn(post, "likes"), p.getOrDefault("target_uid", ""))) {
                rows.add(postRow(post));
            }
        }
        return ok(pageOf(rows, p.get("page"), p.get("pageCount")));
    }

    /** Page {@code page} (from 1) of {@code items}, {@code size} (12 by default) a page. */
    private static JsonArray pageOf(JsonArray items, String page, String size) {
        Map<String, String> p = new HashMap<>();
        if (page != null) {
            p.put("page", page);
        }
        if (size != null) {
            p.put("pagecount", size);
        }
        return page(items, p);
    }

    /** Likes the post "tid" for the signed-in user, or takes the like back: {operation "like" or "cancel"}. */
    private JsonObject likePost(Map<String, String> p, String uid) {
        for (JsonElement element : array("forum_posts")) {
            JsonObject post = element.getAsJsonObject();
            if (str(post, "tid").equals(p.getOrDefault("tid", ""))) {
                JsonObject reply = new JsonObject();
                reply.addProperty("operation", toggleIn(arrayIn(post, "likes"), uid) ? "like" : "cancel");
                return ok(reply);
            }
        }
        return fail("error", "帖子不存在");
    }

    /** The post categories, {@code forum_categories} [{cate_id, name, only_show}]. */
    private JsonObject forumCategories(Map<String, String> p) {
        return ok(array("forum_categories"));
    }

    /** The forum header of the game "gameid" of {@code games}: {gameid, gamename, gameicon, suffix}. */
    private JsonObject forumGame(Map<String, String> p) {
        for (JsonElement element : array("games")) {
            JsonObject game = element.getAsJsonObject();
            if (str(game, "gameid").equals(p.getOrDefault("gameid", ""))) {
                JsonObject reply = new JsonObject();
                reply.addProperty("gameid", str(game, "gameid"));
                reply.addProperty("gamename", str(game, "gamename"));
                reply.addProperty("gameicon", str(game, "gameicon"));
                if (game.has("suffix")) {
                    reply.addProperty("suffix", str(game, "suffix"));
                }
                return ok(reply);
            }
        }
        return fail("error", "游戏不存在");
    }

    /** The post "tid" of {@code forum_posts} with its body: {tid, uid, gameid, feature, cate_id, title, content}. */
    private JsonObject forumPostDetail(Map<String, String> p) {
        for (JsonElement element : array("forum_posts")) {
            JsonObject post = element.getAsJsonObject();
            if (str(post, "tid").equals(p.getOrDefault("tid", ""))) {
                JsonObject reply = new JsonObject();
                for (String field : new String[]{"tid", "uid", "gameid", "feature", "cate_id", "title", "content"}) {
                    reply.addProperty(field, str(post, field));
                }
                return ok(reply);
            }
        }
        return fail("error", "帖子不存在");
    }

    /** The signed-in author changes the post "tid": title (when sent), content, cate_id, feature, pic ("a,b," to a list). */
    private JsonObject editForumPost(Map<String, String> p, String uid) {
        for (JsonElement element : array("forum_posts")) {
            JsonObject post = element.getAsJsonObject();
            if (str(post, "tid").equals(p.getOrDefault("tid", ""))) {
                if (!str(post, "uid").equals(uid)) {
                    return fail("error", "只能修改自己的帖子");
                }
                if (p.containsKey("title")) {
                    post.addProperty("title", p.get("title"));
                }
                for (String field : new String[]{"content", "cate_id", "feature"}) {
                    if (p.containsKey(field)) {
                        post.addProperty(field, p.get(field));
                    }
                }
                if (p.containsKey("pic")) {
                    JsonArray pics = new JsonArray();
                    for (String pic : p.get("pic").split(",")) {
                        if (!pic.isEmpty()) {
                            pics.add(pic);
                        }
                    }
                    post.add("pic", pics);
                }
                return ok(new JsonObject());
            }
        }
        return fail("error", "帖子不存在");
    }

    /** Whether {@code values} holds {@code value}, written as a string or a number. */
    private static boolean containsString(JsonArray values, String value) {
        for (JsonElement element : values) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the signed-in user's picture (the part "pic") in {@code images} under a new name; the reply gives its
     * address, its name (what a post's "pic" lists) and the "flag" part sent with it.
     */
    private JsonObject uploadForumImage(Map<String, String> p, String uid) {
        Part pic = parts.get("pic");
        if (pic == null || pic.bytes.length == 0) {
            return fail("error", "请选择图片");
        }
        String filename = randomString() + ".jpg";
        objectIn(data, "images").addProperty("/forum/pic/" + filename, Base64.getEncoder().encodeToString(pic.bytes));
        JsonObject reply = new JsonObject();
        reply.addProperty("flag", parts.containsKey("flag") ? parts.get("flag").text() : "");
        reply.addProperty("pic_url", url() + "forum/pic/" + filename);
        reply.addProperty("filename", filename);
        return ok(reply);
    }

    /**
     * Adds the signed-in user's post to {@code forum_posts}: a new tid, the game "gameid", feature, cate_id, title (when
     * sent), content and pic ("a,b," to a list). It is their review of the game: their {@code forum_reviews} entry for
     * it becomes "audit" (waiting; "pass" once approved).
     */
    private JsonObject releaseForumPost(Map<String, String> p, String uid) {
        String gameid = p.getOrDefault("gameid", "");
        if (p.getOrDefault("content", "").trim().isEmpty()) {
            return fail("error", "请输入内容");
        }
        long tid = 0;
        for (JsonElement element : array("forum_posts")) {
            tid = Math.max(tid, num(element.getAsJsonObject(), "tid"));
        }
        JsonObject post = new JsonObject();
        post.addProperty("tid", tid + 1);
        post.addProperty("uid", uid);
        post.addProperty("gameid", gameid);
        post.add("likes", new JsonArray());
        arrayIn(data, "forum_posts").add(post);
        p.put("tid", String.valueOf(tid + 1));
        editForumPost(p, uid);
        JsonObject review = null;
        for (JsonElement element : array("forum_reviews")) {
            JsonObject row = element.getAsJsonObject();
            if (uid.equals(str(row, "uid")) && gameid.equals(str(row, "gameid"))) {
                review = row;
            }
        }
        if (review == null) {
            review = new JsonObject();
            review.addProperty("uid", uid);
            review.addProperty("gameid", gameid);
            arrayIn(data, "forum_reviews").add(review);
        }
        review.addProperty("status", "audit");
        return ok(new JsonObject());
    }

    /** Puts {@code value} into {@code values}, or takes it out when there; whether it is in now. */
    private static boolean toggleIn(JsonArray values, String value) {
        JsonPrimitive element = new JsonPrimitive(value);
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i).getAsString().equals(value)) {
                values.remove(i);
                return false;
            }
        }
        values.add(element);
        return true;
    }

    /** The badge wall of "target_uid": every badge by category {list [{name, list}], count (badges they have)}. */
    private JsonObject badgeWall(Map<String, String> p) {
        String target = p.getOrDefault("target_uid", "");
        Map<String, JsonArray> categories = new java.util.LinkedHashMap<>();
        for (JsonElement element : array("badges")) {
            JsonObject badge = element.getAsJsonObject();
            categories.computeIfAbsent(str(badge, "category"), name -> new JsonArray()).add(badgeRow(badge, target));
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> category : categories.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("name", category.getKey());
            row.add("list", category.getValue());
            list.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        reply.addProperty("count", objectIn(communityUserOf(target), "badges").size());
        return ok(reply);
    }

    /** The badge "id" as others see it: its first level {pic_show, name, level, dec, details}. */
    private JsonObject badgeDescription(Map<String, String> p) {
        JsonObject badge = badgeOf(p.getOrDefault("id", ""));
        JsonArray levels = badge == null ? new JsonArray() : arrayIn(badge, "levels");
        if (levels.size() == 0) {
            return fail("error", "徽章不存在");
        }
        return ok(badgeLevel(badge, num(levels.get(0).getAsJsonObject(), "level")));
    }

    /**
     * The levels of the badge "id" (the first of kind "badge_type" without one) for the signed-in user: each with
     * whether they have it (has_get), wear it (is_wear) and which to show first (select: the worn one).
     */
    private JsonObject badgeInfo(Map<String, String> p, String uid) {
        JsonObject badge = badgeOf(p.getOrDefault("id", ""));
        for (JsonElement element : array("badges")) {
            if (badge == null && str(element.getAsJsonObject(), "badge_type").equals(p.getOrDefault("badge_type", ""))) {
                badge = element.getAsJsonObject();
            }
        }
        if (badge == null) {
            return fail("error", "徽章不存在");
        }
        JsonObject community = communityUserOf(uid);
        long got = num(objectIn(community, "badges"), str(badge, "id"));
        JsonObject wear = community.has("wear") ? community.getAsJsonObject("wear") : new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement element : arrayIn(badge, "levels")) {
            JsonObject level = badgeLevel(badge, num(element.getAsJsonObject(), "level"));
            boolean worn = str(wear, "id").equals(str(badge, "id")) && num(wear, "level") == num(level, "level");
            level.addProperty("has_get", num(level, "level") <= got ? 1 : 0);
            level.addProperty("is_wear", worn ? 1 : 0);
            level.addProperty("select", worn ? 1 : 0);
            list.add(level);
        }
        return ok(list);
    }

    /** Wears the level "level" of the badge "id" the signed-in user has, or takes it off when worn. */
    private JsonObject setBadgeWear(Map<String, String> p, String uid) {
        JsonObject community = communityUserOf(uid);
        String id = p.getOrDefault("id", "");
        long level = parseInt(p.get("level"), 0);
        if (badgeOf(id) == null || level < 1 || num(objectIn(community, "badges"), id) < level) {
            return fail("error", "尚未获得该徽章");
        }
        JsonObject wear = community.has("wear") ? community.getAsJsonObject("wear") : null;
        if (wear != null && str(wear, "id").equals(id) && num(wear, "level") == level) {
            community.remove("wear");
        } else {
            JsonObject worn = new JsonObject();
            worn.addProperty("id", id);
            worn.addProperty("level", level);
            community.add("wear", worn);
        }
        return ok(new JsonObject());
    }

    /** The signed-in user's shown badges and every badge they have: {show_info, list}. */
    private JsonObject badgeShowInfo(Map<String, String> p, String uid) {
        JsonObject community = communityUserOf(uid);
        JsonArray shown = new JsonArray();
        for (JsonElement id : arrayIn(community, "show")) {
            JsonObject badge = badgeOf(id.getAsString());
            if (badge != null) {
                shown.add(badgeRow(badge, uid));
            }
        }
        JsonArray owned = new JsonArray();
        for (String id : objectIn(community, "badges").keySet()) {
            JsonObject badge = badgeOf(id);
            if (badge != null) {
                owned.add(badgeRow(badge, uid));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("show_info", shown);
        reply.add("list", owned);
        return ok(reply);
    }

    /** Shows the badge "id" the signed-in user has on their profile (3 at most), or stops showing it. */
    private JsonObject setBadgeShow(Map<String, String> p, String uid) {
        JsonObject community = communityUserOf(uid);
        String id = p.getOrDefault("id", "");
        if (!objectIn(community, "badges").has(id)) {
            return fail("error", "尚未获得该徽章");
        }
        JsonArray shown = arrayIn(community, "show");
        if (!shown.contains(new JsonPrimitive(id)) && shown.size() >= 3) {
            return fail("error", "最多展示3个徽章");
        }
        toggleIn(shown, id);
        return ok(new JsonObject());
    }

    /** A page ("page", "pagecount") of the activity news {@code news} [{title, pic, create_time, url}], newest first. */
    private JsonObject newsList(Map<String, String> p) {
        return ok(page(newestFirst(array("news"), "create_time"), p));
    }

    /** A page ("page") of the activities of the game "gameid", {@code game_activities} {gameid: [activity]}. */
    private JsonObject gameActivity(Map<String, String> p) {
        return ok(page(arrayIn(objectIn(data, "game_activities"), p.getOrDefault("gameid", "")), p));
    }

    /**
     * A page ("page") of the comments on the game "gameid", newest first, from {@code comments} [{cid, gameid, uid,
     * content, release_time, type_id, reward_integral, pics, likes [uid], replies [{cid, uid, touid, content}]}].
     */
    private JsonObject commentList(Map<String, String> p) {
        String uid = signedInUid(p);
        JsonArray rows = new JsonArray();
        for (JsonElement element : newestFirst(array("comments"), "release_time")) {
            JsonObject comment = element.getAsJsonObject();
            if (str(comment, "gameid").equals(p.getOrDefault("gameid", ""))) {
                rows.add(commentRow(comment, uid));
            }
        }
        return ok(page(rows, p));
    }

    /** A comment as the lists show it to {@code uid} (null: signed out): its author, likes and replies. */
    private JsonObject commentRow(JsonObject comment, String uid) {
        JsonObject row = comment.deepCopy();
        JsonObject author = userOf(str(comment, "uid"));
        row.add("nickname", author.get("nickname"));
        row.add("icon", author.get("user_icon"));
        row.add("community_info", communityInfoOf(str(comment, "uid")));
        JsonArray likes = arrayIn(comment, "likes");
        row.addProperty("like_count", likes.size());
        row.addProperty("me_like", uid != null && containsString(likes, uid) ? 1 : 0);
        JsonArray replies = new JsonArray();
        for (JsonElement r : arrayIn(comment, "replies")) {
            JsonObject reply = r.getAsJsonObject().deepCopy();
            reply.add("nickname", userOf(str(reply, "uid")).get("nickname"));
            reply.add("community_info", communityInfoOf(str(reply, "uid")));
            reply.add("to_community_info", communityInfoOf(str(reply, "touid")));
            replies.add(reply);
        }
        row.addProperty("reply_count", replies.size());
        row.add("reply_list", replies);
        row.remove("likes");
        row.remove("replies");
        return row;
    }

    /**
     * The comment "cid", or the one holding the reply "cid", as {@code /comment/list} shows it (in a list of one, as
     * that list's rows read).
     */
    private JsonObject commentInfo(Map<String, String> p) {
        String cid = p.getOrDefault("cid", "");
        JsonObject comment = commentOf(cid);
        for (JsonElement element : array("comments")) {
            for (JsonElement reply : arrayIn(element.getAsJsonObject(), "replies")) {
                if (comment == null && str(reply.getAsJsonObject(), "cid").equals(cid)) {
                    comment = element.getAsJsonObject();
                }
            }
        }
        if (comment == null) {
            return fail("error", "评论不存在");
        }
        JsonArray list = new JsonArray();
        list.add(commentRow(comment, signedInUid(p)));
        return ok(list);
    }

    /** The comment "cid" of {@code comments}, or null. */
    private JsonObject commentOf(String cid) {
        for (JsonElement element : array("comments")) {
            if (str(element.getAsJsonObject(), "cid").equals(cid)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Likes the comment "cid" for the signed-in user, or takes the like back: {operation "like" or "cancel"}. */
    private JsonObject likeComment(Map<String, String> p, String uid) {
        JsonObject comment = commentOf(p.getOrDefault("cid", ""));
        if (comment == null) {
            return fail("error", "评论不存在");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("operation", toggleIn(arrayIn(comment, "likes"), uid) ? "like" : "cancel");
        return ok(reply);
    }

    /** Adds the signed-in user's reply "content" (with "pics") to the comment "cid", addressed to its author. */
    private JsonObject replyComment(Map<String, String> p, String uid) {
        JsonObject comment = commentOf(p.getOrDefault("cid", ""));
        if (comment == null) {
            return fail("error", "评论不存在");
        }
        String content = p.getOrDefault("content", "").trim();
        if (content.isEmpty() || content.length() > 150) {
            return fail("error", "回复内容须为1到150个字");
        }
        long cid = 0;
        for (JsonElement element : array("comments")) {
            cid = Math.max(cid, num(element.getAsJsonObject(), "cid"));
            for (JsonElement r : arrayIn(element.getAsJsonObject(), "replies")) {
                cid = Math.max(cid, num(r.getAsJsonObject(), "cid"));
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("cid", cid + 1);
        reply.addProperty("uid", uid);
        reply.add("touid", comment.get("uid"));
        reply.addProperty("content", content);
        reply.addProperty("pics", p.getOrDefault("pics", ""));
        arrayIn(comment, "replies").add(reply);
        return ok(new JsonObject());
    }

    /**
     * The newbie tasks {@code newbie_tasks} [{id, task_icon, task_name, description, reward_integral}] with the
     * signed-in user's status of each ("no_finish" unless their {@code community_users} tasks say otherwise).
     */
    private JsonObject newbieTasks(Map<String, String> p, String uid) {
        return ok(tasksOf("newbie_tasks", uid));
    }

    /** The daily tasks {@code everyday_tasks} (as the newbie tasks, ids of their own) with the user's status of each. */
    private JsonObject everydayTasks(Map<String, String> p, String uid) {
        return ok(tasksOf("everyday_tasks", uid));
    }

    private JsonArray tasksOf(String kind, String uid) {
        JsonObject statuses = objectIn(communityUserOf(uid), "tasks");
        JsonArray list = new JsonArray();
        for (JsonElement element : array(kind)) {
            JsonObject task = element.getAsJsonObject().deepCopy();
            String status = str(statuses, str(task, "id"));
            task.addProperty("status", status.isEmpty() ? "no_finish" : status);
            list.add(task);
        }
        return list;
    }

    /**
     * Takes the reward of the signed-in user's finished newbie or daily task "task_id": its points go to their
     * {@code users[].integral}.
     */
    private JsonObject taskReward(Map<String, String> p, String uid) {
        JsonObject statuses = objectIn(communityUserOf(uid), "tasks");
        String id = p.getOrDefault("task_id", "");
        if (!"finish".equals(str(statuses, id))) {
            return fail("error", "任务未完成或奖励已领取");
        }
        JsonArray tasks = array("newbie_tasks").deepCopy();
        tasks.addAll(array("everyday_tasks"));
        for (JsonElement element : tasks) {
            JsonObject task = element.getAsJsonObject();
            if (str(task, "id").equals(id)) {
                statuses.addProperty(id, "is_get_reward");
                addPoints(uid, num(task, "reward_integral"));
                return ok(new JsonObject());
            }
        }
        return fail("error", "任务不存在");
    }

    private void addPoints(String uid, long points) {
        JsonObject user = userOf(uid);
        user.addProperty("integral", num(user, "integral") + points);
    }

    /**
     * The signed-in user's sign-in strip, this week's days from Monday (week_num 1 to 7): whether they signed in
     * that day ({@code sign.signed} {uid: [yyyy-MM-dd]}) and its points ({@code sign.rewards} [7 numbers]).
     */
    private JsonObject signInfo(Map<String, String> p, String uid) {
        JsonObject sign = objectIn(data, "sign");
        JsonArray signed = arrayIn(objectIn(sign, "signed"), uid);
        LocalDate monday = LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() - 1);
        JsonArray days = new JsonArray();
        for (int i = 0; i < 7; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("week_num", i + 1);
            day.addProperty("is_signed", signed.contains(new JsonPrimitive(monday.plusDays(i).toString())));
            day.addProperty("reward_integral", rewardOfDay(sign, i + 1));
            days.add(day);
        }
        JsonObject reply = new JsonObject();
        reply.add("sign_list", days);
        return ok(reply);
    }

    private static long rewardOfDay(JsonObject sign, int weekNum) {
        JsonArray rewards = arrayIn(sign, "rewards");
        return rewards.size() < weekNum ? 0 : rewards.get(weekNum - 1).getAsLong();
    }

    /** Signs the signed-in user in for today, once a day: today's points go to their {@code users[].integral}. */
    private JsonObject signToday(Map<String, String> p, String uid) {
        JsonObject sign = objectIn(data, "sign");
        JsonArray signed = arrayIn(objectIn(sign, "signed"), uid);
        JsonPrimitive today = new JsonPrimitive(LocalDate.now().toString());
        if (signed.contains(today)) {
            return fail("error", "今日已签到");
        }
        signed.add(today);
        addPoints(uid, rewardOfDay(sign, LocalDate.now().getDayOfWeek().getValue()));
        return ok(new JsonObject());
    }

    /**
     * A page ("page", "pagecount") of the games the signed-in user has 小号 in, {@code xh} {uid: [{xh_uid,
     * xh_username, xh_showname, gameid, status ("normal", "trash" when deleted, "recycled"), create_time,
     * login_time}]}: each game once, with its count of "normal" 小号 (xh_count) and their latest login (logintime),
     * those whose name contains "keyword", in the order "sort" (logintime_desc, count_asc or count_desc).
     */
    private JsonObject xhGameList(Map<String, String> p, String uid) {
        String keyword = p.getOrDefault("keyword", "").trim();
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement element : arrayIn(objectIn(data, "xh"), uid)) {
            JsonObject xh = element.getAsJsonObject();
            if (!"normal".equals(str(xh, "status"))) {
                continue;
            }
            JsonObject row = null;
            for (JsonObject game : games) {
                if (str(game, "gameid").equals(str(xh, "gameid"))) {
                    row = game;
                }
            }
            if (row == null) {
                JsonArray found = gamesOf(jsonArrayOf(str(xh, "gameid")));
                if (found.size() == 0 || !str(found.get(0).getAsJsonObject(), "gamename").contains(keyword)) {
                    continue;
                }
                JsonObject game = found.get(0).getAsJsonObject();
                row = new JsonObject();
                row.addProperty("gameid", str(game, "gameid"));
                row.addProperty("gamename", str(game, "gamename"));
                row.addProperty("game_icon", str(game, "gameicon"));
                row.addProperty("game_suffix", str(game, "otherGameName"));
                row.addProperty("xh_count", 0);
                row.addProperty("logintime", "0");
                games.add(row);
            }
            row.addProperty("xh_count", num(row, "xh_count") + 1);
            row.addProperty("logintime", String.valueOf(Math.max(num(row, "logintime"), num(xh, "login_time"))));
        }
        String sort = p.getOrDefault("sort", "logintime_desc");
        Comparator<JsonObject> byCount = Comparator.comparingLong((JsonObject game) -> num(game, "xh_count"));
        games.sort("count_asc".equals(sort) ? byCount : "count_desc".equals(sort) ? byCount.reversed()
                : Comparator.comparingLong((JsonObject game) -> num(game, "logintime")).reversed());
        JsonArray list = new JsonArray();
        games.forEach(list::add);
        return ok(page(list, p));
    }

    /** The signed-in user's 小号 of the game "gameid": {normal: [...], trash: [...]} by status, latest login first. */
    private JsonObject xhList(Map<String, String> p, String uid) {
        JsonObject reply = new JsonObject();
        reply.add("normal", new JsonArray());
        reply.add("trash", new JsonArray());
        for (JsonElement element : newestFirst(arrayIn(objectIn(data, "xh"), uid), "login_time")) {
            JsonObject xh = element.getAsJsonObject();
            if (str(xh, "gameid").equals(p.getOrDefault("gameid", "")) && reply.has(str(xh, "status"))) {
                JsonObject row = xh.deepCopy();
                for (String field : new String[] {"xh_uid", "gameid", "uid", "create_time", "rmb_total", "total"}) {
                    if (xh.has(field)) {
                        row.addProperty(field, str(xh, field));   // strings, as the app reads them
                    }
                }
                reply.getAsJsonArray(str(xh, "status")).add(row);
            }
        }
        return ok(reply);
    }

    /** Moves the signed-in user's 小号 "xh_uid" from the status {@code from} to {@code to} (deleted: "trash"). */
    private JsonObject changeXh(Map<String, String> p, String uid, String from, String to) {
        for (JsonElement element : arrayIn(objectIn(data, "xh"), uid)) {
            JsonObject xh = element.getAsJsonObject();
            if (str(xh, "xh_uid").equals(p.getOrDefault("xh_uid", "")) && from.equals(str(xh, "status"))) {
                xh.addProperty("status", to);
                return ok(new JsonObject());
            }
        }
        return fail("error", "小号不存在");
    }

    /**
     * A page ("page", "pagecount") of the signed-in user's recycle records, {@code recycle_records} [{id, uid,
     * gameid, xh_uid, xh_showname, create_time, hs_gold_total, status ("recycling", "cancelled" or "done")}], newest
     * first, each with its game's name, icon, other name and genre, and able_cancel while it is "recycling".
     */
    private JsonObject recycleRecordList(Map<String, String> p, String uid) {
        JsonArray list = new JsonArray();
        for (JsonElement element : newestFirst(array("recycle_records"), "create_time")) {
            JsonObject record = element.getAsJsonObject();
            if (!uid.equals(str(record, "uid"))) {
                continue;
            }
            JsonArray found = gamesOf(jsonArrayOf(str(record, "gameid")));
            JsonObject game = found.size() == 0 ? new JsonObject() : found.get(0).getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", str(record, "id"));
            row.addProperty("create_time", num(record, "create_time"));
            row.addProperty("gamename", str(game, "gamename"));
            row.addProperty("game_icon", str(game, "gameicon"));
            row.addProperty("otherGameName", str(game, "otherGameName"));
            row.addProperty("genre_str", str(game, "genre_str"));
            row.addProperty("xh_showname", str(record, "xh_showname"));
            row.addProperty("hs_gold_total", str(record, "hs_gold_total"));
            row.addProperty("able_cancel", "recycling".equals(str(record, "status")));
            list.add(row);
        }
        return ok(page(list, p));
    }

    /**
     * Cancels the signed-in user's recycle record "id" while it is "recycling": it becomes "cancelled", and its 小号
     * (xh_uid among the user's {@code xh}, "recycled") is theirs again ("normal").
     */
    private JsonObject recycleCancel(Map<String, String> p, String uid) {
        for (JsonElement element : array("recycle_records")) {
            JsonObject record = element.getAsJsonObject();
            if (!uid.equals(str(record, "uid")) || !str(record, "id").equals(p.getOrDefault("id", ""))) {
                continue;
            }
            if (!"recycling".equals(str(record, "status"))) {
                return fail("error", "该回收已无法取消");
            }
            record.addProperty("status", "cancelled");
            for (JsonElement xh : arrayIn(objectIn(data, "xh"), uid)) {
                JsonObject account = xh.getAsJsonObject();
                if (!str(record, "xh_uid").isEmpty() && str(record, "xh_uid").equals(str(account, "xh_uid"))
                        && "recycled".equals(str(account, "status"))) {
                    account.addProperty("status", "normal");
                }
            }
            return ok(new JsonObject());
        }
        return fail("error", "回收记录不存在");
    }

    /** The games that can hang up on a cloud device: those of {@code games} with a cloud_game_id. */
    private JsonObject cloudGameList(Map<String, String> p, String uid) {
        JsonArray list = new JsonArray();
        for (JsonElement game : array("games")) {
            if (!str(game.getAsJsonObject(), "cloud_game_id").isEmpty()) {
                list.add(game);
            }
        }
        return ok(list);
    }

    /** The hang-up tutorial, {@code cloud_hangup.course} [{title, content}]. */
    private JsonObject cloudCourse(Map<String, String> p) {
        return ok(arrayIn(objectIn(data, "cloud_hangup"), "course"));
    }

    /** The hang-up notices, {@code cloud_hangup.notices} [text]. */
    private JsonObject cloudNotices(Map<String, String> p) {
        return ok(arrayIn(objectIn(data, "cloud_hangup"), "notices"));
    }

    /**
     * The cloud-game account the signed-in user's hang-ups play with: {@code cloud_hangup.account} {ak, sk, token},
     * and the user id the cloud service knows them by (their uid).
     */
    private JsonObject cloudKey(Map<String, String> p, String uid) {
        JsonObject account = objectIn(objectIn(data, "cloud_hangup"), "account");
        if (str(account, "ak").isEmpty()) {
            return fail("error", "云挂机服务未开通");
        }
        JsonObject result = new JsonObject();
        result.add("ak", account.get("ak"));
        result.add("sk", account.get("sk"));
        result.add("token", account.get("token"));
        JsonObject reply = new JsonObject();
        reply.addProperty("uid", uid);
        reply.add("result", result);
        return ok(reply);
    }

    /**
     * Starts the signed-in user's hang-up "gid" of game "gameid" on the cloud device "reserved_id": its record in
     * {@code cloud_hangup.hangups} (added when new) is "hanging"; one already hanging can't start again.
     */
    private JsonObject cloudHangupStart(Map<String, String> p, String uid) {
        String gid = p.getOrDefault("gid", "");
        if (gid.isEmpty()) {
            return fail("error", "参数错误");
        }
        JsonObject hangup = cloudHangup(uid, gid);
        if (hangup == null) {
            hangup = new JsonObject();
            hangup.addProperty("gid", gid);
            hangup.addProperty("uid", Long.parseLong(uid));
            arrayIn(objectIn(data, "cloud_hangup"), "hangups").add(hangup);
        } else if ("hanging".equals(str(hangup, "status"))) {
            return fail("error", "该游戏已在云挂机中");
        }
        hangup.addProperty("gameid", p.getOrDefault("gameid", ""));
        hangup.addProperty("reserved_id", p.getOrDefault("reserved_id", ""));
        hangup.addProperty("status", "hanging");
        hangup.addProperty("start_time", System.currentTimeMillis() / 1000);
        return ok(new JsonObject());
    }

    /** Ends the signed-in user's hanging hang-up "gid" (its cloud device dropped out): it becomes "offline". */
    private JsonObject cloudHangupEnd(Map<String, String> p, String uid) {
        JsonObject hangup = cloudHangup(uid, p.getOrDefault("gid", ""));
        if (hangup == null || !"hanging".equals(str(hangup, "status"))) {
            return fail("error", "没有进行中的云挂机");
        }
        hangup.addProperty("status", "offline");
        hangup.addProperty("end_time", System.currentTimeMillis() / 1000);
        return ok(new JsonObject());
    }

    private JsonObject cloudHangup(String uid, String gid) {
        for (JsonElement element : arrayIn(objectIn(data, "cloud_hangup"), "hangups")) {
            JsonObject hangup = element.getAsJsonObject();
            if (uid.equals(str(hangup, "uid")) && !gid.isEmpty() && gid.equals(str(hangup, "gid"))) {
                return hangup;
            }
        }
        return null;
    }

    /**
     * Keeps the report of a finished game download in {@code download_log}: the download record "id", its "type",
     * the game "gameid", the time spent "download_time" (ms) and the signed-in user (0 for none).
     */
    private JsonObject downloadLog(Map<String, String> p) {
        String uid = signedInUid(p);
        if (!data.has("download_log")) {
            data.add("download_log", new JsonArray());
        }
        JsonObject log = new JsonObject();
        log.addProperty("uid", uid == null ? 0 : Long.parseLong(uid));
        log.addProperty("id", p.getOrDefault("id", ""));
        log.addProperty("type", p.getOrDefault("type", ""));
        log.addProperty("gameid", p.getOrDefault("gameid", ""));
        log.addProperty("download_time", parseInt(p.get("download_time"), 0));
        data.getAsJsonArray("download_log").add(log);
        return ok(new JsonObject());
    }

    /**
     * A page ("page", 12 a page) of team "tid"'s notices, {@code chat_notices} [{tid, create_time, title, content}],
     * newest first.
     */
    private JsonObject teamNotices(Map<String, String> p) {
        List<JsonObject> notices = new ArrayList<>();
        for (JsonElement element : array("chat_notices")) {
            if (str(element.getAsJsonObject(), "tid").equals(p.getOrDefault("tid", ""))) {
                notices.add(element.getAsJsonObject());
            }
        }
        // the times are written "yyyy-MM-dd HH:mm", which sort as text
        notices.sort(Comparator.comparing((JsonObject notice) -> str(notice, "create_time")).reversed());
        JsonArray sorted = new JsonArray();
        notices.forEach(sorted::add);
        return ok(page(sorted, p));
    }

    /** The signed-in user's game roles bound in team "tid", {@code chat_roles} [{uid, tid, rid, ...}]. */
    private JsonObject chatRoles(Map<String, String> p, String uid) {
        JsonArray roles = new JsonArray();
        for (JsonElement element : array("chat_roles")) {
            JsonObject role = element.getAsJsonObject();
            if (str(role, "uid").equals(uid) && str(role, "tid").equals(p.getOrDefault("tid", ""))) {
                roles.add(role);
            }
        }
        return ok(roles);
    }

    /** The uid of the session the request's uid and token belong to; null when they name none. */
    /** An endpoint for the signed-in user only: it gets their uid; anyone else gets "no_login". */
    private Function<Map<String, String>, JsonObject> signedIn(
            BiFunction<Map<String, String>, String, JsonObject> endpoint) {
        return p -> {
            String uid = signedInUid(p);
            return uid == null ? fail("no_login", "请先登录") : endpoint.apply(p, uid);
        };
    }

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
