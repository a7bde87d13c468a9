/*
 * Builds the Undertow servlet deployment at startup and boots its servlet container, putting each
 * handle into the StartupContext under a proxykey string so that later tasks can fetch it. deploy
 * records the step name and gives a fresh locals array to deploy_0. deploy_0 fills a set of known
 * file paths and a set of known directories, creates the deployment, and registers two filters
 * with their mappings, several init parameters and a listener. It then boots the container. The
 * deployment handle is stored under proxykey170 and read back for every later call. The booted
 * result is stored under proxykey177, which the boot task reads as its DeploymentManager. The bean
 * container comes from proxykey163, so this task has to run after whichever task stores that key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.servlet.DispatcherType;

/**
 * Implements StartupTask so that startup can call deploy with the shared StartupContext. The class
 * holds no fields, so all state lives either in that context or in the locals array of a single
 * deploy call.
 */
public class UndertowBuildStep$build955877346 implements StartupTask {
    public void deploy(final StartupContext startupContext) {
        // The step name is set on the context before any recorder call runs, so it is already in
        // place while deploy_0 works.
        startupContext.setCurrentBuildStepName("UndertowBuildStep.build");
        // The five slots are indices 0 to 4. Slot 0 holds the recorder, slots 1 and 2 both refer
        // to the known-file set, and slots 3 and 4 both refer to the known-directory set. A new
        // array is made on each call, so nothing carries over from an earlier run.
        deploy_0(startupContext, new Object[5]);
    }

