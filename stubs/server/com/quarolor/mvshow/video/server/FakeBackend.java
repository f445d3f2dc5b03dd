package com.quarolor.mvshow.video.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the servers the app talks to, which can't be had here: the app API (Retrofit
 * VideoApi), the remote config file, the common module's IP-location API, the pay SDK's API, and
 * the media files the lists point at. JDK only, bound to 127.0.0.1 on a free port, answering from
 * the data file src/test/resources/server/backend.json.
 *
 * Tests call {@link #start()} (e.g. in @BeforeClass) before the app builds its clients: it sets
 * the system property {@code app.baseUrl} that every client reads for its base URL.
 */
public final class FakeBackend {
    public static final String BASE_URL_PROPERTY = "app.baseUrl";
    private static final int PAGE_SIZE = 6;

    private static HttpServer server;
    private static String baseUrl;
    private static Map<String, Object> data;
    private static final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private static final AtomicLong orderSeq = new AtomicLong(1000);
    private static final Set<String> orders = ConcurrentHashMap.newKeySet();
    private static final Map<String, byte[]> media = new ConcurrentHashMap<>();
    private static volatile int unsubscribeCode = 400;
    private static volatile String unsubscribeErrorCode = "";
    private static volatile String heldPath;
    private static volatile CountDownLatch held = new CountDownLatch(0);

    static {
        // On a device Retrofit hands callbacks to the main looper; it picks that platform when its
        // class loads, by java.vm.name == "Dalvik". Under Robolectric's JVM the callbacks would run on
        // OkHttp threads, so the class is loaded here the way a device loads it.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, FakeBackend.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    private FakeBackend() {
    }

    /**
     * Starts the server once per JVM and sets {@code app.baseUrl}; returns the base URL (ends in
     * "/"). After {@link #stop()} it starts again on the same port, so clients built earlier reach
     * it again.
     */
    public static synchronized String start() {
        if (server != null) {
            return baseUrl;
        }
        String old = System.getProperty(BASE_URL_PROPERTY);
        int port = old == null ? 0 : Math.max(URI.create(old).getPort(), 0);
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (BindException e) {
            // Still held by the server another Robolectric sandbox of this JVM started.
            return old;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (data == null) {
            data = loadData();
        }
        server.createContext("/", FakeBackend::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "fake-backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty(BASE_URL_PROPERTY, baseUrl);
        return baseUrl;
    }

    /** Stops the server; the clients then meet a refused connection. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static String baseUrl() {
        return baseUrl;
    }

    /**
     * How the pay SDK's unsubscribe answers from now on: 200 done, 400/"" (the default) refused,
     * errorCode "H4041" already cancelling. Tests that change it set it back in @After.
     */
    public static void answerUnsubscribe(int code, String errorCode) {
        unsubscribeCode = code;
        unsubscribeErrorCode = errorCode;
    }

    /** Requests for this path get their answer only after {@link #release()}: a server that answers late. */
    public static void hold(String path) {
        held = new CountDownLatch(1);
        heldPath = path;
    }

    public static void release() {
        held.countDown();
    }

    /** "METHOD /path?query" of every request so far, oldest first. */
    public static List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> loadData() {
        try (InputStream in = FakeBackend.class.getResourceAsStream("/server/backend.json")) {
            if (in == null) {
                throw new IllegalStateException("server/backend.json not on the test classpath");
            }
            return (Map<String, Object>) Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String rawQuery = ex.getRequestURI().getRawQuery();
            requests.add(ex.getRequestMethod() + " " + path + (rawQuery == null ? "" : "?" + rawQuery));
            Map<String, String> q = query(rawQuery);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (path.equals(heldPath)) {
                held.await();
            }
            if (path.startsWith("/media/")) {
                sendMedia(ex, path);
                return;
            }
            switch (path) {
                // app API: {"message":{..},"result":..}
                case "/api/v1/channels":
                    app(ex, channels(intParam(q, "type")));
                    break;
                case "/api/v1/videos":
                    app(ex, page(videosOf(channel(longParam(q, "channelId"))), intParam(q, "page")));
                    break;
                case "/api/v1/search":
                    app(ex, page(search(q.get("keywords"), intParam(q, "type")), intParam(q, "page")));
                    break;
                case "/api/v1/hotwords":
                    app(ex, data.get("hotWords"));
                    break;
                case "/api/v1/gravity":
                    app(ex, page(gravity(), intParam(q, "page")));
                    break;
                case "/api/v1/app/login":
                    app(ex, map("accessToken", "tk-" + Long.toHexString(System.nanoTime())));
                    break;
                case "/api/v1/app/user":
                    app(ex, data.get("user"));
                    break;
                case "/api/v1/app/payItems":
                    app(ex, data.get("payItems"));
                    break;
                case "/api/v1/app/order":
                    createOrder(ex, body);
                    break;
                case "/api/v1/app/payReq":
                    payReq(ex, q);
                    break;
                case "/api/v1/app/findVip":
                    // Every lookup answers code 404 inside an HTTP 200 envelope, so this fake
                    // never finds a VIP account.
                    appMessage(ex, 404, "未找到VIP账号");
                    break;
                // remote config and IP location: bare JSON
                case "/config/ring/yy-baidu-config.json":
                    send(ex, 200, "application/json", Json.write(data.get("config"), baseUrl));
                    break;
                case "/api/v1/ip":
                    send(ex, 200, "application/json", Json.write(data.get("ip"), baseUrl));
                    break;
                // pay SDK: {"message":{..,"errorCode"},"data":..}
                case "/api/v1/user/info":
                    pay(ex, 200, "", data.get("payUser"));
                    break;
                case "/api/v1/user/register/status":
                    pay(ex, 200, "", map("status", 1));
                    break;
                case "/api/v1/sku/skuAll":
                    pay(ex, 200, "", data.get("paySkus"));
                    break;
                case "/api/v1/sku/payment/order":
                    createSkuOrder(ex, body);
                    break;
                case "/api/v1/user/subscribe/info":
                    pay(ex, 200, "", map("renewalStatus", 0));
                    break;
                case "/api/v1/app/complaint/config":
                    pay(ex, 200, "", map("contact", data.get("complaintContact")));
                    break;
                case "/api/v1/sku/payment/unsubscribe":
                    pay(ex, unsubscribeCode, unsubscribeErrorCode, null);
                    break;
                case "/api/v1/user/ali/auth/param":
                    pay(ex, 200, "", map("authInfo", "app_id=0&target_id=1&auth_type=AUTHACCOUNT"));
                    break;
                case "/api/v1/user/login":
                    // Pay SDK login is always refused with code 401, so no flow that needs it gets
                    // past it here.
                    pay(ex, 401, "", null);
                    break;
                default:
                    send(ex, 404, "text/plain", "not found: " + path);
            }
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", "bad request: " + e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            ex.close();
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(String key) {
        return (List<Map<String, Object>>) data.get(key);
    }

    private static List<Object> channels(int type) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : list("channels")) {
            if (num(c.get("type")) == type) out.add(c);
        }
        return out;
    }

    private static Map<String, Object> channel(long id) {
        for (Map<String, Object> c : list("channels")) {
            if (num(c.get("id")) == id) return c;
        }
        return null;
    }

    /** A channel's items in Video's wire shape; ids are channelId * 100 + position. */
    @SuppressWarnings("unchecked")
    private static List<Object> videosOf(Map<String, Object> channel) {
        List<Object> out = new ArrayList<>();
        if (channel == null) return out;
        long channelId = num(channel.get("id"));
        int type = (int) num(channel.get("type"));
        List<Object> titles = (List<Object>) ((Map<String, Object>) data.get("titles")).get(String.valueOf(channelId));
        List<Object> locked = (List<Object>) data.get("lockedVideos");
        for (int i = 0; titles != null && i < titles.size(); i++) {
            long id = channelId * 100 + i + 1;
            boolean isLocked = locked.contains(BigDecimal.valueOf(id));
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("id", id);
            v.put("title", titles.get(i));
            v.put("coverUrl", (type == 0 ? "media/cover/" : "media/image/") + id + ".jpg");
            v.put("duration", type == 0 ? "00:01" : "");
            // These counts are made up from the item's place in the list instead of being kept per
            // video. For example, views is 100 + 37 * i, so the third item (i = 2) shows 174.
            // createTime, size, userName, isCollection and isLike are the same for every item.
            v.put("views", 100 + i * 37);
            v.put("praiseNum", 10 + i * 3);
            v.put("collectCount", i * 2);
            v.put("downloadCount", i * 5);
            v.put("size", "1.2M");
            v.put("createTime", "2024-05-01 12:00:00");
            v.put("userName", "Artist");
            v.put("avatarUrl", "media/avatar/artist.png");
            v.put("types", type);
            v.put("w", 720);
            v.put("h", 1280);
            if (type == 0) v.put("videoUrl", "media/video/" + id + ".mp4");
            v.put("isCollection", false);
            v.put("isLike", false);
            v.put("categoryIds", channelId + (isLocked ? ",40" : ""));
            out.add(v);
        }
        return out;
    }

    private static List<Object> search(String keywords, int type) {
        List<Object> out = new ArrayList<>();
        if (keywords == null || keywords.trim().isEmpty()) return out;
        for (Object c : channels(type)) {
            for (Object v : videosOf(cast(c))) {
                if (String.valueOf(cast(v).get("title")).contains(keywords.trim())) out.add(v);
            }
        }
        return out;
    }

    /** Gravity wallpapers in the bundled list's shape; depth is the number of layers. */
    @SuppressWarnings("unchecked")
    private static List<Object> gravity() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : list("gravity")) {
            Map<String, Object> w = new LinkedHashMap<>(g);
            List<List<Object>> layers = (List<List<Object>>) w.remove("layers");
            String dir = "media/gravity/" + g.get("id") + "/";
            List<Object> group = new ArrayList<>(), xs = new ArrayList<>(), ys = new ArrayList<>();
            for (int i = 0; i < layers.size(); i++) {
                group.add(map("imgUrl", dir + "layer_" + (i + 1) + (i == 0 ? ".jpg" : ".png"),
                        "index", i, "x", layers.get(i).get(0), "y", layers.get(i).get(1)));
                xs.add(layers.get(i).get(0));
                ys.add(layers.get(i).get(1));
            }
            w.put("depth", layers.size());
            w.put("imageGroup", group);
            w.put("previewImage", dir + "thumbnail.jpg");
            w.put("xList", xs);
            w.put("yList", ys);
            out.add(w);
        }
        return out;
    }

    /** Page 0 is read as 1; past the last page the list is empty. */
    private static List<Object> page(List<Object> all, int page) {
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        if (from >= all.size()) return new ArrayList<>();
        return all.subList(from, Math.min(from + PAGE_SIZE, all.size()));
    }

    private static void createOrder(HttpExchange ex, String body) throws IOException {
        long vipType = num(cast(Json.parse(body)).get("vipType"));
        for (Map<String, Object> item : list("payItems")) {
            if (num(item.get("vipType")) == vipType) {
                String id = "PO" + orderSeq.incrementAndGet();
                // Orders live only in this in-memory set for the life of the JVM. None is ever
                // marked paid, and payReq treats an id from an earlier run as unknown.
                orders.add(id);
                app(ex, map("payOrderId", id));
                return;
            }
        }
        appMessage(ex, 400, "套餐不存在");
    }

    /** Pay SDK order for a known sku, with its sign parameters; it is never paid. */
    private static void createSkuOrder(HttpExchange ex, String body) throws IOException {
        Object skuId = cast(Json.parse(body)).get("skuId");
        for (Map<String, Object> sku : list("paySkus")) {
            if (sku.get("id").equals(skuId)) {
                String id = "SO" + orderSeq.incrementAndGet();
                Map<String, Object> order = signParams(id);
                order.put("orderId", id);
                pay(ex, 200, "", order);
                return;
            }
        }
        pay(ex, 400, "", null);
    }

    /** Sign parameters for a known order; the order itself is never paid. */
    private static void payReq(HttpExchange ex, Map<String, String> q) throws IOException {
        String orderId = q.get("orderId");
        if (orderId == null || !orders.contains(orderId)) {
            appMessage(ex, 404, "订单不存在");
            return;
        }
        app(ex, signParams(orderId));
    }

    private static Map<String, Object> signParams(String orderId) {
        // appId, partnerId and sign are fixed texts, and sign is literally "unsigned". These
        // parameters therefore can't complete a WeChat Pay or Alipay payment, which needs them
        // signed with the merchant's key.
        return map("appId", "wx_app_example", "partnerId", "1000000001", "prepayId", "prepay_" + orderId,
                "extPackage", "Sign=WXPay", "nonceStr", Long.toHexString(orderId.hashCode() & 0xffffffffL),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "unsigned",
                "aliPayParams", "order_id=" + orderId);
    }

    private static void app(HttpExchange ex, Object result) throws IOException {
        Map<String, Object> r = map("message", map("code", 200, "messageInfo", "success", "serverTime", System.currentTimeMillis()),
                "result", result);
        send(ex, 200, "application/json", Json.write(r, baseUrl));
    }

    private static void appMessage(HttpExchange ex, int code, String info) throws IOException {
        Map<String, Object> r = map("message", map("code", code, "messageInfo", info, "serverTime", System.currentTimeMillis()),
                "result", null);
        send(ex, 200, "application/json", Json.write(r, baseUrl));
    }

    private static void pay(HttpExchange ex, int code, String errorCode, Object payload) throws IOException {
        Map<String, Object> r = map("message", map("code", code, "messageInfo", code == 200 ? "" : "请求失败",
                "serverTime", System.currentTimeMillis(), "errorCode", errorCode), "data", payload);
        send(ex, 200, "application/json", Json.write(r, baseUrl));
    }

    private static void sendMedia(HttpExchange ex, String path) throws IOException {
        String ext = path.substring(path.lastIndexOf('.') + 1);
        if (!ext.equals("jpg") && !ext.equals("png") && !ext.equals("mp4")) {
            send(ex, 404, "text/plain", "not found: " + path);
            return;
        }
        byte[] bytes = media.get(path);
        if (bytes == null) {
            bytes = ext.equals("mp4") ? Media.mp4() : Media.image(path, ext);
            media.put(path, bytes);
        }
        String type = ext.equals("mp4") ? "video/mp4" : ext.equals("jpg") ? "image/jpeg" : "image/png";
        send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static int intParam(Map<String, String> q, String key) {
        String v = q.get(key);
        return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    private static long longParam(Map<String, String> q, String key) {
        String v = q.get(key);
        return v == null || v.isEmpty() ? 0 : Long.parseLong(v);
    }

    private static long num(Object o) {
        return o == null ? 0 : ((Number) o).longValue();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
