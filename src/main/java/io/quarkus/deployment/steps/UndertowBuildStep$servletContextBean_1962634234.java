/*
 * Stores the recorder's servletContextSupplier result in the StartupContext under proxykey74 so
 * that other startup tasks can read it. It reads nothing else from the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;

public class UndertowBuildStep$servletContextBean_1962634234 implements StartupTask {
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("UndertowBuildStep.servletContextBean");
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(final StartupContext startupContext, Object[] locals) {
                {
                    // One locals slot is enough because only the recorder is held. There is no try
                    // block here, so any runtime exception from servletContextSupplier propagates
                    // unchanged.
                    locals[0] = new UndertowDeploymentRecorder();
                    startupContext.putValue("proxykey74", ((UndertowDeploymentRecorder)locals[0]).servletContextSupplier());
                }
    }
}
