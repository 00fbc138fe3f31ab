package com.galratix.app.vplayer.fragment;

import com.galratix.app.connection.core.ServerSetting;
import com.galratix.stub.server.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * A small local server for the screens' tests: it answers the store-API messages a test gives it
 * (the monthly and free-video ones the server stand-in does not serve) and passes every other
 * request on to the server stand-in, which it starts behind it. vplayer.server points at it.
 */
public final class ScreensApiServer {

    private final HttpServer http;
    private final StubServer standIn;
    private final Map<String, Function<JsonObject, Object>> answers = new ConcurrentHashMap<>();
    /** Each store-API message with its params; those passed on to the stand-in are marked so. */
    public final List<String> calls = new CopyOnWriteArrayList<>();

    public ScreensApiServer() throws IOException {
        standIn = StubServer.start(0);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
        System.setProperty(ServerSetting.PROPERTY, url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Answers the message with {"event":true,"error":0,"data":answer(params)}. */
    public ScreensApiServer answer(String message, Function<JsonObject, Object> answer) {
        answers.put(message, answer);
        return this;
    }

    public void stop() {
        System.clearProperty(ServerSetting.PROPERTY);
        http.stop(0);
        standIn.stop();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String form = new String(body, StandardCharsets.UTF_8);
            String message = field(form, "message");
            Function<JsonObject, Object> answer = message == null ? null : answers.get(message);
            if (answer != null) {
                String params = field(form, "params");
                JsonObject json = params == null || params.isEmpty()
                        ? new JsonObject() : JsonParser.parseString(params).getAsJsonObject();
                calls.add(message + " " + json);
                // "event" first: the app reads it up to the comma that follows it.
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("event", true);
                out.put("error", 0);
                out.put("data", answer.apply(json));
                send(ex, 200, "application/json; charset=UTF-8", new Gson().toJson(out).getBytes(StandardCharsets.UTF_8));
            } else {
                if (message != null) {
                    calls.add("stand-in: " + message + " " + field(form, "params"));
                }
                forward(ex, body);
            }
        } finally {
            ex.close();
        }
    }

    private void forward(HttpExchange ex, byte[] body) throws IOException {
        URL target = new URL(standIn.url() + ex.getRequestURI().getRawPath()
                + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery()));
        HttpURLConnection c = (HttpURLConnection) target.openConnection();
        c.setRequestMethod(ex.getRequestMethod());
        c.setInstanceFollowRedirects(false);
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            for (String v : h.getValue()) {
                c.addRequestProperty(h.getKey(), v);
            }
        }
        if (body.length > 0) {
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body);
            }
        }
        int code = c.getResponseCode();
        InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
        byte[] out = in == null ? new byte[0] : in.readAllBytes();
        for (Map.Entry<String, List<String>> h : c.getHeaderFields().entrySet()) {
            if (h.getKey() != null && !h.getKey().equalsIgnoreCase("Transfer-Encoding")
                    && !h.getKey().equalsIgnoreCase("Content-Length")) {
                ex.getResponseHeaders().put(h.getKey(), h.getValue());
            }
        }
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String field(String form, String name) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
