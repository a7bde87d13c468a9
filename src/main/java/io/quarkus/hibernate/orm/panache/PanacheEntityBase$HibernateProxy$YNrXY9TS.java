/*
 * A Hibernate lazy-loading proxy for PanacheEntityBase, built like the PanacheEntity proxy. Each
 * override except the interceptor setter hands its call to
 * ProxyConfiguration.InterceptorDispatcher.intercept. With it go a Method cached at class load,
 * the arguments, a stub matching the return type, and the interceptor field. The interceptor is
 * null until $$_hibernate_set_interceptor stores one, and null is what the dispatcher receives
 * before that. Throwables from the dispatcher propagate unwrapped through rethrow, even though no
 * override declares them.
 */
package io.quarkus.hibernate.orm.panache;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

public class PanacheEntityBase$HibernateProxy$YNrXY9TS
        extends PanacheEntityBase
        implements HibernateProxy, ProxyConfiguration {

    /**
     * Interceptor for this proxy instance; not set in any constructor here, only by the setter
     * below.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * Ten shared handles, one for each forwarded method, fixed once the static block completes.
     */
    private static final Method toStringMethod;
    private static final Method persistMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method persistAndFlushMethod;
    private static final Method equalsMethod;
    private static final Method writeReplaceMethod;
    private static final Method cloneMethod;
    private static final Method hashCodeMethod;
    private static final Method deleteMethod;
    private static final Method isPersistentMethod;

    static {
        try {
            // Unlike the PanacheEntity proxy, toString is looked up on Object, so the dispatcher
            // always receives Object's toString handle.
            toStringMethod = Object.class.getMethod("toString");
            persistMethod = PanacheEntityBase.class.getMethod("persist");
            getHibernateLazyInitializerMethod = HibernateProxy.class
                    .getMethod("getHibernateLazyInitializer");
            persistAndFlushMethod = PanacheEntityBase.class
                    .getMethod("persistAndFlush");
            equalsMethod = Object.class.getMethod("equals", Object.class);
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            // getMethod sees only public members and Object.clone is protected, hence
            // getDeclaredMethod.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            hashCodeMethod = Object.class.getMethod("hashCode");
            deleteMethod = PanacheEntityBase.class.getMethod("delete");
            isPersistentMethod = PanacheEntityBase.class
                    .getMethod("isPersistent");
        } catch (Throwable t) {
            // Written as a throw so the compiler treats this branch as ending abruptly; a lookup
            // failure stops the class from initializing.
            throw rethrow(t);
        }
    }

    public boolean equals(Object other) {
        // The false stub matches the boolean return type; the Boolean cast then unboxes whatever
        // the dispatcher returns.
        return (java.lang.Boolean) intercept$(this, equalsMethod, new Object[] { other },
                        false, $$_hibernate_interceptor);
    }

    public String toString() {
        return (String) intercept$(this,
                toStringMethod, new Object[] {}, null,
                $$_hibernate_interceptor);
    }

    public int hashCode() {
        // For int, the stub is 0; the cast goes through Integer and unboxes the result.
        return (int) intercept$(this, hashCodeMethod, new Object[] {}, 0,
                        $$_hibernate_interceptor);
    }

    protected Object clone() throws CloneNotSupportedException {
        return intercept$(this,
                cloneMethod, new Object[] {}, null, $$_hibernate_interceptor);
    }

    public void delete() {
        // Void methods pass a null stub and ignore the dispatcher's return value.
        intercept$(this, deleteMethod,
                new Object[] {}, null, $$_hibernate_interceptor);
    }

    public void persistAndFlush() {
        intercept$(this,
                persistAndFlushMethod, new Object[] {}, null,
                $$_hibernate_interceptor);
    }

    public void persist() {
        intercept$(this, persistMethod,
                new Object[] {}, null, $$_hibernate_interceptor);
    }

    public boolean isPersistent() {
        return (java.lang.Boolean) intercept$(this, isPersistentMethod, new Object[] {}, false,
                        $$_hibernate_interceptor);
    }

    public Object writeReplace() {
        return intercept$(this,
                writeReplaceMethod, new Object[] {}, null,
                $$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer) intercept$(this, getHibernateLazyInitializerMethod,
                        new Object[] {}, null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_set_interceptor(
            ProxyConfiguration.Interceptor interceptor) {
        // Stores the interceptor that every later forwarded call on this instance passes to the
        // dispatcher.
        this.$$_hibernate_interceptor = interceptor;
    }

    // Throws the given throwable without declaring it as checked
    private static <CE extends Throwable> RuntimeException rethrow(
            Throwable thrown) throws CE {
        // The type parameter is erased, so this cast is unchecked and the same throwable object is
        // rethrown; the declared return value is never produced.
        throw (CE) thrown;
    }

    // InterceptorDispatcher.intercept declares Throwable; the rethrow helper passes it on unchanged.
    private static Object intercept$(Object self, Method method, Object[] args, Object stub, ProxyConfiguration.Interceptor interceptor) {
        try {
            // Each call passes this proxy as self and a new argument array, which holds one
            // element for equals and none for the other methods.
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, method, args, stub, interceptor);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
