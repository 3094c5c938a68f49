/*
 * Stand-in for the app's server (POST api/farmer/<name>.json, replies {"status":1|0,"msg":...,"data":...}),
 * which can't be had here. It listens on 127.0.0.1, keeps what the app sends in an in-memory document store and
 * answers from that store. seed.json beside this file holds what only the provider side or the back office
 * creates (helpers, services, mall products, coupons, documents). Stored images are served under /api/upload/.
 * Api.java holds the route table. Loopback-only test calls: GET /test/sms?phone=, POST /test/paid?tradeNo=,
 * POST /test/state?orderId=&state=.
 */
package farmserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class FarmServer {

    /** One endpoint: reads the form, returns the reply's data (null for none) or throws Fail. */
    interface Route {
        JsonElement run(Req r) throws Fail;
    }

    /** A refusal: answered as {"status":0,"msg":message}. */
    static class Fail extends Exception {
        Fail(String message) {
            super(message);
        }
    }

    /** The form of one call and the account its appToken names (null for a visitor). */
    static class Req {
        final Map<String, String> form;
        JsonObject user;

        Req(Map<String, String> form) {
            this.form = form;
        }

        boolean has(String k) {
            String v = form.get(k);
            return v != null && !v.isEmpty() && !v.equals("null");
        }

        String s(String k) {
            return has(k) ? form.get(k) : null;
        }

        long l(String k) {
            return has(k) ? (long) Double.parseDouble(form.get(k)) : 0;
        }

        int i(String k) {
            return (int) l(k);
        }

        double d(String k) {
            return has(k) ? Double.parseDouble(form.get(k)) : 0;
        }

        boolean b(String k) {
            return "true".equals(form.get(k)) || "1".equals(form.get(k));
        }

        /** Phone numbers arrive grouped with spaces from some screens. */
        String phone(String k) {
            return has(k) ? form.get(k).replaceAll("\\s", "") : null;
        }

        long uid() {
            return user.get("id").getAsLong();
        }
    }

    static final Pattern API = Pattern.compile("/api/farmer/(\\w+)\\.json");
    static final Pattern HEX = Pattern.compile("(?:[0-9a-fA-F]{2}){16,}");

    final Map<String, Map<Long, JsonObject>> store = new HashMap<>();
    final Map<String, Long> seq = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, Boolean> open = new HashMap<>();
    final JsonObject docs;
    final Random random = new Random();
    private HttpServer http;

    public FarmServer() {
        JsonObject seed = loadSeed();
        docs = seed.getAsJsonObject("docs");
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonElement doc : e.getValue().getAsJsonArray()) {
                    put(e.getKey(), doc.getAsJsonObject());
                }
            }
        }
        new Api(this).install();
    }

    /** Binds 127.0.0.1 at the port (0 = any free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    /** Stops outside the store's lock: a request still being handled needs that lock to finish. */
    public void stop() {
        HttpServer running;
        synchronized (this) {
            running = http;
            http = null;
        }
        if (running != null) {
            running.stop(0);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = new FarmServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("farmserver listening on http://127.0.0.1:" + port + "/");
    }

    // ---- test access (what the provider side, the payment callbacks or an SMS gateway would do) ----

    /** The last code sent to the phone by sendSMS, or null. */
    public synchronized String lastSmsCode(String phone) {
        return sms.get(phone);
    }

    /** Marks a pending trade paid, as the Alipay/WeChat callback would. False when there is none. */
    public synchronized boolean markTradePaid(String tradeNo) {
        for (JsonObject t : all("trades")) {
            if (tradeNo.equals(str(t, "tradeNo")) && num(t, "state") == 0) {
                Api.finish(this, t);
                return true;
            }
        }
        return false;
    }

    /** Moves an order to a state as the provider would (accept 2, start 8, finish 3, confirm receipt 4). */
    public synchronized boolean setOrderState(long orderId, int state) {
        JsonObject o = find("orders", orderId);
        if (o == null) {
            return false;
        }
        o.addProperty("state", state);
        if (state == 3 && !o.has("actualArea")) {
            o.addProperty("actualArea", num(o, "area"));
        }
        return true;
    }

    /** The provider asks to change an order's price (keys price, area, helperNum, jobDays): state 8 until answered. */
    public synchronized boolean requestPriceChange(long orderId, JsonObject update) {
        JsonObject o = find("orders", orderId);
        if (o != null) {
            Api.requestPriceChange(o, update);
        }
        return o != null;
    }

    /** The live document (changes show in later replies), or null. */
    public synchronized JsonObject find(String coll, long id) {
        return docs(coll).get(id);
    }

    /** The live account of a phone number, or null. */
    public synchronized JsonObject user(String phone) {
        return first("users", u -> phone.equals(str(u, "phone")));
    }

    /** Stores a document (a new id when it has none) and returns its id. */
    public synchronized long put(String coll, JsonObject doc) {
        long id = doc.has("id") ? doc.get("id").getAsLong() : 0;
        if (id == 0) {
            id = seq.getOrDefault(coll, 0L) + 1;
            doc.addProperty("id", id);
        }
        seq.put(coll, Math.max(id, seq.getOrDefault(coll, 0L)));
        docs(coll).put(id, doc);
        return id;
    }

    public synchronized List<JsonObject> all(String coll) {
        return new ArrayList<>(docs(coll).values());
    }

    // ---- generic store ----

    Map<Long, JsonObject> docs(String coll) {
        return store.computeIfAbsent(coll, k -> new LinkedHashMap<>());
    }

    List<JsonObject> where(String coll, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : docs(coll).values()) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    JsonObject first(String coll, Predicate<JsonObject> p) {
        List<JsonObject> l = where(coll, p);
        return l.isEmpty() ? null : l.get(0);
    }

    /** The document with that id owned by the caller, or Fail. */
    JsonObject own(String coll, long id, Req r) throws Fail {
        JsonObject o = find(coll, id);
        if (o == null || num(o, "ownerId") != r.uid()) {
            throw new Fail("记录不存在");
        }
        return o;
    }

    List<JsonObject> mine(String coll, Req r) {
        return where(coll, o -> num(o, "ownerId") == r.uid());
    }

    /** Sorts and cuts a page by pageNum (1-based) and pageSize; without a pageSize the whole list. */
    static JsonArray page(List<JsonObject> list, Comparator<JsonObject> order, Req r) {
        if (order != null) {
            list.sort(order);
        }
        int size = r.i("pageSize");
        int from = size > 0 ? Math.max(r.i("pageNum") - 1, 0) * size : 0;
        int to = size > 0 ? Math.min(from + size, list.size()) : list.size();
        JsonArray out = new JsonArray();
        for (int k = from; k < to; k++) {
            out.add(list.get(k));
        }
        return out;
    }

    /**
     * Copies the named form fields that are present into the document. A spec is "name,area:d,number:i,isDefault:b"
     * (no suffix = string). Image fields that hold a hex JPEG are stored as files and replaced by their path.
     */
    void copy(JsonObject to, Req r, String spec) {
        for (String f : spec.split(",")) {
            String[] p = f.trim().split(":");
            if (!r.has(p[0])) {
                continue;
            }
            String t = p.length > 1 ? p[1] : "s";
            if (t.equals("d")) {
                to.addProperty(p[0], r.d(p[0]));
            } else if (t.equals("i")) {
                to.addProperty(p[0], r.l(p[0]));
            } else if (t.equals("b")) {
                to.addProperty(p[0], r.b(p[0]));
            } else {
                to.addProperty(p[0], image(r.s(p[0])));
            }
        }
        if (spec.contains("province")) {
            to.addProperty("totalAddress", str(to, "province") + str(to, "city") + str(to, "district")
                    + str(to, "street") + str(to, "address"));
        }
    }

    /** A hex JPEG becomes a stored file and its path "upload/<name>.jpg"; anything else is kept. */
    String image(String value) {
        if (value.length() < 64 || !HEX.matcher(value).matches()) {
            return value;
        }
        byte[] b = new byte[value.length() / 2];
        for (int k = 0; k < b.length; k++) {
            b[k] = (byte) Integer.parseInt(value.substring(2 * k, 2 * k + 2), 16);
        }
        String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
        files.put(name, b);
        return "upload/" + name;
    }

    /** A PNG of a QR code of the text becomes a stored file and its path "upload/<name>.png". */
    String qrImage(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            String name = UUID.randomUUID().toString().replace("-", "") + ".png";
            files.put(name, out.toByteArray());
            return "upload/" + name;
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- JSON helpers ----

    static double num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /**
     * {k1: v1, k2: v2, ...}; values are JsonElements, Strings, Numbers (whole ones written without ".0"), Booleans
     * or lists of JsonObjects.
     */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v instanceof List) {
                v = arr((List<?>) v);
            } else if (v instanceof Double && (Double) v == Math.rint((Double) v) && Math.abs((Double) v) < 1e15) {
                v = ((Double) v).longValue();
            }
            o.add((String) kv[k], v == null ? null : v instanceof JsonElement ? (JsonElement) v
                    : new Gson().toJsonTree(v));
        }
        return o;
    }

    static JsonArray arr(List<?> l) {
        JsonArray a = new JsonArray();
        for (Object x : l) {
            a.add((JsonElement) x);
        }
        return a;
    }

    static JsonObject copyOf(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Haversine distance in km; 0 when no point was given. */
    static double km(double lng1, double lat1, double lng2, double lat2) {
        if (lng1 == 0 && lat1 == 0) {
            return 0;
        }
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return round2(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    // ---- HTTP ----

    private static JsonObject loadSeed() {
        try (InputStream in = seedStream()) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("farmserver: cannot read seed.json", e);
        }
    }

    /** From the class path, else beside the source (stubs/farmserver/seed.json, started by hand from the project). */
    private static InputStream seedStream() throws IOException {
        InputStream in = FarmServer.class.getResourceAsStream("seed.json");
        return in != null ? in : new FileInputStream(new File("stubs/farmserver/seed.json"));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> form = parse(ex.getRequestURI().getRawQuery());
            Matcher m = API.matcher(path);
            if (m.matches() && routes.containsKey(m.group(1))) {
                form.putAll(parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
                send(ex, 200, "application/json;charset=UTF-8", call(m.group(1), form).getBytes(StandardCharsets.UTF_8));
            } else if (path.contains("/upload/") && files.containsKey(path.substring(path.lastIndexOf('/') + 1))) {
                send(ex, 200, "image/jpeg", files.get(path.substring(path.lastIndexOf('/') + 1)));
            } else if (path.startsWith("/test/") && ex.getRemoteAddress().getAddress().isLoopbackAddress()) {
                send(ex, 200, "text/plain;charset=UTF-8", test(path.substring(6), form).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized String test(String what, Map<String, String> q) {
        switch (what) {
            case "sms":
                return String.valueOf(lastSmsCode(q.get("phone")));
            case "paid":
                return String.valueOf(markTradePaid(q.get("tradeNo")));
            case "state":
                return String.valueOf(setOrderState(Long.parseLong(q.get("orderId")), Integer.parseInt(q.get("state"))));
            default:
                return "unknown";
        }
    }

    /** Runs one endpoint: checks the appToken unless the route is open to visitors, wraps the reply. */
    synchronized String call(String name, Map<String, String> form) {
        Req r = new Req(form);
        JsonObject reply = new JsonObject();
        try {
            r.user = r.has("appToken") ? first("users", u -> r.s("appToken").equals(str(u, "appToken"))) : null;
            if (r.user == null && !open.get(name)) {
                throw new Fail("登录已失效，请重新登录");
            }
            JsonElement data = routes.get(name).run(r);
            reply.addProperty("status", 1);
            reply.addProperty("msg", "成功");
            if (data != null) {
                reply.add("data", data);
            }
        } catch (Fail f) {
            reply.addProperty("status", 0);
            reply.addProperty("msg", f.getMessage());
        } catch (NumberFormatException | IllegalStateException e) {
            reply.addProperty("status", 0);
            reply.addProperty("msg", "参数错误");
        }
        return reply.toString();
    }

    private static Map<String, String> parse(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String kv : s.split("&")) {
                int eq = kv.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8");
                m.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            }
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
