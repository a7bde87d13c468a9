/*
 * Starts the HTTP server by calling VertxHttpRecorder.startServer once. It passes the "proxykey49"
 * and "proxykey21" suppliers, the ShutdownContext stored under its class name, the build-time and
 * runtime HTTP config, an empty list and fixed flags. deploy allocates five slots, and deploy_0
 * fills them before the call.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.List;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket_2064782366
        implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        Object[] instances = new Object[5];
        deploy_0(context, instances);
    }

    public void deploy_0(StartupContext context, Object[] instances) {
        instances[1] = Config.HttpBuildTimeConfig;
        instances[2] = Config.HttpConfiguration_2;
        // An empty list, aliased into slot 4, becomes the List argument; nothing is added to it
        // here.
        instances[3] = new java.util.ArrayList();
        instances[4] = instances[3];
        instances[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
        Object proxy$2 = context.getValue("proxykey49");
        Object proxy$3 = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object proxy$4 = instances[1];
        Object proxy$5 = instances[2];
        Object proxy$9 = context.getValue("proxykey21");
        Object proxy$10 = instances[4];
        try {
        // The three booleans are positional: reordering them would silently swap which
        // parameter each one sets.
        ((VertxHttpRecorder) instances[0]).startServer((Supplier) proxy$2, (ShutdownContext) proxy$3,
                (HttpBuildTimeConfig) proxy$4,
                (HttpConfiguration) proxy$5, LaunchMode.NORMAL, false, true,
                (Supplier) proxy$9, (List) proxy$10, false);
        } catch (java.io.IOException e) {
            // deploy declares no checked exceptions, so an IOException from startServer is wrapped
            // in an unchecked exception that keeps the original as its cause.
            throw new java.io.UncheckedIOException(e);
        }
    }
}
