/*
 * Stub server: a small working replacement of the app's own backend (plus S3 and the Cognito
 * identity calls, see S3Stub), for Robolectric runs and local use. JDK HttpServer + org.json only.
 * It listens on 127.0.0.1:<port>, keeps everything in memory (seeded from seed.json) and answers each
 * endpoint from that state with the keys the app reads. ENDPOINTS.md (next to this file) lists them.
 * Start: new StubServer(port).start(), or main(args) with the port in args[0] or the system property
 * stubserver.port (default 8080).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public class StubServer {
    // ---- the server's own settings, answered by /check_update (tests may change them) ----
    public int androidVersion = 3;          // latest app version; the app sends current_version=3
    public boolean forceUpdate = false;     // force_update is sent when this is set and the app is older
    public int serverVersion = 1;           // server_update_available when the app's server_version is lower
    public String serverIp = null;          // null: this server's own address
    public String bucketName = "media-uploads";
    public String poolId = "ap-south-1:00000000-0000-0000-0000-000000000000";
    public String awsEndpoint = null;       // null: this server's own address (S3 part is on it)
    public String accessKey = "stub-access-key";
    public String secretKey = "stub-secret-key";
    // /check_update sends the keys encrypted the way the app's CryptoHelper.decrypt reads them, with
    // the passphrases the app passes (null or empty: sent as they are).
    public String accessKeyPassphrase = "ACCESS_KEY_PASSPHRASE_PLACEHOLDER";
    public String secretKeyPassphrase = "SECRET_KEY_PASSPHRASE_PLACEHOLDER";
    public int adVersion = 0;               // ad_update_available when the app's ad_version is lower
    public String adLink = "";
    public String aboutText = "Materials: buy and sell building materials, ask for quotes and chat with suppliers.";

    static final int OPEN = 0, OPT = 1, AUTH = 2; // key check: none / guest allowed / user needed
    static final int FEED_PAGE = 10, LIST_PAGE = 20;

    interface Handler { Object handle(Req r) throws Exception; }
    private static final class Route { final int mode; final Handler h; Route(int m, Handler h) { mode = m; this.h = h; } }

    /** One API call: its path segments, its params (query + form body) and the caller, if any. */
    static final class Req {
        String method, path; String[] seg; Map<String, String> params = new HashMap<>(); JSONObject user;
        String p(String k) { String v = params.get(k); return v == null || v.equals("null") ? "" : v.trim(); }
        int i(String k, int def) { try { return Integer.parseInt(p(k)); } catch (NumberFormatException e) { return def; } }
        double d(String k) { try { return Double.parseDouble(p(k)); } catch (NumberFormatException e) { return Double.NaN; } }
        int page() { return Math.max(1, i("page", 1)); }
        String uid() { return user == null ? "" : user.optString("user_id"); }
    }

    private final int requestedPort;
    private HttpServer http;
    private ExecutorService pool;
    private final Map<String, Route> routes = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    private long seq = 0;

    // ---- state ----
    final List<JSONObject> users = new ArrayList<>(), posts = new ArrayList<>(), likes = new ArrayList<>(),
            comments = new ArrayList<>(), seens = new ArrayList<>(), follows = new ArrayList<>(),
            reports = new ArrayList<>(), categories = new ArrayList<>(), places = new ArrayList<>(),
            featureAds = new ArrayList<>(), messages = new ArrayList<>(), chatGroups = new ArrayList<>(),
            materials = new ArrayList<>(), orders = new ArrayList<>(), requests = new ArrayList<>(),
            offers = new ArrayList<>(), downloads = new ArrayList<>(), googlePlaces = new ArrayList<>();
    final Map<String, String> smsCodes = new HashMap<>(); // phone -> last code issued
    final S3Stub s3 = new S3Stub(this);

    public StubServer(int port) {
        requestedPort = port;
        new Social(this).register();
        new Chat(this).register();
        new Market(this).register();
        new Accounts(this).register();
        loadSeed();
    }

    void on(String path, int mode, Handler h) { routes.put(path, new Route(mode, h)); }

    public synchronized void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        http.createContext("/", this::serve);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.start();
    }

    public synchronized void stop() {
        if (http != null) { http.stop(0); pool.shutdownNow(); http = null; }
    }

    public int getPort() { return http != null ? http.getAddress().getPort() : requestedPort; }
    public String address() { return "http://127.0.0.1:" + getPort(); }

    /** The verification code last issued for a phone (the device's SMS part reads it), or null. */
    public synchronized String smsCodeFor(String phone) { return smsCodes.get(digits(phone)); }
    /** A field of a user's record as the server holds it (e.g. gcm_registration_id), or null. */
    public synchronized String userField(String userId, String key) {
        JSONObject u = user(userId); return u == null || !u.has(key) ? null : u.optString(key);
    }
    /** The install report (/post_new_download) the server holds for a device, or null. */
    public synchronized JSONObject download(String deviceId) { return find(downloads, "device_id", deviceId); }
    /** The SMS text the device would receive: the app takes the 6 digits after ":". */
    public synchronized String smsMessageFor(String phone) {
        String c = smsCodes.get(digits(phone)); return c == null ? null : "<#> Your Materials verification code is: " + c;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stubserver.port", "8080")));
        s.start();
        System.out.println("Stub server on " + s.address());
    }

    // ---- HTTP ----
    private void serve(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getRawPath();
            if (ex.getRequestHeaders().getFirst("X-Amz-Target") != null) { s3.cognito(ex, body); return; }
            Route route = routes.get(path);
            String[] seg = path.substring(1).split("/");
            if (route == null && seg.length == 3) route = routes.get("/" + seg[0] + "/*/*");
            if (route == null) { s3.serve(ex, body); return; }
            Req r = new Req();
            r.method = ex.getRequestMethod(); r.path = path; r.seg = seg;
            parseForm(ex.getRequestURI().getRawQuery(), r.params);
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
            String key = ex.getRequestHeaders().getFirst("Authorization");
            if (key == null || key.isEmpty() || key.equals("null")) key = r.p("Authorization");
            int code = 200; Object reply;
            synchronized (this) {
                JSONObject u = key.isEmpty() ? null : find(users, "api_key", key);
                if (route.mode != OPEN && u == null && (!key.isEmpty() || route.mode == AUTH)) {
                    code = 401;
                    reply = fail(key.isEmpty() ? "Api key is missing" : "Access Denied. Invalid Api key");
                } else {
                    r.user = route.mode == OPEN ? null : u;
                    if (u != null) u.put("last_active", millis());
                    reply = route.h.handle(r);
                }
            }
            send(ex, code, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            ex.close(); // the client went away (or the server is stopping)
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", fail("Server error: " + e).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD") || data == null;
        ex.sendResponseHeaders(code, head ? -1 : data.length);
        if (!head) try (OutputStream o = ex.getResponseBody()) { o.write(data); }
        ex.close();
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty() || s.startsWith("{")) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // ---- helpers shared by the area files ----
    synchronized String nextId() { return String.valueOf(++seq); }
    /** Wall-clock time read inside the JDK, so Robolectric's fake clock (it rewrites System.currentTimeMillis calls) does not apply. */
    static long millis() { return java.time.Instant.now().toEpochMilli(); }
    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis())); }

    /** A JSON object from key, value pairs (null values become ""). */
    static JSONObject o(Object... kv) { return put(new JSONObject(), kv); }
    static JSONObject put(JSONObject j, Object... kv) {
        try { for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]); }
        catch (JSONException e) { throw new IllegalArgumentException(e); }
        return j;
    }
    static JSONObject ok(Object... kv) { return put(o("error", false), kv); }
    static JSONObject fail(String msg) { return o("error", true, "message", msg); }

    static JSONObject find(List<JSONObject> l, String key, String value) {
        for (JSONObject j : l) if (j.optString(key).equals(value)) return j;
        return null;
    }
    static List<JSONObject> where(Collection<JSONObject> l, Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject j : l) if (p.test(j)) out.add(j);
        return out;
    }
    static int count(Collection<JSONObject> l, Predicate<JSONObject> p) { return where(l, p).size(); }
    static <T> List<T> page(List<T> l, int page, int size) {
        int from = Math.min(l.size(), (page - 1) * size);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }
    static <T> List<T> newestFirst(List<T> l) { List<T> r = new ArrayList<>(l); java.util.Collections.reverse(r); return r; }
    /** True when the keyword is empty or found (case-insensitive) in one of the fields. */
    static boolean matches(String keyword, JSONObject j, String... fields) {
        if (keyword == null || keyword.isEmpty()) return true;
        if (j == null) return false;
        String k = keyword.toLowerCase();
        for (String f : fields) if (j.optString(f).toLowerCase().contains(k)) return true;
        return false;
    }
    static JSONArray arr(List<JSONObject> l) { return new JSONArray(l); }
    /** "[1, 2, 3]" (List.toString) or a JSON array, as a list of trimmed strings. */
    static List<String> list(String s) {
        List<String> out = new ArrayList<>();
        s = s.trim();
        if (s.startsWith("[")) s = s.substring(1, s.endsWith("]") ? s.length() - 1 : s.length());
        for (String x : s.split(",")) { x = x.trim().replace("\"", ""); if (!x.isEmpty()) out.add(x); }
        return out;
    }

    /** Phones are kept and compared by their digits only ("+91 98..." and "9198..." are one phone). */
    static String digits(String phone) { return phone == null ? "" : phone.replaceAll("[^0-9]", ""); }
    JSONObject userByPhone(String phone) {
        String d = digits(phone);
        for (JSONObject u : users) if (!d.isEmpty() && digits(u.optString("phone")).equals(d)) return u;
        return null;
    }

    JSONObject user(String id) { return find(users, "user_id", id); }
    String name(JSONObject u) { return u == null ? "" : u.optString("name"); }

    /** Creates a user with the fields every reply reads. */
    JSONObject newUser(String phone, String name) {
        JSONObject u = o("user_id", nextId(), "name", name, "phone", phone, "username", "", "image", "", "type", "both",
                "description", "", "company_name", "", "location", "", "private", 0, "tick", 0, "api_key", "",
                "parent_id", "", "verified", false, "created_at", now(), "last_active", millis());
        users.add(u);
        return u;
    }

    /** The full user object: every key any profile reply reads; the phone only for its owner. */
    JSONObject userJson(JSONObject u, JSONObject viewer) {
        String id = u.optString("user_id");
        boolean self = viewer != null && viewer.optString("user_id").equals(id);
        List<JSONObject> own = where(posts, p -> p.optString("user_id").equals(id));
        int likeCount = 0, viewCount = 0;
        for (JSONObject p : own) {
            String pid = p.optString("id");
            likeCount += count(likes, l -> l.optString("post_id").equals(pid));
            viewCount += count(seens, s -> s.optString("post_id").equals(pid));
        }
        int plugs = count(users, c -> c.optString("parent_id").equals(id));
        int unread = count(messages, m -> m.optString("to").equals(id) && !m.optBoolean("seen"));
        return o("user_id", id, "name", u.optString("name"), "username", u.optString("username"),
                "phone", self ? u.optString("phone") : "", "image", u.optString("image"), "type", u.optString("type"),
                "description", u.optString("description"), "company_name", u.optString("company_name"),
                "location", u.optString("location"), "private", u.optInt("private"), "tick", u.optInt("tick"),
                "likes", likeCount, "views", viewCount, "plugs", plugs, "plugs_count", plugs, "posts", own.size(),
                "following_count", count(follows, f -> f.optString("from").equals(id)),
                "followers_count", count(follows, f -> f.optString("to").equals(id)),
                "followed", viewer != null && follows(viewer.optString("user_id"), id),
                "unread_count", self ? unread : 0);
    }

    boolean follows(String from, String to) {
        for (JSONObject f : follows) if (f.optString("from").equals(from) && f.optString("to").equals(to)) return true;
        return false;
    }

    // ---- seed ----
    private void loadSeed() {
        try {
            String text = null;
            try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
                if (in != null) text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            File f = new File(System.getProperty("stubserver.seed", "stubs/stubserver/seed.json"));
            if (text == null && f.isFile()) text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            if (text != null) seed(new JSONObject(text));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("seed.json: " + e, e);
        }
    }

    /** Adds seed data: {"categories":[{name,cat_code}], "users":[{...user, "materials":[...],
     *  "web_enquiries":[{material_name,details,web_name,web_phone}] (orders from the website, no buyer account)}], "feature_ads":[...],
     *  "google_places":[{place_id,name,lat,lng,photo_reference}]} (the places the Places-details stand-in knows). */
    public synchronized void seed(JSONObject seed) throws JSONException {
        JSONArray cats = seed.optJSONArray("categories");
        for (int i = 0; cats != null && i < cats.length(); i++) {
            JSONObject c = cats.getJSONObject(i);
            categories.add(o("id", nextId(), "name", c.optString("name"), "cat_code", c.optString("cat_code")));
        }
        JSONArray us = seed.optJSONArray("users");
        for (int i = 0; us != null && i < us.length(); i++) {
            JSONObject s = us.getJSONObject(i);
            JSONObject u = newUser(s.optString("phone"), s.optString("name"));
            for (String k : new String[]{"username", "image", "type", "description", "company_name", "location"})
                if (s.has(k)) u.put(k, s.optString(k));
            u.put("verified", true);
            JSONArray ms = s.optJSONArray("materials");
            for (int j = 0; ms != null && j < ms.length(); j++) {
                JSONObject m = ms.getJSONObject(j);
                materials.add(o("id", nextId(), "user_id", u.optString("user_id"), "name", m.optString("name"),
                        "price", m.optString("price"), "qty", m.optString("qty"), "stock", m.optString("stock"),
                        "description", m.optString("description"), "url", m.optString("url"), "created_at", now()));
            }
            JSONArray web = s.optJSONArray("web_enquiries");
            for (int j = 0; web != null && j < web.length(); j++) {
                JSONObject w = web.getJSONObject(j);
                orders.add(o("id", nextId(), "buyer_id", "", "seller_id", u.optString("user_id"), "material_name", w.optString("material_name"),
                        "locations_and_dates", w.optString("details"), "web_name", w.optString("web_name"),
                        "web_phone", w.optString("web_phone"), "created_at", now()));
            }
        }
        JSONArray gp = seed.optJSONArray("google_places");
        for (int i = 0; gp != null && i < gp.length(); i++) googlePlaces.add(gp.getJSONObject(i));
        JSONArray ads = seed.optJSONArray("feature_ads");
        for (int i = 0; ads != null && i < ads.length(); i++) {
            JSONObject a = new JSONObject(ads.getJSONObject(i).toString());
            a.put("id", String.valueOf(featureAds.size() + 1)); // ads have their own numbers from 1
            featureAds.add(a);
        }
    }
}
