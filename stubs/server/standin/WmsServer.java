/*
 * Stand-in for the WMS server the app talks to (Login/Data/Sync/Cloud endpoints), which can't be had.
 * A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver + Gson): it loads its data file
 * (stubs/server/wms-data.json) into memory and computes every answer from that data and the request.
 * Sources (the "source" of a request body) are small handlers registered by name, see SyncSources.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class WmsServer {

    /** One source: answers a request with the rows of a JSON array (or, for a few sources, an object). */
    public interface Source {
        JsonElement answer(Req r) throws Exception;
    }

    /** Format of the token times and of the rows' "modified" stamps. */
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /** lastSync/startDate as the app sends them: "01/01/2010 00:00:00", "01/22/2010" or "2026-12-17". */
    private static final DateTimeFormatter[] SINCE = {since("M/d/yyyy[ H:mm[:ss]]"), since("yyyy-MM-dd[['T'][ ]H:mm[:ss]]")};

    private record Session(JsonObject user, LocalDateTime expires) {
    }

    private final JsonObject data;
    private final Map<String, Source> sources = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, Session> sessions = new HashMap<>();
    /** The path of each POST received, in order. */
    public final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
    private HttpServer http;
    private ExecutorService pool;

    private WmsServer(JsonObject data) {
        this.data = data;
        new SyncSources(this).register();
        new PickingSources(this).register();
        new ReceiveSources(this).register();
        new InventorySources(this).register();
        new AdvancedInventorySources(this).register();
        new ItemInquirySources(this).register();
        new ProductionSources(this).register();
        new PickTicketSources(this).register();
        // Adding a source: a method JsonArray x(Req r) in a sources class (like SyncSources) and one line
        // in its register(): s.source("x", this::x). A module's own class is added here in one line:
        // new PickingSources(this).register();
    }

    public static WmsServer start(int port, Path dataFile) throws IOException {
        JsonObject data = read(dataFile);
        // A module's own tables may stand beside the data file as <module>-data.json: their rows are added.
        try (var more = Files.newDirectoryStream(dataFile.toAbsolutePath().getParent(), "*-data.json")) {
            for (Path file : more) {
                if (Files.isSameFile(file, dataFile)) continue;
                for (Map.Entry<String, JsonElement> table : read(file).entrySet()) {
                    if (!data.has(table.getKey())) data.add(table.getKey(), new JsonArray());
                    if (table.getValue().isJsonArray()) data.getAsJsonArray(table.getKey()).addAll(table.getValue().getAsJsonArray());
                }
            }
        }
        WmsServer s = new WmsServer(data);
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "wms-standin");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    private static JsonObject read(Path file) throws IOException {
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/server/wms-data.json");
        System.out.println(start(port, file).baseUrl());
        Thread.currentThread().join();
    }

    /** The live rows of a table (created empty when missing). */
    public synchronized JsonArray table(String name) {
        JsonElement t = data.get(name);
        if (t == null || !t.isJsonArray()) {
            t = new JsonArray();
            data.add(name, t);
        }
        return t.getAsJsonArray();
    }

    /** Registers the handler of a source (names match case-insensitively). */
    public void source(String name, Source handler) {
        sources.put(name, handler);
    }

    /** The handler registered for a source, or null: a module may answer its own cases of a shared source and hand on the rest. */
    Source sourceOf(String name) {
        return sources.get(name);
    }

    /** A GET under a path prefix: a stand-in for another web service the app calls (answers with reply). */
    public interface Route {
        void answer(HttpExchange x, String path) throws IOException;
    }

    private final Map<String, Route> routes = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    /** Registers the handler of the GETs whose path starts with prefix. */
    public void route(String prefix, Route handler) {
        routes.put(prefix, handler);
    }

    private Route routeFor(String path) {
        for (Map.Entry<String, Route> r : routes.entrySet()) if (path.startsWith(r.getKey().toLowerCase(Locale.ROOT))) return r.getValue();
        return null;
    }

    /** Marks a row as changed now, so the next lastSync/startDate read returns it. */
    public void touch(JsonObject row) {
        row.addProperty("modified", LocalDateTime.now().withNano(0).format(STAMP));
    }

    // ---- request --------------------------------------------------------------------------------

    /** A request body with its authorized user. */
    public static final class Req {
        public final String source;
        public final JsonObject body;
        public final JsonObject user;
        /** Id of the recorded upload (Sync/Post, Cloud/Save), else 0. */
        public int id;

        Req(JsonObject body, JsonObject user) {
            this.body = body;
            this.user = user;
            this.source = str(body, "source");
        }

        /** element[] parameterValue of parameterName as a string, null when absent. */
        public String param(String name) {
            JsonElement el = body.get("element");
            if (el == null || !el.isJsonArray()) return null;
            for (JsonElement e : el.getAsJsonArray()) {
                if (e.isJsonObject() && name.equalsIgnoreCase(str(e.getAsJsonObject(), "parameterName"))) {
                    JsonElement v = e.getAsJsonObject().get("parameterValue");
                    return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
                }
            }
            return null;
        }

        public int intParam(String name, int def) {
            String v = param(name);
            return v == null || v.isBlank() ? def : (int) Double.parseDouble(v.trim());
        }

        public JsonObject header() {
            return obj(body.get("header"));
        }

        public JsonObject detail() {
            return obj(body.get("detail"));
        }

        public int userId() {
            return num(user, "userId");
        }

        public int contactId() {
            return num(user, "cContactId");
        }
    }

    // ---- row helpers ----------------------------------------------------------------------------

    /** The object rows of a table. */
    List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    /** First row of table whose key equals id, or null. */
    JsonObject find(String table, String key, int id) {
        for (JsonObject r : rows(table)) if (r.has(key) && num(r, key) == id) return r;
        return null;
    }

    int nextId(String table, String key) {
        int max = 0;
        for (JsonObject r : rows(table)) max = Math.max(max, num(r, key));
        return max + 1;
    }

    /**
     * The stock keeps cases of the item's packSize units: one of the unit (Ratio units) is Ratio / packSize cases;
     * 1 for no unit.
     */
    double casesPer(int itemId, int unitId) {
        double ratio = dbl(find("units", "cItemUMId", unitId), "Ratio");
        return ratio > 0 ? ratio / Math.max(1, num(find("items", "cItemId", itemId), "packSize")) : 1;
    }

    /**
     * Adds to the order a line for an item it lacks: the next line id of all orders, not ordered (quantity 0), in
     * the item's selling unit.
     */
    JsonObject addOrderLine(JsonObject order, int itemId) {
        int max = 0;
        for (JsonObject o : rows("orders")) {
            if (o.get("items") instanceof JsonArray items) for (JsonElement l : items) max = Math.max(max, num(l.getAsJsonObject(), "cOrderItemXrefId"));
        }
        JsonObject line = obj("cOrderItemXrefId", max + 1, "cItemId", itemId, "quantity", 0,
                "cItemUMId", num(find("items", "cItemId", itemId), "defaultSellItemUMId"));
        order.getAsJsonArray("items").add(line);
        return line;
    }

    /** Rows modified on or after the request's lastSync (or startDate); all rows without either. */
    List<JsonObject> changedSince(Req r, List<JsonObject> rows) {
        String v = r.param("lastSync") != null ? r.param("lastSync") : r.param("startDate");
        if (v == null || v.isBlank()) return rows;
        LocalDateTime since = parseSince(v);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (!row.has("modified") || !parseSince(str(row, "modified")).isBefore(since)) out.add(row);
        }
        return out;
    }

    /** Page currentPage (1-based) of pageSize rows; all rows when the request has no pageSize. */
    static JsonArray page(Req r, List<JsonObject> rows) {
        int size = r.intParam("pageSize", 0), pageNo = Math.max(1, r.intParam("currentPage", 1));
        JsonArray out = new JsonArray();
        int from = size > 0 ? (pageNo - 1) * size : 0, to = size > 0 ? Math.min(rows.size(), from + size) : rows.size();
        for (int i = from; i < to; i++) out.add(rows.get(i));
        return out;
    }

    static LocalDateTime parseSince(String v) {
        for (DateTimeFormatter f : SINCE) {
            try {
                return LocalDateTime.parse(v.trim(), f);
            } catch (RuntimeException ignored) {
                // try the next format
            }
        }
        throw new IllegalArgumentException("Bad date: " + v);
    }

    private static DateTimeFormatter since(String pattern) {
        return new DateTimeFormatterBuilder().appendPattern(pattern)
                .parseDefaulting(ChronoField.HOUR_OF_DAY, 0).parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0)
                .parseDefaulting(ChronoField.SECOND_OF_MINUTE, 0).toFormatter(Locale.ROOT);
    }

    static String str(JsonObject r, String k) {
        JsonElement v = r == null ? null : r.get(k);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static int num(JsonObject r, String k) {
        return (int) dbl(r, k);
    }

    static double dbl(JsonObject r, String k) {
        JsonElement v = r == null ? null : r.get(k);
        if (v == null || !v.isJsonPrimitive()) return 0;
        JsonPrimitive p = v.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean() ? 1 : 0;
        String s = p.getAsString().trim();
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    static boolean bool(JsonObject r, String k) {
        String s = str(r, k).trim();
        try {
            return s.equalsIgnoreCase("true") || Double.parseDouble(s) != 0;
        } catch (NumberFormatException notNumeric) {
            return false;
        }
    }

    /** An object from name/value pairs (String, Number, Boolean, JsonElement or null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement e ? e
                    : v instanceof Number n ? new JsonPrimitive(n) : v instanceof Boolean b ? new JsonPrimitive(b)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static JsonObject obj(JsonElement e) {
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray arr(JsonElement... rows) {
        JsonArray a = new JsonArray();
        for (JsonElement r : rows) a.add(r);
        return a;
    }

    /**
     * Copies fields of from into to with a JSON type each: spec is "name:t" or "out=in:t" separated by
     * spaces, t = i (int), d (number), s (string, "" when missing), b (boolean), n (int or null).
     */
    static JsonObject copy(JsonObject to, JsonObject from, String spec) {
        for (String f : spec.trim().split("\\s+")) {
            String[] nt = f.split(":");
            String out = nt[0].contains("=") ? nt[0].substring(0, nt[0].indexOf('=')) : nt[0];
            String in = nt[0].substring(nt[0].indexOf('=') + 1);
            switch (nt[1]) {
                case "i" -> to.addProperty(out, num(from, in));
                case "d" -> to.addProperty(out, dbl(from, in));
                case "s" -> to.addProperty(out, str(from, in));
                case "b" -> to.addProperty(out, bool(from, in));
                case "n" -> to.add(out, str(from, in).isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(num(from, in)));
                default -> throw new IllegalArgumentException(f);
            }
        }
        return to;
    }

    static JsonObject pick(JsonObject from, String spec) {
        return copy(new JsonObject(), from, spec);
    }

    // ---- HTTP -----------------------------------------------------------------------------------

    private void handle(HttpExchange x) {
        try {
            // The raw target: getPath() would read "//ApiModel/..." as a host name.
            String raw = x.getRequestURI().toString().replaceFirst("[?#].*", "").replaceAll("/+", "/");
            String path = URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
            String lower = path.toLowerCase(Locale.ROOT);
            if (x.getRequestMethod().equals("GET") && routeFor(lower) != null) {
                routeFor(lower).answer(x, path);
            } else if (x.getRequestMethod().equals("GET") && lower.startsWith("/images/")) {
                image(x, path.substring(path.lastIndexOf('/') + 1));
            } else if (!x.getRequestMethod().equals("POST")) {
                reply(x, 404, "text/plain", new byte[0]);
            } else {
                String text = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                synchronized (this) {
                    JsonObject body = JsonParser.parseString(text).getAsJsonObject();
                    requests.add(path);
                    switch (lower) {
                        case "/apimodel/api/login/post" -> json(x, 200, login(body));
                        case "/apimodel/api/data/post" -> call(x, body, null);
                        case "/apimodel/api/sync/post" -> call(x, body, "uploads");
                        case "/apimodel/api/cloud/save" -> call(x, body, "images");
                        default -> reply(x, 404, "text/plain", new byte[0]);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                json(x, 500, arr(obj("code", 500, "descripcion", e.toString())));
            } catch (IOException alreadyAnswered) {
                // the headers went out before the failure
            }
        } finally {
            x.close();
        }
    }

    /** Data/Post (record == null), Sync/Post (uploads) or Cloud/Save (images) for an authorized token. */
    private void call(HttpExchange x, JsonObject body, String record) throws Exception {
        Session session = sessions.get(str(body, "token"));
        if (session == null || !LocalDateTime.now().isBefore(session.expires())) {
            json(x, 401, arr(obj("code", 401, "descripcion", session == null ? "Invalid token" : "Token expired")));
            return;
        }
        Req r = new Req(body, session.user());
        Source handler = sources.get(r.source);
        JsonElement answer;
        if (record == null) {
            if (handler == null) throw new IllegalArgumentException("Unknown source: " + r.source);
            answer = handler.answer(r);
        } else {
            r.id = record(record, r);
            answer = handler != null ? handler.answer(r)
                    : record.equals("uploads") ? arr(obj("cImpHeadId", r.id)) : arr(obj("code", 200));
        }
        json(x, 200, answer);
    }

    /** Keeps an upload: {id, source, userId, received, header, detail} or, for images, the file. */
    private int record(String table, Req r) {
        int id = nextId(table, "id");
        JsonObject row = obj("id", id, "source", r.source, "userId", r.userId(), "received",
                LocalDateTime.now().withNano(0).format(STAMP));
        if (table.equals("images")) {
            String file = str(r.header(), "filename");
            copy(row, r.header(), "dbName:s filename:s image:s");
            row.addProperty("name", file.substring(Math.max(file.lastIndexOf('/'), file.lastIndexOf('\\')) + 1));
        } else {
            row.add("header", r.header());
            row.add("detail", r.detail());
        }
        table(table).add(row);
        return id;
    }

    // ---- login ----------------------------------------------------------------------------------

    private JsonArray login(JsonObject body) {
        String name = str(body, "user").trim(), password = str(body, "password").trim();
        JsonObject user = null;
        for (JsonObject u : rows("users")) if (str(u, "user").equalsIgnoreCase(name)) user = u;
        if (user == null || !str(user, "password").equals(password)) {
            return arr(obj("code", 401, "descripcion", "Invalid user or password"));
        }
        if (user.has("active") && !bool(user, "active")) return arr(obj("code", 403, "descripcion", "User is inactive"));
        LocalDateTime now = LocalDateTime.now().withNano(0);
        LocalDateTime expires = now.plusHours(user.has("tokenHours") ? num(user, "tokenHours") : 12);
        String token = token(user, now, expires);
        sessions.put(token, new Session(user, expires));
        return arr(obj("code", 200, "token", token, "api_token", UUID.randomUUID().toString().replace("-", ""),
                "endpoint", baseUrl()));
    }

    /**
     * One part (no dots): base64 of [{userId, tenantId, currentTime, expriresOn, cContactId}]. The app
     * decodes it with the URL-safe alphabet (API 26+) or the standard one (older). Spaces before the
     * closing ']' make the length a multiple of 3 (no padding), and ASCII text without '>', '?' or '~'
     * never encodes to '+', '/', '-' or '_', so the token reads the same in both alphabets.
     */
    private static String token(JsonObject user, LocalDateTime now, LocalDateTime expires) {
        StringBuilder json = new StringBuilder("[").append(obj("userId", str(user, "userId"), "tenantId", str(user, "tenantId"),
                "currentTime", now.format(STAMP), "expriresOn", expires.format(STAMP), "cContactId", str(user, "cContactId")));
        while (json.toString().getBytes(StandardCharsets.UTF_8).length % 3 != 2) json.append(' ');
        String t = Base64.getUrlEncoder().withoutPadding().encodeToString(json.append(']').toString().getBytes(StandardCharsets.UTF_8));
        if (!t.chars().allMatch(Character::isLetterOrDigit)) throw new IllegalStateException("Token not alphanumeric: " + t);
        return t;
    }

    // ---- images ---------------------------------------------------------------------------------

    /** An uploaded image of that name (Cloud/Save), else a generated solid-colour PNG. */
    private void image(HttpExchange x, String name) throws IOException {
        byte[] bytes = null;
        synchronized (this) {
            for (JsonObject r : rows("images")) {
                if (str(r, "name").equalsIgnoreCase(name)) {
                    try {
                        bytes = Base64.getMimeDecoder().decode(str(r, "image"));
                    } catch (IllegalArgumentException notAnImage) {
                        bytes = null;
                    }
                }
            }
        }
        boolean jpeg = bytes != null && bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
        if (bytes == null || bytes.length < 8 || !jpeg && (bytes[0] & 0xff) != 0x89) {
            bytes = png(name);
            jpeg = false;
        }
        reply(x, 200, jpeg ? "image/jpeg" : "image/png", bytes);
    }

    /** A 64x64 PNG of one colour taken from the name. */
    static byte[] png(String name) throws IOException {
        int w = 64, h = 64, v = name.hashCode();
        byte[] rgb = {(byte) (40 + (v & 0xff) % 190), (byte) (40 + (v >>> 8 & 0xff) % 190), (byte) (40 + (v >>> 16 & 0xff) % 190)};
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            pixels.write(0);
            for (int i = 0; i < w; i++) pixels.write(rgb);
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(pixels.toByteArray());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.writeBytes(ByteBuffer.allocate(4).putInt(body.length).array());
        out.writeBytes(t);
        out.writeBytes(body);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- replies --------------------------------------------------------------------------------

    /** A JSON answer; "{base}" in the data becomes this server's base URL. */
    private void json(HttpExchange x, int status, JsonElement body) throws IOException {
        String text = body.toString().replace("{base}", baseUrl());
        reply(x, status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static void reply(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(body);
        }
    }
}
