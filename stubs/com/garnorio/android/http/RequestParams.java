/*
 * Stand-in for com.garnorio.android.http.RequestParams, the form/multipart parameter bag of the
 * maker's HTTP library (not available here). Holds text fields and file parts in insertion order;
 * HttpRequestManager writes them on the wire.
 */
package com.garnorio.android.http;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {

    private final Map<String, String> strings = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            strings.put(key, value);
        }
    }

    public void put(String key, File file) throws FileNotFoundException {
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        files.put(key, file);
    }

    public Map<String, String> getStrings() {
        return strings;
    }

    public Map<String, File> getFiles() {
        return files;
    }
}
