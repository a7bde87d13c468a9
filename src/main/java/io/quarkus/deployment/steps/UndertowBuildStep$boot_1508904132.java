/*
 * Starts Undertow at startup and stores the result in the StartupContext under proxykey179. It
 * calls the recorder's startUndertow with the shutdown context, the executor stored under
 * proxykey35, the deployment manager that the build task stores under proxykey177, an empty list
 * and two Config objects, so it has to run after the build task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.undertow.runtime.ServletRuntimeConfig;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.undertow.servlet.api.DeploymentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class UndertowBuildStep$boot_1508904132 implements StartupTask {
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("UndertowBuildStep.boot");
        deploy_0(startupContext, new Object[5]);
    }

    public void deploy_0(final StartupContext startupContext, Object[] locals) {
                {
                    // The list is created empty, and slot 2 is only a second reference to it, so
                    // startUndertow receives a new empty list.
                    locals[1] = new ArrayList<>();
                    locals[2] = locals[1];
                    locals[3] = Config.HttpConfiguration_2;
                    locals[4] = Config.ServletRuntimeConfig_2;
                    locals[0] = new UndertowDeploymentRecorder();
                    try {
                    startupContext.putValue("proxykey179", ((UndertowDeploymentRecorder)locals[0]).startUndertow((ShutdownContext)startupContext.getValue("io.quarkus.runtime.ShutdownContext"), (ExecutorService)startupContext.getValue("proxykey35"), (DeploymentManager)startupContext.getValue("proxykey177"), (List)locals[2], (HttpConfiguration)locals[3], (ServletRuntimeConfig)locals[4]));
                    } catch (Exception e) {
                        // Only Exception is caught, and it is wrapped so that it becomes the cause
                        // of the RuntimeException; an Error is not caught and passes through
                        // unwrapped.
                        throw new RuntimeException(e);
                    }
                }
    }
}
