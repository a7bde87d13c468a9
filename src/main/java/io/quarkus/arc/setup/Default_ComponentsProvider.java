/*
 * Registers by hand the beans that the runtime looks up, and hands them to ArC from getComponents
 * with the three other collections empty. Most entries are SingletonBean wrappers around a
 * supplier. The supplier runs only when the singleton is first requested, so it can look up other
 * beans through Arc.container(), as the context resolver does with the ObjectMapper. Two beans
 * have a field set by reflection through inject instead of by field injection.
 */
package io.quarkus.arc.setup;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.jackson.ObjectMapperCustomizer;
import io.quarkus.jackson.runtime.ObjectMapperProducer;
import io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver;
import io.quarkus.resteasy.multipart.runtime.MultipartInputPartConfigContainerRequestFilter;
import io.quarkus.resteasy.multipart.runtime.ResteasyMultipartRuntimeConfig;
import io.quarkus.runner.OpenApiResources;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_Bean;

/**
 * The beans that the Quarkus runtime looks up and that only a build would register. ArC finds
 * this class through META-INF/services/io.quarkus.arc.ComponentsProvider.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        List<InjectableBean<?>> beans = List.of(
                // read by the servlet request scope set-up and by ResteasyFilter
                new CurrentVertxRequest_Bean(),
                // ObjectMapperProducer's result, with the Jackson modules found on the class path
                new SingletonBean<>(ObjectMapper.class, () -> {
                    // The customizers are passed as an Instance, so the producer sees whatever
                    // customizer beans the container holds when this supplier runs.
                    // findAndRegisterModules then adds the Jackson modules that ServiceLoader
                    // finds and returns the same mapper.
                    ObjectMapper mapper = new ObjectMapperProducer().objectMapper(
                            Arc.container().select(ObjectMapperCustomizer.class), Config.JacksonBuildTimeConfig);
                    return mapper.findAndRegisterModules();
                }),
                new SingletonBean<>(QuarkusObjectMapperContextResolver.class,
                        () -> inject(new QuarkusObjectMapperContextResolver(), "objectMapper",
                                Arc.container().instance(ObjectMapper.class).get())),
                // read by OpenApiHandler
                new SingletonBean<>(OpenApiDocumentService.class, OpenApiResources::documentService),
                new SingletonBean<>(ResteasyMultipartRuntimeConfig.class, () -> Config.ResteasyMultipartRuntimeConfig),
                new SingletonBean<>(MultipartInputPartConfigContainerRequestFilter.class,
                        () -> inject(new MultipartInputPartConfigContainerRequestFilter(),
                                "resteasyMultipartConfigInstance",
                                Arc.container().select(ResteasyMultipartRuntimeConfig.class))));
        return new Components(beans, List.of(), List.of(), Map.of());
    }

    // the @Inject field that a generated bean would set
    private static <T> T inject(T target, String field, Object value) {
        try {
            // getDeclaredField searches only the runtime class, so a field inherited from a
            // superclass is not found. That NoSuchFieldException, like a failing set, is rethrown
            // as IllegalStateException. Returning the target lets a supplier create and inject in
            // one expression.
            Field injected = target.getClass().getDeclaredField(field);
            injected.setAccessible(true);
            injected.set(target, value);
            return target;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
