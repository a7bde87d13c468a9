/*
 * Launches the application in a separate JVM, the way a user would, with CORS switched on through
 * a system property. It waits on the log for startup, sends a CORS preflight, then ends the
 * process and checks that it shut down in an orderly way.
 */
package org.bravotia.employeerostering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** Starts the program as a user does, in a process of its own, and stops it with SIGTERM. */
class StartStopTest {

    @Test
    void startsWithCorsOnAndStopsCleanlyOnSigterm() throws Exception {
        int port = TestApplication.freePort();
        Path log = Files.createTempFile("employee-rostering", ".log");
        // Uses the java binary and classpath of the test JVM, so the generated main class can be
        // found. The child's output and errors both go into the temp log, which the loop and the
        // assertions read.
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dquarkus.http.port=" + port, "-Dquarkus.http.cors=true", "-cp", System.getProperty("java.class.path"),
                "io.quarkus.runner.GeneratedMain").redirectErrorStream(true).redirectOutput(log.toFile()).start();
        try {
            // Polls at most 300 times at 100 ms, about 30 seconds, and stops as soon as the
            // listening line appears. If it never appears, the next assertion fails and shows the
            // whole log.
            for (int i = 0; i < 300 && !Files.readString(log).contains("Listening on"); i++) {
                Thread.sleep(100);
            }
            assertTrue(Files.readString(log).contains("employee-rostering 1.0 on JVM (powered by Quarkus 2.4.2.Final) started"),
                    Files.readString(log));
            // A preflight is an OPTIONS request carrying Origin and Access-Control-Request-Method.
            // With CORS on, the origin is echoed back and POST is listed among the allowed
            // methods.
            HttpResponse<String> preflight = TestApplication.send(HttpRequest
                    .newBuilder(URI.create("http://localhost:" + port + "/rest/tenant"))
                    .method("OPTIONS", HttpRequest.BodyPublishers.noBody()).header("Origin", "http://example.com")
                    .header("Access-Control-Request-Method", "POST").build());
            assertEquals("http://example.com", preflight.headers().firstValue("access-control-allow-origin").orElse(null));
            assertTrue(preflight.headers().firstValue("access-control-allow-methods").orElse("").contains("POST"));
        } finally {
            // Sits in finally so the child process ends even when an assertion above fails.
            process.destroy();
        }
        // waitFor returns false if the process is still running after 30 seconds.
        assertTrue(process.waitFor(30, TimeUnit.SECONDS));
        assertTrue(Files.readString(log).contains("employee-rostering stopped in"), Files.readString(log));
        // The log is deleted only when every assertion passed, because a failing assertion throws
        // before this line.
        Files.delete(log);
    }
}
