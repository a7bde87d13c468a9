/*
 * A Hibernate lazy-loading proxy for PanacheEntity. Every public or protected override except the
 * interceptor setter sends its call to ProxyConfiguration.InterceptorDispatcher.intercept, passing
 * a cached Method, the call's arguments, a stub value and the interceptor field. The static block
 * resolves those ten Method objects once, when the class loads. The interceptor field is null
 * until $$_hibernate_set_interceptor runs, and calls made before then pass null to the dispatcher.
 * Any throwable from the dispatcher reaches the caller unchanged through rethrow.
 */
package io.quarkus.hibernate.orm.panache;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

public class PanacheEntity$HibernateProxy$Y6TrD2el extends PanacheEntity
        implements HibernateProxy, ProxyConfiguration {

    /**
     * Per-instance interceptor, read afresh on each forwarded call; it is null until the setter
     * runs.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * These ten handles are shared by all instances, one for each forwarded method, and are
     * assigned only in the static block.
     */
    private static final Method persistMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method toStringMethod;
    private static final Method persistAndFlushMethod;
    private static final Method equalsMethod;
    private static final Method writeReplaceMethod;
    private static final Method cloneMethod;
    private static final Method hashCodeMethod;
    private static final Method deleteMethod;
    private static final Method isPersistentMethod;

    static {
        try {
            persistMethod = PanacheEntityBase.class.getMethod("persist");
            getHibernateLazyInitializerMethod = HibernateProxy.class
                    .getMethod("getHibernateLazyInitializer");
            // toString is resolved through PanacheEntity rather than Object, so the handle is
            // PanacheEntity's own public toString if it declares one, otherwise Object's.
            toStringMethod = PanacheEntity.class.getMethod("toString");
            persistAndFlushMethod = PanacheEntityBase.class
                    .getMethod("persistAndFlush");
            equalsMethod = Object.class.getMethod("equals", Object.class);
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            // clone is protected on Object and getMethod finds only public methods, so
            // getDeclaredMethod is needed here.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            hashCodeMethod = Object.class.getMethod("hashCode");
            deleteMethod = PanacheEntityBase.class.getMethod("delete");
            isPersistentMethod = PanacheEntityBase.class
                    .getMethod("isPersistent");
        } catch (Throwable t) {
            // Because rethrow returns RuntimeException, this can be a throw statement, so the
            // compiler accepts that the final fields are unassigned on this path. A failed lookup
            // makes the class fail to initialize.
            throw rethrow(t);
        }
    }

    public boolean equals(Object other) {
        // Stub values follow the return type: false for boolean, 0 for int, and null for object
        // and void methods. The cast unboxes the dispatcher's result.
        return (java.lang.Boolean) intercept$(this, equalsMethod, new Object[] { other },
                        false, $$_hibernate_interceptor);
    }

    public int hashCode() {
        return (int) intercept$(this, hashCodeMethod, new Object[] {}, 0,
                        $$_hibernate_interceptor);
    }

    protected Object clone() throws CloneNotSupportedException {
        return intercept$(this,
                cloneMethod, new Object[] {}, null, $$_hibernate_interceptor);
    }

    public void delete() {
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

    public String toString() {
        return (String) intercept$(this,
                toStringMethod, new Object[] {}, null,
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

    /**
     * Installs the interceptor for this instance; forwarded calls read the field each time, so
     * calls after this one use the new interceptor.
     */
    public void $$_hibernate_set_interceptor(
            ProxyConfiguration.Interceptor interceptor) {
        this.$$_hibernate_interceptor = interceptor;
    }

    // Throws the given throwable without declaring it as checked
    private static <CE extends Throwable> RuntimeException rethrow(
            Throwable thrown) throws CE {
        // The cast to the type parameter is erased and checks nothing at run time, so the original
        // throwable, checked or not, is thrown as is; this never returns normally.
        throw (CE) thrown;
    }

    // InterceptorDispatcher.intercept declares Throwable; the rethrow helper passes it on unchanged.
    private static Object intercept$(Object self, Method method, Object[] args, Object stub, ProxyConfiguration.Interceptor interceptor) {
        try {
            // self is this proxy, and args is a fresh array built for each call, empty except for
            // equals.
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, method, args, stub, interceptor);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
