package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's servers, on 127.0.0.1 (JDK HttpServer): the peer SDK's semaphore
 * (/permit), and every other path as a file: first from files (set by whoever starts the server),
 * else from the folder stubs/www, else 404. Its data files live under stubs/ (read from the working
 * directory, the repo root): the JSON files in stubs/www/zen/data, and the list files, packs and
 * video that StubData builds into files when the server starts.
 * Semaphore rule: a known sdk_key_public (stubs/permit-keys.txt) gets a permit for its
 * peer_device_uuid while fewer than permitCapacity permits are held; a permit lasts
 * permitLeaseSeconds and a peer asking again renews its own. While full it answers the seconds
 * until the first permit ends as delay; an unknown key gets connect false and no delay.
 */
public final class StubServer implements AutoCloseable {
    public final Set<String> permitKeys = ConcurrentHashMap.newKeySet();
    public volatile int permitCapacity = 8;
    public volatile int permitLeaseSeconds = 60;
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public volatile Path root = Path.of("stubs", "www");
    private final Map<String, Long> permits = new HashMap<>();
    private final HttpServer server;

    public StubServer(int port) throws IOException {
        for (String line : Files.readAllLines(Path.of("stubs", "permit-keys.txt"))) {
            if (!line.isBlank() && !line.startsWith("#")) {
                permitKeys.add(line.trim());
            }
        }
        StubData.build(files);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/permit", this::permit);
        server.createContext("/", this::file);
        server.setExecutor(Executors.newCachedThreadPool(task -> new Thread(task, "stub-server")));
        server.start();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("stub server at " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Points the app's data addresses (the gfx.server setting) at this server, until close(). */
    public StubServer serveApp() {
        System.setProperty("gfx.server", url());
        return this;
    }

    @Override
    public void close() {
        if (url().equals(System.getProperty("gfx.server"))) {
            System.clearProperty("gfx.server");
        }
        server.stop(0);
    }

    private void file(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] bytes = files.get(path);
        Path local = root.resolve(path.substring(1)).normalize();
        if (bytes == null && local.startsWith(root) && Files.isRegularFile(local)) {
            bytes = Files.readAllBytes(local);
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void permit(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String uuid = query.get("peer_device_uuid");
        String body;
        if (uuid == null || !permitKeys.contains(query.get("sdk_key_public"))) {
            body = "{\"connect\":false}";
        } else {
            synchronized (permits) {
                long now = System.currentTimeMillis();
                permits.values().removeIf(end -> end <= now);
                if (permits.containsKey(uuid) || permits.size() < permitCapacity) {
                    permits.put(uuid, now + permitLeaseSeconds * 1000L);
                    body = "{\"connect\":true,\"api\":\"" + url() + "/api\",\"node\":\"127.0.0.1:"
                            + server.getAddress().getPort() + "\"}";
                } else {
                    long wait = Collections.min(permits.values()) - now;
                    body = "{\"connect\":false,\"delay\":" + Math.max(1, (wait + 999) / 1000) + "}";
                }
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
