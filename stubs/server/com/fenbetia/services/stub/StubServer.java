// Stand-in for the app's backend (REST API) used by tests and the start command: HTTP server, request parsing and the public API.
package com.fenbetia.services.stub;

import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-process REST backend for the app: every path of data/serverGateway/APIServices.kt under {@link #baseUrl()}
 * ("http://127.0.0.1:PORT/api/", ending in a slash like URls.BASE_URL, since the Retrofit paths have no leading slash).
 * State lives in memory, loaded from seed.json; uploaded files are served back under "Files/".
 */
public final class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private volatile Api api;

    private StubServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
        this.api = newApi();
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the state from seed.json. */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            });
            http.setExecutor(pool);
            StubServer server = new StubServer(http, pool);
            http.createContext("/", server::handle);
            http.start();
            System.out.println("Backend stand-in listening on " + server.baseUrl);
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Thread.currentThread().join();
    }

    public int port() { return http.getAddress().getPort(); }

    /** "http://127.0.0.1:PORT/api/", the value for the app's api.base.url. */
    public String baseUrl() { return baseUrl; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try {
            pool.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ------------------------------------------------------------------ reading and steering the state (for tests)

    /** The last code "sent by SMS" to this mobile (any spelling: "+201000000001", "01000000001" ...), or null. */
    public String lastVerificationCode(String mobile) {
        synchronized (api.db) { return api.lastCode(mobile); }
    }

    /**
     * The live rows of a table: users, companies, lkps, pages, contactInfo, priceOwners, shippers, billingParties,
     * requests, tasks, assignments, helpRequests, containerPictures, driverPictures, receipts, trucks, notifications,
     * messages, problems, locations, posts. Keys as in seed.json. Lock on {@link #lock()} when iterating while the app runs.
     */
    public List<Map<String, Object>> table(String name) {
        synchronized (api.db) { return api.db.t(name); }
    }

    /** The first row of the table whose key equals value (numbers compared as numbers, mobiles by their digits), or null. */
    public Map<String, Object> find(String table, String key, Object value) {
        synchronized (api.db) {
            return api.db.first(table, r -> key.equals("Mobile") ? Db.sameMobile(r.get(key), value)
                    : value instanceof Number ? r.get(key) != null && Db.i(r.get(key)) == ((Number) value).intValue()
                    : value == null ? r.get(key) == null : value.toString().equals(Db.s(r.get(key))));
        }
    }

    /** The stored user with this mobile number (any type), or null. */
    public Map<String, Object> userByMobile(String mobile) { return find("users", "Mobile", mobile); }

    /** The JSON a POST user/Login answers (LoginResp), e.g. to save a signed-in session in a test. */
    public String loginJson(int userType, String mobile, String password) {
        Map<String, Object> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        p.putAll(Db.row("Type", userType, "Mobile", mobile, "Password", password, "Lang", 2));
        return Db.GSON.toJson(call("POST", "user/Login", p, null).body());
    }

    /** Forgets every issued token, so the next authenticated call gets HTTP 401 (the app then refreshes its token). */
    public void expireTokens() {
        synchronized (api.db) { api.tokens.clear(); }
    }

    /** Throws away all changes, codes and tokens and reloads seed.json. */
    public void reset() { api = newApi(); }

    /** "METHOD path" of every call received so far, in order. */
    public List<String> callLog() {
        synchronized (api.db) { return new ArrayList<>(api.calls); }
    }

    /** The object the server synchronizes on while handling a call. */
    public Object lock() { return api.db; }

    private Api newApi() {
        Api a = new Api(Db.load());
        a.baseUrl = baseUrl;
        return a;
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod().toUpperCase();
            if (!path.startsWith("/api/")) {
                send(ex, 404, Db.row("status", "404", "message", "Paths start with /api/"));
                return;
            }
            String route = path.substring(5).replaceAll("^/+|/+$", "");
            if (route.toLowerCase().startsWith("files/")) {
                serveFile(ex, route.substring(6));
                return;
            }
            Map<String, Object> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), params);
            parseBody(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes(), params);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
            Api.Reply reply = call(method, route, params, token);
            send(ex, reply.code(), reply.body());
        } catch (JsonParseException | IllegalArgumentException e) {
            send(ex, 400, Db.row("status", "400", "message", "Bad request: " + e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, Db.row("status", "500", "message", "Stand-in error: " + e));
        } finally {
            ex.close();
        }
    }

    /** Handles one call under the state's lock and copies the answer (file paths made absolute) before the lock is left. */
    private Api.Reply call(String method, String route, Map<String, Object> params, String token) {
        Api a = api;
        synchronized (a.db) {
            Api.Reply reply = a.dispatch(method, route, params, token);
            return new Api.Reply(reply.code(), absolute(reply.body()));
        }
    }

    private void send(HttpExchange ex, int code, Object body) throws IOException {
        byte[] bytes = Db.GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Stored file paths ("Files/x.png") become URLs under the base URL. */
    private Object absolute(Object o) {
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            ((Map<?, ?>) o).forEach((k, v) -> m.put(String.valueOf(k), absolute(v)));
            return m;
        }
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object v : (List<?>) o) l.add(absolute(v));
            return l;
        }
        if (o instanceof String && ((String) o).startsWith("Files/")) return baseUrl + o;
        return o;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes = api.db.files.get(URLDecoder.decode(name, StandardCharsets.UTF_8));
        if (bytes == null) {
            send(ex, 404, Db.row("status", "404", "message", "No file " + name));
            return;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = switch (ext) {
            case "png" -> "image/png";
            case "jpg", "jpeg" -> "image/jpeg";
            case "pdf" -> "application/pdf";
            default -> "application/octet-stream";
        };
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ------------------------------------------------------------------ bodies: query/form, JSON, multipart

    static void parseUrlEncoded(String raw, Map<String, Object> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    static void parseBody(String contentType, byte[] body, Map<String, Object> into) {
        if (body.length == 0) return;
        String ct = contentType == null ? "" : contentType.toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (ct.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE).matcher(contentType);
            if (!m.find()) throw new IllegalArgumentException("multipart body without boundary");
            parseMultipart(body, m.group(1), into);
        } else if (ct.contains("json") || text.startsWith("{") || text.startsWith("[")) {
            Object parsed = Db.norm(Db.GSON.fromJson(text, Object.class));
            if (parsed instanceof Map) ((Map<?, ?>) parsed).forEach((k, v) -> into.put(String.valueOf(k), v));
            else into.put("_body", parsed);
        } else {
            parseUrlEncoded(text, into);
        }
    }

    /** Text parts become fields; file parts become Base64 fields plus "<name>Extension" from the file name. */
    static void parseMultipart(byte[] body, String boundary, Map<String, Object> into) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;   // closing delimiter
            start += 2;                                                                           // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headersEnd = indexOf(body, headerEnd, start);
            if (headersEnd >= 0 && headersEnd < next) {
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
                String name = headerParam(headers, "name"), fileName = headerParam(headers, "filename");
                if (name != null && fileName != null) {
                    into.put(name, Base64.getEncoder().encodeToString(content));
                    if (fileName.contains(".")) into.putIfAbsent(name + "Extension", fileName.substring(fileName.lastIndexOf('.') + 1));
                } else if (name != null) {
                    into.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String param) {
        Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + param + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int k = Math.max(0, from); k <= data.length - pattern.length; k++) {
            for (int j = 0; j < pattern.length; j++) if (data[k + j] != pattern[j]) continue outer;
            return k;
        }
        return -1;
    }
}
