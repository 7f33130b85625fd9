/*
 * Stand-in for the app's own server, which cannot be had here. It answers, on this machine, every
 * call the app makes: the two check addresses (AppConfig.serverUrl / serverPath), module_vip's
 * NetWorkApi (user get, config, auto-login, cancellation, feedback; answer {code, message, data})
 * and BB_NetWorkApi (login, circle list, release; answer {code, message, data}), plus the images and the ad
 * zip it names under /static/. Users, posts, feedback and cancellations are kept in memory; posts
 * are seeded from /server/seed.json. Requests carry the form field `req` = Base64 of a JSON object;
 * every answer body is Base64 of JSON (the protocol's text encoding). Plain JDK + Gson + zip4j.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests run on pool threads, and once serving, every shared collection and counter is read or
 * written only under lock. The volatile settings are read without it, so a test can change them
 * between calls and the next request sees the new value.
 */
public class BubbleServer {

    /**
     * Result codes that go in an API answer's code field: success, bad or unparsable request, and
     * unknown user. The HTTP status stays 200 for all three.
     */
    public static final int SUCCESS = 1000;
    public static final int BAD_REQUEST = 1001;
    public static final int NO_USER = 1002;

    // ---- settings (read on every request, so a test may change them at any time) ----
    /** Start ad: 0 off, 1 on. */
    public volatile int advertState = 1;
    /** Start ad type (0 = image ad with skip button). */
    public volatile int adType = 0;
    /** Start ad countdown in seconds. */
    public volatile int countdown = 3;
    /** Password of the ad zip (standard zip encryption); empty = not encrypted. */
    public volatile String fileKey = "bubble-ad-key";
    /**
     * Both complaint texts are sent in configVo of every login and auto-login answer.
     */
    public volatile String complaintTitle = "投诉与举报";
    public volatile String complaintContent = "如发现违规内容，请在意见反馈中写明内容和联系方式，我们会尽快处理。";
    /**
     * Sent as switchVo.hasVipEntrance in the config answer.
     */
    public volatile boolean hasVipEntrance = true;
    /** IM app id handed out in the config. */
    public volatile long sdkappid = 1400000001L;
    /** Which check address answers HTTP 500: null (none), "a", "b" or "ab" (both). */
    public volatile String failingCheck = null;
    /** When not null, /api/config answers code 1001 with this message. */
    public volatile String configError = null;

    // ---- state ----
    private final Object lock = new Object();
    /**
     * Keyed by userId in creation order. Cancellation removes entries, but that user's posts stay
     * in posts; circleList then skips them because their author is gone.
     */
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final List<Post> posts = new ArrayList<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private final List<Long> cancellations = new ArrayList<>();
    /**
     * Every path received is recorded before routing, including static files, check calls and
     * paths that get 404.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * Lets config hand the same uniqueId back to a device that sends the same mac and no uniqueId
     * of its own.
     */
    private final Map<String, Long> uniqueIdsByMac = new HashMap<>();
    /**
     * The id counters only grow, so an id is never reused, even after a cancellation. Seed authors
     * take the first user ids, starting at 10001.
     */
    private long nextUserId = 10001;
    private long nextPostId = 1;
    private long nextUniqueId = 500001;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    private ExecutorService pool;
    /**
     * baseUrl is built from host and the bound port, and so is every absolute URL the server hands
     * out, including the check answer's pact_url.
     */
    private String host = "127.0.0.1";
    /**
     * adZip holds the cached zip bytes and adZipKey the key they were built with. adZip() reads
     * and writes both only under lock.
     */
    private byte[] adZip;
    private String adZipKey;

    /**
     * imId is set once in newUser as "im" followed by the userId. Login updates only sex, nick,
     * face and sign.
     */
    public static class User {
        public long userId;
        public String nick;
        public String face;
        public int sex;
        public String sign;
        public String imId;
    }

    /**
     * urls may hold full URLs or /static/ paths. circleList makes the /static/ ones absolute on
     * this server when it answers.
     */
    public static class Post {
        public long id;
        public long userId;
        public String content;
        public int resourceType;
        public long likes;
        public long comments;
        public long createTime;
        public List<String> urls = new ArrayList<>();
    }

    public static class Feedback {
        public long userId;
        public String content;
        public String mobile;
        public long time;
    }

