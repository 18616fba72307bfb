// Part of the replacement for the insurer's backend, which can't be had here.
// The https side: the app opens document URLs only over https (HttpsURLConnection casts). A key pair
// for 127.0.0.1 is made once per run with the JDK's keytool, and this machine's https clients are
// set to trust it, as a device trusts the insurer's certificate.
package com.lanvelio.Cosmos.backend;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.concurrent.Executor;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

final class Tls {

    private static final char[] PASSWORD = "backend".toCharArray();
    private static final String KEYSTORE_PROPERTY = "cosmos.backend.keystore";

    private Tls() {
    }

    /** An https server on 127.0.0.1 (a free port) with the same handler as the http one. */
    static HttpsServer listen(Executor executor, HttpHandler handler) throws Exception {
        KeyStore keys = keyStore();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        SSLContext server = SSLContext.getInstance("TLS");
        server.init(kmf.getKeyManagers(), null, null);

        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keys);
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
        // The same for clients that make their own trust managers from the defaults (Picasso's OkHttp).
        System.setProperty("javax.net.ssl.trustStore", System.getProperty(KEYSTORE_PROPERTY));
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(server));
        https.setExecutor(executor);
        https.createContext("/", handler);
        https.start();
        return https;
    }

    /** The key pair, made once per JVM (its file is kept in a system property, so every test sandbox shares it). */
    private static synchronized KeyStore keyStore() throws Exception {
        String keyStoreFile = System.getProperty(KEYSTORE_PROPERTY);
        if (keyStoreFile == null) {
            File file = Files.createTempDirectory("backend-tls").resolve("backend.p12").toFile();
            String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "3650", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
                    "-storetype", "PKCS12", "-keystore", file.getPath(),
                    "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD))
                    .redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes());
            if (p.waitFor() != 0) {
                throw new IOException("keytool failed: " + out);
            }
            file.getParentFile().deleteOnExit();
            file.deleteOnExit();
            keyStoreFile = file.getPath();
            System.setProperty(KEYSTORE_PROPERTY, keyStoreFile);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keys.load(in, PASSWORD);
        }
        return keys;
    }
}
