/*
 * Finishes HTTP router setup at startup: deploy names the step and hands a fresh eleven-slot array
 * to deploy_0, which fills every slot and calls VertxHttpRecorder. It reads routers that other
 * tasks store in the StartupContext: "proxykey60" is written by the preinitializeRouter task and
 * "proxykey181" by the initializeRouter task, so this task must run after both. It publishes a
 * graceful shutdown handler under "proxykey183". It then passes that handler, one filter, a
 * handler consumer and the config objects to finalizeRouter in a single positional call.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HandlerConsumer;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter748574549
        implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        Object[] instances = new Object[11];
        deploy_0(context, instances);
    }

    public void deploy_0(StartupContext context, Object[] instances) {
        instances[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
        // The handler is stored in the context and read back below under the same key as
        // finalizeRouter's GracefulShutdownFilter argument, so this put must stay ahead of that
        // read.
        Object proxy = ((VertxHttpRecorder) instances[0]).createGracefulShutdownHandler();
        context.putValue("proxykey183", proxy);
        Object proxy$2 = context.getValue("proxykey60");
        Object proxy$3 = context.getValue("proxykey181");
        ((VertxHttpRecorder) instances[0]).mountFrameworkRouter((RuntimeValue) proxy$2, (RuntimeValue) proxy$3,
                "/q/");
        // Wraps the handler stored under "proxykey179" so it can fill finalizeRouter's Consumer
        // parameter; slot 2 below points at this same object, not a copy.
        instances[1] = new io.quarkus.vertx.http.runtime.HandlerConsumer();
        Object proxy$4 = context.getValue("proxykey179");
        ((HandlerConsumer) instances[1]).setHandler((Handler) proxy$4);
        instances[2] = instances[1];
        // Capacity 1 fits the single filter added below; the list reaches finalizeRouter as its
        // List argument.
        instances[5] = new java.util.ArrayList(1);
        instances[3] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        Object proxy$5 = context.getValue("proxykey27");
        ((Filters.SimpleFilter) instances[3]).setHandler((Handler) proxy$5);
        ((Filters.SimpleFilter) instances[3]).setPriority(300);
        instances[4] = instances[3];
        ((java.util.Collection) instances[5]).add(instances[4]);
        instances[6] = instances[5];
        // Slots 7 to 10 hold static config objects and an empty Optional, which finalizeRouter
        // receives by position.
        instances[7] = Config.LiveReloadConfig_2;
        instances[8] = java.util.Optional.empty();
        instances[9] = Config.HttpConfiguration_2;
        instances[10] = Config.ShutdownConfig;
        // Each proxy local below holds one finalizeRouter argument in call order; context values
        // come from tasks that ran earlier, the rest from the slots filled above.
        Object proxy$6 = context.getValue("proxykey163");
        Object proxy$7 = instances[2];
        Object proxy$8 = instances[6];
        Object proxy$9 = context.getValue("proxykey49");
        Object proxy$10 = instances[7];
        Object proxy$11 = instances[8];
        Object proxy$12 = context.getValue("proxykey60");
        Object proxy$13 = context.getValue("proxykey62");
        Object proxy$16 = instances[9];
        Object proxy$17 = context.getValue("proxykey183");
        Object proxy$18 = instances[10];
        Object proxy$19 = context.getValue("proxykey35");
        ((VertxHttpRecorder) instances[0]).finalizeRouter((BeanContainer) proxy$6, (Consumer) proxy$7, (List) proxy$8,
                (Supplier) proxy$9,
                (LiveReloadConfig) proxy$10, (Optional) proxy$11, (RuntimeValue) proxy$12,
                (RuntimeValue) proxy$13,
                "/", LaunchMode.NORMAL, false, null,
                (HttpConfiguration) proxy$16, (GracefulShutdownFilter) proxy$17,
                (ShutdownConfig) proxy$18, (Executor) proxy$19);
    }
}