    /** Starts a server on 127.0.0.1 at the given port (0 = a free port). */
    public static BubbleServer start(int port) {
        return start("127.0.0.1", port);
    }

    /**
     * seed runs before the socket binds, so the very first request already sees the seeded users
     * and posts.
     */
    private static BubbleServer start(String host, int port) {
        BubbleServer s = new BubbleServer();
        s.host = host;
        s.seed();
        try {
            // A backlog of 0 lets the system choose its default queue length.
            s.http = HttpServer.create(new InetSocketAddress(host, port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind " + host + ":" + port, e);
        }
        // With four threads, up to four exchanges are in progress at once. They still take turns
        // on lock for any state access.
        s.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "bubble-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        // A single context on "/" sends every path to handle, which does the routing itself by
        // path.
        s.http.createContext("/", s::handle);
        // Started from a daemon thread, so the server's own dispatcher thread is a daemon too and
        // never keeps a test JVM alive.
        Thread starter = new Thread(s.http::start, "bubble-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            // join waits until http.start() has returned, so start() hands back a server that is
            // already accepting requests.
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Building the ad zip here caches it, so the first ad.zip download does not have to wait
        // for zip4j.
        s.adZip();
        return s;
    }

    public int port() {
        // After start(0) this reports the port the system chose.
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://" + host + ":" + port();
    }

    public void stop() {
        // A delay of 0 closes the listener without waiting for open exchanges to finish.
        // shutdownNow then interrupts the pool threads.
        http.stop(0);
        pool.shutdownNow();
    }

    /** Starts the server at the address of system property bubble.server and keeps running. */
    public static void main(String[] args) throws InterruptedException {
        URI uri = URI.create(System.getProperty("bubble.server", "http://127.0.0.1:8310"));
        BubbleServer s = start(uri.getHost(), uri.getPort() < 0 ? 80 : uri.getPort());
        System.out.println("server stand-in at " + s.baseUrl());
        // Joining the current thread never returns, so the process runs until it is killed. The
        // server's own threads are daemons and would not keep it alive by themselves.
        Thread.currentThread().join();
    }

    // ---- getters for tests (copies taken under the lock) ----

    public Map<Long, User> users() {
        // The copies are shallow: the User and Post objects returned are the same objects that
        // later requests update.
        synchronized (lock) {
            return new LinkedHashMap<>(users);
        }
    }

    public List<Post> posts() {
        synchronized (lock) {
            return new ArrayList<>(posts);
        }
    }

    public List<Feedback> feedback() {
        synchronized (lock) {
            return new ArrayList<>(feedback);
        }
    }

    /** Ids of the users removed by /api/user/cancellation, in order. */
    public List<Long> cancellations() {
        synchronized (lock) {
            return new ArrayList<>(cancellations);
        }
    }

    /** Paths asked for, in order. */
    public List<String> requests() {
        synchronized (lock) {
            return new ArrayList<>(requests);
        }
    }

    // ---- seed ----

    private void seed() {
        // The seed file has authors[] (sex, nick, face, sign) and posts[] (author, content,
        // resourceType, minutesAgo, likes, comments and optional photos).
        InputStream in = BubbleServer.class.getResourceAsStream("/server/seed.json");
        if (in == null) {
            throw new IllegalStateException("/server/seed.json is not on the class path");
        }
        JsonObject root;
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        List<User> authors = new ArrayList<>();
        for (JsonElement e : root.getAsJsonArray("authors")) {
            JsonObject a = e.getAsJsonObject();
            // Authors become ordinary users with ids 10001, 10002 and so on, in file order. A
            // post's author index 0 therefore names user 10001.
            authors.add(newUser(a.get("sex").getAsInt(), a.get("nick").getAsString(),
                    a.get("face").getAsString(), a.get("sign").getAsString()));
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : root.getAsJsonArray("posts")) {
            JsonObject p = e.getAsJsonObject();
            // createTime is back-dated from the start time. For example, minutesAgo 90 gives now
            // minus 5,400,000 ms, which circle lists show as one hour ago.
            Post post = newPost(authors.get(p.get("author").getAsInt()).userId, p.get("content").getAsString(),
                    p.get("resourceType").getAsInt(), now - p.get("minutesAgo").getAsLong() * 60000L);
            post.likes = p.get("likes").getAsLong();
            post.comments = p.get("comments").getAsLong();
            if (p.has("photos")) {
                for (JsonElement u : p.getAsJsonArray("photos")) {
                    post.urls.add(u.getAsString());
                }
            }
        }
    }

    private User newUser(int sex, String nick, String face, String sign) {
        User u = new User();
        u.userId = nextUserId++;
        u.sex = sex;
        // An empty nick is replaced by a fixed prefix followed by the new id, for example the
        // prefix plus "10003" for user 10003.
        u.nick = nick.isEmpty() ? "用户" + u.userId : nick;
        u.face = face;
        u.sign = sign;
        u.imId = "im" + u.userId;
        users.put(u.userId, u);
        return u;
    }

    private Post newPost(long userId, String content, int resourceType, long createTime) {
        Post p = new Post();
        p.id = nextPostId++;
        p.userId = userId;
        p.content = content;
        p.resourceType = resourceType;
        p.createTime = createTime;
        posts.add(p);
        return p;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            // Only the path is used for routing. The query string is read later, by api(), as form
            // fields.
            String path = ex.getRequestURI().getPath();
            synchronized (lock) {
                requests.add(path);
            }
            if (path.startsWith("/static/")) {
                serveStatic(ex, path.substring("/static/".length()));
            } else if (path.equals("/check/a") || path.equals("/check/b")) {
                check(ex, path.substring("/check/".length()));
            } else if (path.startsWith("/api/")) {
                api(ex, path);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void check(HttpExchange ex, String which) throws IOException {
        // The setting is read once into a local, so a single request sees one value even if a test
        // changes it meanwhile. contains() makes "ab" fail both a and b.
        String failing = failingCheck;
        if (failing != null && failing.contains(which)) {
            send(ex, 500, "text/plain", "check address unavailable".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject o = new JsonObject();
        // pact_url points back at this same server, so the app's next calls come here as well.
        o.addProperty("pact_url", baseUrl());
        o.addProperty("domain_url", "/");
        sendEncoded(ex, o);
    }

    private void serveStatic(HttpExchange ex, String name) throws IOException {
        // Only a single plain name ending in .png or .zip is served. A name such as ../x.png or
        // a/b.png gets 404 and is never looked up on the class path.
        if (!name.matches("[A-Za-z0-9_-]+\\.(png|zip)")) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (name.equals("ad.zip")) {
            send(ex, 200, "application/zip", adZip());
            return;
        }
        // Other names are looked up on the class path under /server/static/. A name that is found
        // is sent as image/png, even a .zip other than ad.zip.
        byte[] bytes = resource("/server/static/" + name);
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "image/png", bytes);
    }

    /** The ad zip, built with zip4j and rebuilt when the fileKey setting changes. */
    private byte[] adZip() {
        // A null key is treated like an empty one, so the zip is built unencrypted.
        String key = fileKey == null ? "" : fileKey;
        synchronized (lock) {
            // The cache is reused only if the key matches the one the bytes were built with.
            // Changing fileKey rebuilds the zip on the next ad.zip request.
            if (adZip != null && key.equals(adZipKey)) {
                return adZip;
            }
            File dir = null;
            try {
                // zip4j writes to files, so the image and the zip are placed in a fresh temp
                // directory that the finally block removes.
                dir = Files.createTempDirectory("bubble-ad").toFile();
                File image = new File(dir, "ad.png");
                // If ad.png is missing from the class path, resource() returns null, the write
                // fails, and the catch turns that failure into an IllegalStateException.
                Files.write(image.toPath(), resource("/server/static/ad.png"));
                File zip = new File(dir, "ad.zip");
                ZipParameters params = new ZipParameters();
                params.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
                params.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
                // An empty key gives a plain deflate zip. Any other key gives zip standard
                // encryption with the key as password, the same fileKey that config sends to the
                // app.
                if (!key.isEmpty()) {
                    params.setEncryptFiles(true);
                    params.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
                    params.setPassword(key);
                }
                new ZipFile(zip).addFile(image, params);
                adZip = Files.readAllBytes(zip.toPath());
                adZipKey = key;
                return adZip;
            } catch (Exception e) {
                throw new IllegalStateException("cannot build the ad zip", e);
            } finally {
                // Only the directory's direct files and then the directory itself are deleted,
                // which covers ad.png and ad.zip.
                if (dir != null) {
                    File[] files = dir.listFiles();
                    if (files != null) {
                        for (File f : files) {
                            f.delete();
                        }
                    }
                    dir.delete();
                }
            }
        }
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = BubbleServer.class.getResourceAsStream(name)) {
            // Returns null when the resource does not exist, and the caller checks for that.
            return in == null ? null : readAll(in);
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        // The method is checked before the path, so a GET to any /api/ path gets 405 and never
        // 404.
        if (!"POST".equals(ex.getRequestMethod())) {
            send(ex, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Only these eight paths reach decoding. Any other /api/ path gets a plain 404 that is not
        // Base64 encoded.
        switch (path) {
            case "/api/user/get":
            case "/api/config":
            case "/api/user/autoLogin":
            case "/api/user/cancellation":
            case "/api/feedback":
            case "/api/user/login":
            case "/api/circle/list":
            case "/api/circle/release":
                break;
            default:
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
        }
        Map<String, String> form = new HashMap<>();
        // Query fields are parsed first and body fields second, so a body field replaces a query
        // field with the same name.
        parseForm(ex.getRequestURI().getRawQuery(), form);
        parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), form);
        Result result;
        // A missing or undecodable req is answered as BAD_REQUEST, still with HTTP 200 and encoded
        // like every other answer.
        Map<String, String> req = decodeReq(form.get("req"));
        if (req == null) {
            result = fail(BAD_REQUEST, "请求参数错误");
        } else {
            // userInfo() form fields fill what req leaves out.
            for (Map.Entry<String, String> e : form.entrySet()) {
                // Fields inside req take priority. For example, req {"userId":5} sent with form
                // field userId=7 keeps 5. A req value that is JSON null counts as absent, so the
                // form field fills it.
                if (!e.getKey().equals("req")) {
                    req.putIfAbsent(e.getKey(), e.getValue());
                }
            }
            try {
                // answer runs under lock, so the state reads and writes of one request never
                // interleave with those of another.
                synchronized (lock) {
                    result = answer(path, req);
                }
            } catch (NumberFormatException e) {
                result = fail(BAD_REQUEST, "参数格式错误");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", result.code);
        o.addProperty("message", result.message);
        // data is itself JSON text, so the answer carries it as a string field rather than as a
        // nested object.
        o.addProperty("data", result.data);
        sendEncoded(ex, o);
    }

    private static class Result {
        int code;
        String message;
        String data;
    }

    private Result ok(JsonElement data) {
        Result r = new Result();
        r.code = SUCCESS;
        r.message = "成功";
        // data is serialised to text here; fail() always uses "{}" for it.
        r.data = gson.toJson(data);
        return r;
    }

    private static Result fail(int code, String message) {
        Result r = new Result();
        r.code = code;
        r.message = message;
        r.data = "{}";
        return r;
    }

    private Result answer(String path, Map<String, String> req) {
        switch (path) {
            case "/api/user/get": {
                // A missing toUserId gives 0, which is never a user id because ids start at 10001,
                // so it is answered with NO_USER.
                User u = users.get(num(req.get("toUserId")));
                if (u == null) {
                    return fail(NO_USER, "用户不存在");
                }
                JsonObject data = new JsonObject();
                data.add("userVo", fullUserVo(u));
                return ok(data);
            }
            case "/api/config":
                return config(req);
            case "/api/user/autoLogin": {
                User u = users.get(num(req.get("userId")));
                // Auto-login only looks the user up and never creates one.
                return u == null ? fail(NO_USER, "用户不存在") : ok(loginResponse(u));
            }
            case "/api/user/cancellation": {
                // remove both finds the user and deletes it. The user's posts remain but drop out
                // of circle lists, and the id is never issued again.
                User u = users.remove(num(req.get("userId")));
                if (u == null) {
                    return fail(NO_USER, "用户不存在");
                }
                cancellations.add(u.userId);
                return ok(new JsonObject());
            }
            case "/api/feedback": {
                // content and mobile are trimmed and both required. userId is optional (0 when
                // missing) and is not checked against users.
                String content = str(req.get("content"));
                String mobile = str(req.get("mobile"));
                if (content.isEmpty()) {
                    return fail(BAD_REQUEST, "请输入内容");
                }
                if (mobile.isEmpty()) {
                    return fail(BAD_REQUEST, "请输入联系方式");
                }
                Feedback f = new Feedback();
                f.userId = num(req.get("userId"));
                f.content = content;
                f.mobile = mobile;
                f.time = System.currentTimeMillis();
                feedback.add(f);
                return ok(new JsonObject());
            }
            case "/api/user/login": {
                // A known userId saves that user's given fields; sex "0" and empty fields keep
                // theirs. Any other userId creates a user.
                String sex = str(req.get("sex"));
                String nick = str(req.get("nick"));
                String face = str(req.get("face"));
                String sign = str(req.get("sign"));
                User u = users.get(num(req.get("userId")));
                if (u == null) {
                    // A new user gets the next id, and an empty sex becomes 0. A sex that is not a
                    // number is answered with BAD_REQUEST before any user is created.
                    u = newUser(sex.isEmpty() ? 0 : Integer.parseInt(sex), nick, face, sign);
                } else {
                    // For example, a user with sex 2 who sends "0" or "" keeps 2, while sending
                    // "1" makes it 1.
                    u.sex = sex.isEmpty() || sex.equals("0") ? u.sex : Integer.parseInt(sex);
                    u.nick = nick.isEmpty() ? u.nick : nick;
                    u.face = face.isEmpty() ? u.face : face;
                    u.sign = sign.isEmpty() ? u.sign : sign;
                }
                return ok(loginResponse(u));
            }
            case "/api/circle/list":
                return circleList(req);
            case "/api/circle/release": {
                // A post is made only by a known user and only with non-empty trimmed content.
                // resourceType defaults to 0.
                User u = users.get(num(req.get("userId")));
                if (u == null) {
                    return fail(NO_USER, "用户不存在");
                }
                String content = str(req.get("content"));
                if (content.isEmpty()) {
                    return fail(BAD_REQUEST, "请输入内容");
                }
                String type = str(req.get("resourceType"));
                Post p = newPost(u.userId, content, type.isEmpty() ? 0 : Integer.parseInt(type),
                        System.currentTimeMillis());
                // url is a comma-separated list, and blank items are dropped. For example, "
                // a.png, ,/static/b.png" stores "a.png" and "/static/b.png".
                for (String url : str(req.get("url")).split(",")) {
                    if (!url.trim().isEmpty()) {
                        p.urls.add(url.trim());
                    }
                }
                return ok(new JsonObject());
            }
            default:
                throw new IllegalArgumentException(path);
        }
    }

    private Result config(Map<String, String> req) {
        // The setting is read once into a local. While it is set, every config call fails with its
        // text, even when the rest of the request is valid.
        String error = configError;
        if (error != null) {
            return fail(BAD_REQUEST, error);
        }
        // packName must be present and non-blank, or the call fails with BAD_REQUEST.
        if (str(req.get("packName")).isEmpty()) {
            return fail(BAD_REQUEST, "缺少包名");
        }
        long uniqueId = num(req.get("uniqueId"));
        // A positive uniqueId is echoed back unchanged. Otherwise, for example, a first call with
        // mac m gets 500001, a later call with the same m gets 500001 again, and a call with no
        // mac gets 500002.
        if (uniqueId <= 0) {
            String mac = str(req.get("mac"));
            if (mac.isEmpty()) {
                uniqueId = nextUniqueId++;
            } else {
                Long known = uniqueIdsByMac.get(mac);
                uniqueId = known != null ? known : nextUniqueId++;
                uniqueIdsByMac.put(mac, uniqueId);
            }
        }
        String base = baseUrl();
        JsonObject initDataVo = new JsonObject();
        initDataVo.addProperty("uniqueId", uniqueId);
        initDataVo.addProperty("staticUrl", base);
        // A null fileKey is sent as JSON null.
        initDataVo.addProperty("fileKey", fileKey);
        JsonObject txImVo = new JsonObject();
        txImVo.addProperty("sdkappid", sdkappid);
        JsonObject startUpAdVo = new JsonObject();
        startUpAdVo.addProperty("advertState", advertState);
        startUpAdVo.addProperty("type", adType);
        // backFace and face are absolute URLs to this server's ad.png and to the zip built by
        // adZip().
        startUpAdVo.addProperty("backFace", base + "/static/ad.png");
        startUpAdVo.addProperty("countdown", countdown);
        startUpAdVo.addProperty("face", base + "/static/ad.zip");
        JsonObject switchVo = new JsonObject();
        switchVo.addProperty("hasVipEntrance", hasVipEntrance);
        JsonObject data = new JsonObject();
        data.add("initDataVo", initDataVo);
        data.add("txImVo", txImVo);
        data.add("startUpAdVo", startUpAdVo);
        data.add("switchVo", switchVo);
        return ok(data);
    }

    private Result circleList(Map<String, String> req) {
        String sizeText = str(req.get("size"));
        // When size or page is missing, size defaults to 20 and page to 1.
        int size = sizeText.isEmpty() ? 20 : Integer.parseInt(sizeText);
        String pageText = str(req.get("page"));
        int page = pageText.isEmpty() ? 1 : Integer.parseInt(pageText);
        String sex = str(req.get("sex"));
        String type = str(req.get("resourceType"));
        String circleUser = str(req.get("circleUserId"));
        List<Post> found = new ArrayList<>();
        for (Post p : posts) {
            User author = users.get(p.userId);
            // Posts whose author has been cancelled are left out of every list.
            if (author == null) {
                continue;
            }
            // A circleUserId filter takes over completely, and sex and resourceType are then
            // ignored.
            if (!circleUser.isEmpty()) {
                if (p.userId != Long.parseLong(circleUser)) {
                    continue;
                }
            } else {
                // "0" names no sex group, so it filters nothing.
                if (!sex.isEmpty() && !sex.equals("0") && author.sex != Integer.parseInt(sex)) {
                    continue;
                }
                // resourceType must match exactly when it is given.
                if (!type.isEmpty() && p.resourceType != Integer.parseInt(type)) {
                    continue;
                }
            }
            found.add(p);
        }
        // Newest first.
        Collections.sort(found, (a, b) -> a.createTime != b.createTime
                ? Long.compare(b.createTime, a.createTime) : Long.compare(b.id, a.id));
        List<Post> pageItems = found;
        // A size of 0 or less, or a list that fits into one page, returns every matching post
        // whatever page says.
        if (size > 0 && found.size() > size) {
            // A page past the end wraps round to the first pages.
            int pages = (found.size() + size - 1) / size;
            int index = Math.floorMod(page - 1, pages);
            pageItems = found.subList(index * size, Math.min(found.size(), (index + 1) * size));
        }
        String base = baseUrl();
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        for (Post p : pageItems) {
            User author = users.get(p.userId);
            JsonObject circleVo = new JsonObject();
            circleVo.addProperty("id", p.id);
            circleVo.addProperty("userId", p.userId);
            circleVo.addProperty("content", p.content);
            circleVo.addProperty("resourceType", p.resourceType);
            circleVo.addProperty("comments", p.comments);
            circleVo.addProperty("likes", p.likes);
            circleVo.addProperty("likesStr", String.valueOf(p.likes));
            circleVo.addProperty("commentsStr", String.valueOf(p.comments));
            circleVo.addProperty("circleLevel", 0);
            circleVo.addProperty("circleLevelDesc", "0");
            circleVo.addProperty("createTime", p.createTime);
            // Age is measured against the time of this request, so the same post shows an older
            // text on each later call.
            circleVo.addProperty("timeStr", timeStr(now - p.createTime));
            JsonObject userVo = new JsonObject();
            userVo.addProperty("userId", author.userId);
            userVo.addProperty("nick", author.nick);
            // face and urls stored as /static/ paths become absolute on this server. Any other
            // value, null included, is passed through unchanged.
            userVo.addProperty("face", absolute(author.face, base));
            userVo.addProperty("sex", author.sex);
            userVo.addProperty("sign", author.sign);
            JsonArray resources = new JsonArray();
            for (String url : p.urls) {
                JsonObject r = new JsonObject();
                r.addProperty("url", absolute(url, base));
                resources.add(r);
            }
            JsonObject item = new JsonObject();
            item.add("circleVo", circleVo);
            item.add("userVo", userVo);
            // topicVo is always an empty object, and circleLevel is always 0.
            item.add("topicVo", new JsonObject());
            item.add("circleResourceVos", resources);
            list.add(item);
        }
        return ok(list);
    }

    /**
     * userMode, vip and vipEndTime are always 0. face is made absolute the same way circleList
     * does it.
     */
    private JsonObject fullUserVo(User u) {
        JsonObject userVo = new JsonObject();
        userVo.addProperty("userId", u.userId);
        userVo.addProperty("nick", u.nick);
        userVo.addProperty("face", absolute(u.face, baseUrl()));
        userVo.addProperty("sex", u.sex);
        userVo.addProperty("sign", u.sign);
        userVo.addProperty("userMode", 0);
        userVo.addProperty("vip", 0);
        userVo.addProperty("vipEndTime", 0);
        userVo.addProperty("imId", u.imId);
        return userVo;
    }

    private JsonObject loginResponse(User u) {
        JsonObject token = new JsonObject();
        token.addProperty("imId", u.imId);
        // The signature depends only on sdkappid and imId, so repeated logins of the same user get
        // the same value.
        token.addProperty("imSign", imSign(u.imId));
        JsonObject configVo = new JsonObject();
        configVo.addProperty("complaintTitle", complaintTitle);
        configVo.addProperty("complaintContent", complaintContent);
        JsonObject data = new JsonObject();
        data.add("userVo", fullUserVo(u));
        data.add("userTokenVo", token);
        data.add("configVo", configVo);
        return data;
    }

    /** A signature derived from the IM app id and the user's IM id. */
    private String imSign(String imId) {
        try {
            // Hex SHA-256 of the text "sdkappid:imId", for example "1400000001:im10001". The
            // result is 64 lowercase hex characters and changes only if sdkappid changes.
            byte[] d = MessageDigest.getInstance("SHA-256")
                    .digest((sdkappid + ":" + imId).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String timeStr(long ago) {
        // Counts whole minutes, rounded down, and a future createTime counts as 0. For example, 59
        // seconds gives the just-now text, 90 minutes gives 1 hour, and 2 days 5 hours gives 2
        // days.
        long minutes = Math.max(0, ago) / 60000L;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        }
        return minutes / (24 * 60) + "天前";
    }

    private static String absolute(String url, String base) {
        return url != null && url.startsWith("/static/") ? base + url : url;
    }

    private static String str(String s) {
        // Missing values become "", and everything else is trimmed before any check or parse.
        return s == null ? "" : s.trim();
    }

    private static long num(String s) {
        String t = str(s);
        // Missing or blank text gives 0. Text that is not a number throws NumberFormatException,
        // which api() answers as BAD_REQUEST.
        return t.isEmpty() ? 0 : Long.parseLong(t);
    }

    // ---- encoding ----

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        // A pair without '=' maps its key to "". A later pair with the same key replaces an
        // earlier one.
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                // URLDecoder turns '+' into a space, which decodeReq relies on when it turns
                // spaces back into '+'.
                into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                // A malformed pair is left out; a missing req is answered as a bad request.
            }
        }
    }

    /** Base64 (standard) of UTF-8 JSON object text into a map of string values; null if malformed. */
    private static Map<String, String> decodeReq(String req) {
        if (req == null) {
            return null;
        }
        try {
            // A '+' sent without form escaping arrives as a space.
            byte[] bytes = Base64.getDecoder().decode(req.trim().replace(' ', '+'));
            JsonObject o = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
            Map<String, String> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                JsonElement v = e.getValue();
                // Strings and numbers become their text, nested objects or arrays become their
                // JSON text, and JSON null becomes null. For example, {"userId":5} gives "5".
                map.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
            return map;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void sendEncoded(HttpExchange ex, JsonObject o) throws IOException {
        // Every API and check answer is Base64 of the JSON text and is sent with HTTP 200,
        // whatever its code field says.
        byte[] body = Base64.getEncoder().encode(gson.toJson(o).getBytes(StandardCharsets.UTF_8));
        send(ex, 200, "text/plain; charset=utf-8", body);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // A length of -1 tells the JDK HttpServer there is no body, which avoids a chunked
        // response for empty bytes. Otherwise a fixed length is sent.
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        // read() with a non-empty buffer blocks until it returns at least one byte or -1, so the
        // loop ends only at the end of the stream.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
