// Stands in for the WeChat API servers the wx service reaches through WxJava (api.weixin.qq.com for mini programs and
// official accounts, qyapi.weixin.qq.com for enterprise apps): access tokens, mini-program code2session (openid from the
// code, session keys it keeps) and the profile / phone data it encrypts with that session, subscribe and template
// messages (recorded), text and image content checks against its risky words, the followers of official accounts,
// web and enterprise OAuth by code; also any image URL handed to the image check (its media files).
package stubs.wx;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * WeChat API stand-in on a JDK HTTP server. A login code is {@code PERSON[.ANYTHING]} and works once; a person's
 * openid in an app is derived from the app id and the name, the unionid from the name. Own endpoints: GET
 * {@code /stub/ma/encrypted?appid=&openid=&kind=userInfo|phone} (the person's data encrypted with the session key of the
 * last code2session), GET {@code /stub/messages}, GET {@code /media/NAME}. Run:
 * {@code mvn -q -pl stubs exec:java -Dexec.mainClass=stubs.wx.WxStub -Dexec.args="PORT ID:SECRET[,..] WORD[,..] NAME:NICK:PHONE[:MP_APP_ID]..."}
 * (ID is an app id, or a corp id for enterprise apps).
 */
public class WxStub {

    /** A user of WeChat known to the stand-in. */
    public record Person(String name, String nickName, String phone) {
    }

    /** A subscribe ("subscribe") or template ("template") message as received. */
    public record Message(String kind, String appId, String toUser, String templateId, JsonNode data) {
    }

    /** A WeChat error answer. */
    private static class WxError extends RuntimeException {

        final int code;

        WxError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final ObjectMapper JSON = new ObjectMapper();

    private static final SecureRandom RANDOM = new SecureRandom();

    private static final int USER_PAGE = 10000;

    private final Map<String, String> secrets;

    private final Set<String> riskyWords;

    private final Map<String, Person> people = new ConcurrentHashMap<>();

    private final Map<String, List<String>> followers = new ConcurrentHashMap<>();

    /** openid -> person name, for every openid handed out. */
    private final Map<String, String> names = new ConcurrentHashMap<>();

    /** access token -> app id (or corp id). */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    /** web OAuth access token -> {app id, person name}. */
    private final Map<String, String[]> webTokens = new ConcurrentHashMap<>();

    /** app id + "/" + openid -> session key (base64). */
    private final Map<String, String> sessionKeys = new ConcurrentHashMap<>();

    private final Set<String> usedCodes = ConcurrentHashMap.newKeySet();

    private final Map<String, byte[]> media = new ConcurrentHashMap<>();

    private final List<Message> messages = new CopyOnWriteArrayList<>();

    private final Map<String, BiFunction<Map<String, String>, byte[], Object>> routes = new HashMap<>();

    private final HttpServer server;

