// Part of the replacement for the insurer's backend, which can't be had here.
// Serves uploaded files back over https, as the app reads documents only through HttpsURLConnection:
// an HttpsServer on 127.0.0.1 (a free port) with the self-signed certificate in stubs/backend/files-tls.p12.
package com.lanvelio.Cosmos.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class FileServer {

    /** The key and certificate (CN and SAN 127.0.0.1), relative to the repository root. */
    public static final String KEYSTORE = "stubs/backend/files-tls.p12";
    private static final char[] PASSWORD = "cosmos-files".toCharArray();

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final HttpsServer server;

    FileServer() {
        try {
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore(), PASSWORD);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), null, null);
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Cannot set up https with " + KEYSTORE, e);
        }
        server.createContext("/", this::handle);
        server.start();
    }

    private static KeyStore keyStore() throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            store.load(in, PASSWORD);
        }
        return store;
    }

    /** A client context trusting this server's certificate: what the host sets as the https default. */
    public static SSLContext trustingContext() {
        try {
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(keyStore());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(null, trust.getTrustManagers(), null);
            return tls;
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("Cannot read " + KEYSTORE, e);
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
