/*
 * Starts the application in two phases that share STARTUP_CONTEXT. The static initializer reads
 * build-time config, builds the ArC container and deploys two Undertow tasks. doStart then reads
 * run-time config and sets up logging, the executor, Vert.x, CORS, Swagger UI, OpenAPI and
 * Hibernate, putting results under their proxykey names before deploying the remaining tasks that
 * read them. doStop closes the context, and a failure in either phase closes it and rethrows as
 * RuntimeException.
 */
package io.quarkus.runner;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.stream.Stream;

import org.jboss.logging.Logger;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.UndertowBuildStep$boot_1508904132;
import io.quarkus.deployment.steps.UndertowBuildStep$build955877346;
import io.quarkus.deployment.steps.UndertowBuildStep$servletContextBean_1962634234;
import io.quarkus.deployment.steps.VertxHttpProcessor$finalizeRouter748574549;
import io.quarkus.deployment.steps.VertxHttpProcessor$initializeRouter1092737031;
import io.quarkus.deployment.steps.VertxHttpProcessor$openSocket_2064782366;
import io.quarkus.deployment.steps.VertxHttpProcessor$preinitializeRouter_1141331088;
import io.quarkus.deployment.steps.VertxProcessor$build609260703;
import io.quarkus.dev.appstate.ApplicationStateNotification;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.configuration.ProfileManager;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;
import io.quarkus.runtime.shutdown.ShutdownListener;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.swaggerui.runtime.SwaggerUiRecorder;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

/**
 * The application that Quarkus.run starts. It makes the values that the startup tasks read
 * (proxykey163, 35, 49, 21, 27, 64 and 114) with the recorders a build would call, then deploys
 * the tasks in the order that their keys need.
 */
public class ApplicationImpl extends Application {
    static Logger LOG;
    /**
     * Shared by the static initializer, doStart and doStop, so values that one phase puts here are
     * the ones the tasks of the next phase read by key.
     */
    public static StartupContext STARTUP_CONTEXT;

    public ApplicationImpl() {
        super(false);
    }

    static {
        ProfileManager.setLaunchMode(LaunchMode.NORMAL);
        Timing.staticInitStarted(false);
        Config.ensureInitialized();
        LOG = Logger.getLogger("io.quarkus.application");
        StartupContext context = new StartupContext();
        STARTUP_CONTEXT = context;
        try {
            // The ShutdownContext sits in the startup context under its class name, and doStart
            // fetches the same one, so shutdown tasks from both phases collect in one place.
            ShutdownContext shutdown = (ShutdownContext) context.getValue(ShutdownContext.class.getName());
            ArcRecorder arc = new ArcRecorder();
            // Stored before any task deploys, so each later task that reads proxykey163 finds it.
            context.putValue("proxykey163", arc.initBeanContainer(arc.getContainer(shutdown), List.of()));
            new UndertowBuildStep$servletContextBean_1962634234().deploy(context);
            new UndertowBuildStep$build955877346().deploy(context);
        } catch (Throwable t) {
            ApplicationStateNotification.notifyStartupFailed(t);
            context.close();
            // Throwing from a static initializer surfaces as ExceptionInInitializerError, and
            // every later use of the class fails with NoClassDefFoundError.
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    @Override
    protected final void doStart(String[] args) {
        Timing.mainStarted();
        StartupContext context = STARTUP_CONTEXT;
        context.setCommandLineArguments(args);
        try {
            // Fills the run-time Config roots; every run-time Config field read below is null
            // until this has run.
            Config.readConfig();
            ShutdownContext shutdown = (ShutdownContext) context.getValue(ShutdownContext.class.getName());
            new LoggingSetupRecorder().initializeLogging(Config.LogConfig, Config.LogBuildTimeConfig,
                    Config.ConsoleRuntimeConfig, false, new RuntimeValue<>(Optional.empty()), List.of(), List.of(),
                    List.of(), new RuntimeValue<>(Optional.empty()), LaunchMode.NORMAL);
            VertxCoreRecorder vertxCore = new VertxCoreRecorder();
            new BlockingOperationRecorder().control(List.of(vertxCore.detector()));
            // The executor is built from the Vert.x recorder's thread factory and context handler.
            // It is then handed both to ArC and to configureVertx, so it must exist before either
            // call.
            ExecutorService executor = new ExecutorRecorder().setupRunTime(shutdown, Config.ThreadPoolConfig,
                    LaunchMode.NORMAL, vertxCore.createThreadFactory(LaunchMode.NORMAL),
                    vertxCore.executionContextHandler());
            context.putValue("proxykey35", executor);
            new ArcRecorder().initExecutor(executor);
            context.putValue("proxykey49", vertxCore.configureVertx(Config.VertxConfiguration, LaunchMode.NORMAL,
                    shutdown, new ArrayList<>(), executor));
            context.putValue("proxykey21", vertxCore.calculateEventLoopThreads(Config.VertxConfiguration));
            // null unless quarkus.http.cors is true
            context.putValue("proxykey27", new CORSRecorder().corsHandler(Config.HttpConfiguration_2));
            // The Swagger UI files go into a fresh temporary directory. The shutdown task removes
            // it, and the handler serves it by its absolute path.
            Path swaggerUi = OpenApiResources.prepareSwaggerUi("/q/openapi", "/swagger-ui.html");
            shutdown.addShutdownTask(() -> deleteTree(swaggerUi));
            context.putValue("proxykey64", new SwaggerUiRecorder().handler(swaggerUi.toAbsolutePath().toString(),
                    "/swagger-ui.html", Config.SwaggerUiRuntimeConfig));
            OpenApiRecorder openApi = new OpenApiRecorder();
            openApi.classLoaderHack();
            context.putValue("proxykey114", openApi.handler(Config.OpenApiRuntimeConfig, Config.HttpConfiguration_2));
            // Hibernate starts before any of the tasks below deploy, so the controllers already
            // hold a session factory when the socket opens.
            HibernateBootstrap.start(shutdown);

            // Each task reads keys stored by the puts above or by the tasks before it, so this
            // order cannot be changed freely; proxykey183, read just after, is one such key.
            new VertxProcessor$build609260703().deploy(context);
            new VertxHttpProcessor$preinitializeRouter_1141331088().deploy(context);
            new VertxHttpProcessor$initializeRouter1092737031().deploy(context);
            new UndertowBuildStep$boot_1508904132().deploy(context);
            new VertxHttpProcessor$finalizeRouter748574549().deploy(context);
            new VertxHttpProcessor$openSocket_2064782366().deploy(context);
            // the graceful-shutdown filter that finalizeRouter made is the one shutdown listener
            new ShutdownRecorder().setListeners(List.of((ShutdownListener) context.getValue("proxykey183")),
                    Config.ShutdownConfig);
            new ArcRecorder().handleLifecycleEvents(shutdown, LaunchMode.NORMAL, false);
            Timing.printStartupTime(getName(), "1.0", "2.4.2.Final",
                    "cdi, hibernate-orm, resteasy, resteasy-jackson, servlet, smallrye-openapi, swagger-ui, vertx",
                    ProfileManager.getActiveProfile(), false, false);
        } catch (Throwable t) {
            context.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    @Override
    protected final void doStop() {
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "employee-rostering";
    }

    private static void deleteTree(Path directory) {
        // Reverse sorting puts every path after its children, e.g. dir/index.html before dir, so
        // each directory is already empty when it is deleted. Failed deletes and walk errors are
        // ignored.
        try (Stream<Path> files = Files.walk(directory)) {
            files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
        } catch (IOException ignored) {
        }
    }
}
