/*
 * Stand-in for the app's web API server, which cannot be had: a small working replacement that
 * answers every path in param/API.java from its own in-memory state. Content that no endpoint adds
 * (news, categories, slides, products, trademarks, events, hot words, seed users...) is read from
 * data.json at start; everything the app posts is kept in memory until the server stops.
 * Plain Java 17 (com.sun.net.httpserver) and Gson; binds 127.0.0.1 only.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class ApiServer {

    /** The SMS gateway stand-in: last code sent to each mobile (shared by every server in the JVM). */
    private static final Map<String, String> SMS_CODES = new ConcurrentHashMap<>();
    private static final String COOKIE = "SESSION";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One endpoint: reads the request, returns the reply object. */
    interface Handler {
        JsonObject handle(Req r) throws IOException;
    }

    /** A parsed request: query, form and multipart fields, saved upload paths, session user. */
    static class Req {
        String method;
        Map<String, List<String>> params = new HashMap<>();
        Map<String, String> files = new HashMap<>();
        JsonObject user;
        String newSession;

        boolean has(String k) {
            return params.containsKey(k);
        }

        String param(String k) {
            List<String> v = params.get(k);
            return v == null || v.isEmpty() || v.get(v.size() - 1) == null ? "" : v.get(v.size() - 1).trim();
        }

        List<String> all(String k) {
            return params.getOrDefault(k, new ArrayList<>());
        }

        int intParam(String k, int def) {
            return num(param(k), def);
        }
    }

    private final HttpServer http;
    private final Path fileDir;
    private final byte[] placeholder;
    private final Set<String> dataFiles = new HashSet<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, List<JsonObject>> db = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private final List<String> hotWords = new ArrayList<>();
    private final Random random = new Random();
    private String defaultAvatar = "";
    /** Base URL of the request being handled ("http://host:port"), used to make picture URLs. */
    private String base;

    private ApiServer(int port, Path data) throws IOException {
        loadData(data);
        fileDir = Files.createTempDirectory("api-stand-in-files");
        placeholder = placeholderPng();
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        base = getBaseUrl();
    }

    /** Starts a server on the port (0 = any free port) with the data file of {@code api.data}. */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port, Paths.get(System.getProperty("api.data", "stubs/server/data.json")));
        System.out.println("API stand-in listening on " + server.getBaseUrl());
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("api.port", 8089));
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    // ------------------------------------------------------------------ router

    private void routes() {
        routes.put("/login/login/index.do", this::login);
        routes.put("/login/register/index.do", this::register);
        routes.put("/login/login/forget.do", this::forget);
        routes.put("/common/sendSms/index.do", this::sendSms);
        routes.put("/login/thirdParty/index.do", this::thirdParty);
        routes.put("/login/register/profile.do", this::registerProfile);
        routes.put("/index.do", r -> ok("slides", list("indexSlides", null, this::slide), "categories", list("newsCategories", null, this::idName)));
        routes.put("/news/news/list.do", this::newsList);
        routes.put("/news/news/show.do", this::newsShow);
        routes.put("/news/favorite/add.do", r -> favoriteAdd(r, "news", "newsId"));
        routes.put("/news/favorite/list.do", r -> favoriteList(r, "news", "news", this::news));
        routes.put("/user/user/home.do", r -> "POST".equals(r.method) ? shopApply(r) : userHome(r));
        routes.put("/user/user/edit.do", this::userEdit);
        routes.put("/product/category/home.do", r -> ok("categories", list("productCategories", c -> integer(c, "parentId") == 0, this::category)));
        routes.put("/product/category/list.do", r -> ok("categories", list("productCategories", c -> integer(c, "parentId") == r.intParam("categoryId", -1), this::idName)));
        routes.put("/product/trademark/list.do", r -> ok("trademarks", list("trademarks", null, this::idName)));
        routes.put("/product/product/list.do", this::productList);
        routes.put("/product/product/show.do", this::productShow);
        routes.put("/product/favorite/add.do", r -> favoriteAdd(r, "products", "productId"));
        routes.put("/product/favorite/list.do", r -> favoriteList(r, "products", "product", this::product));
        routes.put("/product/price/list.do", this::priceList);
        routes.put("/product/price/add.do", this::priceAdd);
        routes.put("/search/hotWord/list.do", r -> ok("list", hotWords));
        routes.put("/search/search/home.do", this::searchHome);
        routes.put("/search/search/news.do", r -> search(r, "news"));
        routes.put("/search/search/product.do", r -> search(r, "products"));
        routes.put("/search/search/promote.do", r -> search(r, "promotes"));
        routes.put("/search/search/question.do", r -> search(r, "questions"));
        routes.put("/question/category/list.do", r -> ok("categories", list("questionCategories", null, this::idName)));
        routes.put("/question/question/list.do", this::questionList);
        routes.put("/question/question/user.do", this::questionUser);
        routes.put("/question/question/add.do", this::questionAdd);
        routes.put("/question/answer/add.do", this::answerAdd);
        routes.put("/question/answer/list.do", this::answerList);
        routes.put("/question/answer/praise.do", this::praise);
        routes.put("/promote/promote/home.do", r -> ok("slides", list("promoteSlides", null, this::slide)));
        routes.put("/promote/promote/list.do", this::promoteList);
        routes.put("/promote/promote/show.do", this::promoteShow);
        routes.put("/promote/favorite/add.do", r -> favoriteAdd(r, "promotes", "promoteId"));
        routes.put("/promote/favorite/list.do", r -> favoriteList(r, "promotes", "promotes", this::promote));
        routes.put("/common/friend/friend.do", this::friendList);
        routes.put("/common/friend/add.do", this::friendAdd);
        routes.put("/common/friend/destroy.do", this::friendDestroy);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            if (path.startsWith("/files/")) {
                serveFile(ex, path);
                return;
            }
            Req r = new Req();
            r.method = ex.getRequestMethod();
            parseForm(ex.getRequestURI().getRawQuery(), r.params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), r.params);
            }
            if (path.startsWith("/share/")) {
                send(ex, 200, "text/html; charset=utf-8", share(path, r).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Handler h = routes.get(path);
            JsonObject reply;
            synchronized (this) {
                base = host == null ? getBaseUrl() : "http://" + host;
                r.user = byId("users", sessions.getOrDefault(cookie(ex), -1));
                reply = h == null ? fail("接口不存在") : h.handle(r);
            }
            if (r.newSession != null) {
                ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + r.newSession + "; Path=/; HttpOnly");
            }
            send(ex, h == null ? 404 : 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", fail("服务器错误").toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    // ------------------------------------------------------------------ login and users

    private JsonObject sendSms(Req r) {
        String mobile = r.param("mobile");
        if (!mobile.matches("1\\d{10}")) return fail("手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        SMS_CODES.put(mobile, code);
        System.out.println("SMS to " + mobile + ": code " + code);
        return ok("msg", "验证码已发送");
    }

    /** Checks the name/code/pwd/rePwd form shared by register and forget; null when it passes. */
    private JsonObject checkCodeForm(Req r) {
        String name = r.param("name");
        if (!name.matches("1\\d{10}")) return fail("手机号格式不正确");
        if (r.param("pwd").isEmpty()) return fail("密码不能为空");
        if (!r.param("pwd").equals(r.param("rePwd"))) return fail("两次输入的密码不同");
        if (r.param("code").isEmpty() || !r.param("code").equals(SMS_CODES.get(name))) return fail("验证码错误");
        return null;
    }

    private JsonObject register(Req r) {
        JsonObject bad = checkCodeForm(r);
        if (bad != null) return bad;
        String name = r.param("name");
        if (find("users", u -> name.equals(string(u, "name"))) != null) return fail("该手机号已注册");
        SMS_CODES.remove(name);
        JsonObject u = newUser("用户" + name.substring(name.length() - 4));
        u.addProperty("name", name);
        u.addProperty("pwd", r.param("pwd"));
        return signIn(r, u, "注册成功");
    }

    private JsonObject forget(Req r) {
        JsonObject bad = checkCodeForm(r);
        if (bad != null) return bad;
        JsonObject u = find("users", x -> r.param("name").equals(string(x, "name")));
        if (u == null) return fail("该手机号未注册");
        SMS_CODES.remove(r.param("name"));
        u.addProperty("pwd", r.param("pwd"));
        return signIn(r, u, "密码已重置");
    }

    /** Login by name and password; without both fields it is the drop-by visit, with no account. */
    private JsonObject login(Req r) {
        if (!r.has("name") && !r.has("pwd")) return ok("msg", "游客登录");
        if (r.param("name").isEmpty()) return fail("账号为空");
        JsonObject u = find("users", x -> r.param("name").equals(string(x, "name")));
        if (u == null) return fail("该账号未注册");
        if (!r.param("pwd").equals(string(u, "pwd"))) return fail("密码错误");
        return signIn(r, u, "登录成功");
    }

    private JsonObject thirdParty(Req r) {
        String id = r.param("thirdPartyId"), type = r.param("thirdPartyType");
        if (id.isEmpty()) return fail("授权失败");
        JsonObject u = find("users", x -> id.equals(string(x, "thirdPartyId")) && type.equals(string(x, "thirdPartyType")));
        boolean isNew = u == null;
        if (isNew) {
            u = newUser(("weibo".equals(type) ? "微博用户" : "微信用户") + (1000 + random.nextInt(9000)));
            u.addProperty("thirdPartyId", id);
            u.addProperty("thirdPartyType", type);
        }
        JsonObject reply = signIn(r, u, "登录成功");
        reply.addProperty("isNew", isNew ? 1 : 0);
        return reply;
    }

    private JsonObject newUser(String nickname) {
        return insert("users", object("nickname", nickname, "filePath", defaultAvatar, "sex", true, "interest", "", "expert", "",
                "address", "", "industry", "", "education", "", "cityName", "", "createdAt", now()));
    }

    /** Opens a session for the user (Set-Cookie) and answers with its id. */
    private JsonObject signIn(Req r, JsonObject u, String msg) {
        r.newSession = UUID.randomUUID().toString().replace("-", "");
        sessions.put(r.newSession, integer(u, "id"));
        return ok("msg", msg, "userId", integer(u, "id"));
    }

    private JsonObject registerProfile(Req r) {
        if (r.user == null) return needLogin();
        if (r.param("nickname").isEmpty()) return fail("名称不能为空");
        r.user.addProperty("nickname", r.param("nickname"));
        if (r.files.containsKey("filePath")) r.user.addProperty("filePath", r.files.get("filePath"));
        return ok("msg", "资料已保存");
    }

    private JsonObject userEdit(Req r) {
        if (r.user == null) return needLogin();
        for (String k : new String[]{"interest", "expert", "address", "industry", "education"}) {
            if (r.has(k)) r.user.addProperty(k, r.param(k));
        }
        if (r.has("sex")) r.user.addProperty("sex", "true".equals(r.param("sex")));
        if (r.files.containsKey("file")) r.user.addProperty("filePath", r.files.get("file"));
        return ok("msg", "修改成功");
    }

    /** The shop application (multipart POST to the user home path), kept on the user. */
    private JsonObject shopApply(Req r) {
        if (r.user == null) return needLogin();
        if (r.param("name").isEmpty()) return fail("店铺名称为空");
        JsonObject shop = object("createdAt", now());
        for (String k : new String[]{"name", "corporate", "businessLicenseCode", "organizationCode", "contactMobile", "cityName", "address"}) {
            shop.addProperty(k, r.param(k));
        }
        for (String k : new String[]{"identityCardFrontFile", "identityCardBackFile", "businessLicenseFile"}) {
            if (!r.files.containsKey(k)) return fail("请上传全部证照");
            shop.addProperty(k, r.files.get(k));
        }
        r.user.add("shop", shop);
        return ok("msg", "提交申请成功");
    }

    private JsonObject userHome(Req r) {
        JsonObject u = r.param("userId").isEmpty() ? r.user : byId("users", r.intParam("userId", -1));
        if (u == null) return r.param("userId").isEmpty() ? needLogin() : fail("用户不存在");
        int id = integer(u, "id");
        JsonObject shop = u.has("shop") ? u.getAsJsonObject("shop") : null;
        return ok("user", user(u),
                // as the app's bindings show them: fanCount under "我关注的人", followCount under "关注我的人"
                "fanCount", count("follows", f -> integer(f, "userId") == id),
                "followCount", count("follows", f -> integer(f, "friendId") == id),
                "favoriteCount", count("favorites", f -> integer(f, "userId") == id),
                "questionCount", count("questions", q -> integer(q, "userId") == id),
                "answerCount", count("answers", a -> integer(a, "userId") == id),
                "promoteCount", count("favorites", f -> integer(f, "userId") == id && "promotes".equals(string(f, "kind"))),
                "priceCount", count("prices", p -> integer(p, "userId") == id),
                "canfollow", r.user == null || (integer(r.user, "id") != id && follow(integer(r.user, "id"), id) == null),
                "hasShop", shop != null,
                "shopName", shop == null ? "" : string(shop, "name"),
                "shopAddress", shop == null ? "" : string(shop, "cityName") + string(shop, "address"));
    }

    // ------------------------------------------------------------------ follows

    private JsonObject follow(int userId, int friendId) {
        return find("follows", f -> integer(f, "userId") == userId && integer(f, "friendId") == friendId);
    }

    /** People the user {@code friendId} follows; userId and friendId of each row both name the listed person. */
    private JsonObject friendList(Req r) {
        int owner = r.param("friendId").isEmpty() && r.user != null ? integer(r.user, "id") : r.intParam("friendId", -1);
        List<JsonObject> rows = sorted("follows", f -> integer(f, "userId") == owner);
        return ok("friend", page(r, rows, f -> object("id", integer(f, "id"), "userId", integer(f, "friendId"), "friendId", integer(f, "friendId"),
                "user", user(byId("users", integer(f, "friendId"))), "createdAt", string(f, "createdAt"))), "recordCount", rows.size());
    }

    private JsonObject friendAdd(Req r) {
        if (r.user == null) return needLogin();
        int me = integer(r.user, "id"), other = r.intParam("friendId", -1);
        if (byId("users", other) == null) return fail("用户不存在");
        if (me == other) return fail("不能关注自己");
        if (follow(me, other) != null) return fail("已经关注过了");
        insert("follows", object("userId", me, "friendId", other, "createdAt", now()));
        return ok("msg", "关注成功");
    }

    private JsonObject friendDestroy(Req r) {
        if (r.user == null) return needLogin();
        JsonObject f = follow(integer(r.user, "id"), r.intParam("friendId", -1));
        if (f == null) return fail("还没有关注");
        rows("follows").remove(f);
        return ok("msg", "取消关注成功");
    }

    // ------------------------------------------------------------------ favourites

    private JsonObject favoriteAdd(Req r, String kind, String param) {
        if (r.user == null) return needLogin();
        int id = r.intParam(param, -1), me = integer(r.user, "id");
        if (byId(kind, id) == null) return fail("内容不存在");
        if (find("favorites", f -> integer(f, "userId") == me && kind.equals(string(f, "kind")) && integer(f, "targetId") == id) != null) {
            return fail("已经收藏过了");
        }
        insert("favorites", object("userId", me, "kind", kind, "targetId", id, "createdAt", now()));
        return ok("msg", "收藏成功");
    }

    /** Rows of a kind the user favourited, newest favourite first. */
    private List<JsonObject> favorites(int userId, String kind) {
        return sorted("favorites", f -> integer(f, "userId") == userId && kind.equals(string(f, "kind"))).stream()
                .map(f -> byId(kind, integer(f, "targetId"))).collect(Collectors.toList());
    }

    private int favoriteCount(String kind, int id) {
        return count("favorites", f -> kind.equals(string(f, "kind")) && integer(f, "targetId") == id);
    }

    private JsonObject favoriteList(Req r, String kind, String key, Function<JsonObject, JsonObject> view) {
        int userId = r.param("userId").isEmpty() ? (r.user == null ? -1 : integer(r.user, "id")) : r.intParam("userId", -1);
        if (userId < 0) return needLogin();
        List<JsonObject> rows = favorites(userId, kind);
        return ok(key, page(r, rows, view), "recordCount", rows.size());
    }

    // ------------------------------------------------------------------ news

    private JsonObject newsList(Req r) {
        int cat = r.intParam("categoryId", -1);
        List<JsonObject> rows = sorted("news", x -> cat < 0 || ids(x, "categoryIds").contains(cat));
        return ok("news", page(r, rows, this::news), "recordCount", rows.size());
    }

    private JsonObject newsShow(Req r) {
        JsonObject x = byId("news", r.intParam("id", -1));
        if (x == null) return fail("资讯不存在");
        x.addProperty("viewCount", integer(x, "viewCount") + 1);
        JsonObject reply = ok();
        news(x).entrySet().forEach(e -> reply.add(e.getKey(), e.getValue()));
        reply.addProperty("shareUrl", base + "/share/news.html?id=" + integer(x, "id"));
        return reply;
    }

    // ------------------------------------------------------------------ products and prices

    private JsonObject productList(Req r) {
        int cat = r.intParam("categoryId", -1), mark = r.intParam("trademarkId", -1);
        List<JsonObject> rows = sorted("products", p -> (cat < 0 || integer(p, "categoryId") == cat || parentOf(integer(p, "categoryId")) == cat)
                && (mark < 0 || integer(p, "trademarkId") == mark));
        Comparator<JsonObject> order;
        switch (r.intParam("orderBy", 4)) {
            case 1: // 收藏数
                order = Comparator.comparing((JsonObject p) -> -favoriteCount("products", integer(p, "id")));
                break;
            case 2: // 发布时间 (rows are already newest first)
                order = (a, b) -> 0;
                break;
            case 3: // 报价数: most quotes first
                order = Comparator.comparing((JsonObject p) -> -prices(integer(p, "id")).size());
                break;
            default: // 热门: most viewed
                order = Comparator.comparing((JsonObject p) -> -integer(p, "viewCount"));
        }
        rows.sort(order);
        return ok("product", page(r, rows, this::product), "recordCount", rows.size());
    }

    private int parentOf(int categoryId) {
        JsonObject c = byId("productCategories", categoryId);
        return c == null ? -1 : integer(c, "parentId");
    }

    private List<Integer> prices(int productId) {
        return rows("prices").stream().filter(p -> integer(p, "productId") == productId)
                .map(p -> integer(p, "price")).collect(Collectors.toList());
    }

    private JsonObject productShow(Req r) {
        JsonObject p = byId("products", r.intParam("id", -1));
        if (p == null) return fail("产品不存在");
        p.addProperty("viewCount", integer(p, "viewCount") + 1);
        return ok("product", product(p), "shareUrl", base + "/share/product.html?id=" + integer(p, "id"));
    }

    private JsonObject priceList(Req r) {
        int productId = r.intParam("productId", -1), userId = r.intParam("userId", -1);
        String city = r.param("cityName");
        List<JsonObject> rows = sorted("prices", p -> (productId < 0 || integer(p, "productId") == productId)
                && (userId < 0 || integer(p, "userId") == userId) && inCity(string(p, "cityName"), city));
        return ok("price", page(r, rows, this::price), "recordCount", rows.size());
    }

    /** A user's quote (whole yuan) for a product; a second quote replaces the first. */
    private JsonObject priceAdd(Req r) {
        if (r.user == null) return needLogin();
        JsonObject p = byId("products", r.intParam("productId", -1));
        if (p == null) return fail("产品不存在");
        int price = num(r.param("price"), -1); // whole yuan, as the app's models read it
        if (price <= 0) return fail("请输入正确的价格");
        int me = integer(r.user, "id");
        JsonObject old = find("prices", x -> integer(x, "userId") == me && integer(x, "productId") == integer(p, "id"));
        if (old != null) rows("prices").remove(old);
        JsonObject shop = r.user.has("shop") ? r.user.getAsJsonObject("shop") : null;
        insert("prices", object("productId", integer(p, "id"), "userId", me, "price", price,
                "cityName", shop != null ? string(shop, "cityName") : string(r.user, "cityName"), "createdAt", now()));
        return ok("msg", "报价成功");
    }

    // ------------------------------------------------------------------ events

    private JsonObject promoteList(Req r) {
        String city = r.param("cityName");
        List<JsonObject> rows = r.param("userId").isEmpty() ? sorted("promotes", null) : favorites(r.intParam("userId", -1), "promotes");
        rows = rows.stream().filter(p -> inCity(string(p, "cityName"), city)).collect(Collectors.toList());
        return ok("promotes", page(r, rows, this::promote), "recordCount", rows.size(), "promoteCount", rows.size());
    }

    private JsonObject promoteShow(Req r) {
        JsonObject p = byId("promotes", r.intParam("id", -1));
        if (p == null) return fail("活动不存在");
        return ok("promote", promote(p), "shareUrl", base + "/share/promote.html?id=" + integer(p, "id"));
    }

    /** "全国" or no city matches every row; "北京市" matches "北京". */
    private static boolean inCity(String rowCity, String city) {
        if (city.isEmpty() || "全国".equals(city)) return true;
        return rowCity.replaceAll("市$", "").equals(city.replaceAll("市$", ""));
    }

    // ------------------------------------------------------------------ questions and answers

    private JsonObject questionList(Req r) {
        int cat = r.intParam("categoryId", -1);
        List<JsonObject> rows = sorted("questions", q -> cat < 0 || ids(q, "categoryIds").contains(cat));
        return ok("question", page(r, rows, this::question), "recordCount", rows.size());
    }

    private JsonObject questionUser(Req r) {
        int userId = r.param("userId").isEmpty() && r.user != null ? integer(r.user, "id") : r.intParam("userId", -1);
        List<JsonObject> rows = sorted("questions", q -> integer(q, "userId") == userId);
        return ok("question", page(r, rows, this::question), "questionCount", rows.size());
    }

    private JsonObject questionAdd(Req r) {
        if (r.user == null) return needLogin();
        if (r.param("title").isEmpty()) return fail("标题不能为空");
        if (r.param("content").isEmpty()) return fail("内容不能为空");
        // categoryIds repeated, or one value of comma-joined ids (the app's upload keeps one value a key)
        List<Integer> cats = r.all("categoryIds").stream().flatMap(c -> Arrays.stream(c.split(","))).map(c -> num(c.trim(), -1))
                .filter(c -> byId("questionCategories", c) != null).distinct().collect(Collectors.toList());
        if (cats.isEmpty()) return fail("至少选择一个分类");
        insert("questions", object("userId", integer(r.user, "id"), "title", r.param("title"), "content", r.param("content"), "categoryIds", cats,
                "filePaths", uploads(r), "favoriteCount", 0, "createdAt", now()));
        return ok("msg", "提问成功");
    }

    private JsonObject answerAdd(Req r) {
        if (r.user == null) return needLogin();
        JsonObject q = byId("questions", r.intParam("questionId", -1));
        if (q == null) return fail("问题不存在");
        if (r.param("content").isEmpty()) return fail("回答内容不能为空");
        insert("answers", object("questionId", integer(q, "id"), "userId", integer(r.user, "id"), "content", r.param("content"),
                "filePaths", uploads(r), "createdAt", now()));
        return ok("msg", "回答成功");
    }

    /** The files file_0 .. file_{fileCount-1} of a question or answer post. */
    private static List<String> uploads(Req r) {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < r.intParam("fileCount", 0); i++) {
            if (r.files.containsKey("file_" + i)) paths.add(r.files.get("file_" + i));
        }
        return paths;
    }

    /** Answers to a question ({@code questionId}) or by a user ({@code userId}). */
    private JsonObject answerList(Req r) {
        int questionId = r.intParam("questionId", -1), userId = r.intParam("userId", -1);
        if (questionId < 0 && userId < 0) return fail("参数错误");
        List<JsonObject> rows = sorted("answers", a -> (questionId < 0 || integer(a, "questionId") == questionId) && (userId < 0 || integer(a, "userId") == userId));
        return ok("answers", page(r, rows, a -> answer(a, r.user)), "recordCount", rows.size());
    }

    private JsonObject praise(Req r) {
        if (r.user == null) return needLogin();
        JsonObject a = byId("answers", r.intParam("anwserId", -1));
        if (a == null || (r.has("questionId") && integer(a, "questionId") != r.intParam("questionId", -1))) return fail("回答不存在");
        int me = integer(r.user, "id");
        if (find("praises", p -> integer(p, "userId") == me && integer(p, "answerId") == integer(a, "id")) != null) return fail("已经赞过了");
        insert("praises", object("userId", me, "answerId", integer(a, "id"), "createdAt", now()));
        return ok("msg", "点赞成功", "praiseCount", count("praises", p -> integer(p, "answerId") == integer(a, "id")));
    }

    // ------------------------------------------------------------------ search

    private static final Map<String, String[]> SEARCH = Map.of(
            "news", new String[]{"news", "newsCount", "title", "content"},
            "products", new String[]{"product", "productCount", "name", "content"},
            "promotes", new String[]{"promote", "promoteCount", "name", "introduction", "promoteAddress"},
            "questions", new String[]{"question", "questionCount", "title", "content"});

    private List<JsonObject> matches(String kind, String word) {
        String w = word.toLowerCase();
        String[] fields = SEARCH.get(kind);
        return sorted(kind, x -> !w.isEmpty() && Arrays.stream(fields, 2, fields.length).anyMatch(f -> string(x, f).toLowerCase().contains(w)));
    }

    private JsonObject view(String kind, JsonObject x) {
        switch (kind) {
            case "news": return news(x);
            case "products": return product(x);
            case "promotes": return promote(x);
            default: return question(x);
        }
    }

    private JsonObject search(Req r, String kind) {
        List<JsonObject> rows = matches(kind, r.param("searchWord"));
        return ok(SEARCH.get(kind)[0], page(r, rows, x -> view(kind, x)), SEARCH.get(kind)[1], rows.size());
    }

    /** Counts of all four kinds with the first three hits of each. */
    private JsonObject searchHome(Req r) {
        JsonObject reply = ok();
        for (String kind : new String[]{"news", "products", "promotes", "questions"}) {
            List<JsonObject> rows = matches(kind, r.param("searchWord"));
            reply.add(SEARCH.get(kind)[0], element(rows.stream().limit(3).map(x -> view(kind, x)).collect(Collectors.toList())));
            reply.addProperty(SEARCH.get(kind)[1], rows.size());
        }
        return reply;
    }

    // ------------------------------------------------------------------ reply shapes

    private JsonObject idName(JsonObject x) {
        return object("id", integer(x, "id"), "name", string(x, "name"));
    }

    private JsonObject slide(JsonObject x) {
        return object("id", integer(x, "id"), "title", string(x, "title"), "filePath", url(string(x, "filePath")));
    }

    private JsonObject category(JsonObject x) {
        return object("id", integer(x, "id"), "name", string(x, "name"), "filePath", url(string(x, "filePath")));
    }

    private JsonObject user(JsonObject u) {
        if (u == null) return null;
        return object("id", integer(u, "id"), "userId", integer(u, "id"), "nickname", string(u, "nickname"), "filePath", url(string(u, "filePath")),
                "sex", u.has("sex") && u.get("sex").getAsBoolean(), "interest", string(u, "interest"), "expert", string(u, "expert"),
                "address", string(u, "address"), "industry", string(u, "industry"), "education", string(u, "education"), "cityName", string(u, "cityName"));
    }

    private JsonObject news(JsonObject x) {
        return object("id", integer(x, "id"), "title", string(x, "title"), "content", string(x, "content"), "filePath", url(string(x, "filePath")),
                "viewCount", integer(x, "viewCount"), "createdAt", string(x, "createdAt"));
    }

    private JsonObject product(JsonObject p) {
        List<Integer> prices = prices(integer(p, "id"));
        return object("id", integer(p, "id"), "name", string(p, "name"), "content", string(p, "content"), "filePath", url(string(p, "filePath")),
                "categoryId", integer(p, "categoryId"), "trademarkId", integer(p, "trademarkId"), "viewCount", integer(p, "viewCount"),
                "favoriteCount", favoriteCount("products", integer(p, "id")), "priceCount", prices.size(),
                "priceMin", prices.stream().min(Integer::compare).orElse(0),
                "priceMax", prices.stream().max(Integer::compare).orElse(0), "createdAt", string(p, "createdAt"));
    }

    private JsonObject price(JsonObject x) {
        return object("id", integer(x, "id"), "productId", integer(x, "productId"), "userId", integer(x, "userId"), "price", integer(x, "price"),
                "cityName", string(x, "cityName"), "createdAt", string(x, "createdAt"),
                "user", user(byId("users", integer(x, "userId"))), "product", product(byId("products", integer(x, "productId"))));
    }

    private JsonObject promote(JsonObject p) {
        List<String> files = strings(p, "filePaths").stream().map(this::url).collect(Collectors.toList());
        return object("id", integer(p, "id"), "name", string(p, "name"), "filePath", files.isEmpty() ? "" : files.get(0), "filePaths", files,
                "user", user(byId("users", integer(p, "userId"))), "promoteAt", string(p, "promoteAt"), "statusString", status(string(p, "promoteAt")),
                "promoteAddress", string(p, "promoteAddress"), "cityName", string(p, "cityName"), "introduction", string(p, "introduction"),
                "price", integer(p, "price"), "favoriteCount", favoriteCount("promotes", integer(p, "id")), "createdAt", string(p, "createdAt"));
    }

    /** "还有N天开始" before the day, "今天开始" on it, "已结束" after. */
    private static String status(String promoteAt) {
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDateTime.parse(promoteAt, TIME).toLocalDate());
        return days > 0 ? "还有" + days + "天开始" : days == 0 ? "今天开始" : "已结束";
    }

    private JsonObject question(JsonObject q) {
        return object("id", integer(q, "id"), "title", string(q, "title"), "content", string(q, "content"), "createdAt", string(q, "createdAt"),
                "user", user(byId("users", integer(q, "userId"))),
                "categories", ids(q, "categoryIds").stream().map(c -> idName(byId("questionCategories", c))).collect(Collectors.toList()),
                "filePaths", strings(q, "filePaths").stream().map(this::url).collect(Collectors.toList()),
                "answerCount", count("answers", a -> integer(a, "questionId") == integer(q, "id")), "favoriteCount", integer(q, "favoriteCount"));
    }

    /** canPraise is false once the asking user has praised the answer. */
    private JsonObject answer(JsonObject a, JsonObject me) {
        int id = integer(a, "id");
        return object("id", id, "questionId", integer(a, "questionId"), "content", string(a, "content"), "createdAt", string(a, "createdAt"),
                "user", user(byId("users", integer(a, "userId"))),
                "filePaths", strings(a, "filePaths").stream().map(this::url).collect(Collectors.toList()),
                "praiseCount", count("praises", p -> integer(p, "answerId") == id),
                "canPraise", me == null || find("praises", p -> integer(p, "answerId") == id && integer(p, "userId") == integer(me, "id")) == null);
    }

    /** The web page behind a shareUrl: /share/{news,product,promote}.html?id=N. */
    private synchronized String share(String path, Req r) {
        String kind = path.replaceAll("^/share/(\\w+)\\.html$", "$1");
        JsonObject x = byId("product".equals(kind) ? "products" : "promote".equals(kind) ? "promotes" : "news", r.intParam("id", -1));
        if (x == null) return "<html><body>内容不存在</body></html>";
        String title = x.has("title") ? string(x, "title") : string(x, "name");
        String text = x.has("introduction") ? string(x, "introduction") : string(x, "content");
        return "<html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>" + esc(title)
                + "</h1><p>" + esc(text) + "</p></body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ------------------------------------------------------------------ store helpers

    private List<JsonObject> rows(String kind) {
        return db.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    private JsonObject insert(String kind, JsonObject row) {
        int id = lastIds.merge(kind, 1, Integer::sum);
        row.addProperty("id", id);
        rows(kind).add(row);
        return row;
    }

    private JsonObject byId(String kind, int id) {
        return find(kind, x -> integer(x, "id") == id);
    }

    private JsonObject find(String kind, Predicate<JsonObject> test) {
        return rows(kind).stream().filter(test).findFirst().orElse(null);
    }

    private int count(String kind, Predicate<JsonObject> test) {
        return (int) rows(kind).stream().filter(test).count();
    }

    /** Matching rows, newest first (createdAt, then id). */
    private List<JsonObject> sorted(String kind, Predicate<JsonObject> test) {
        return rows(kind).stream().filter(test == null ? x -> true : test)
                .sorted(Comparator.comparing((JsonObject x) -> string(x, "createdAt")).thenComparing(x -> integer(x, "id")).reversed())
                .collect(Collectors.toList());
    }

    private JsonArray list(String kind, Predicate<JsonObject> test, Function<JsonObject, JsonObject> view) {
        JsonArray a = new JsonArray();
        rows(kind).stream().filter(test == null ? x -> true : test).forEach(x -> a.add(view.apply(x)));
        return a;
    }

    /** One page of rows by the params page (1-based) and perPage (default 10). */
    private static JsonArray page(Req r, List<JsonObject> rows, Function<JsonObject, JsonObject> view) {
        int per = Math.max(1, r.intParam("perPage", 10)), from = (Math.max(1, r.intParam("page", 1)) - 1) * per;
        JsonArray a = new JsonArray();
        for (int i = from; i >= 0 && i < rows.size() && i < from + per; i++) a.add(view.apply(rows.get(i)));
        return a;
    }

    private void loadData(Path data) throws IOException {
        JsonObject root;
        try (Reader in = Files.newBufferedReader(data, StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(in).getAsJsonObject();
        }
        collectFiles(root);
        defaultAvatar = root.has("defaultAvatar") ? root.get("defaultAvatar").getAsString() : "";
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            for (JsonElement x : e.getValue().getAsJsonArray()) {
                if (x.isJsonObject()) {
                    rows(e.getKey()).add(x.getAsJsonObject());
                    lastIds.merge(e.getKey(), integer(x.getAsJsonObject(), "id"), Math::max);
                } else if ("hotWords".equals(e.getKey())) {
                    hotWords.add(x.getAsString());
                }
            }
        }
    }

    /** Remembers every "/files/..." picture named in data.json; they are served as a placeholder. */
    private void collectFiles(JsonElement e) {
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(x -> collectFiles(x.getValue()));
        else if (e.isJsonArray()) e.getAsJsonArray().forEach(this::collectFiles);
        else if (e.isJsonPrimitive() && e.getAsString().startsWith("/files/")) dataFiles.add(e.getAsString());
    }

    // ------------------------------------------------------------------ json helpers

    private static JsonObject ok(Object... kv) {
        JsonObject j = object("success", true, "msg", "请求成功");
        object(kv).entrySet().forEach(e -> j.add(e.getKey(), e.getValue()));
        return j;
    }

    private static JsonObject fail(String msg) {
        return object("success", false, "msg", msg);
    }

    private static JsonObject needLogin() {
        return fail("请登录");
    }

    private static JsonObject object(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], element(kv[i + 1]));
        return j;
    }

    private static JsonElement element(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            ((Collection<?>) v).forEach(x -> a.add(element(x)));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    private static String string(JsonObject j, String k) {
        return j.has(k) && !j.get(k).isJsonNull() ? j.get(k).getAsString() : "";
    }

    private static int integer(JsonObject j, String k) {
        return j.has(k) && !j.get(k).isJsonNull() ? j.get(k).getAsInt() : 0;
    }

    private static List<Integer> ids(JsonObject j, String k) {
        List<Integer> out = new ArrayList<>();
        if (j.has(k)) j.getAsJsonArray(k).forEach(x -> out.add(x.getAsInt()));
        return out;
    }

    private static List<String> strings(JsonObject j, String k) {
        List<String> out = new ArrayList<>();
        if (j.has(k)) j.getAsJsonArray(k).forEach(x -> out.add(x.getAsString()));
        return out;
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private String url(String path) {
        return path.startsWith("/") ? base + path : path;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    // ------------------------------------------------------------------ http helpers

    private static String cookie(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", new ArrayList<>())) {
            for (String c : header.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && COOKIE.equals(kv[0])) return kv[1];
            }
        }
        return "";
    }

    private static void parseForm(String form, Map<String, List<String>> out) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            out.computeIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), k -> new ArrayList<>())
                    .add(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    /** Splits a multipart/form-data body: fields go to params, files are saved and their paths kept. */
    private void parseMultipart(byte[] body, String boundary, Req r) throws IOException {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            String name = attr(head, "name"), fileName = attr(head, "filename");
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            if (name != null && fileName != null) {
                r.files.put(name, saveFile(fileName, data));
            } else if (name != null) {
                r.params.computeIfAbsent(name, k -> new ArrayList<>()).add(new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** Saves an upload under the temp dir; returns its path on this server ("/files/up/..."). */
    private String saveFile(String fileName, byte[] data) throws IOException {
        String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase() : "";
        String name = UUID.randomUUID().toString().replace("-", "") + ext.replaceAll("[^.a-z0-9]", "");
        Files.write(fileDir.resolve(name), data);
        return "/files/up/" + name;
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        Path up = path.startsWith("/files/up/") ? fileDir.resolve(Paths.get(path).getFileName().toString()) : null;
        if (up != null && Files.isRegularFile(up)) {
            String name = up.toString().toLowerCase();
            send(ex, 200, name.endsWith(".png") ? "image/png" : name.endsWith(".gif") ? "image/gif"
                    : name.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream", Files.readAllBytes(up));
        } else if (dataFiles.contains(path)) {
            send(ex, 200, "image/png", placeholder);
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** A small grey picture served for every picture named in data.json. */
    private static byte[] placeholderPng() throws IOException {
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 160; x++) image.setRGB(x, y, 0xDDDDDD);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
