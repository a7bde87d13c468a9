/*
 * Keeps the config roots in static volatile fields that other code reads directly.
 * ensureInitialized builds and registers the SmallRyeConfig before it fills any root. readConfig
 * calls it first, then fills the run-time roots and patches the multipart input-part group. fill
 * does all filling by invoking ConfigInstantiator's private handleObject by reflection, and a
 * run-time field stays null until readConfig has run.
 */
package io.quarkus.runtime.generated;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.config.spi.ConfigProviderResolver;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.vertx.http.runtime.HttpHostConfigSource;
import io.smallrye.config.PropertiesConfigSource;
import io.smallrye.config.SmallRyeConfig;

/**
 * The config roots that the startup tasks and ApplicationImpl read. The build-time roots are
 * filled once in ensureInitialized, the run-time roots in readConfig, each under the prefix that
 * its @ConfigRoot declares.
 */
public final class Config {
    /**
     * Volatile, so a root assigned on one thread is seen fully filled by readers on another.
     */
    public static volatile io.quarkus.vertx.http.runtime.HttpBuildTimeConfig HttpBuildTimeConfig;
    public static volatile io.quarkus.runtime.LiveReloadConfig LiveReloadConfig_2;
    public static volatile io.quarkus.runtime.logging.LogBuildTimeConfig LogBuildTimeConfig;
    public static volatile io.quarkus.jackson.runtime.JacksonBuildTimeConfig JacksonBuildTimeConfig;
    public static volatile io.quarkus.vertx.http.runtime.HttpConfiguration HttpConfiguration_2;
    public static volatile io.quarkus.undertow.runtime.ServletRuntimeConfig ServletRuntimeConfig_2;
    public static volatile io.quarkus.runtime.shutdown.ShutdownConfig ShutdownConfig;
    public static volatile io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig;
    public static volatile io.quarkus.vertx.core.runtime.config.VertxConfiguration VertxConfiguration;
    public static volatile io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig SwaggerUiRuntimeConfig;
    public static volatile io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig OpenApiRuntimeConfig;
    public static volatile io.quarkus.runtime.logging.LogConfig LogConfig;
    public static volatile io.quarkus.runtime.console.ConsoleRuntimeConfig ConsoleRuntimeConfig;
    public static volatile io.quarkus.resteasy.multipart.runtime.ResteasyMultipartRuntimeConfig ResteasyMultipartRuntimeConfig;

    /**
     * Set only after every build-time root is filled, so a failure part way leaves it false and
     * the next call starts over.
     */
    private static volatile boolean initialized;

    /**
     * The lock together with the flag makes concurrent first calls build the config only once;
     * later calls return at once.
     */
    public static synchronized void ensureInitialized() {
        if (initialized) {
            return;
        }
        // Both ordinals sit just above Integer.MIN_VALUE, below every ordinary source, so any
        // other source overrides these values. Of the two, the host source at +100 outranks the
        // defaults at +50.
        SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL)
                // quarkus.http.host defaults to 0.0.0.0 in production
                .withSources(new HttpHostConfigSource(Integer.MIN_VALUE + 100))
                // a default that ConfigInstantiator cannot apply itself: its converter rejects the empty value
                .withSources(new PropertiesConfigSource(Map.of("quarkus.jackson.timezone", "UTC"), "defaults",
                        Integer.MIN_VALUE + 50))
                .build();
        QuarkusConfigFactory.setConfig(config);
        ConfigProviderResolver resolver = ConfigProviderResolver.instance();
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        try {
            // registerConfig throws IllegalStateException when a config is already registered for
            // this class loader. The old config is then released and the new one registered, so
            // the config built last is the one in force.
            resolver.registerConfig(config, classLoader);
        } catch (IllegalStateException alreadyRegistered) {
            resolver.releaseConfig(resolver.getConfig());
            resolver.registerConfig(config, classLoader);
        }
        HttpBuildTimeConfig = fill(new io.quarkus.vertx.http.runtime.HttpBuildTimeConfig(), "quarkus.http");
        LiveReloadConfig_2 = fill(new io.quarkus.runtime.LiveReloadConfig(), "quarkus.live-reload");
        LogBuildTimeConfig = fill(new io.quarkus.runtime.logging.LogBuildTimeConfig(), "quarkus.log");
        JacksonBuildTimeConfig = fill(new io.quarkus.jackson.runtime.JacksonBuildTimeConfig(), "quarkus.jackson");
        initialized = true;
    }

    public static void readConfig() {
        ensureInitialized();
        // quarkus.http and quarkus.log are read again here, into run-time roots that are separate
        // objects from the build-time ones.
        HttpConfiguration_2 = fill(new io.quarkus.vertx.http.runtime.HttpConfiguration(), "quarkus.http");
        ServletRuntimeConfig_2 = fill(new io.quarkus.undertow.runtime.ServletRuntimeConfig(), "quarkus.servlet");
        ShutdownConfig = fill(new io.quarkus.runtime.shutdown.ShutdownConfig(), "quarkus.shutdown");
        ThreadPoolConfig = fill(new io.quarkus.runtime.ThreadPoolConfig(), "quarkus.thread-pool");
        VertxConfiguration = fill(new io.quarkus.vertx.core.runtime.config.VertxConfiguration(), "quarkus.vertx");
        SwaggerUiRuntimeConfig = fill(new io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig(), "quarkus.swagger-ui");
        OpenApiRuntimeConfig = fill(new io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig(),
                "quarkus.smallrye-openapi");
        LogConfig = fill(new io.quarkus.runtime.logging.LogConfig(), "quarkus.log");
        ConsoleRuntimeConfig = fill(new io.quarkus.runtime.console.ConsoleRuntimeConfig(), "quarkus.console");
        ResteasyMultipartRuntimeConfig = fill(
                new io.quarkus.resteasy.multipart.runtime.ResteasyMultipartRuntimeConfig(), "quarkus.resteasy.multipart");
        // ConfigInstantiator leaves groups whose class name does not end in Config empty.
        org.eclipse.microprofile.config.Config config = ConfigProvider.getConfig();
        // The input-part group is set field by field. An unset charset becomes UTF-8 and an unset
        // content type becomes text/plain, while e.g. default-charset=ISO-8859-1 gives that
        // Charset instead.
        ResteasyMultipartRuntimeConfig.inputPart.defaultCharset = config
                .getOptionalValue("quarkus.resteasy.multipart.input-part.default-charset", Charset.class)
                .orElse(StandardCharsets.UTF_8);
        ResteasyMultipartRuntimeConfig.inputPart.defaultContentType = config
                .getOptionalValue("quarkus.resteasy.multipart.input-part.default-content-type", String.class)
                .orElse("text/plain");
    }

    // The public ConfigInstantiator.handleObject derives the prefix from the class name, which is
    // wrong for most of these roots; its private form takes the prefix.
    private static <T> T fill(T root, String prefix) {
        try {
            // handleObject is static and private, so it is found with getDeclaredMethod, opened
            // with setAccessible and invoked with a null receiver. Its three parameter types must
            // match exactly.
            Method handleObject = ConfigInstantiator.class.getDeclaredMethod("handleObject", String.class, Object.class,
                    SmallRyeConfig.class);
            handleObject.setAccessible(true);
            handleObject.invoke(null, prefix, root, ConfigProvider.getConfig());
            return root;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
