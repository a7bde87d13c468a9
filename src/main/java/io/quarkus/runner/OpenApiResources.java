/*
 * Produces the OpenAPI and Swagger UI resources at start-up. documentService scans a Jandex index
 * of the application's classes into the shared OpenApiDocument and serializes it once to JSON and
 * YAML bytes that the returned service keeps. prepareSwaggerUi extracts the UI files from the jar
 * that holds them into a temporary directory and writes a generated index.html beside them.
 */
package io.quarkus.runner;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumMap;
import java.util.Enumeration;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.jandex.IndexView;
import org.jboss.jandex.Indexer;

import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService;
import io.smallrye.openapi.api.OpenApiConfig;
import io.smallrye.openapi.api.OpenApiConfigImpl;
import io.smallrye.openapi.api.OpenApiDocument;
import io.smallrye.openapi.runtime.OpenApiProcessor;
import io.smallrye.openapi.runtime.io.Format;
import io.smallrye.openapi.runtime.io.OpenApiSerializer;
import io.smallrye.openapi.ui.IndexHtmlCreator;
import io.smallrye.openapi.ui.Option;

/**
 * What a build makes for OpenAPI and Swagger UI, made at the start instead: the document scanned
 * from the application's classes, and the Swagger UI files in a directory that
 * SwaggerUiStaticHandler serves.
 */
public final class OpenApiResources {
    private OpenApiResources() {
    }

    /** The OpenApiDocumentService bean, holding the document scanned from the application classes. */
    public static OpenApiDocumentService documentService() {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        org.eclipse.microprofile.config.Config config = ConfigProvider.getConfig();
        OpenApiConfig openApiConfig = new OpenApiConfigImpl(config);
        OpenApiDocument document = OpenApiDocument.INSTANCE;
        byte[] json;
        byte[] yaml;
        // OpenApiDocument.INSTANCE is one shared object, so the whole reset, configure and
        // serialize sequence runs under its lock. The final reset leaves it empty for the next
        // user, and the bytes outlive it because they were taken out first.
        synchronized (document) {
            document.reset();
            document.config(openApiConfig);
            document.modelFromAnnotations(
                    OpenApiProcessor.modelFromAnnotations(openApiConfig, classLoader, indexApplication()));
            document.filter(OpenApiProcessor.getFilter(openApiConfig, classLoader));
            document.initialize();
            try {
                // Both formats come from the same initialized model. An IOException from either is
                // rethrown unchecked, so the supplier that calls this need not declare it.
                json = OpenApiSerializer.serialize(document.get(), Format.JSON).getBytes(StandardCharsets.UTF_8);
                yaml = OpenApiSerializer.serialize(document.get(), Format.YAML).getBytes(StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            document.reset();
        }
        return new OpenApiDocumentService(null, config) {
            @Override
            public byte[] getJsonDocument() {
                return json;
            }

            @Override
            public byte[] getYamlDocument() {
                return yaml;
            }
        };
    }

    /** Jandex index of the classes under org/ in the jar or directory that holds this class. */
    private static IndexView indexApplication() {
        Indexer indexer = new Indexer();
        try {
            // The code source is either a classes directory or a jar, and for a jar a zip file
            // system is opened over it. A null resource in try-with-resources is simply not
            // closed, so the directory case needs nothing extra.
            Path root = Path.of(OpenApiResources.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            try (FileSystem jar = Files.isDirectory(root) ? null : FileSystems.newFileSystem(root, (ClassLoader) null);
                    Stream<Path> files = Files.walk(jar == null ? root.resolve("org") : jar.getPath("org"))) {
                // Only files ending in .class under org/ are indexed, so classes under
                // io/quarkus/, this one included, are left out of the scan.
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    try (InputStream in = Files.newInputStream(file)) {
                        indexer.index(in);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot index the application classes", e);
        }
        return indexer.complete();
    }

    /**
     * Copies the Swagger UI files of the smallrye-open-api-ui jar, with one theme, into a new
     * directory and writes an index.html there that loads the document at openApiPath.
     */
    public static Path prepareSwaggerUi(String openApiPath, String swaggerUiPath) throws IOException {
        Path directory = Files.createTempDirectory("swagger-ui");
        String prefix = "META-INF/resources/openapi-ui/";
        // The cast needs index.html to be found inside a jar. Turning caches off gives a JarFile
        // of this connection's own, so closing it below does not close one shared with the class
        // loader.
        JarURLConnection connection = (JarURLConnection) Thread.currentThread().getContextClassLoader()
                .getResource(prefix + "index.html").openConnection();
        connection.setUseCaches(false);
        try (JarFile jar = connection.getJarFile()) {
            for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements();) {
                JarEntry entry = entries.nextElement();
                // Math.min guards names shorter than the prefix: for META-INF/ (9 characters) it
                // gives substring(9), an empty string, instead of throwing, and the test below
                // skips such entries anyway.
                String file = entry.getName().substring(Math.min(prefix.length(), entry.getName().length()));
                // && binds tighter than ||, so a theme- file is skipped only when it is not
                // theme-feeling-blue.css.
                if (entry.isDirectory() || !entry.getName().startsWith(prefix)
                        || file.startsWith("theme-") && !file.equals("theme-feeling-blue.css")) {
                    continue;
                }
                try (InputStream in = jar.getInputStream(entry)) {
                    Files.copy(in, directory.resolve(file));
                }
            }
        }
        Map<Option, String> options = new EnumMap<>(Option.class);
        options.put(Option.selfHref, swaggerUiPath);
        options.put(Option.backHref, swaggerUiPath);
        options.put(Option.url, openApiPath);
        options.put(Option.title, "OpenAPI UI (Powered by Quarkus 2.4.2.Final)");
        // The index.html copied above is overwritten here, since Files.write truncates an existing
        // file by default.
        Files.write(directory.resolve("index.html"), IndexHtmlCreator.createIndexHtml(options));
        return directory;
    }
}
