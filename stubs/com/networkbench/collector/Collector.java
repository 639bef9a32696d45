package com.networkbench.collector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the monitoring vendor's collector server, which cannot be had: a small HTTP server on
 * 127.0.0.1 that answers the agent's configuration request (a GET) and takes its uploads (POSTed JSON),
 * keeping and printing each one. The agent reaches it through its redirect-host setting.
 * Run alone: {@code java com.networkbench.collector.Collector [port]}.
 */
public class Collector {

    public static class Upload {
        public final String method;
        public final String path;
        public final String body;

        Upload(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + ' ' + path + ' ' + body;
        }
    }

    // The answer the agent reads as "status: success" (its protocol keys are hidden strings, "").
    static final String ANSWER = "{\"\":\"\"}";

    private final HttpServer server;
    public final List<Upload> received = new CopyOnWriteArrayList<Upload>();

    public Collector(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public List<Upload> uploads() {
        List<Upload> list = new java.util.ArrayList<Upload>();
        for (Upload u : received) {
            if (u.method.equals("POST")) {
                list.add(u);
            }
        }
        return list;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = read(exchange.getRequestBody());
        Upload upload = new Upload(exchange.getRequestMethod(), exchange.getRequestURI().toString(), body);
        received.add(upload);
        System.out.println("collector received: " + upload);
        byte[] answer = ANSWER.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, answer.length);
        OutputStream out = exchange.getResponseBody();
        out.write(answer);
        out.close();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        Collector collector = new Collector(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("collector listening on " + collector.baseUrl());
    }
}
