/*
 * Stand-in for the game's backend server (API host, image upload host, Qiniu upload host and the
 * carrier's one-key token service), which can't be had here. JDK HttpServer on 127.0.0.1, port 0,
 * state in memory (BackendStore). Point the SDK at it with
 * System.setProperty(HttpRequestManager.ORIGIN_PROPERTY, server.origin()).
 *
 * Paths: POST /api/a/b/c (form field data = signed JSON, action a.b.c); POST /api/batch (data =
 * {action: params, ...}); POST /api/v3/file/uploadImage (multipart data + image); POST / (Qiniu
 * multipart key, token, file); POST /carrier/token (one-key token for the SIM phone of the seed);
 * GET /captcha/?phone=... (PNG of the image code the phone must enter before its next SMS code).
 * Replies: {"<action>": {"isSuccess", "code", "msg", "results"}}.
 */
package com.garnorio.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONObject;

public class BackendServer {

    private final HttpServer http;
    private final BackendStore store;

    private BackendServer(HttpServer http, BackendStore store) {
        this.http = http;
        this.store = store;
    }

    /** Starts a server whose catalogue and first accounts come from seedJson. */
    public static BackendServer start(String seedJson) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        BackendServer server = new BackendServer(http, new BackendStore(new JSONObject(seedJson)));
        http.createContext("/", server::handle);
        http.createContext("/captcha", server::captcha);
        http.start();
        server.store.origin = server.origin();
        System.out.println("[backend] listening on " + server.origin());
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String origin() {
        return "http://127.0.0.1:" + port();
    }

    /** The last SMS code sent to phone, or null. */
    public String latestSmsCode(String phone) {
        return store.latestSmsCode(phone);
    }

    /** The image code the phone must enter before its next SMS code, or null. */
    public String imageCode(String phone) {
        synchronized (store) {
            return store.imageCode(phone);
        }
    }

    /** Marks an order paid, as the payment provider's notice would. */
    public void markPaid(String transactionNo) {
        synchronized (store) {
            store.markPaid(transactionNo);
        }
    }

    /** The cancelled or failed payments the SDK recorded, as channel:status. */
    public List<String> paymentRecords() {
        synchronized (store) {
            return new ArrayList<>(store.paymentRecords);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** The image code of the query's phone drawn as seven-segment digits (blank when none is due). */
    private void captcha(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        try {
            parseForm(String.valueOf(exchange.getRequestURI().getRawQuery()), query);
        } catch (Exception e) {
            throw new IOException(e);
        }
        String code;
        synchronized (store) {
            code = String.valueOf(store.imageCode(query.getOrDefault("phone", "")));
        }
        BufferedImage image = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 44);
        g.setColor(Color.DARK_GRAY);
        // segments a-g of each digit as x, y, width, height in a 20 x 32 cell
        int[][] segments = {{3, 2, 14, 3}, {15, 3, 3, 13}, {15, 17, 3, 13}, {3, 28, 14, 3}, {2, 17, 3, 13}, {2, 3, 3, 13}, {3, 15, 14, 3}};
        String[] lit = {"abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg", "abc", "abcdefg", "abcdfg"};
        for (int i = 0; i < code.length() && Character.isDigit(code.charAt(i)); i++) {
            for (char segment : lit[code.charAt(i) - '0'].toCharArray()) {
                int[] r = segments[segment - 'a'];
                g.fillRect(10 + i * 26 + r[0], 6 + r[1], r[2], r[3]);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String reply;
        int status = 200;
        try {
            reply = route(exchange.getRequestURI().getPath(), exchange.getRequestHeaders().getFirst("Content-Type"),
                    readAll(exchange.getRequestBody()));
        } catch (Exception e) {
            e.printStackTrace();
            reply = JSONObject.quote(String.valueOf(e));
        }
        if (reply == null) {
            status = 401;
            reply = "{\"error\":\"bad token or no file\"}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String route(String path, String contentType, byte[] body) throws Exception {
        Map<String, String> fields = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            Multipart.parse(body, contentType.substring(contentType.indexOf("boundary=") + 9), fields, files);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), fields);
        }
        synchronized (store) {
            if (path.equals("/") || path.isEmpty()) {
                JSONObject stored = store.qiniuUpload(fields, files.get("file"));
                return stored == null ? null : stored.toString();
            }
            if (path.equals("/carrier/token")) {
                return store.carrierToken().toString();
            }
            if (!path.startsWith("/api/")) {
                return new JSONObject().put("error", "unknown path " + path).toString();
            }
            String action = path.substring(5).replace('/', '.');
            JSONObject data = new JSONObject(fields.containsKey("data") ? fields.get("data") : "{}");
            JSONObject root = new JSONObject();
            if (action.equals("batch")) {
                for (Iterator<String> it = data.keys(); it.hasNext(); ) {
                    String name = it.next();
                    root.put(name, store.answer(name, data.getJSONObject(name), null));
                }
            } else {
                root.put(action, store.answer(action, data, files.get("image")));
            }
            return root.toString();
        }
    }

    private static void parseForm(String body, Map<String, String> fields) throws Exception {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
