/* Stand-in for the chat server that LockChatActivity streams replies from (not served here). */
package chatserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Serves GET /chat/stream?text=..&useParent=..&conversationId=.. as text/event-stream: first an
 * event "parentMessageId" carrying the conversation id, then unnamed events whose data is the
 * reply so far (growing prefixes, the last one the whole reply); then the stream ends.
 */
public final class ChatStreamServer {

    /** How many characters each event adds to the reply. */
    private static final int STEP = 4;

    private final HttpServer server;

    private ChatStreamServer(HttpServer server) {
        this.server = server;
    }

    /** Starts serving on 127.0.0.1:port; port 0 picks a free port. */
    public static ChatStreamServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/chat/stream", ChatStreamServer::handle);
        server.start();
        return new ChatStreamServer(server);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String text = query.get("text");
            if (text == null) {
                sendPlain(exchange, 400, "missing text");
                return;
            }
            String given = query.get("conversationId");
            boolean continued = given != null && !given.isEmpty();
            String conversationId = continued ? given : UUID.randomUUID().toString();
            String reply = "收到你的问题：" + text + "。"
                    + (continued ? "（续：" + conversationId + "）" : "");

            exchange.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
            exchange.getResponseHeaders().set("Cache-Control", "no-cache");
            exchange.sendResponseHeaders(200, 0); // 0: chunked
            OutputStream out = exchange.getResponseBody();
            writeEvent(out, "parentMessageId", conversationId);
            // Step by code points so no event splits a surrogate pair.
            int count = reply.codePointCount(0, reply.length());
            for (int n = Math.min(STEP, count); ; n = Math.min(n + STEP, count)) {
                writeEvent(out, null, reply.substring(0, reply.offsetByCodePoints(0, n)));
                if (n == count) {
                    break;
                }
                sleep(50);
            }
            out.close();
        } finally {
            exchange.close();
        }
    }

    /** Writes one SSE event (one data line per line of data) and flushes it. */
    private static void writeEvent(OutputStream out, String event, String data) throws IOException {
        StringBuilder sb = new StringBuilder();
        if (event != null) {
            sb.append("event: ").append(event).append('\n');
        }
        for (String line : data.split("\r\n|\r|\n", -1)) {
            sb.append("data: ").append(line).append('\n');
        }
        sb.append('\n');
        out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private static void sendPlain(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Runs the server; the port is args[0], 8080 by default. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ChatStreamServer server = start(port);
        System.out.println("Serving http://127.0.0.1:" + server.getPort() + "/chat/stream");
    }
}
