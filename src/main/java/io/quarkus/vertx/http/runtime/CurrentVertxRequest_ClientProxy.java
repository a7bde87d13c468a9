/*
 * Stands in for CurrentVertxRequest wherever it is injected. Each overridden method calls
 * delegate, which fetches the instance for this bean from the request context active at that
 * moment, creating it there on first use, and forwards the call. One proxy therefore serves every
 * request, since it keeps no request's instance in a field.
 */
package io.quarkus.vertx.http.runtime;

import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.RequestScoped;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.ext.web.RoutingContext;

/** Every call goes to the instance of the request context that is active on the calling thread. */
final class CurrentVertxRequest_ClientProxy extends CurrentVertxRequest implements ClientProxy {
    private final CurrentVertxRequest_Bean bean;

    CurrentVertxRequest_ClientProxy(CurrentVertxRequest_Bean bean) {
        this.bean = bean;
    }

    private CurrentVertxRequest delegate() {
        InjectableContext context = Arc.container().getActiveContext(RequestScoped.class);
        // With no active request context, e.g. on a thread outside request handling, every call
        // fails with ContextNotActiveException rather than returning null.
        if (context == null) {
            throw new ContextNotActiveException("RequestScoped context is not active");
        }
        return context.get(bean, new CreationalContextImpl<>(bean));
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    @Override
    public InjectableBean<?> arc_bean() {
        return bean;
    }

    @Override
    public RoutingContext getCurrent() {
        return delegate().getCurrent();
    }

    @Override
    public CurrentVertxRequest setCurrent(RoutingContext current) {
        // Returns what the underlying instance returns, so a chained call goes on with the
        // contextual instance rather than with this proxy.
        return delegate().setCurrent(current);
    }

    @Override
    public CurrentVertxRequest setCurrent(RoutingContext current, Object otherHttpContextObject) {
        return delegate().setCurrent(current, otherHttpContextObject);
    }

    @Override
    public Object getOtherHttpContextObject() {
        return delegate().getOtherHttpContextObject();
    }

    @Override
    public void setOtherHttpContextObject(Object otherHttpContextObject) {
        delegate().setOtherHttpContextObject(otherHttpContextObject);
    }
}
