// Part of the replacement for the insurer's backend, which can't be had here.
// Serves uploaded files back over https, as the app reads documents only through HttpsURLConnection:
// the route "files" of the backend, reached at its https address.
package com.lanvelio.Cosmos.backend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FileServer {

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Backend backend;

    FileServer(Backend backend) {
        this.backend = backend;
        backend.route("files", this::serve);
    }

    /** Keeps a file under path ("gop/GOP-2026-1001-MedicalReport.pdf") and returns its https URL. */
    public String put(String path, byte[] data) {
        files.put(path, data);
        return url(path);
    }

    /** The https URL of the file kept under path. */
    public String url(String path) {
        return backend.secureUrl() + "files?name=" + path;
    }

    /** GET files?name=...: a kept file's bytes. */
    private Reply serve(Call call) {
        String name = String.valueOf(call.query("name"));
        byte[] data = files.get(name);
        if (data == null) {
            return Reply.plain(Reply.json("responseCode", 404, "responseMessage", "No such file"));
        }
        return Reply.file(data, name);
    }
}
