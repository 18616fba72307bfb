package com.lanvelio.Cosmos.Utility.NetworkUtil;

/**
 * Where the app finds its backend. Callers append paths such as "Account/ValidateOTP", so the
 * value ends with "/". It is a setting: the system property cosmos.backend, if set.
 */
public class BaseURL {

    public static String localURL = withSlash(System.getProperty("cosmos.backend", "http://127.0.0.1:8080/"));

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
