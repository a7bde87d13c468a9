/*
 * Turns a class and a supplier into an ArC bean of Singleton scope: get asks the active singleton
 * context for the instance, and that context calls create, which runs the supplier, only while it
 * holds no instance yet.
 */
package io.quarkus.arc.setup;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;

/** A @Singleton bean whose instance the supplier makes once; the singleton context keeps it. */
final class SingletonBean<T> implements InjectableBean<T> {
    private final Class<T> beanClass;
    private final Supplier<T> factory;

    SingletonBean(Class<T> beanClass, Supplier<T> factory) {
        this.beanClass = beanClass;
        this.factory = factory;
    }

    @Override
    public String getIdentifier() {
        return beanClass.getName() + "_Bean";
    }

    @Override
    public Class<?> getBeanClass() {
        return beanClass;
    }

    @Override
    public Set<Type> getTypes() {
        // Only the exact class and Object are exposed, so a lookup by a supertype or an interface
        // of the class does not resolve to this bean.
        return Set.of(beanClass, Object.class);
    }

    @Override
    public Class<Singleton> getScope() {
        return Singleton.class;
    }

    @Override
    public T create(CreationalContext<T> creationalContext) {
        return factory.get();
    }

    @Override
    public T get(CreationalContext<T> creationalContext) {
        return Arc.container().getActiveContext(Singleton.class).get(this, creationalContext);
    }
}
