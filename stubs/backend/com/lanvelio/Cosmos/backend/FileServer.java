// Part of the replacement for the insurer's backend, which can't be had here.
// Serves uploaded files back over https, as the app reads documents only through HttpsURLConnection:
// an HttpsServer on 127.0.0.1 (a free port) with the certificate Tls makes.
package com.lanvelio.Cosmos.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FileServer {

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final HttpsServer server;

    FileServer() {
        try {
            server = Tls.listen(java.util.concurrent.Executors.newCachedThreadPool(), this::handle);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot listen over https", e);
        }
    }

    /** Keeps a file under path ("gop/GOP-2026-1001-MedicalReport.pdf") and returns its https URL. */
    public String put(String path, byte[] data) {
        files.put("/" + path, data);
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
    }

    void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] data = files.get(path);
        try {
            if (data == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            String name = path.toLowerCase(Locale.ROOT);
            exchange.getResponseHeaders().set("Content-Type", name.endsWith(".pdf") ? "application/pdf"
                    : name.endsWith(".png") ? "image/png" : "image/jpeg");
            exchange.sendResponseHeaders(200, data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        } finally {
            exchange.close();
            System.err.println("[backend] GET https " + path + " -> " + (data == null ? "404" : data.length + " bytes"));
        }
    }
}
