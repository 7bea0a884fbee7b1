// Stands in for the product's HTTP API on 127.0.0.1: config values (broker settings), network time and
// the old Java version's routes (/upload, /getData, /saveData), the contact form (/contact) and the
// privacy-policy page (/privacy), answers computed from the requests.
// Routes live in a table; others add theirs with route(path, handler).
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.*;
import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.LongSupplier;
import java.util.regex.*;

public final class ApiStandIn {
    private static final Gson GSON = new Gson();

    /** One measurement of the old API; room holds the /saveData query parameters. */
    public record Record(String id, String userId, String fileName, Acoustics.Result result, double[] spectrum,
            Map<String, String> room) {}

    public record Part(String filename, byte[] data) {}

    private final int requestedPort;
    private final Map<String, String> config = new ConcurrentHashMap<>();
    private final Map<String, HttpHandler> routes = new ConcurrentHashMap<>();
    private final Map<String, Record> records = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> contacts = new CopyOnWriteArrayList<>();
    private volatile LongSupplier clock = System::currentTimeMillis;
    private HttpServer server;
    private ExecutorService pool;

    /** port 0 = ephemeral; config = values for fetchValue(key), e.g. Broker.configValues(). */
    public ApiStandIn(int port, Map<String, String> config) {
        this.requestedPort = port;
        if (config != null) config.forEach((k, v) -> { if (v != null) this.config.put(k, v); });
        route("/config", this::config);
        route("/time", ex -> reply(ex, 200, "text/plain", Long.toString(clock.getAsLong())));
        route("/upload", this::upload);
        route("/getData", this::getData);
        route("/saveData", this::saveData);
        route("/contact", this::contact);
        route("/privacy", ex -> reply(ex, 200, "text/html", PRIVACY));
    }

    public ApiStandIn(int port, Broker broker) { this(port, broker.configValues()); }

