/*
 * Stand-in for the game's server (a game server is not rebuilt here): the two calls the SDK layer
 * makes, on the JDK's HTTP server. Not part of the app; the tests start it in-process, and it runs
 * alone with `java stubs/server/com/melraria/server/GameServer.java [PORT]` (default 18086, the
 * port melraria_config names).
 *   POST /login  (form: gcid, channelId, token)  -> {"ret":1,"msg":{"account":...}} or {"ret":0,...}
 *   GET  /order?player_id=...                    -> {"ret":1,"msg":<order id>,"orderNumber","submit_time"}
 */
package com.melraria.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class GameServer {

    public static final int DEFAULT_PORT = 18086;

    private final HttpServer server;
    private final AtomicLong orderSequence = new AtomicLong();
    /** The query of the last order request, decoded, for the tests to read. */
    public volatile Map<String, String> lastOrder;

    public GameServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/login", this::login);
        server.createContext("/order", this::order);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void login(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String token = form(body).getOrDefault("token", "");
        if (token.isEmpty()) {
            answer(exchange, "{\"ret\":0,\"msg\":\"token is empty\"}");
        } else {
            answer(exchange, "{\"ret\":1,\"msg\":{\"account\":" + quote("u7_" + token) + "}}");
        }
    }

    private void order(HttpExchange exchange) throws IOException {
        lastOrder = form(exchange.getRequestURI().getRawQuery());
        String playerId = lastOrder.getOrDefault("player_id", "");
        if (playerId.isEmpty()) {
            answer(exchange, "{\"ret\":0,\"msg\":\"player_id is empty\"}");
            return;
        }
        long now = System.currentTimeMillis();
        String orderId = "U7" + now + orderSequence.incrementAndGet();
        answer(exchange, "{\"ret\":1,\"msg\":" + quote(orderId) + ",\"orderNumber\":" + quote("N" + orderId)
                + ",\"submit_time\":" + quote(String.valueOf(now / 1000)) + "}");
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static String quote(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new GameServer(port);
        System.out.println("game server stand-in on http://127.0.0.1:" + port);
    }
}
