// Stand-in for the app's web server (https://service.example/), for tests and local runs: HTTP plumbing, routing and test hooks.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * A small working replacement for the app's server. Every API answer is HTTP 200 with the
 * BaseResponse shape {status, message, data}; status 200 means success, 400 bad input,
 * 401 not logged in / bad token, 403 not allowed, 404 missing. Unknown paths get HTTP 404.
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface Handler {
        Object handle(Req req);
    }

    static final class ApiException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiException(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static ApiException fail(int status, String message) {
        return new ApiException(status, message);
    }

    /** Answers the given status and message unless ok. */
    static void check(boolean ok, int status, String message) {
        if (!ok) {
            throw fail(status, message);
        }
    }

    /** One parsed request: query, body, and the caller as named by its token. */
    static final class Req {
        final Map<String, String> query = new HashMap<>();
        final String body;
        private final String token, userId;
        private final Store store;

        Req(HttpExchange ex, Store store) throws IOException {
            this.store = store;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
                }
            }
            body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String t = auth == null ? "" : auth.replaceFirst("(?i)^Bearer\\s*", "").trim();
            token = t.isEmpty() ? null : t;
            userId = ex.getRequestHeaders().getFirst("userId");
        }

        String q(String name) {
            return query.get(name);
        }

        /** A required non-blank query parameter. */
        String need(String name) {
            String v = query.get(name);
            check(!Store.blank(v), 400, name + " required");
            return v.trim();
        }

        int qInt(String name, int def) {
            String v = query.get(name);
            try {
                return Store.blank(v) ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw fail(400, name + " must be a number");
            }
        }

        <T> T body(Class<T> type) {
            T t = Store.blank(body) ? null : GSON.fromJson(body, type);
            check(t != null, 400, "request body required");
            return t;
        }

        /** The logged-in caller, or 401. */
        Store.Account user() {
            Store.Account a = viewer();
            check(a != null, 401, "not logged in");
            return a;
        }

        /** The caller when a token is sent, null when none is; a token that does not match is 401. */
        Store.Account viewer() {
            if (token == null) {
                return null;
            }
            Store.Account a = store.find(u -> token.equals(u.token));
            check(a != null && (Store.blank(userId) || userId.equals(a.user.userId)), 401, "invalid token");
            return a;
        }
    }

    private final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, File> files = new ConcurrentHashMap<>();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final HttpServer server;

    private StubServer(int port) throws IOException {
        AccountRoutes.register(routes, store);
        LinkRoutes.register(routes, store);
        FollowRoutes.register(routes, store);
        routes.put("GET api/version", this::version);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[stub-server] listening on " + s.baseUrl());
    }

    // ---- test hooks ----

    /** The last SMS code sent to the phone (the test's way of reading the SMS), or null. */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.lastCode(phone);
        }
    }

    /** Marks an order paid, as the payment provider's notification would. */
    public void markPaid(String orderId) {
        synchronized (store) {
            Model.Order o = store.orders.get(orderId);
            if (o == null) {
                throw new IllegalArgumentException("no order " + orderId);
            }
            o.paid = true; // pay/check then applies the goods to the buyer
        }
    }

    /** Serves the file at GET /path (RSS feeds, the update APK, ...). */
    public void serveFile(String path, File file) {
        files.put(path.replaceFirst("^/+", ""), file);
    }

    /** The version api/version offers; apkPath is a path given to serveFile. */
    public void setLatestVersion(int version, String apkPath, String description) {
        synchronized (store) {
            store.latestVersion = version;
            store.apkPath = apkPath.replaceFirst("^/+", "");
            store.versionDescription = description;
        }
    }

    // ---- plumbing ----

    private Object version(Req req) {
        int installed = req.qInt("version", 0);
        if (store.latestVersion <= installed) {
            return null; // nothing newer
        }
        Model.Version v = new Model.Version();
        v.version = store.latestVersion;
        v.apkUrl = baseUrl() + store.apkPath;
        v.description = store.versionDescription;
        File apk = files.get(store.apkPath);
        v.size = apk == null ? 0 : apk.length();
        return v;
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        int status = 200;
        try {
            Handler h = routes.get(method + " " + path);
            File file = files.get(path);
            if (h == null && file != null && "GET".equals(method)) {
                send(ex, 200, contentType(path), Files.readAllBytes(file.toPath()));
                return;
            }
            if (h == null) {
                status = 404;
                reply(ex, 404, 404, "no such endpoint: " + method + " /" + path, null);
                return;
            }
            Req req = new Req(ex, store);
            Object data;
            synchronized (store) {
                data = h.handle(req);
            }
            reply(ex, 200, 200, "success", data);
        } catch (ApiException e) {
            status = e.status;
            reply(ex, 200, e.status, e.getMessage(), null);
        } catch (JsonParseException e) {
            status = 400;
            reply(ex, 200, 400, "malformed JSON body", null);
        } catch (RuntimeException e) {
            status = 500;
            e.printStackTrace();
            reply(ex, 200, 500, "server error: " + e, null);
        } finally {
            System.out.println("[stub-server] " + method + " /" + path + " -> " + status);
            ex.close();
        }
    }

    private static void reply(HttpExchange ex, int http, int status, String message, Object data) throws IOException {
        Map<String, Object> e = new LinkedHashMap<>(); // BaseResponse: {status, message, data}
        e.put("status", status);
        e.put("message", message);
        e.put("data", data);
        send(ex, http, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int http, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(http, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final String[][] TYPES = {{".apk", "application/vnd.android.package-archive"},
            {".rss", "application/rss+xml; charset=utf-8"}, {".xml", "application/rss+xml; charset=utf-8"},
            {".atom", "application/atom+xml; charset=utf-8"}, {".json", "application/json; charset=utf-8"},
            {".html", "text/html; charset=utf-8"}, {".txt", "text/plain; charset=utf-8"},
            {".png", "image/png"}, {".jpg", "image/jpeg"}, {".mp3", "audio/mpeg"}};

    private static String contentType(String path) {
        for (String[] t : TYPES) {
            if (path.toLowerCase().endsWith(t[0])) {
                return t[1];
            }
        }
        return "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
