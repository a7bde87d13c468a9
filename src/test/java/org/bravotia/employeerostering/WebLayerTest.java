/*
 * Exercises the running application's web layer over HTTP. It covers the single-page fallback that
 * WebConfig applies, the OpenAPI document and Swagger UI, CORS being off without configuration,
 * and the mapping of failures to a JSON error body. Every call goes through TestApplication, so
 * these tests share one server with the other test classes.
 */
package org.bravotia.employeerostering;

import static org.bravotia.employeerostering.TestApplication.parse;
import static org.bravotia.employeerostering.TestApplication.send;
import static org.bravotia.employeerostering.TestApplication.url;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

class WebLayerTest {

    @Test
    void pageAndClientRoutesServeIndexHtml() {
        String page = send("GET", "/", null).body();
        assertTrue(page.contains("BravoTia Employee Rostering") && page.contains("/swagger-ui.html"), page);
        // Neither path is under /rest/ and neither has a dot in its last segment, so both are
        // forwarded to /index.html and return the root page.
        assertEquals(page, send("GET", "/skills", null).body());
        assertEquals(page, send("GET", "/0/wards/rotation", null).body());
        // a file name and a REST path are not client routes
        assertEquals(404, send("GET", "/missing.js", null).statusCode());
        assertEquals(404, send("GET", "/rest/nothing", null).statusCode());
        // A real file whose name has a dot is still served unchanged.
        assertTrue(send("GET", "/openapi-ui/swagger-ui.css", null).body().contains(".swagger-ui"));
    }

    @Test
    void openApiDocumentDescribesTheControllers() {
        String yaml = send("GET", "/q/openapi", null).body();
        // Without a format parameter the document comes as YAML, starting with its "---" marker;
        // the JSON form requested next is parsed to check the paths.
        assertTrue(yaml.startsWith("---\nopenapi:") && yaml.contains("/rest/tenant/{tenantId}/roster/provision:"), yaml);
        JsonNode paths = parse(send("GET", "/q/openapi?format=JSON", null).body()).get("paths");
        for (String path : new String[] { "/rest/tenant", "/rest/tenant/{tenantId}/skill", "/rest/tenant/{tenantId}/spot",
                "/rest/tenant/{tenantId}/contract", "/rest/tenant/{tenantId}/employee", "/rest/tenant/{tenantId}/shift",
                "/rest/tenant/{tenantId}/rotation", "/rest/tenant/{tenantId}/roster/shiftRosterView",
                "/rest/admin/reset" }) {
            assertTrue(paths.has(path), path);
        }
        // Checks for an update operation on the shift path, not only for the path itself.
        assertTrue(paths.get("/rest/tenant/{tenantId}/shift").has("put"));
    }

    @Test
    void swaggerUiRedirectsToAPageThatLoadsTheDocument() {
        HttpResponse<String> redirect = send("GET", "/swagger-ui.html", null);
        // Without the trailing slash the server redirects, so that the page's relative asset
        // links, such as the bundle below, resolve under /swagger-ui.html/.
        assertEquals(302, redirect.statusCode());
        assertEquals("/swagger-ui.html/", redirect.headers().firstValue("location").orElse(null));
        String page = send("GET", "/swagger-ui.html/", null).body();
        assertTrue(page.contains("url: '/q/openapi'"), page);
        assertEquals(200, send("GET", "/swagger-ui.html/swagger-ui-bundle.js", null).statusCode());
    }

    @Test
    void corsHeadersAreOffByDefault() {
        HttpResponse<String> preflight = send(HttpRequest.newBuilder(URI.create(url("/rest/tenant")))
                .method("OPTIONS", HttpRequest.BodyPublishers.noBody()).header("Origin", "http://example.com")
                .header("Access-Control-Request-Method", "POST").build());
        // Contrast with StartStopTest, where the same preflight gets the header once CORS is
        // switched on.
        assertFalse(preflight.headers().firstValue("access-control-allow-origin").isPresent());
    }

    @Test
    void failuresBecomeTheJsonErrorBody() {
        // The id is one the test never creates.
        HttpResponse<String> missing = send("GET", "/rest/tenant/999999", null);
        assertEquals(404, missing.statusCode());
        JsonNode body = parse(missing.body());
        assertEquals("javax.ws.rs.NotFoundException", body.get("exceptionClass").asText());
        assertTrue(body.get("exceptionMessage").asText().contains("999999"));
        // a failure that carries no status is a 500
        String tenantId = TestApplication.json("POST", "/rest/tenant", "{\"name\":\"E\",\"timeZone\":\"UTC\",\"rotationLength\":7}")
                .get("id").asText();
        // "never" cannot be read as a date, so provisioning fails for a tenant that does exist.
        HttpResponse<String> broken = send("POST", "/rest/tenant/" + tenantId + "/roster/provision?fromDate=never", null);
        assertEquals(500, broken.statusCode());
        assertTrue(parse(broken.body()).has("exceptionClass"));
    }
}
