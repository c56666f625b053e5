/*
 * Stand-in for the sync server, which is not to be had here: serves the health call on this
 * machine's loopback, answering {"status":"ok"} while it runs.
 * Start it by hand with: java stubs/com/cyverex/stubs/SyncServerStandIn.java [port] (default 8080)
 */
package com.cyverex.stubs;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class SyncServerStandIn {
  private final HttpServer server;

  /** Port 0 takes any free port. */
  public SyncServerStandIn(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/health", exchange -> {
      byte[] body = "{\"status\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "application/json");
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
  }

  public String baseUrl() {
    return "http://localhost:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  public static void main(String[] args) throws IOException {
    SyncServerStandIn server = new SyncServerStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("Sync server stand-in at " + server.baseUrl());
  }
}
