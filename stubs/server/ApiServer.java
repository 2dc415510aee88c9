// Stand-in for the app's web API (stubs/, see README): a small HTTP server of our own, JDK only.
// It reads bases.csv beside it (id, level, config, type, image, views, downloads) and serves the
// four calls of MainSerivce and the images under media/, keeping the counts in memory.
// Start it from the project root with: java stubs/server/ApiServer.java [port]
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class ApiServer {
    private static final Path DIR = Paths.get("stubs", "server");

    static class Base {
        String id;
        int level, config, type;
        String image;
        int views, downloads;
    }

    private final List<Base> bases = new ArrayList<>();
    private final HttpServer server;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("API stand-in on http://localhost:" + port + "/");
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    private ApiServer(int port) throws IOException {
        for (String line : Files.readAllLines(DIR.resolve("bases.csv"), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split(",");
            Base base = new Base();
            base.id = f[0].trim();
            base.level = Integer.parseInt(f[1].trim());
            base.config = Integer.parseInt(f[2].trim());
            base.type = Integer.parseInt(f[3].trim());
            base.image = f[4].trim();
            base.views = Integer.parseInt(f[5].trim());
            base.downloads = Integer.parseInt(f[6].trim());
            bases.add(base);
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/MYAPI/getmap.php", ex -> {
            Map<String, String> q = query(ex);
            int level = Integer.parseInt(q.get("level"));
            int config = Integer.parseInt(q.get("config"));
            int type = Integer.parseInt(q.get("type"));
            send(ex, 200, "application/json", list(b -> b.level == level && b.config == config && b.type == type));
        });
        server.createContext("/router/builderbase.php", ex -> send(ex, 200, "application/json", list(b -> b.config == 1)));
        server.createContext("/router/update.php", ex -> {
            int builder = 0;
            synchronized (bases) {
                for (Base b : bases) if (b.config == 1) builder++;
                send(ex, 200, "application/json", "{\"main\":\"" + (bases.size() - builder) + "\",\"builder\":\"" + builder + "\"}");
            }
        });
        server.createContext("/MYAPI/postview.php", this::postView);
        server.createContext("/media/", ex -> {
            Path media = DIR.resolve("media").toAbsolutePath().normalize();
            Path file = media.resolve(ex.getRequestURI().getPath().substring("/media/".length())).normalize();
            if (!file.startsWith(media) || !Files.isRegularFile(file)) {
                send(ex, 404, "text/plain", "no such image");
                return;
            }
            ex.getRequestBody().readAllBytes();
            byte[] bytes = Files.readAllBytes(file);
            ex.getResponseHeaders().set("Content-Type", file.toString().endsWith(".png") ? "image/png" : "image/jpeg");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /** type "0" counts a view, "1" a download, of the base with that id; answers the new count. */
    private void postView(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        synchronized (bases) {
            for (Base b : bases) {
                if (!b.id.equals(q.get("id"))) continue;
                if ("0".equals(q.get("type"))) {
                    send(ex, 200, "application/json", "\"" + (++b.views) + "\"");
                } else if ("1".equals(q.get("type"))) {
                    send(ex, 200, "application/json", "\"" + (++b.downloads) + "\"");
                } else {
                    send(ex, 400, "text/plain", "type must be 0 or 1");
                }
                return;
            }
        }
        send(ex, 404, "text/plain", "no base with that id");
    }

    private String list(Predicate<Base> filter) {
        StringBuilder json = new StringBuilder("{\"data\":[");
        synchronized (bases) {
            for (Base b : bases) {
                if (!filter.test(b)) continue;
                if (json.charAt(json.length() - 1) == '}') json.append(',');
                json.append("{\"id\":\"").append(b.id)
                        .append("\",\"linkimg\":\"").append(b.image)
                        .append("\",\"countView\":\"").append(b.views)
                        .append("\",\"countDown\":\"").append(b.downloads).append("\"}");
            }
        }
        return json.append("]}").toString();
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static void send(HttpExchange ex, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