    public WxStub(int port, Map<String, String> secrets, Set<String> riskyWords) throws IOException {
        this.secrets = Map.copyOf(secrets);
        this.riskyWords = Set.copyOf(riskyWords);
        routes.put("/cgi-bin/token", (q, b) -> token(q.get("appid"), q.get("secret")));
        routes.put("/cgi-bin/gettoken", (q, b) -> token(q.get("corpid"), q.get("corpsecret")));
        routes.put("/sns/jscode2session", this::code2session);
        routes.put("/stub/ma/encrypted", this::encrypted);
        routes.put("/cgi-bin/message/subscribe/send", (q, b) -> message("subscribe", q, b));
        routes.put("/cgi-bin/message/template/send", (q, b) -> message("template", q, b));
        routes.put("/cgi-bin/user/get", this::userList);
        routes.put("/cgi-bin/user/info/batchget", this::userInfoList);
        routes.put("/sns/oauth2/access_token", this::webAccessToken);
        routes.put("/sns/userinfo", this::webUserInfo);
        routes.put("/wxa/msg_sec_check", (q, b) -> check(q, read(b).path("content").asText().getBytes(StandardCharsets.UTF_8)));
        routes.put("/wxa/img_sec_check", this::check);
        routes.put("/cgi-bin/user/getuserinfo", this::cpUserInfo);
        routes.put("/cgi-bin/auth/getuserinfo", this::cpUserInfo);
        routes.put("/stub/messages", (q, b) -> messages);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        Map<String, String> secrets = new HashMap<>();
        for (String app : args[1].split(",")) {
            secrets.put(app.split(":")[0], app.split(":")[1]);
        }
        WxStub stub = new WxStub(Integer.parseInt(args[0]), secrets, Set.of(args[2].split(",")));
        for (int i = 3; i < args.length; i++) {
            String[] p = args[i].split(":");
            stub.addPerson(new Person(p[0], p[1], p[2]));
            if (p.length > 3) {
                stub.follow(p[3], p[0]);
            }
        }
        System.out.println("WeChat stand-in on port " + stub.getPort());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void addPerson(Person person) {
        people.put(person.name(), person);
    }

    /** The persons follow the official account. */
    public void follow(String mpAppId, String... personNames) {
        followers.computeIfAbsent(mpAppId, k -> new CopyOnWriteArrayList<>()).addAll(List.of(personNames));
    }

    /** A file served at {@code /media/NAME}. */
    public void putMedia(String name, byte[] content) {
        media.put(name, content);
    }

    public List<Message> getMessages() {
        return List.copyOf(messages);
    }

    /** The openid of a person in an app. */
    public String openId(String appId, String name) {
        String openId = "o" + hash(appId + "/" + name);
        names.put(openId, name);
        return openId;
    }

    public String unionId(String name) {
        return "u" + hash(name);
    }

    /** The person's data of the given kind ("userInfo" or "phone") encrypted with the session key: {encryptedData, iv}. */
    public Map<String, String> encrypted(String appId, String openId, String kind) {
        JsonNode node = (JsonNode) encrypted(Map.of("appid", appId, "openid", openId, "kind", kind), null);
        return Map.of("encryptedData", node.get("encryptedData").asText(), "iv", node.get("iv").asText());
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        byte[] answer;
        if (path.startsWith("/media/")) {
            answer = media.get(path.substring("/media/".length()));
            status = answer == null ? 404 : 200;
            answer = answer == null ? new byte[0] : answer;
        } else {
            Object result;
            try {
                BiFunction<Map<String, String>, byte[], Object> route = routes.get(path);
                if (route == null) {
                    throw new WxError(-1, "no such api: " + path);
                }
                result = route.apply(query, body);
            } catch (WxError e) {
                result = Map.of("errcode", e.code, "errmsg", e.getMessage());
            }
            answer = JSON.writeValueAsBytes(result);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private Object token(String id, String secret) {
        if (id == null || !secrets.containsKey(id)) {
            throw new WxError(40013, "invalid appid");
        }
        if (!secrets.get(id).equals(secret)) {
            throw new WxError(40125, "invalid appsecret");
        }
        String token = "T" + HexFormat.of().formatHex(bytes(16));
        tokens.put(token, id);
        return Map.of("errcode", 0, "errmsg", "ok", "access_token", token, "expires_in", 7200);
    }

    /** The app id of the request's access token. */
    private String app(Map<String, String> query) {
        String app = tokens.get(String.valueOf(query.get("access_token")));
        if (app == null) {
            throw new WxError(40001, "invalid credential, access_token is invalid or not latest");
        }
        return app;
    }

    /** The person of a one-time code of the app. */
    private Person person(String appId, String secret, String code) {
        if (!secrets.containsKey(appId) || !secrets.get(appId).equals(secret)) {
            throw new WxError(40125, "invalid appsecret");
        }
        Person person = code == null ? null : people.get(code.split("\\.")[0]);
        if (person == null) {
            throw new WxError(40029, "invalid code");
        }
        if (!usedCodes.add(appId + "/" + code)) {
            throw new WxError(40163, "code been used");
        }
        return person;
    }

    private Object code2session(Map<String, String> q, byte[] body) {
        Person person = person(q.get("appid"), q.get("secret"), q.get("js_code"));
        String openId = openId(q.get("appid"), person.name());
        String sessionKey = Base64.getEncoder().encodeToString(bytes(16));
        sessionKeys.put(q.get("appid") + "/" + openId, sessionKey);
        return Map.of("openid", openId, "session_key", sessionKey, "unionid", unionId(person.name()));
    }

    private Object encrypted(Map<String, String> q, byte[] body) {
        String sessionKey = sessionKeys.get(q.get("appid") + "/" + q.get("openid"));
        if (sessionKey == null) {
            throw new WxError(40029, "no session");
        }
        Person person = people.get(names.get(q.get("openid")));
        ObjectNode data = JSON.createObjectNode();
        if ("phone".equals(q.get("kind"))) {
            data.put("phoneNumber", person.phone()).put("purePhoneNumber", person.phone()).put("countryCode", "86");
        } else {
            data.put("openId", q.get("openid")).put("nickName", person.nickName()).put("gender", 0)
                    .put("avatarUrl", avatar(person)).put("unionId", unionId(person.name()));
        }
        data.putObject("watermark").put("appid", q.get("appid")).put("timestamp", System.currentTimeMillis() / 1000);
        try {
            byte[] iv = bytes(16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(sessionKey), "AES"), new IvParameterSpec(iv));
            return JSON.createObjectNode()
                    .put("encryptedData", Base64.getEncoder().encodeToString(cipher.doFinal(JSON.writeValueAsBytes(data))))
                    .put("iv", Base64.getEncoder().encodeToString(iv));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Object message(String kind, Map<String, String> q, byte[] body) {
        String appId = app(q);
        JsonNode request = read(body);
        String toUser = request.path("touser").asText();
        if (!names.containsKey(toUser) || !openId(appId, names.get(toUser)).equals(toUser)) {
            throw new WxError(40003, "invalid openid");
        }
        if (request.path("template_id").asText().isEmpty()) {
            throw new WxError(40037, "invalid template_id");
        }
        messages.add(new Message(kind, appId, toUser, request.path("template_id").asText(), request.path("data")));
        return Map.of("errcode", 0, "errmsg", "ok", "msgid", messages.size());
    }

    private Object userList(Map<String, String> q, byte[] body) {
        String appId = app(q);
        List<String> openIds = new ArrayList<>();
        followers.getOrDefault(appId, List.of()).forEach(name -> openIds.add(openId(appId, name)));
        int from = q.get("next_openid") == null || q.get("next_openid").isEmpty() ? 0 : openIds.indexOf(q.get("next_openid")) + 1;
        List<String> page = openIds.subList(from, Math.min(openIds.size(), from + USER_PAGE));
        ObjectNode answer = JSON.createObjectNode().put("total", openIds.size()).put("count", page.size())
                .put("next_openid", page.isEmpty() ? "" : page.get(page.size() - 1));
        if (!page.isEmpty()) {
            page.forEach(answer.putObject("data").putArray("openid")::add);
        }
        return answer;
    }

    private Object userInfoList(Map<String, String> q, byte[] body) {
        String appId = app(q);
        List<Object> users = new ArrayList<>();
        for (JsonNode item : read(body).path("user_list")) {
            String openId = item.path("openid").asText();
            String name = names.get(openId);
            if (name == null || !followers.getOrDefault(appId, List.of()).contains(name) || !openId(appId, name).equals(openId)) {
                users.add(Map.of("subscribe", 0, "openid", openId));
            } else {
                users.add(Map.of("subscribe", 1, "openid", openId, "nickname", people.get(name).nickName(),
                        "headimgurl", avatar(people.get(name)), "unionid", unionId(name), "language", "zh_CN"));
            }
        }
        return Map.of("user_info_list", users);
    }

    private Object webAccessToken(Map<String, String> q, byte[] body) {
        Person person = person(q.get("appid"), q.get("secret"), q.get("code"));
        String token = "W" + HexFormat.of().formatHex(bytes(16));
        webTokens.put(token, new String[] {q.get("appid"), person.name()});
        return Map.of("access_token", token, "expires_in", 7200, "refresh_token", "R" + HexFormat.of().formatHex(bytes(16)),
                "openid", openId(q.get("appid"), person.name()), "scope", "snsapi_userinfo", "unionid", unionId(person.name()));
    }

    private Object webUserInfo(Map<String, String> q, byte[] body) {
        String[] grant = webTokens.get(String.valueOf(q.get("access_token")));
        if (grant == null || !openId(grant[0], grant[1]).equals(q.get("openid"))) {
            throw new WxError(40001, "invalid credential, access_token is invalid or not latest");
        }
        Person person = people.get(grant[1]);
        return Map.of("openid", q.get("openid"), "nickname", person.nickName(), "sex", 0, "headimgurl", avatar(person),
                "privilege", List.of(), "unionid", unionId(person.name()));
    }

    private Object check(Map<String, String> q, byte[] content) {
        app(q);
        String text = new String(content, StandardCharsets.UTF_8);
        if (riskyWords.stream().anyMatch(text::contains)) {
            throw new WxError(87014, "risky content");
        }
        return Map.of("errcode", 0, "errmsg", "ok");
    }

    private Object cpUserInfo(Map<String, String> q, byte[] body) {
        String corpId = app(q);
        Person person = q.get("code") == null ? null : people.get(q.get("code").split("\\.")[0]);
        if (person == null || !usedCodes.add(corpId + "/" + q.get("code"))) {
            throw new WxError(40029, "invalid code");
        }
        return Map.of("errcode", 0, "errmsg", "ok", "UserId", person.name(), "DeviceId", "d" + hash(corpId + "/" + person.name()),
                "user_ticket", "K" + HexFormat.of().formatHex(bytes(16)), "expires_in", 1800);
    }

    private String avatar(Person person) {
        return getUrl() + "/media/" + person.name() + ".png";
    }

    private static JsonNode read(byte[] body) {
        try {
            return JSON.readTree(body);
        } catch (IOException e) {
            throw new WxError(47001, "data format error");
        }
    }

    private static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest).substring(0, 27);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] bytes(int length) {
        byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
