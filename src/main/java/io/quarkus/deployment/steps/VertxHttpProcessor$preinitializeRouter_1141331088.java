/*
 * Creates the main router with initializeRouter from the "proxykey49" supplier and stores it under
 * "proxykey60". It then reads that router straight back to build a Mutiny router, which it stores
 * under "proxykey62". The router tasks that follow read both keys, so this task has to run before
 * them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$preinitializeRouter_1141331088
        implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName(
                "VertxHttpProcessor.preinitializeRouter");
        Object[] instances = new Object[1];
        deploy_0(context, instances);
    }

    public void deploy_0(StartupContext context, Object[] instances) {
        instances[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
        Object proxy$2 = context.getValue("proxykey49");
        // The put must come before the get below, which reads back this same router.
        context.putValue("proxykey60", ((VertxHttpRecorder) instances[0]).initializeRouter((Supplier) proxy$2));
        Object proxy$3 = context.getValue("proxykey60");
        context.putValue("proxykey62", ((VertxHttpRecorder) instances[0])
                .createMutinyRouter((RuntimeValue) proxy$3));
    }
}
