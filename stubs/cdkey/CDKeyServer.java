/*
 * Stand-in for the game's CD-key server, JDK only. It takes the POST that DTConvertSDK sends at
 * /src/cdKey/fetchServerCDkey.php, checks cp_sign, and redeems each code of its table once.
 * Run it on its own with: java stubs/cdkey/CDKeyServer.java [port]
 */
package cdkey;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CDKeyServer {

    public static final int DEFAULT_PORT = 18731;
    public static final String PATH = "/src/cdKey/fetchServerCDkey.php";
    /** The secret the game's server shares with ConvertPartyPlugins. */
    private static final String SECRET_KEY = "YOUR_SECRET_KEY";

    /** Each code with the products it gives, as {name, count, type}. */
    private final Map<String, String[][]> codes = new HashMap<>();
    private final Set<String> usedCodes = new HashSet<>();
    private final HttpServer server;

    public CDKeyServer(int port) throws IOException {
        codes.put("WELCOME2026", new String[][]{{"coin", "500", "currency"}, {"potion", "3", "item"}});
        codes.put("VIPGIFT", new String[][]{{"gem", "60", "currency"}});
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new CDKeyServer(port).start();
        System.out.println("CD-key server on http://127.0.0.1:" + port + PATH);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parseForm(readAll(exchange.getRequestBody()));
        String code = params.getOrDefault("cd_key", "");
        String gameId = params.getOrDefault("game_id", "");
        String sign = md5(gameId + code + params.get("channel_id") + params.get("cp_uid") + SECRET_KEY);
        String answer;
        if (!"POST".equals(exchange.getRequestMethod()) || !sign.equals(params.get("cp_sign"))) {
            answer = error(1, "sign error");
        } else if (!codes.containsKey(code)) {
            answer = error(2, "unknown cd key");
        } else if (!usedCodes.add(code)) {
            answer = error(3, "cd key already used");
        } else {
            StringBuilder data = new StringBuilder();
            for (String[] product : codes.get(code)) {
                data.append(data.length() == 0 ? "" : ",").append("{\"name\":").append(quote(product[0]))
                        .append(",\"count\":").append(product[1]).append(",\"type\":").append(quote(product[2])).append("}");
            }
            answer = "{\"errno\":0,\"error\":\"\",\"code\":" + quote(code) + ",\"sign\":"
                    + quote(md5(gameId + "=" + code + "=" + SECRET_KEY)) + ",\"data\":[" + data + "]}";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String error(int errno, String error) {
        return "{\"errno\":" + errno + ",\"error\":" + quote(error) + "}";
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                params.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        return bytes.toString(StandardCharsets.UTF_8);
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
