// Stand-in for the promoted-app service (its real host can't be had): serves the app list from a JSON file
// and the icons beside it on 127.0.0.1.
// Run: java stubs/server/AppListServer.java <json-file> <port>   (port 0 = any free port)
// Any GET not under /icons/ returns the JSON file with every ${base} replaced by http://127.0.0.1:<port>;
// GET /icons/<name> returns <dir of json>/icons/<name> as image/png, 404 when missing.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class AppListServer {
    public static void main(String[] args) throws IOException {
        Path json = Path.of(args[0]).toAbsolutePath();
        Path icons = json.getParent().resolve("icons");
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[1])), 0);
        int port = server.getAddress().getPort();
        String base = "http://127.0.0.1:" + port;
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/icons/")) {
                Path file = icons.resolve(path.substring("/icons/".length()));
                if (Files.isRegularFile(file)) {
                    send(exchange, 200, "image/png", Files.readAllBytes(file));
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } else {
                String body = Files.readString(json).replace("${base}", base);
                send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        System.out.println("listening on " + port);
        System.out.flush();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
