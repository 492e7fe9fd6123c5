package novelservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/**
 * Stand-in for the app's novel service, which can't be had here: a small HTTP server on
 * 127.0.0.1 over its own data file (novels.json: groups, books with their chapters, recharge
 * options, one account). It keeps accounts and what users do in memory, and answers every call
 * of the app's ApiService as {code, msg, data}, code 200 meaning success.
 */
public class NovelService {

    private static NovelService running;

    final JsonObject data;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Function<Map<String, String>, JsonObject>> routes = new HashMap<>();
    private final HttpServer server;

    /**
     * Starts the service once per process and gives its base url.
     */
    public static synchronized String start() throws IOException {
        if (running == null) running = new NovelService();
        return "http://127.0.0.1:" + running.server.getAddress().getPort() + "/";
    }

    /**
     * The running service, for a test that changes what it serves.
     */
    public static NovelService get() {
        return running;
    }

    private NovelService() throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(
                NovelService.class.getResourceAsStream("novels.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement u : data.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            users.put(user.get("user_account").getAsString(), user);
        }
        addAccountRoutes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        Function<Map<String, String>, JsonObject> route = routes.get(exchange.getRequestURI().getPath().substring(1));
        JsonObject reply;
        synchronized (this) {
            reply = route == null ? fail("no such call") : route.apply(params);
        }
        byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    static JsonObject ok(JsonElement payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("msg", "ok");
        reply.add("data", payload);
        return reply;
    }

    static JsonObject fail(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("msg", msg);
        return reply;
    }

    // ---- accounts ----

    private void addAccountRoutes() {
        routes.put("Public/register", p -> {
            String account = p.getOrDefault("account", "");
            if (!account.matches("[A-Za-z0-9]{6,12}")) return fail("账号格式不正确");
            if (users.containsKey(account)) return fail("账号已存在");
            if (p.getOrDefault("pwd", "").length() < 6) return fail("密码格式不正确");
            if (!p.get("pwd").equals(p.get("pwd2"))) return fail("两次输入的密码不一致");
            JsonObject user = newUser(account, account);
            user.addProperty("pwd", p.get("pwd"));
            return ok(new JsonObject());
        });
        routes.put("Public/login", p -> {
            JsonObject user = users.get(p.getOrDefault("account", ""));
            if (user == null || !user.get("pwd").getAsString().equals(p.get("pwd"))) return fail("账号或密码错误");
            return ok(session(user));
        });
        routes.put("Public/third_login", p -> {
            JsonObject info;
            try {
                info = JsonParser.parseString(p.getOrDefault("info", "")).getAsJsonObject();
            } catch (RuntimeException e) {
                return fail("授权信息不正确");
            }
            String id = firstOf(info, "unionid", "openid", "uid");
            if (id == null) return fail("授权信息不正确");
            String account = p.get("type") + "_" + id;
            JsonObject user = users.get(account);
            if (user == null) user = newUser(account, firstOf(info, "nickname", "screen_name") == null ? account : firstOf(info, "nickname", "screen_name"));
            return ok(session(user));
        });
        routes.put("User/info", p -> {
            JsonObject user = loggedIn(p);
            return user == null ? fail("请先登录") : ok(publicUser(user));
        });
    }

    private JsonObject newUser(String account, String nickname) {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(users.size() + 1));
        user.addProperty("user_account", account);
        user.addProperty("nickname", nickname);
        user.addProperty("balance", "0");
        user.addProperty("identity", "0");
        user.addProperty("expire_time", "");
        user.addProperty("phone", "");
        user.addProperty("head_icon", "");
        users.put(account, user);
        return user;
    }

    private static String firstOf(JsonObject o, String... keys) {
        for (String k : keys) {
            if (o.has(k) && !o.get(k).isJsonNull() && !o.get(k).getAsString().isEmpty()) return o.get(k).getAsString();
        }
        return null;
    }

    /** A new token for the user; the user as the app sees it. */
    private JsonObject session(JsonObject user) {
        user.addProperty("token", UUID.randomUUID().toString());
        return publicUser(user);
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("pwd");
        for (String k : new String[]{"shelf", "history", "costs", "orders"}) copy.remove(k);
        return copy;
    }

    /** The user whose user_id (and token, where sent) the request carries, or null. */
    JsonObject loggedIn(Map<String, String> p) {
        String id = p.get("user_id");
        if (id == null) return null;
        for (JsonObject user : users.values()) {
            if (user.get("user_id").getAsString().equals(id)) {
                String token = p.get("token");
                boolean tokenOk = token == null || (user.has("token") && user.get("token").getAsString().equals(token));
                return tokenOk ? user : null;
            }
        }
        return null;
    }

    static JsonArray array(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }
}
