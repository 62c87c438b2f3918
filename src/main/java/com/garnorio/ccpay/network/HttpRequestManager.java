package com.garnorio.ccpay.network;

import android.content.Context;

import com.garnorio.android.http.RequestParams;
import com.garnorio.ccpay.utils.DeviceInfo;
import com.garnorio.ccpay.utils.threadpool.PriorityThreadPool;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

/**
 * Posts forms and multipart bodies with HttpURLConnection, on the calling thread (synchronous) or
 * on the background pool. The system property {@link #ORIGIN_PROPERTY}, when set, replaces the
 * scheme, host and port of every url (API and uploads) and keeps the path.
 */
public class HttpRequestManager {

    /** e.g. -Dccpay.origin=http://127.0.0.1:8080 */
    public static final String ORIGIN_PROPERTY = "ccpay.origin";

    /** The client header (DeviceInfo.getClientHeader) travels under this name. */
    private static final String HEADER = "ccplay-header";

    private static final int TIMEOUT = 15000;

    private static final HttpRequestManager instance = new HttpRequestManager();

    public static HttpRequestManager getInstance() {
        return instance;
    }

    private HttpRequestManager() {
    }

    public RequestKey post(final Context ctx, String url, final RequestParams params, boolean synchronous,
                           final boolean needHeader, final ResultCallback cb) {
        final RequestKey key = new RequestKey(resolve(url));
        Runnable task = new Runnable() {
            @Override
            public void run() {
                send(key, needHeader ? clientHeader(ctx) : null, params, cb);
            }
        };
        if (synchronous) {
            task.run();
        } else {
            PriorityThreadPool.getInstance().execute(task);
        }
        return key;
    }

    /** The url with its origin replaced by the setting, if set. */
    static String resolve(String url) {
        String origin = System.getProperty(ORIGIN_PROPERTY);
        if (origin == null || origin.isEmpty()) {
            return url;
        }
        int start = url.indexOf("://");
        int path = start < 0 ? -1 : url.indexOf('/', start + 3);
        String rest = path < 0 ? "/" : url.substring(path);
        return origin.replaceAll("/+$", "") + rest;
    }

    private static String clientHeader(Context ctx) {
        try {
            return DeviceInfo.getInstance(ctx).getClientHeader();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Calls back outside the try, so a callback's own exception is not taken for a failed post. */
    private void send(RequestKey key, String header, RequestParams params, ResultCallback cb) {
        HttpURLConnection conn = null;
        int status;
        String body = null;
        try {
            conn = (HttpURLConnection) new URL(key.url).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            if (header != null) {
                conn.setRequestProperty(HEADER, header);
            }
            if (params.getFiles().isEmpty()) {
                writeForm(conn, params);
            } else {
                writeMultipart(conn, params, cb);
            }
            status = conn.getResponseCode();
            if (status == HttpURLConnection.HTTP_OK) {
                body = readAll(conn.getInputStream());
            }
        } catch (Exception e) {
            status = -1;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        if (body != null) {
            cb.onSuccess2(key, body);
        } else if (status == -1) {
            cb.onFailure(-1, "网络连接失败，请检查网络后重试");
        } else {
            cb.onFailure(status, "服务器错误(" + status + ")");
        }
    }

    private void writeForm(HttpURLConnection conn, RequestParams params) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : params.getStrings().entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        conn.setFixedLengthStreamingMode(bytes.length);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(bytes);
        }
    }

    private void writeMultipart(HttpURLConnection conn, RequestParams params, ResultCallback cb) throws IOException {
        String boundary = "----ccpay" + UUID.randomUUID().toString().replace("-", "");
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        conn.setChunkedStreamingMode(8192);
        int total = 0;
        for (File f : params.getFiles().values()) {
            total += (int) f.length();
        }
        int written = 0;
        try (OutputStream out = conn.getOutputStream()) {
            for (Map.Entry<String, String> e : params.getStrings().entrySet()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                        + "\"\r\n\r\n" + e.getValue() + "\r\n").getBytes(StandardCharsets.UTF_8));
            }
            byte[] buf = new byte[8192];
            for (Map.Entry<String, File> e : params.getFiles().entrySet()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                        + "\"; filename=\"" + e.getValue().getName()
                        + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                try (InputStream in = new FileInputStream(e.getValue())) {
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        written += n;
                        cb.onProgress(written, total);
                    }
                }
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = is.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
