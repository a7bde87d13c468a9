/*
 * Starts the application lazily inside the test JVM and hands the tests its URLs. It sends
 * requests through one shared HttpClient and reads JSON with one shared ObjectMapper. Every send
 * goes through url, so the first request from any test starts the server. Checked I/O and
 * interrupt exceptions are rethrown unchecked so tests need not declare them.
 */
package org.bravotia.employeerostering;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.runner.ApplicationImpl;

/** Starts the real application once for the whole test run, on a free port, and calls it over HTTP. */
public final class TestApplication {
    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    private static final ObjectMapper MAPPER = new ObjectMapper();
    /**
     * Null until the first url call, which starts the application.
     */
    private static String baseUrl;

    private TestApplication() {
    }

    /**
     * Synchronized so that concurrent first calls start only one application. The port goes in as
     * a system property before start so the starting application can see it.
     */
    public static synchronized String url(String path) {
        if (baseUrl == null) {
            int port = freePort();
            System.setProperty("quarkus.http.port", Integer.toString(port));
            new ApplicationImpl().start(new String[0]);
            baseUrl = "http://localhost:" + port;
        }
        return baseUrl + path;
    }

    public static int freePort() {
        // Port 0 makes the OS choose a free port. Try-with-resources closes the socket before the
        // number is returned, leaving the port free for the caller to bind.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static HttpResponse<String> send(String method, String path, String json) {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url(path)));
        // The JSON content type is set only when there is a body.
        if (json != null) {
            request.header("Content-Type", "application/json");
        }
        request.method(method, json == null ? HttpRequest.BodyPublishers.noBody()
                : HttpRequest.BodyPublishers.ofString(json));
        return send(request.build());
    }

    public static HttpResponse<String> send(HttpRequest request) {
        try {
            return CLIENT.send(request, HttpResponse.BodyHandlers.ofString());
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public static JsonNode json(String method, String path, String json) {
        HttpResponse<String> response = send(method, path, json);
        // Any status other than 200 becomes an AssertionError naming the method, path and status
        // and carrying the server's body, so a failing test shows the server's error.
        if (response.statusCode() != 200) {
            throw new AssertionError(method + " " + path + " gave " + response.statusCode() + ": " + response.body());
        }
        return parse(response.body());
    }

    public static JsonNode parse(String body) {
        try {
            return MAPPER.readTree(body);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