    public void deploy_0(final StartupContext startupContext, Object[] locals) {
                // One try block covers every step, so any throwable reaches the single handler at
                // the end. That includes a ClassNotFoundException from Class.forName, an
                // IllegalArgumentException from an enum valueOf with a bad name, and any failure
                // inside a recorder call. The statements run strictly in order, because each later
                // call reads a context value that an earlier statement in this method stored.
                try {
                    // Collects the relative paths of the static resources as string literals in a
                    // HashSet. Lookups by path are constant time on average, and a repeated
                    // literal would be stored only once. The order of the adds has no meaning,
                    // because a HashSet keeps no order. Adding or removing a resource means adding
                    // or removing its path string here, and keeping the directory set below
                    // consistent with it.
                    locals[1] = new HashSet<>();
                    ((Collection)locals[1]).add("static/media/pfbg_768@2x.0099dea3.jpg");
                    ((Collection)locals[1]).add("static/media/overpass-bold-italic.c0b5bb3c.woff");
                    ((Collection)locals[1]).add("static/media/RedHatText-Medium.1859370a.eot");
                    ((Collection)locals[1]).add("openapi-ui/theme-newspaper.css");
                    ((Collection)locals[1]).add("assets/translations/cmn/ScoreDisplay.yaml");
                    ((Collection)locals[1]).add("openapi-ui/theme-feeling-blue.css");
                    ((Collection)locals[1]).add("openapi-ui/swagger-ui-standalone-preset.js.map");
                    ((Collection)locals[1]).add("static/media/RedHatDisplay-Regular.3c2eb037.woff");
                    ((Collection)locals[1]).add("static/media/overpass-heavy.196bf61d.ttf");
                    ((Collection)locals[1]).add("assets/translations/cmn/ServerSideException.yaml");
                    ((Collection)locals[1]).add("static/media/pficon.f69d23d9.woff");
                    ((Collection)locals[1]).add("static/media/overpass-semibold-italic.4e4b8fd4.ttf");
                    ((Collection)locals[1]).add("service-worker.js");
                    ((Collection)locals[1]).add("assets/translations/en/SpotsPage.yaml");
                    ((Collection)locals[1]).add("static/js/2.efc9aa49.chunk.js");
                    ((Collection)locals[1]).add("static/media/overpass-extralight.7a42efd1.ttf");
                    ((Collection)locals[1]).add("static/media/overpass-thin.94f49172.woff");
                    ((Collection)locals[1]).add("static/media/overpass-italic.6a8cb294.eot");
                    ((Collection)locals[1]).add("static/media/overpass-mono-bold.75f6145e.woff");
                    ((Collection)locals[1]).add("static/media/overpass-light-italic.df98f835.ttf");
                    ((Collection)locals[1]).add("static/media/overpass-bold.d031db25.woff2");
                    ((Collection)locals[1]).add("openapi-ui/style.css");
                    ((Collection)locals[1]).add("static/media/overpass-mono-regular.96c8503e.eot");
                    ((Collection)locals[1]).add("assets/translations/cmn/NewTenantFormModal.yaml");
                    ((Collection)locals[1]).add("static/media/overpass-extrabold-italic.cd4ba352.woff2");
                    ((Collection)locals[1]).add("static/js/main.84299f00.chunk.js.map");
                    ((Collection)locals[1]).add("asset-manifest.json");
                    ((Collection)locals[1]).add("static/media/overpass-bold-italic.a3014aca.woff2");
                    ((Collection)locals[1]).add("static/media/overpass-regular.f3dbad81.ttf");
                    ((Collection)locals[1]).add("assets/translations/en/Navigation.yaml");
                    ((Collection)locals[1]).add("static/media/overpass-light.f3914c0c.ttf");
                    ((Collection)locals[1]).add("static/js/runtime-main.cf8c75f0.js");
                    ((Collection)locals[1]).add("assets/translations/en/Alerts.yaml");
                    ((Collection)locals[1]).add("template/index.html");
                    ((Collection)locals[1]).add("assets/translations/en/ConnectionStatus.yaml");
                    ((Collection)locals[1]).add("assets/translations/cmn/FilterComponent.yaml");
                    ((Collection)locals[1]).add("static/media/overpass-mono-light.326c58fb.eot");
                    ((Collection)locals[1]).add("assets/translations/en/ShiftEvent.yaml");
                    ((Collection)locals[1]).add("static/media/overpass-semibold-italic.d91e16a1.woff2");
                    ((Collection)locals[1]).add("static/media/RedHatDisplay-Bold.b72e57f1.eot");
                    ((Collection)locals[1]).add("static/media/overpass-mono-semibold.404c69d4.woff");
                    ((Collection)locals[1]).add("static/media/overpass-thin.964a9d1d.eot");
                    ((Collection)locals[1]).add("static/media/overpass-extralight-italic.85914371.woff2");
                    ((Collection)locals[1]).add("assets/translations/cmn/Navigation.yaml");
                    ((Collection)locals[1]).add("static/media/overpass-mono-light.3be32ac5.ttf");
                    ((Collection)locals[1]).add("static/media/pfbg_992@2x.1423e11e.jpg");
                    ((Collection)locals[1]).add("openapi-ui/logo.png");
                    ((Collection)locals[1]).add("static/media/RedHatDisplay-Medium.f656301e.woff");
                    ((Collection)locals[1]).add("static/js/main.84299f00.chunk.js");
                    ((Collection)locals[1]).add("static/media/RedHatDisplay-Bold.ef99e280.woff");
                    ((Collection)locals[1]).add("static/media/overpass-semibold-italic.73eb8e6d.eot");
                    ((Collection)locals[1]).add("assets/translations/en/Common.yaml");
                    ((Collection)locals[1]).add("openapi-ui/theme-material.css");
                    ((Collection)locals[1]).add("static/media/overpass-italic.5f705c0e.ttf");
                    ((Collection)locals[1]).add("static/media/overpass-heavy.7fe4082d.eot");
                    ((Collection)locals[1]).add("static/media/overpass-mono-regular.88c46de6.ttf");
                    ((Collection)locals[1]).add("static/media/pfbg_768.c9839717.jpg");
                    ((Collection)locals[1]).add("static/media/overpass-heavy.33b983b6.woff2");
                    ((Collection)locals[1]).add("static/media/overpass-mono-semibold.3eade9d0.ttf");
                    ((Collection)locals[1]).add("static/css/2.9428b750.chunk.css");
                    ((Collection)locals[1]).add("static/media/overpass-extrabold-italic.83caef4a.woff");
                    ((Collection)locals[1]).add("static/media/overpass-extralight.453031be.eot");
                    ((Collection)locals[1]).add("assets/translations/en/EditShiftTemplateModal.yaml");
                    ((Collection)locals[1]).add("static/media/RedHatDisplay-Medium.ef5f146c.eot");
                    ((Collection)locals[1]).add("static/media/overpass-regular.02d9e0ef.woff2");
                    ((Collection)locals[1]).add("assets/translations/en/ServerSideException.yaml");
                    ((Collection)locals[1]).add("openapi-ui/theme-outline.css");
                    ((Collection)locals[1]).add("static/media/overpass-mono-bold.433b5c73.eot");
                    ((Collection)locals[1]).add("static/media/overpass-heavy-italic.9a846a97.woff");
                    ((Collection)locals[1]).add("assets/translations/en/EditAvailabilityModal.yaml");
                    ((Collection)locals[1]).add("assets/translations/cmn/Alerts.yaml");
                    ((Collection)locals[1]).add("static/media/overpass-bold-italic.ad84fcd4.eot");
                    ((Collection)locals[1]).add("assets/translations/cmn/SpotsPage.yaml");
                    ((Collection)locals[1]).add("static/media/overpass-extralight.86fd9ea3.woff");
                    ((Collection)locals[1]).add("assets/translations/en/FilterComponent.yaml");
                    ((Collection)locals[1]).add("static/media/overpass-italic.f45ba39e.woff2");
                    ((Collection)locals[1]).add("static/media/overpass-extrabold.5174bc0e.ttf");
                    ((Collection)locals[1]).add("static/media/pfbg_576@2x.b48e77bc.jpg");
                    ((Collection)locals[1]).add("assets/translations/en/RotationPage.yaml");
                    ((Collection)locals[1]).add("static/media/overpass-light-italic.5b90b726.woff");
                    ((Collection)locals[1]).add("static/media/RedHatText-Regular.4202115c.woff");
                    ((Collection)locals[1]).add("openapi-ui/swagger-ui-bundle.js");
                    ((Collection)locals[1]).add("static/media/overpass-semibold-italic.e244fb96.woff");
                    ((Collection)locals[1]).add("static/media/overpass-thin.69bb205a.ttf");
                    ((Collection)locals[1]).add("static/media/overpass-light-italic.6715ec5e.woff2");
                    ((Collection)locals[1]).add("openapi-ui/swagger-ui.css.map");
                    ((Collection)locals[1]).add("assets/translations/cmn/ShiftRosterPage.yaml");
                    ((Collection)locals[1]).add("static/media/RedHatDisplay-Regular.93ba369e.eot");
                    ((Collection)locals[1]).add("openapi-ui/swagger-ui.css");
                    ((Collection)locals[1]).add("static/js/2.efc9aa49.chunk.js.LICENSE.txt");
                    ((Collection)locals[1]).add("static/media/overpass-heavy-italic.fc408a5c.ttf");
                    ((Collection)locals[1]).add("openapi-ui/theme-muted.css");
                    ((Collection)locals[1]).add("static/media/overpass-extrabold.b184d3d7.eot");
                    ((Collection)locals[1]).add("static/media/overpass-italic.0010a44b.woff");
                    ((Collection)locals[1]).add("static/css/main.95e6ca14.chunk.css.map");
                    ((Collection)locals[1]).add("static/media/pficon.2c4dad0b.svg");
                    ((Collection)locals[1]).add("openapi-ui/favicon.ico");
                    ((Collection)locals[1]).add("static/media/pficon.ecd431f0.woff2");
                    ((Collection)locals[1]).add("assets/translations/en/ExportScheduleModal.yaml");
                    ((Collection)locals[1]).add("static/media/overpass-semibold.5ee7acc2.eot");
                    ((Collection)locals[1]).add("static/media/overpass-light.b065f905.eot");
                    ((Collection)locals[1]).add("assets/translations/en/EmployeesPage.yaml");
                    ((Collection)locals[1]).add("assets/translations/cmn/AvailabilityRosterPage.yaml");
                    ((Collection)locals[1]).add("assets/translations/cmn/ContractsPage.yaml");
                    ((Collection)locals[1]).add("static/media/overpass-extralight-italic.07d68df8.ttf");
                    ((Collection)locals[1]).add("assets/translations/en/AdminPage.yaml");
                    ((Collection)locals[1]).add("assets/translations/cmn/ShiftEvent.yaml");
                    ((Collection)locals[1]).add("openapi-ui/swagger-ui-bundle.js.map");
                    ((Collection)locals[1]).add("index.html");
                    ((Collection)locals[1]).add("static/media/overpass-bold-italic.a7525e62.ttf");
                    ((Collection)locals[1]).add("static/media/overpass-light-italic.14564a08.eot");
                    ((Collection)locals[1]).add("openapi-ui/index.html");
                    ((Collection)locals[1]).add("static/media/pfbg_576.85341a9c.jpg");
                    ((Collection)locals[1]).add("static/media/overpass-heavy.42aa590b.woff");
                    ((Collection)locals[1]).add("static/js/2.efc9aa49.chunk.js.map");
                    ((Collection)locals[1]).add("assets/translations/en/ScoreDisplay.yaml");
                    ((Collection)locals[1]).add("assets/translations/en/SkillsPage.yaml");
                    ((Collection)locals[1]).add("assets/translations/en/EditShiftModal.yaml");
                    ((Collection)locals[1]).add("static/css/main.95e6ca14.chunk.css");
                    ((Collection)locals[1]).add("static/media/overpass-extrabold-italic.1120bb04.ttf");
                    ((Collection)locals[1]).add("assets/translations/en/NewTenantFormModal.yaml");
                    ((Collection)locals[1]).add("openapi-ui/oauth2-redirect.html");
                    ((Collection)locals[1]).add("static/media/overpass-semibold.aabbde80.ttf");
                    ((Collection)locals[1]).add("assets/translations/en/ProvisionShiftsModal.yaml");
                    ((Collection)locals[1]).add("static/media/overpass-mono-bold.525102cd.ttf");
                    ((Collection)locals[1]).add("static/media/overpass-mono-semibold.b430c0bc.eot");
                    ((Collection)locals[1]).add("static/media/pfbg_2000.4f598944.jpg");
                    ((Collection)locals[1]).add("static/media/overpass-light.c97e1959.woff2");
                    ((Collection)locals[1]).add("static/media/overpass-thin-italic.16380cc4.woff2");
                    ((Collection)locals[1]).add("assets/translations/en/AvailabilityRosterPage.yaml");
                    ((Collection)locals[1]).add("static/media/RedHatText-Regular.74d94f03.eot");
                    ((Collection)locals[1]).add("static/css/2.9428b750.chunk.css.map");
                    ((Collection)locals[1]).add("assets/translations/cmn/EditAvailabilityModal.yaml");
                    ((Collection)locals[1]).add("static/media/pficon.d5a7c121.eot");
                    ((Collection)locals[1]).add("static/media/overpass-extrabold-italic.0e4f5b12.eot");
                    ((Collection)locals[1]).add("assets/translations/en/ConfirmDialog.yaml");
                    ((Collection)locals[1]).add("static/media/RedHatText-Medium.ed5d521b.woff");
                    ((Collection)locals[1]).add("assets/translations/cmn/RotationPage.yaml");
                    ((Collection)locals[1]).add("static/media/overpass-extralight.c5791995.woff2");
                    ((Collection)locals[1]).add("static/media/overpass-mono-regular.cf00f67f.woff");
                    ((Collection)locals[1]).add("assets/translations/en/ShiftRosterPage.yaml");
                    ((Collection)locals[1]).add("static/media/overpass-extralight-italic.b4ac9dd8.woff");
                    ((Collection)locals[1]).add("static/media/overpass-heavy-italic.77a29c6c.woff2");
                    ((Collection)locals[1]).add("favicon.ico");
                    ((Collection)locals[1]).add("openapi-ui/theme-monokai.css");
                    ((Collection)locals[1]).add("static/media/overpass-extrabold.6e768ba3.woff2");
                    ((Collection)locals[1]).add("static/media/overpass-thin.8c022f6d.woff2");
                    ((Collection)locals[1]).add("assets/images/optaPlannerLogoDarkBackground200px.png");
                    ((Collection)locals[1]).add("static/media/overpass-thin-italic.2ad7b693.ttf");
                    ((Collection)locals[1]).add("static/js/runtime-main.cf8c75f0.js.map");
                    ((Collection)locals[1]).add("static/media/overpass-regular.7b93997b.woff");
                    ((Collection)locals[1]).add("assets/translations/en/ContractsPage.yaml");
                    ((Collection)locals[1]).add("assets/translations/en/EmployeeStub.yaml");
                    ((Collection)locals[1]).add("openapi-ui/swagger-ui-standalone-preset.js");
                    ((Collection)locals[1]).add("static/media/overpass-mono-regular.052fe015.woff2");
                    ((Collection)locals[1]).add("static/media/pfbg_1200.04bbcd23.jpg");
                    ((Collection)locals[1]).add("openapi-ui/theme-flattop.css");
                    ((Collection)locals[1]).add("static/media/overpass-regular.7053cc87.eot");
                    ((Collection)locals[1]).add("assets/translations/cmn/EditShiftModal.yaml");
                    ((Collection)locals[1]).add("static/media/overpass-extrabold.1168ce1e.woff");
                    ((Collection)locals[1]).add("static/media/overpass-mono-bold.6cb4a77b.woff2");
                    ((Collection)locals[1]).add("static/media/overpass-semibold.ec228a39.woff");
                    ((Collection)locals[1]).add("precache-manifest.48310c76a15d3563c6ed7610b3f66e49.js");
                    ((Collection)locals[1]).add("static/media/overpass-mono-light.d34d136b.woff2");
                    ((Collection)locals[1]).add("static/media/overpass-semibold.ca834120.woff2");
                    ((Collection)locals[1]).add("static/media/overpass-thin-italic.a452cd38.eot");
                    ((Collection)locals[1]).add("static/media/overpass-light.3875601d.woff");
                    ((Collection)locals[1]).add("static/media/overpass-thin-italic.849bc426.woff");
                    ((Collection)locals[1]).add("static/media/overpass-bold.1be69fa3.eot");
                    ((Collection)locals[1]).add("static/media/overpass-mono-semibold.b199b8f9.woff2");
                    ((Collection)locals[1]).add("assets/translations/cmn/Common.yaml");
                    ((Collection)locals[1]).add("assets/translations/cmn/EmployeesPage.yaml");
                    ((Collection)locals[1]).add("static/media/overpass-extralight-italic.5a7110dd.eot");
                    ((Collection)locals[1]).add("assets/translations/cmn/EditShiftTemplateModal.yaml");
                    ((Collection)locals[1]).add("manifest.json");
                    ((Collection)locals[1]).add("assets/translations/en/SeatJigsaw.yaml");
                    ((Collection)locals[1]).add("static/media/overpass-bold.03f13d81.ttf");
                    ((Collection)locals[1]).add("static/media/pficon.55a82a2f.ttf");
                    ((Collection)locals[1]).add("static/media/overpass-heavy-italic.e171c10c.eot");
                    ((Collection)locals[1]).add("static/media/overpass-mono-light.773ec666.woff");
                    ((Collection)locals[1]).add("static/media/overpass-bold.c6179bc8.woff");
                    // Slot 2 becomes a second reference to the same set, not a copy, so
                    // createDeployment receives exactly the set filled above.
                    locals[2] = locals[1];
                    // Collects the directories that hold the listed files. Each listed path that
                    // contains a slash has its parent directory and every ancestor of that
                    // directory in this set. For example, assets/translations/en/Alerts.yaml
                    // brings in assets/translations/en, assets/translations and assets, and
                    // static/media/pficon.2c4dad0b.svg brings in static/media and static. A new
                    // file in a new folder needs that folder, and any missing ancestors, added
                    // here too.
                    locals[3] = new HashSet<>();
                    ((Collection)locals[3]).add("");
                    ((Collection)locals[3]).add("static/js");
                    ((Collection)locals[3]).add("template");
                    ((Collection)locals[3]).add("static");
                    ((Collection)locals[3]).add("assets");
                    ((Collection)locals[3]).add("assets/images");
                    ((Collection)locals[3]).add("static/media");
                    ((Collection)locals[3]).add("assets/translations/en");
                    ((Collection)locals[3]).add("static/css");
                    ((Collection)locals[3]).add("openapi-ui");
                    ((Collection)locals[3]).add("assets/translations");
                    ((Collection)locals[3]).add("assets/translations/cmn");
                    // Slot 4 refers to the same directory set, just as slot 2 does for the file
                    // set.
                    locals[4] = locals[3];
                    // One recorder instance serves every call below. Each registration re-reads
                    // the deployment from proxykey170 in the context instead of keeping a local
                    // reference, so the deployment has to be stored before the first registration.
                    locals[0] = new UndertowDeploymentRecorder();
                    // Creates the deployment from the name "test", the file and directory sets,
                    // launch mode NORMAL (parsed with LaunchMode.valueOf), the shutdown context,
                    // the literals "/" and "UTF-8", three nulls and true. The shutdown context is
                    // read under the fully qualified ShutdownContext class name as its key. The
                    // returned RuntimeValue is stored under proxykey170, and every statement below
                    // depends on that entry.
                    startupContext.putValue("proxykey170", ((UndertowDeploymentRecorder)locals[0]).createDeployment("test", (Set)locals[2], (Set)locals[4], LaunchMode.valueOf("NORMAL"), (ShutdownContext)startupContext.getValue("io.quarkus.runtime.ShutdownContext"), "/", "UTF-8", null, null, true, null));
                    startupContext.putValue("proxykey172", ((UndertowDeploymentRecorder)locals[0]).registerFilter((RuntimeValue)startupContext.getValue("proxykey170"), "org.bravotia.employeerostering.standalone.WebConfig", Class.forName("org.bravotia.employeerostering.standalone.WebConfig",true,Thread.currentThread().getContextClassLoader()), false, (BeanContainer)startupContext.getValue("proxykey163"), null));
                    {
                        ((UndertowDeploymentRecorder)locals[0]).addFilterURLMapping((RuntimeValue)startupContext.getValue("proxykey170"), "org.bravotia.employeerostering.standalone.WebConfig", "/*", DispatcherType.valueOf("REQUEST"));
                    }
                    // Registers ResteasyFilter under the name "javax.ws.rs.core.Application", with
                    // true where WebConfig passed false, and stores the result under proxykey174.
                    // Three mappings then bind the filter to the servlet named "default", one each
                    // for REQUEST, FORWARD and INCLUDE dispatches. The servlet init parameters
                    // that follow pass RESTEasy settings as plain strings: a comma-separated list
                    // of provider classes, the comma-separated resource controller classes,
                    // "false" for built-in providers, the mapping prefix "/", and one unwrapped
                    // exception type. The last call registers HttpSessionContext as a listener,
                    // with the bean container.
                    startupContext.putValue("proxykey174", ((UndertowDeploymentRecorder)locals[0]).registerFilter((RuntimeValue)startupContext.getValue("proxykey170"), "javax.ws.rs.core.Application", Class.forName("io.quarkus.resteasy.runtime.ResteasyFilter",true,Thread.currentThread().getContextClassLoader()), true, (BeanContainer)startupContext.getValue("proxykey163"), null));
                    {
                        ((UndertowDeploymentRecorder)locals[0]).addFilterServletNameMapping((RuntimeValue)startupContext.getValue("proxykey170"), "javax.ws.rs.core.Application", "default", DispatcherType.valueOf("REQUEST"));
                    }
                    {
                        ((UndertowDeploymentRecorder)locals[0]).addFilterServletNameMapping((RuntimeValue)startupContext.getValue("proxykey170"), "javax.ws.rs.core.Application", "default", DispatcherType.valueOf("FORWARD"));
                    }
                    {
                        ((UndertowDeploymentRecorder)locals[0]).addFilterServletNameMapping((RuntimeValue)startupContext.getValue("proxykey170"), "javax.ws.rs.core.Application", "default", DispatcherType.valueOf("INCLUDE"));
                    }
                    {
                        ((UndertowDeploymentRecorder)locals[0]).addServletInitParameter((RuntimeValue)startupContext.getValue("proxykey170"), "resteasy.injector.factory", "io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
                    }
                    {
                        ((UndertowDeploymentRecorder)locals[0]).addServletInitParameter((RuntimeValue)startupContext.getValue("proxykey170"), "resteasy.providers", "io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyViolationExceptionMapper,org.jboss.resteasy.plugins.providers.multipart.MultipartFormDataReader,io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver,org.jboss.resteasy.plugins.providers.DefaultTextPlain,io.quarkus.resteasy.multipart.runtime.MultipartInputPartConfigContainerRequestFilter,io.quarkus.resteasy.runtime.vertx.JsonObjectWriter,org.jboss.resteasy.plugins.providers.ReactiveStreamProvider,org.jboss.resteasy.plugins.interceptors.CacheControlFeature,org.jboss.resteasy.plugins.interceptors.ServerContentEncodingAnnotationFeature,org.jboss.resteasy.plugins.providers.multipart.MultipartFormAnnotationReader,org.jboss.resteasy.plugins.providers.CompletionStageProvider,org.jboss.resteasy.plugins.interceptors.ClientContentEncodingAnnotationFeature,io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper,org.jboss.resteasy.plugins.providers.DefaultNumberWriter,org.jboss.resteasy.plugins.providers.jackson.ResteasyJackson2Provider,org.jboss.resteasy.plugins.providers.multipart.MimeMultipartProvider,org.jboss.resteasy.plugins.providers.jackson.UnrecognizedPropertyExceptionHandler,io.quarkus.resteasy.common.runtime.jackson.QuarkusJacksonSerializer,io.quarkus.resteasy.runtime.vertx.JsonArrayReader,io.quarkus.resteasy.runtime.vertx.JsonObjectReader,org.jboss.resteasy.plugins.providers.multipart.MultipartReader,org.jboss.resteasy.plugins.providers.FileProvider,io.quarkus.resteasy.runtime.ForbiddenExceptionMapper,io.quarkus.resteasy.runtime.CompositeExceptionMapper,org.jboss.resteasy.plugins.interceptors.MessageSanitizerContainerResponseFilter,org.jboss.resteasy.plugins.providers.jackson.PatchMethodFilter,io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper,org.jboss.resteasy.plugins.providers.MultiValuedParamConverterProvider,org.jboss.resteasy.plugins.providers.ByteArrayProvider,org.jboss.resteasy.plugins.providers.DefaultBooleanWriter,org.jboss.resteasy.plugins.providers.StringTextStar,io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper,io.quarkus.resteasy.runtime.vertx.JsonArrayWriter,io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper,org.jboss.resteasy.plugins.providers.StreamingOutputProvider,org.jboss.resteasy.plugins.providers.ReaderProvider,org.jboss.resteasy.plugins.providers.sse.SseEventSinkInterceptor,org.jboss.resteasy.plugins.providers.DataSourceProvider,org.bravotia.employeerostering.BravoTiaExceptionHandler,org.jboss.resteasy.plugins.providers.AsyncStreamingOutputProvider,org.jboss.resteasy.plugins.providers.multipart.ListMultipartReader,org.jboss.resteasy.plugins.providers.FileRangeWriter,org.jboss.resteasy.plugins.providers.multipart.MapMultipartFormDataReader,org.jboss.resteasy.plugins.providers.InputStreamProvider");
                    }
                    {
                        ((UndertowDeploymentRecorder)locals[0]).addServletInitParameter((RuntimeValue)startupContext.getValue("proxykey170"), "resteasy.scanned.resources", "org.bravotia.employeerostering.service.employee.EmployeeController,org.bravotia.employeerostering.service.skill.SkillController,org.bravotia.employeerostering.service.roster.RosterController,org.bravotia.employeerostering.service.shift.ShiftController,org.bravotia.employeerostering.service.admin.AdminController,org.bravotia.employeerostering.service.tenant.TenantController,org.bravotia.employeerostering.service.rotation.RotationController,org.bravotia.employeerostering.service.contract.ContractController,org.bravotia.employeerostering.service.spot.SpotController");
                    }
                    {
                        ((UndertowDeploymentRecorder)locals[0]).addServletInitParameter((RuntimeValue)startupContext.getValue("proxykey170"), "resteasy.use.builtin.providers", "false");
                    }
                    {
                        ((UndertowDeploymentRecorder)locals[0]).addServletInitParameter((RuntimeValue)startupContext.getValue("proxykey170"), "resteasy.servlet.mapping.prefix", "/");
                    }
                    {
                        ((UndertowDeploymentRecorder)locals[0]).addServletInitParameter((RuntimeValue)startupContext.getValue("proxykey170"), "resteasy.unwrapped.exceptions", "io.quarkus.arc.ArcUndeclaredThrowableException");
                    }
                    {
                        ((UndertowDeploymentRecorder)locals[0]).registerListener((RuntimeValue)startupContext.getValue("proxykey170"), Class.forName("io.quarkus.undertow.runtime.HttpSessionContext",true,Thread.currentThread().getContextClassLoader()), (BeanContainer)startupContext.getValue("proxykey163"));
                    }
                    // Runs only after both filters, their mappings, the init parameters and the
                    // listener have been added to the deployment under proxykey170. It passes the
                    // same bean container, launch mode NORMAL and the shutdown context. The result
                    // is stored under proxykey177, which the boot task reads as its
                    // DeploymentManager, so that task must come after this one.
                    startupContext.putValue("proxykey177", ((UndertowDeploymentRecorder)locals[0]).bootServletContainer((RuntimeValue)startupContext.getValue("proxykey170"), (BeanContainer)startupContext.getValue("proxykey163"), LaunchMode.valueOf("NORMAL"), (ShutdownContext)startupContext.getValue("io.quarkus.runtime.ShutdownContext")));
                }catch (final Throwable e) {
                    // sneakyThrow never returns normally; it throws e itself. The throw keyword in
                    // front only lets the compiler see that this path ends. Unlike the boot task,
                    // the original throwable, including any Error or checked exception, leaves
                    // deploy_0 without being wrapped and with its own type and stack trace.
                    throw sneakyThrow(e);
                }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable>java.lang.RuntimeException sneakyThrow(final Throwable exception) throws T {
        // Because of type erasure the cast to T is not checked at run time, so no
        // ClassCastException can occur. The checked-exception rules are satisfied only at compile
        // time.
        throw (T)exception;
    }
}
