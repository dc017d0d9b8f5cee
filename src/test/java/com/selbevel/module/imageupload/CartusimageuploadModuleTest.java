/*
 * Drives the upload module against a local HTTP server. Its /upload handler records the body,
 * Content-Type and Cookie, counts down a latch, waits delayMs and answers "answer <status>". Each
 * upload call resets the latch and the callback before starting. The result reaches a callback on
 * the main looper, which idleFor pumps until a callback arrives or the time runs out.
 */
package com.selbevel.module.imageupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.apache.http.HttpHost;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.titanium.TiRootActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CartusimageuploadModuleTest {
  private HttpServer server;
  /**
   * These are volatile because the server's handler thread and the test thread each write some of
   * them and read the others.
   */
  private volatile int status = 200;
  private volatile long delayMs;
  private volatile String received;
  private volatile CountDownLatch requested;
  /**
   * Written by record, which runs while idleFor pumps the main looper on the test thread, so these
   * need no volatile.
   */
  private String callback;
  private Object result;
  private TiRootActivity activity;
  private CartusimageuploadModule module;

  @Before
  public void startAppAndServer() throws Exception {
    activity = Robolectric.setupActivity(TiRootActivity.class);
    module = new CartusimageuploadModule();
    // Port 0 lets the system pick a free port, and url() reads it back.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/upload", exchange -> {
      received = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) + "|"
          + exchange.getRequestHeaders().getFirst("Content-Type") + "|"
          + exchange.getRequestHeaders().getFirst("Cookie");
      // The countdown comes before the delay, so a test can know the request has arrived while its
      // response is still held back.
      requested.countDown();
      try {
        Thread.sleep(delayMs);
      } catch (InterruptedException e) {
        // When interrupted, the handler returns without sending any response.
        return;
      }
      byte[] body = ("answer " + status).getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(status, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
  }

  @After
  public void stopServer() {
    server.stop(0);
  }

  private void upload(String url) {
    // A new latch and a cleared callback for each upload, so each step of a test sees only its own
    // request and callback.
    requested = new CountDownLatch(1);
    callback = null;
    HashMap<String, KrollFunction> callbacks = new HashMap<>();
    // Both callbacks keep the "result" entry, so a test can tell which one fired and what it
    // carried.
    callbacks.put("success", (object, args) -> record("success", args));
    callbacks.put("error", (object, args) -> record("error", args));
    module.startUpload("/sdcard/photo.jpg", "SESSION=abc", "{\"photo\":\"x\"}", url, callbacks);
  }

  private void record(String name, HashMap args) {
    callback = name;
    result = args.get("result");
  }

  /** Runs the main looper, where the upload's result is delivered, until a callback came or ms passed. */
  private void idleFor(long ms) throws InterruptedException {
    // Exits as soon as record sets callback; the 10 ms sleep leaves time between idles.
    for (long end = System.currentTimeMillis() + ms; callback == null && System.currentTimeMillis() < end; ) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }

  private String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/upload";
  }

  @Test
  public void uploadPostsJsonWithCookieAndReportsOnlyStatus200AsSuccess() throws Exception {
    upload(url());
    idleFor(10000);
    // Expects the JSON string as the exact body, a JSON UTF-8 content type, and the cookie
    // argument sent as the Cookie header.
    assertEquals("{\"photo\":\"x\"}|application/json;charset=utf-8|SESSION=abc", received);
    assertEquals("success", callback);
    assertEquals("answer 200", result);
    // After a success, no pooled connection for this host and port is expected to remain in the
    // shared client's connection manager.
    assertEquals(0, ((ThreadSafeClientConnManager) MainActivity.httpClient.getConnectionManager())
        .getConnectionsInPool(new HttpRoute(new HttpHost("127.0.0.1", server.getAddress().getPort()))));

    // 201 is still a 2xx status, yet the error callback is expected, and the response body is
    // still passed as the result.
    status = 201;
    upload(url());
    idleFor(10000);
    assertEquals("error", callback);
    assertEquals("answer 201", result);

    int closedPort;
    // Binding port 0 and then closing the socket gives a port with nothing listening on it, so the
    // connection is refused.
    try (ServerSocket socket = new ServerSocket(0)) {
      closedPort = socket.getLocalPort();
    }
    upload("http://127.0.0.1:" + closedPort + "/upload");
    idleFor(10000);
    assertEquals("error", callback);
    // A failed connection is expected to give the error callback with no result entry.
    assertNull(result);
  }

  @Test
  public void cancelUploadAbortsARunningUploadSilentlyAndIsHarmlessBeforeAny() throws Exception {
    // Cancelling before any upload has started must not throw.
    module.cancelUpload();

    delayMs = 3000;
    upload(url());
    // Waiting on the latch makes sure the request has reached the server, so the cancel hits an
    // upload that is running.
    assertTrue(requested.await(10, TimeUnit.SECONDS));
    module.cancelUpload();
    // 4000 ms outlasts the 3000 ms server delay, so a response would have come by now, yet none
    // may turn into a callback.
    idleFor(4000);
    assertNull(callback);
  }

  @Test
  public void deviceInfoReturnsTheCarrierName() {
    // deviceInfo is expected to return the network operator name from the activity's
    // TelephonyManager.
    shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE))
        .setNetworkOperatorName("Carrier One");
    assertEquals("Carrier One", module.deviceInfo());
  }
}
