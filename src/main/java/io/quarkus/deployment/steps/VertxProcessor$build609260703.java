/*
 * Sets up Vert.x at startup. deploy_0 calls VertxRecorder.configureVertx with the "proxykey49"
 * supplier, two new empty maps, NORMAL launch mode and the ShutdownContext. It then calls
 * forceStart on the same recorder with the same supplier and stores the result under
 * "proxykey158".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        Object[] instances = new Object[5];
        deploy_0(context, instances);
    }

    public void deploy_0(StartupContext context, Object[] instances) {
        // Two distinct maps fill configureVertx's two Map parameters; slots 2 and 4 alias them
        // rather than copy.
        instances[1] = new java.util.HashMap();
        instances[2] = instances[1];
        instances[3] = new java.util.HashMap();
        instances[4] = instances[3];
        instances[0] = new io.quarkus.vertx.runtime.VertxRecorder();
        Object proxy$2 = context.getValue("proxykey49");
        Object proxy$3 = instances[2];
        Object proxy$5 = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object proxy$6 = instances[4];
        ((VertxRecorder) instances[0]).configureVertx((Supplier) proxy$2, (Map) proxy$3, LaunchMode.NORMAL,
                (ShutdownContext) proxy$5, (Map) proxy$6);
        Object proxy$7 = context.getValue("proxykey49");
        // The supplier is fetched again by the same key "proxykey49", so both recorder calls see
        // the same stored value.
        context.putValue("proxykey158", ((VertxRecorder) instances[0]).forceStart((Supplier) proxy$7));
    }
}
