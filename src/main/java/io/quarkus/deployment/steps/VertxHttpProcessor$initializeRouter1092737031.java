/*
 * Registers routes on two routers during startup. It first adds "/swagger-ui.html" and
 * "/swagger-ui.html*" to the router stored under "proxykey60", both served by the "proxykey64"
 * handler as NORMAL routes. It then builds a second router with initializeRouter and publishes it
 * under "proxykey181". It adds a BLOCKING "/openapi" route, served by the "proxykey114" handler,
 * to that second router. The preinitializeRouter task must have stored "proxykey60" first, and the
 * finalizeRouter task reads "proxykey181" afterwards.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter1092737031
        implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        Object[] instances = new Object[7];
        deploy_0(context, instances);
    }

    public void deploy_0(StartupContext context, Object[] instances) {
        // Each BasicRoute fills addRoute's Function parameter; the exact path and the wildcard
        // path are registered as two separate routes.
        instances[1] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((BasicRoute) instances[1]).setPath("/swagger-ui.html");
        instances[2] = instances[1];
        instances[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
        Object proxy$2 = context.getValue("proxykey60");
        Object proxy$3 = instances[2];
        Object proxy$4 = context.getValue("proxykey64");
        ((VertxHttpRecorder) instances[0]).addRoute((RuntimeValue) proxy$2, (Function) proxy$3, (Handler) proxy$4,
                HandlerType.NORMAL);
        instances[3] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((BasicRoute) instances[3]).setPath("/swagger-ui.html*");
        instances[4] = instances[3];
        Object proxy$6 = context.getValue("proxykey60");
        Object proxy$7 = instances[4];
        Object proxy$8 = context.getValue("proxykey64");
        ((VertxHttpRecorder) instances[0]).addRoute((RuntimeValue) proxy$6, (Function) proxy$7, (Handler) proxy$8,
                HandlerType.NORMAL);
        Object proxy$10 = context.getValue("proxykey49");
        // Must come before the read of "proxykey181" below, which fetches this same router to
        // attach "/openapi".
        context.putValue("proxykey181", ((VertxHttpRecorder) instances[0]).initializeRouter((Supplier) proxy$10));
        instances[5] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((BasicRoute) instances[5]).setPath("/openapi");
        instances[6] = instances[5];
        Object proxy$11 = context.getValue("proxykey181");
        Object proxy$12 = instances[6];
        Object proxy$13 = context.getValue("proxykey114");
        ((VertxHttpRecorder) instances[0]).addRoute((RuntimeValue) proxy$11, (Function) proxy$12, (Handler) proxy$13,
                HandlerType.BLOCKING);
    }
}
