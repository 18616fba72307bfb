package com.lanvelio.Cosmos.Utility.NetworkUtil;

import com.google.maps.GeoApiContext;
import com.google.maps.OkHttpRequestHandler;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Where the route screens' Directions requests go, and the key they send. It is a setting: the
 * system properties cosmos.directions and cosmos.mapskey; by default the backend at
 * BaseURL.localURL, which answers maps/api/directions/json. The client library refuses keys that
 * do not start with "AIza", and its own base-URL override is not public, so the context's HTTP
 * client sends each request to this address instead of Google's host.
 */
public class DirectionsURL {

    public static String mapsKey = System.getProperty("cosmos.mapskey", "AIzaLocalDirectionsReplacement");

    public static String url() {
        return System.getProperty("cosmos.directions", BaseURL.localURL);
    }

    /** A GeoApiContext builder with the key set, pointed at url(). */
    public static GeoApiContext.Builder context() {
        final HttpUrl base = HttpUrl.parse(url());
        OkHttpRequestHandler.Builder handler = new OkHttpRequestHandler.Builder();
        handler.okHttpClientBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                HttpUrl to = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                return chain.proceed(request.newBuilder().url(to).build());
            }
        });
        return new GeoApiContext.Builder(handler).apiKey(mapsKey);
    }
}
