/*
 * Stand-in for the rotation page's server, which can't be had here: a small HTTP server on this
 * machine that answers every request with the page file it is given. The app's fetch reaches it
 * through the JVM's http.proxyHost/http.proxyPort setting, so the app's URL stays as it is.
 *
 * Run: java stubs/rotation/RotationServer.java PORT PAGE
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class RotationServer {
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        byte[] page = Files.readAllBytes(Paths.get(args[1]));
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(page);
            }
        });
        server.start();
        System.out.println("rotation page served on 127.0.0.1:" + port);
    }
}
