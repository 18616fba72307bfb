// Replacement for the insurer's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
// serves the endpoints the app calls, computing each reply from its state (Store) and the request.
// Started by the README's start command (main) and by the tests (Backend.start(0)).
package com.lanvelio.Cosmos.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {

    private final Store store;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private HttpServer server;
    private com.sun.net.httpserver.HttpsServer secure;
    private final java.util.concurrent.atomic.AtomicInteger requests = new java.util.concurrent.atomic.AtomicInteger();
    private ExecutorService executor;
    private FileServer files;

    private Backend(Store store) {
        this.store = store;
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the seed file's state. */
    public static Backend start(int port) {
        return start(port, Store.load());
    }

    public static Backend start(int port, Store store) {
        Backend backend = new Backend(store);
        backend.registerAreas();
        backend.listen(port);
        return backend;
    }

    /** The one place where each area adds its endpoints: one register call per area class. */
    private void registerAreas() {
        files = new FileServer(this);
        AccountApi.register(this);
        ClaimsViewApi.register(this);
        ClaimsApi.register(this);
        GopApi.register(this);
        DoctorsApi.register(this);
        MessagesApi.register(this);
        PremiumsApi.register(this);
    }

    /** Registers an endpoint. The path is matched without case and without a leading "/". */
    public void route(String path, Route route) {
        String key = normalise(path);
        if (routes.putIfAbsent(key, route) != null) {
            throw new IllegalStateException("Two routes for " + key);
        }
    }

    /** True when an endpoint is registered for this path (an area can leave a path to its owner). */
    public boolean hasRoute(String path) {
        return routes.containsKey(normalise(path));
    }

    /** Where uploaded files are kept and served back over https. */
    public FileServer files() {
        return files;
    }

    public Store store() {
        return store;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/": what BaseURL.localURL is set to. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** "https://127.0.0.1:<port>/": the same endpoints over https, for document URLs. */
    public String secureUrl() {
        return "https://127.0.0.1:" + secure.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        secure.stop(0);
        executor.shutdownNow();
    }

    private void listen(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot listen on 127.0.0.1:" + port, e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        try {
            secure = Tls.listen(executor, this::handle);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot listen over https", e);
        }
    }

    private static String normalise(String path) {
        String p = path == null ? "" : path.trim();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.toLowerCase(Locale.ROOT);
    }

    /** How many requests have reached this backend. */
    public int requestCount() {
        return requests.get();
    }

    private void handle(HttpExchange exchange) throws IOException {
        long started = System.currentTimeMillis();
        requests.incrementAndGet();
        String method = exchange.getRequestMethod();
        String path = normalise(exchange.getRequestURI().getPath());
        Reply reply;
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            Call call = new Call(exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders(), body, store);
            Route route = routes.get(path);
            if (route == null) {
                reply = Reply.plain(Reply.json("ResponseCode", 404, "ResponseMessage", "Unknown path"));
            } else {
                reply = route.handle(call);
                if (reply == null) {
                    throw new IllegalStateException("The route " + path + " gave no reply");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.encrypted(Reply.json("ResponseCode", 500, "ResponseMessage", "Server error: " + e));
        }
        try {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            boolean noBody = reply.body.length == 0 || "HEAD".equalsIgnoreCase(method);
            exchange.sendResponseHeaders(200, noBody ? -1 : reply.body.length);
            if (!noBody) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } finally {
            exchange.close();
            System.err.println(logLine(method, path, reply, System.currentTimeMillis() - started));
        }
    }

    private static String logLine(String method, String path, Reply reply, long millis) {
        String outcome;
        JSONObject json = reply.json;
        if (json == null) {
            outcome = reply.body.length + " bytes " + reply.contentType;
        } else if (json.has("ResponseCode")) {
            outcome = "ResponseCode " + json.opt("ResponseCode");
        } else if (json.has("responseCode")) {
            outcome = "responseCode " + json.opt("responseCode");
        } else {
            outcome = "json";
        }
        return "[backend] " + method + " /" + path + " -> " + outcome + " (" + millis + " ms)";
    }

    /** Runs the backend until killed: java ... com.lanvelio.Cosmos.backend.Backend [port], port 8080 by default. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Backend backend = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.err.println("[backend] listening on " + backend.url());
        new CountDownLatch(1).await();
    }
}
