package com.elvano.su.platform.utils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Loopback server standing for the SDK's servers ("sdk.host" points them here): answers by path, 500 when none is set. */
public class SdkServer {
    final Map<String, String> answers = new ConcurrentHashMap<>();
    /** Each request received, as path and parameters (a form body read as a query). */
    final List<Uri> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    SdkServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Uri request = Uri.parse(path + "?" + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String answer = answers.get(path);
            byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
            requests.add(request);
            exchange.sendResponseHeaders(answer == null ? 500 : 200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("sdk.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    long count(String path) {
        return requests.stream().filter(uri -> uri.getPath().equals(path)).count();
    }

    void stop() {
        server.stop(0);
    }

    /** Idles the main looper until done holds, for 5 s at most. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
