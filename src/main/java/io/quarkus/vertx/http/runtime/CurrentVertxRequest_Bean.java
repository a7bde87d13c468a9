/*
 * Describes CurrentVertxRequest to ArC as a request-scoped bean. get always returns the one client
 * proxy made with the bean, and create gives a new CurrentVertxRequest each time the request
 * context asks for one.
 */
package io.quarkus.vertx.http.runtime;

import java.lang.reflect.Type;
import java.util.Set;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

import io.quarkus.arc.InjectableBean;

/** The @RequestScoped CurrentVertxRequest bean; callers get its client proxy. */
public final class CurrentVertxRequest_Bean implements InjectableBean<CurrentVertxRequest> {
    /**
     * Made once per bean and given this bean, so the proxy can resolve the bean's instance in
     * whatever request context is active at each call.
     */
    private final CurrentVertxRequest_ClientProxy proxy = new CurrentVertxRequest_ClientProxy(this);

    @Override
    public String getIdentifier() {
        return "CurrentVertxRequest_Bean";
    }

    @Override
    public Class<?> getBeanClass() {
        return CurrentVertxRequest.class;
    }

    @Override
    public Set<Type> getTypes() {
        return Set.of(CurrentVertxRequest.class, Object.class);
    }

    @Override
    public Class<RequestScoped> getScope() {
        return RequestScoped.class;
    }

    @Override
    public CurrentVertxRequest create(CreationalContext<CurrentVertxRequest> creationalContext) {
        return new CurrentVertxRequest();
    }

    @Override
    public CurrentVertxRequest get(CreationalContext<CurrentVertxRequest> creationalContext) {
        return proxy;
    }
}
