/*
 * Binds to port 0 so the system picks a free port, which url reads back from the live server.
 * Every request on any path bumps hits before the reply, so a test can tell a cached answer (no
 * new hit) from a real round trip.
 */
package loopback;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

/** Test HTTP server on 127.0.0.1: answers "METHOD URI BODY" with server time "s-rt: 12"; a path with "cache" is cacheable for 60 s. */
public class EchoServer implements AutoCloseable {
    public final AtomicInteger hits = new AtomicInteger();
    private final HttpServer server;

    public EchoServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            byte[] buffer = new byte[1024];
            // The loop ends when read returns -1 at the end of the body; the whole body is then
            // echoed as UTF-8 text.
            for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            byte[] reply = (exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body.toString("UTF-8")).getBytes("UTF-8");
            exchange.getResponseHeaders().add("s-rt", "12");
            if (exchange.getRequestURI().getPath().contains("cache")) exchange.getResponseHeaders().add("Cache-Control", "max-age=60");
            // The exact length is announced, so the reply goes out with a Content-Length rather
            // than chunked; closing the stream ends the exchange.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }
}