    public synchronized ApiStandIn start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "api-stand-in"); t.setDaemon(true); return t; });
        server.setExecutor(pool);
        server.createContext("/", this::dispatch);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (pool != null) pool.shutdownNow();
        server = null;
    }

    public int port() { return server.getAddress().getPort(); }

    /** "http://127.0.0.1:PORT/", for the app's base-address setting. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /**
     * Adds or replaces a route (exact path, any method), also after start(). A path ending in "/" also
     * answers the paths below it (the longest such prefix wins).
     */
    public ApiStandIn route(String path, HttpHandler handler) {
        routes.put(path.startsWith("/") ? path : "/" + path, handler);
        return this;
    }

    public Map<String, String> config() { return config; }

    public Map<String, Record> records() { return records; }

    /** The contact forms received, in order. */
    public List<Map<String, Object>> contacts() { return contacts; }

    /** The clock /time answers (epoch millis). */
    public void clock(LongSupplier millis) { clock = millis; }

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            HttpHandler h = routes.get(ex.getRequestURI().getPath());
            if (h == null) h = prefixRoute(ex.getRequestURI().getPath());
            if (h == null) reply(ex, 404, "text/plain", "no route " + ex.getRequestURI().getPath());
            else h.handle(ex);
        } catch (Exception e) {
            reply(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private HttpHandler prefixRoute(String path) {
        String best = null;
        for (String p : routes.keySet()) {
            if (p.endsWith("/") && path.startsWith(p) && (best == null || p.length() > best.length())) best = p;
        }
        return best == null ? null : routes.get(best);
    }

    /** GET /config?key=K: the value as plain text, 404 if unknown. */
    private void config(HttpExchange ex) throws IOException {
        String v = config.get(query(ex).getOrDefault("key", ""));
        if (v == null) reply(ex, 404, "text/plain", "unknown key");
        else reply(ex, 200, "text/plain", v);
    }

    /** POST /upload, multipart "ids" (install id) + "file": {"code":"200","message":..,"data":"<record id>"}. */
    private void upload(HttpExchange ex) throws IOException {
        Map<String, Part> parts = multipart(ex);
        Part file = parts.get("file");
        if (file == null) { old(ex, "400", "no file part", ""); return; }
        Part ids = parts.get("ids");
        String id = UUID.randomUUID().toString().replace("-", "");
        records.put(id, new Record(id, ids == null ? "" : new String(ids.data(), StandardCharsets.UTF_8),
                file.filename(), Acoustics.analyze(file.data()),
                Acoustics.spectrum(Acoustics.decodeWav(file.data())), new ConcurrentHashMap<>()));
        old(ex, "200", "upload ok", id);
    }

    /**
     * GET /getData?ids=ID: data is a JSON string {"data1": "[PNR dB 125..4K,overall]", "data2": "[RT s ...]",
     * "data3": "[1/9-octave spectrum dB]"}; "0" marks a band that could not be measured.
     */
    private void getData(HttpExchange ex) throws IOException {
        Record r = records.get(query(ex).getOrDefault("ids", ""));
        if (r == null) {
            old(ex, "404", "unknown ids", "");
        } else if (r.result() == null || !r.result().ok()) {
            old(ex, "500", "cannot analyse: "
                    + (r.result() == null ? "no upload" : r.result().problem()), "");
        } else {
            Map<String, String> d = new LinkedHashMap<>();
            d.put("data1", "[" + Acoustics.join(r.result().pnr(), ",", "0") + "]");
            d.put("data2", "[" + Acoustics.join(r.result().rt(), ",", "0") + "]");
            d.put("data3", "[" + Acoustics.join(r.spectrum(), ",", "0.00") + "]");
            old(ex, "200", "analysed", GSON.toJson(d));
        }
    }

    /** GET /saveData?ids&roomName&roomLong&roomW&roomH&roomDes&address&rt&pn: stores the room fields. */
    private void saveData(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        String id = q.getOrDefault("ids", "");
        if (id.isEmpty()) { old(ex, "400", "no ids", ""); return; }
        records.computeIfAbsent(id, k -> new Record(k, "", "", null, null, new ConcurrentHashMap<>())).room().putAll(q);
        old(ex, "200", "saved", id);
    }

    /**
     * POST /contact, JSON {name, email, phone, feedback, userClientId}: 200 {"code":"200","message":"received",
     * "data":"<n>"} (n = forms received so far); 400 when the body is not JSON or email or feedback is empty.
     */
    private void contact(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) { reply(ex, 405, "text/plain", "POST only"); return; }
        Map<String, Object> form;
        try {
            form = GSON.fromJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), Map.class);
        } catch (RuntimeException e) {
            form = null;
        }
        if (form == null || String.valueOf(form.getOrDefault("email", "")).isEmpty()
                || String.valueOf(form.getOrDefault("feedback", "")).isEmpty()) {
            reply(ex, 400, "application/json", GSON.toJson(Map.of("code", "400", "message", "email and feedback are required")));
            return;
        }
        contacts.add(form);
        reply(ex, 200, "application/json",
                GSON.toJson(new TreeMap<>(Map.of("code", "200", "message", "received", "data", String.valueOf(contacts.size())))));
    }

    /** GET /privacy: the policy page; its scripts show one language at a time. */
    private static final String PRIVACY = "<html><body>"
            + "<div id=\"zh\">隐私政策：录音只用于测量混响时间，测量数据保存在您的手机上。</div>"
            + "<div id=\"en\" style=\"display:none\">Privacy policy: recordings are used only to measure the "
            + "reverberation time; measurements are kept on your phone.</div>"
            + "<script>function showChinese(){zh.style.display='';en.style.display='none';}"
            + "function showEnglish(){zh.style.display='none';en.style.display='';}</script>"
            + "</body></html>";

    /** The old API's reply: HTTP 200 with {"code", "message", "data"}. */
    private static void old(HttpExchange ex, String code, String message, String data) throws IOException {
        reply(ex, 200, "application/json", GSON.toJson(new TreeMap<>(Map.of("code", code, "message", message, "data", data))));
    }

    public static void reply(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
    }

    /** URL-decoded query parameters (first value wins). */
    public static Map<String, String> query(HttpExchange ex) {
        Map<String, String> m = new LinkedHashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) return m;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            m.putIfAbsent(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** multipart/form-data parts by name. */
    public static Map<String, Part> multipart(HttpExchange ex) throws IOException {
        Map<String, Part> parts = new LinkedHashMap<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(
                String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
        if (!bm.find()) return parts;
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] delim = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int p = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0);
        while (p >= 0) {
            int hs = p + (p == 0 || body[p] == '-' ? delim.length - 2 : delim.length);
            if (hs + 1 >= body.length || (body[hs] == '-' && body[hs + 1] == '-')) break;
            int he = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), hs);
            int next = he < 0 ? -1 : indexOf(body, delim, he + 4);
            if (next < 0) break;
            String head = new String(body, hs, he - hs, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) parts.put(name.group(1), new Part(file.find() ? file.group(1) : null,
                    Arrays.copyOfRange(body, he + 4, next)));
            p = next;
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
