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
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Stand-in for the app's novel service, which can't be had here: a small HTTP server on
 * 127.0.0.1 over its own data file (novels.json: groups, books with their chapters, recharge
 * options, one account). It keeps accounts and what users do in memory, and answers every call
 * of the app's ApiService as {code, msg, data}, code 200 meaning success.
 */
public class NovelService {

    private static NovelService running;

    public final JsonObject data;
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
        addBookRoutes();
        addUserRoutes();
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
            String nickname = firstOf(info, "nickname", "screen_name");
            if (user == null) user = newUser(account, nickname == null ? account : nickname);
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

    // ---- books ----

    private static final int PAGE_LENGTH = 5;

    private List<JsonObject> books(Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement b : data.getAsJsonArray("books")) {
            if (filter.test(b.getAsJsonObject())) out.add(b.getAsJsonObject());
        }
        return out;
    }

    JsonObject book(String id) {
        List<JsonObject> found = books(b -> b.get("id").getAsString().equals(id));
        return found.isEmpty() ? null : found.get(0);
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static Comparator<JsonObject> byNumber(String key) {
        return Comparator.comparingLong((JsonObject b) -> Long.parseLong(str(b, key))).reversed();
    }

    /** The book as the lists show it: everything but the chapters. */
    private static JsonObject summary(JsonObject book) {
        JsonObject copy = book.deepCopy();
        copy.remove("chapters");
        return copy;
    }

    private static JsonArray summaries(List<JsonObject> books) {
        JsonArray out = new JsonArray();
        for (JsonObject b : books) out.add(summary(b));
        return out;
    }

    /** Page p (from 1) of the list, "length" a page (PAGE_LENGTH when not sent); past the end it is empty. */
    private static <T> List<T> page(List<T> list, Map<String, String> p) {
        int length = Integer.parseInt(p.getOrDefault("length", "" + PAGE_LENGTH));
        int from = (Integer.parseInt(p.getOrDefault("p", "1")) - 1) * length;
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + length));
    }

    private static JsonObject one(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    /** A home page section (module 1 latest ranking, 2 new books, 3 editor's picks, 4 limited free). */
    private List<JsonObject> section(String module, String channel) {
        List<JsonObject> list = books(b -> channel == null || str(b, "channel").equals(channel));
        switch (module) {
            case "2":
                list.sort(byNumber("create_time"));
                break;
            case "3":
                list.sort(byNumber("week_hits"));
                break;
            case "4":
                list.removeIf(b -> !str(b, "free").equals("1"));
                break;
            default:
                list.sort(byNumber("hits"));
        }
        return list;
    }

    static long chapterId(JsonObject book, int index) {
        return Long.parseLong(str(book, "id")) * 1000 + index + 1;
    }

    private JsonArray catalog(JsonObject book) {
        JsonArray out = new JsonArray();
        JsonArray chapters = book.getAsJsonArray("chapters");
        for (int i = 0; i < chapters.size(); i++) {
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(chapterId(book, i)));
            c.addProperty("book_id", str(book, "id"));
            c.addProperty("name", str(chapters.get(i).getAsJsonObject(), "title"));
            out.add(c);
        }
        return out;
    }

    private JsonObject detail(JsonObject book, Map<String, String> p) {
        JsonObject user = loggedIn(p);
        JsonObject info = summary(book);
        info.addProperty("chapter_price", "10");
        info.addProperty("onBookshelf", user != null && shelfEntry(user, str(book, "id")) != null);
        JsonArray catalog = catalog(book);
        JsonObject last = catalog.get(catalog.size() - 1).getAsJsonObject();
        JsonObject news = new JsonObject();
        news.addProperty("name", str(last, "name"));
        news.addProperty("create_time", String.valueOf(Long.parseLong(str(book, "create_time")) + 3600L * catalog.size()));
        JsonObject result = one("book", info);
        result.add("news", news);
        result.add("catalog", catalog.get(0));
        List<JsonObject> likes = books(b -> !b.equals(book) && str(b, "group_id").equals(str(book, "group_id")));
        likes.addAll(books(b -> !b.equals(book) && !likes.contains(b) && str(b, "channel").equals(str(book, "channel"))));
        result.add("likes", summaries(likes.subList(0, Math.min(4, likes.size()))));
        return result;
    }

    private void addBookRoutes() {
        routes.put("Public/client_version", p -> ok(data.get("client_version")));
        routes.put("Public/home", p -> {
            String channel = p.getOrDefault("type", "1");
            JsonObject home = new JsonObject();
            JsonArray carousel = new JsonArray();
            for (JsonElement c : data.getAsJsonArray("carousel")) {
                JsonObject b = book(str(c.getAsJsonObject(), "book_id"));
                if (str(b, "channel").equals(channel) || channel.isEmpty()) carousel.add(c);
            }
            home.add("carousel", carousel);
            String[][] sections = {{"rank", "1"}, {"newbook", "2"}, {"editorbook", "3"}, {"limitfree", "4"}};
            for (String[] section : sections) {
                List<JsonObject> books = section(section[1], channel);
                home.add(section[0], summaries(books.subList(0, Math.min(3, books.size()))));
            }
            return ok(home);
        });
        routes.put("Public/group", p -> {
            JsonArray groups = new JsonArray();
            for (JsonElement g : data.getAsJsonArray("groups")) {
                JsonObject group = g.getAsJsonObject().deepCopy();
                if (!str(group, "channel").equals(p.getOrDefault("type", "1"))) continue;
                group.addProperty("total", String.valueOf(books(b -> str(b, "group_id").equals(str(group, "id"))).size()));
                groups.add(group);
            }
            return ok(one("group", groups));
        });
        routes.put("Book/list", p -> {
            List<JsonObject> list = section(p.getOrDefault("name", p.getOrDefault("sort", "1")), p.get("type"));
            if (p.containsKey("group_id")) list.removeIf(b -> !str(b, "group_id").equals(p.get("group_id")));
            return ok(one("booklist", summaries(page(list, p))));
        });
        routes.put("Book/group_list", p -> {
            String number = p.getOrDefault("number", "0");
            String state = p.getOrDefault("type", "1");
            List<JsonObject> list = books(b -> {
                long words = Long.parseLong(str(b, "length"));
                boolean wordsOk = number.equals("0") || (number.equals("1") && words < 500000)
                        || (number.equals("2") && words >= 500000 && words <= 2000000) || (number.equals("3") && words > 2000000);
                boolean stateOk = state.equals("1") || (state.equals("2") && str(b, "book_type").equals("0"))
                        || (state.equals("3") && str(b, "book_type").equals("1"));
                return str(b, "group_id").equals(p.get("group_id")) && wordsOk && stateOk;
            });
            return ok(one("booklist", summaries(page(list, p))));
        });
        routes.put("Book/search", p -> {
            String keyword = p.getOrDefault("keyword", "");
            if (keyword.isEmpty()) return fail("请输入关键词");
            return ok(one("booklist", summaries(page(books(b -> str(b, "name").contains(keyword) || str(b, "author").contains(keyword)), p))));
        });
        routes.put("Book/rank", p -> {
            String type = p.getOrDefault("type", "1");
            Predicate<JsonObject> filter = type.equals("4") ? b -> str(b, "free").equals("1")
                    : type.equals("5") ? b -> str(b, "book_type").equals("1") : b -> true;
            JsonObject ranks = new JsonObject();
            String[][] lists = {{"dayRank", "day_hits"}, {"weekRank", "week_hits"}, {"totalRank", "hits"}};
            for (String[] list : lists) {
                List<JsonObject> ranked = books(filter);
                ranked.sort(byNumber(type.equals("2") ? "create_time" : list[1]));
                JsonArray out = new JsonArray();
                for (JsonObject b : ranked) {
                    JsonObject r = summary(b);
                    r.addProperty("book_id", str(b, "id"));
                    r.addProperty("hits", str(b, list[1]));
                    out.add(r);
                }
                ranks.add(list[0], out);
            }
            return ok(ranks);
        });
        Function<Map<String, String>, JsonObject> detail = p -> {
            JsonObject book = book(p.getOrDefault("id", p.getOrDefault("book_id", "")));
            return book == null ? fail("书籍不存在") : ok(detail(book, p));
        };
        routes.put("Book/detail", detail);
        routes.put("Book/info", detail);
        routes.put("Book/catalog", p -> {
            JsonObject book = book(p.getOrDefault("book_id", ""));
            return book == null ? fail("书籍不存在") : ok(one("catelog", catalog(book)));
        });
        routes.put("Book/chapter", p -> {
            JsonObject book = book(p.getOrDefault("book_id", ""));
            if (book == null) return fail("书籍不存在");
            JsonArray chapters = book.getAsJsonArray("chapters");
            for (int i = 0; i < chapters.size(); i++) {
                if (String.valueOf(chapterId(book, i)).equals(p.get("chapter_id"))) {
                    JsonObject c = new JsonObject();
                    c.addProperty("book_id", Integer.parseInt(str(book, "id")));
                    c.addProperty("chapter_id", chapterId(book, i));
                    c.addProperty("name", str(chapters.get(i).getAsJsonObject(), "title"));
                    c.addProperty("content", str(chapters.get(i).getAsJsonObject(), "content"));
                    return ok(c);
                }
            }
            return fail("章节不存在");
        });
    }

    // ---- what users keep: shelf, history, records, orders ----

    private JsonObject shelfEntry(JsonObject user, String bookId) {
        for (JsonElement e : array(user, "shelf")) {
            if (str(e.getAsJsonObject(), "book_id").equals(bookId)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject historyEntry(JsonObject user, String bookId) {
        for (JsonElement e : array(user, "history")) {
            if (str(e.getAsJsonObject(), "book_id").equals(bookId)) return e.getAsJsonObject();
        }
        return null;
    }

    private int nextId(String counter) {
        int id = data.has(counter) ? data.get(counter).getAsInt() + 1 : 1;
        data.addProperty(counter, id);
        return id;
    }

    private Function<Map<String, String>, JsonObject> forUser(java.util.function.BiFunction<JsonObject, Map<String, String>, JsonObject> route) {
        return p -> {
            JsonObject user = loggedIn(p);
            return user == null ? fail("请先登录") : route.apply(user, p);
        };
    }

    private void addUserRoutes() {
        routes.put("Shelf/list", forUser((user, p) -> {
            JsonArray shelf = new JsonArray();
            for (JsonElement e : array(user, "shelf")) {
                JsonObject entry = e.getAsJsonObject();
                JsonObject b = summary(book(str(entry, "book_id")));
                b.addProperty("id", str(entry, "id"));
                b.addProperty("book_id", str(entry, "book_id"));
                b.addProperty("book_name", str(b, "name"));
                JsonObject read = historyEntry(user, str(entry, "book_id"));
                b.addProperty("book_chapter_id", read == null ? "0" : str(read, "chapter_id"));
                shelf.add(b);
            }
            return ok(shelf.size() == 0 ? new JsonObject() : one("shelf", shelf));
        }));
        routes.put("Shelf/add", forUser((user, p) -> {
            String bookId = p.getOrDefault("book_id", "");
            if (book(bookId) == null) return fail("书籍不存在");
            if (shelfEntry(user, bookId) == null) {
                JsonObject entry = new JsonObject();
                entry.addProperty("id", String.valueOf(nextId("shelf_seq")));
                entry.addProperty("book_id", bookId);
                array(user, "shelf").add(entry);
            }
            return ok(new JsonObject());
        }));
        routes.put("Shelf/remove", forUser((user, p) -> {
            JsonArray shelf = array(user, "shelf");
            for (int i = 0; i < shelf.size(); i++) {
                if (str(shelf.get(i).getAsJsonObject(), "id").equals(p.get("id"))) {
                    shelf.remove(i);
                    return ok(new JsonObject());
                }
            }
            return fail("书架上没有这本书");
        }));
        routes.put("History/save", forUser((user, p) -> {
            JsonObject book = book(p.getOrDefault("book_id", ""));
            if (book == null) return fail("书籍不存在");
            JsonArray chapters = book.getAsJsonArray("chapters");
            for (int i = 0; i < chapters.size(); i++) {
                if (!String.valueOf(chapterId(book, i)).equals(p.get("chapter_id"))) continue;
                JsonObject old = historyEntry(user, str(book, "id"));
                if (old != null) array(user, "history").remove(old);
                JsonObject entry = new JsonObject();
                entry.addProperty("book_id", str(book, "id"));
                entry.addProperty("chapter_id", p.get("chapter_id"));
                entry.addProperty("chapter_name", str(chapters.get(i).getAsJsonObject(), "title"));
                JsonArray history = new JsonArray();
                history.add(entry);
                history.addAll(array(user, "history"));
                user.add("history", history);
                return ok(new JsonObject());
            }
            return fail("章节不存在");
        }));
        routes.put("History/list", forUser((user, p) -> {
            List<JsonObject> entries = new ArrayList<>();
            for (JsonElement e : array(user, "history")) entries.add(e.getAsJsonObject());
            JsonArray list = new JsonArray();
            for (JsonObject e : page(entries, p)) {
                JsonObject b = book(str(e, "book_id"));
                JsonObject r = new JsonObject();
                r.addProperty("book_id", str(b, "id"));
                r.addProperty("book_name", str(b, "name"));
                r.addProperty("icon", str(b, "icon"));
                r.addProperty("book_chapter_id", str(e, "chapter_id"));
                r.addProperty("book_chapter_name", str(e, "chapter_name"));
                list.add(r);
            }
            return ok(one("readlist", list));
        }));
        routes.put("Record/cost", forUser((user, p) -> ok(one("costlist", pageOf(array(user, "costs"), p)))));
        routes.put("Record/pay", forUser((user, p) -> ok(one("paylist", pageOf(array(user, "orders"), p)))));
        routes.put("Pay/info", p -> {
            JsonObject info = new JsonObject();
            info.add("currency_name", data.get("currency_name"));
            info.add("rate", data.get("rate"));
            info.add("paylist", data.get("recharge"));
            return ok(info);
        });
        routes.put("Pay/order", forUser((user, p) -> {
            JsonObject option = null;
            for (JsonElement r : data.getAsJsonArray("recharge")) {
                if (r.getAsJsonObject().get("gift_id").getAsString().equals(p.get("gift_id"))) option = r.getAsJsonObject();
            }
            if (option == null) return fail("充值选项不存在");
            String orderNo = "RB" + (100000 + nextId("order_seq"));
            JsonObject order = new JsonObject();
            order.addProperty("order_no", orderNo);
            order.addProperty("money", str(option, "money"));
            order.addProperty("status", "0");
            order.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
            JsonArray orders = new JsonArray();
            orders.add(order);
            orders.addAll(array(user, "orders"));
            user.add("orders", orders);
            JsonObject pay = new JsonObject();
            pay.addProperty("order_no", orderNo);
            if ("wx".equals(p.get("pay_type"))) {
                pay.addProperty("appid", "wx-readbook");
                pay.addProperty("partnerid", "readbook");
                pay.addProperty("prepayid", "prepay-" + orderNo);
                pay.addProperty("package", "Sign=WXPay");
                pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
                pay.addProperty("timestamp", order.get("create_time").getAsString());
                pay.addProperty("sign", Integer.toHexString((orderNo + order.get("create_time").getAsString()).hashCode()));
            } else {
                pay.addProperty("orderstr", "out_trade_no=" + orderNo + "&total_amount=" + str(option, "money") + "&subject=" + str(option, "money") + "yuan");
            }
            return ok(pay);
        }));
        routes.put("Pay/order_status", forUser((user, p) -> ok(publicUser(user))));
    }

    private static JsonArray pageOf(JsonArray array, Map<String, String> p) {
        List<JsonElement> list = new ArrayList<>();
        array.forEach(list::add);
        JsonArray out = new JsonArray();
        page(list, p).forEach(out::add);
        return out;
    }

    static JsonArray array(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }
}
