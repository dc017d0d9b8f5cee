// Stand-in for the server the app uploads to, for trying the upload by hand on this machine.
// Run: java stubs/UploadServer.java PORT [DELAY_MS]. Listens on 127.0.0.1 only. A POST to /upload
// has its Cookie header and body printed and, after DELAY_MS if given, gets 200 with the same body;
// anything else gets 404.
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class UploadServer {
  public static void main(String[] args) throws Exception {
    int port = Integer.parseInt(args[0]);
    long delayMs = args.length > 1 ? Long.parseLong(args[1]) : 0;
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", exchange -> {
      byte[] body = exchange.getRequestBody().readAllBytes();
      int status = 404;
      if (exchange.getRequestMethod().equals("POST") && exchange.getRequestURI().getPath().equals("/upload")) {
        System.out.println("Cookie: " + exchange.getRequestHeaders().getFirst("Cookie"));
        System.out.println("Body: " + new String(body, StandardCharsets.UTF_8));
        status = 200;
        try {
          Thread.sleep(delayMs);
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
      } else {
        body = "not found".getBytes(StandardCharsets.UTF_8);
      }
      exchange.sendResponseHeaders(status, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
    System.out.println("Upload server on http://127.0.0.1:" + port + "/upload");
  }
}
