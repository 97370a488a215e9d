// Stand-in for the CMS server, which can't be had: answers the app's API calls from files in a content folder.
package cmsstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * /api3.0/ENDPOINT?QUERY answers {"status":0,"data":FILE} with the file CONTENT/ENDPOINT/REST.json,
 * REST being the raw query less its version and site pairs; {"status":1} when version or site is
 * missing, {"status":3} when there is no such file. Other paths are files under CONTENT (or 404).
 */
public class CmsServer {
    private static final String API_PATH = "/api3.0/";

    private final File content;
    private HttpServer server;

    public CmsServer(File content) {
        this.content = content;
    }

    /** Binds 127.0.0.1 on port (0 = a free port) and returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getRawPath();
        if (!path.startsWith(API_PATH)) {
            File file = new File(content, path);
            send(exchange, URLConnection.guessContentTypeFromName(path), file.isFile() ? Files.readAllBytes(file.toPath()) : null);
            return;
        }
        List<String> names = new ArrayList<>();
        List<String> rest = new ArrayList<>();
        for (String pair : (uri.getRawQuery() == null ? "" : uri.getRawQuery()).split("&")) {
            String name = pair.split("=", 2)[0];
            names.add(name);
            if (!name.equals("version") && !name.equals("site")) {
                rest.add(pair);
            }
        }
        File file = new File(content, path.substring(API_PATH.length()) + "/" + String.join("&", rest) + ".json");
        String answer = !names.contains("version") || !names.contains("site") ? "{\"status\":1}"
                : !file.isFile() ? "{\"status\":3}" : "{\"status\":0,\"data\":" + Files.readString(file.toPath()) + "}";
        send(exchange, "application/json", answer.getBytes(StandardCharsets.UTF_8));
    }

    /** Sends body with status 200, or 404 when body is null. */
    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        if (type != null && body != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    /** Arguments: the content folder and the port (0 = a free one); prints the bound port. */
    public static void main(String[] args) throws IOException {
        System.out.println(new CmsServer(new File(args[0])).start(Integer.parseInt(args[1])));
    }
}
