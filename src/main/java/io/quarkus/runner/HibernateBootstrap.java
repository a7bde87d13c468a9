/*
 * start builds a SessionFactory, stores it in the static field of AbstractRestController and
 * registers its close as a shutdown task. build first maps each pre-generated proxy class to the
 * class it extends. It then registers a ProxyFactoryFactory initiator that reads proxy definitions
 * through a one-element array, adds the entity classes, builds the metadata, derives the
 * definitions from it and builds the session factory last.
 */
package io.quarkus.runner;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

import org.hibernate.SessionFactory;
import org.hibernate.boot.Metadata;
import org.hibernate.boot.MetadataSources;
import org.hibernate.boot.registry.StandardServiceInitiator;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.bytecode.spi.ProxyFactoryFactory;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.service.spi.ServiceRegistryImplementor;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase$HibernateProxy$YNrXY9TS;
import io.quarkus.hibernate.orm.panache.PanacheEntity$HibernateProxy$Y6TrD2el;
import io.quarkus.hibernate.orm.runtime.customized.QuarkusRuntimeProxyFactoryFactory;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.hibernate.orm.runtime.proxies.ProxyDefinitions;
import io.quarkus.runtime.ShutdownContext;
import org.bravotia.employeerostering.domain.contract.Contract;
import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.rotation.Seat;
import org.bravotia.employeerostering.domain.rotation.Seat$HibernateProxy$fNYdOVU4;
import org.bravotia.employeerostering.domain.rotation.TimeBucket;
import org.bravotia.employeerostering.domain.rotation.TimeBucket$HibernateProxy$LLDdfSUf;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.domain.spot.Spot;
import org.bravotia.employeerostering.domain.tenant.Tenant;
import org.bravotia.employeerostering.service.common.AbstractRestController;

/**
 * Boots Hibernate ORM on an in-memory H2 database with the pre-generated proxy classes, so that a
 * lazy reference to an entity that has one is an instance of it, and hands the session factory to
 * the controllers.
 */
public final class HibernateBootstrap {
    private static final Class<?>[] ENTITIES = { Tenant.class, Skill.class, Spot.class, Contract.class,
            Employee.class, Shift.class, TimeBucket.class, Seat.class };
    /**
     * Each entry extends the class whose lazy references it stands for, and build files it under
     * that superclass.
     */
    private static final Class<?>[] PROXIES = { TimeBucket$HibernateProxy$LLDdfSUf.class,
            Seat$HibernateProxy$fNYdOVU4.class, PanacheEntity$HibernateProxy$Y6TrD2el.class,
            PanacheEntityBase$HibernateProxy$YNrXY9TS.class };

    private HibernateBootstrap() {
    }

    public static void start(ShutdownContext shutdown) {
        // DB_CLOSE_DELAY=-1 keeps the in-memory H2 database alive for the life of the JVM instead
        // of dropping it when the last connection closes. create-drop builds the schema at start
        // and drops it when the factory closes.
        SessionFactory sessionFactory = build(Map.of("hibernate.connection.url",
                "jdbc:h2:mem:employeerostering;DB_CLOSE_DELAY=-1", "hibernate.hbm2ddl.auto", "create-drop",
                // a timestamp in the JVM's zone loses an hour at the end of daylight saving time
                "hibernate.jdbc.time_zone", "UTC"));
        // A static assignment, so every controller shares this one factory.
        AbstractRestController.entityManagerFactory = sessionFactory;
        shutdown.addShutdownTask(sessionFactory::close);
    }

    private static SessionFactory build(Map<String, Object> settings) {
        PreGeneratedProxies preGenerated = new PreGeneratedProxies();
        for (Class<?> proxy : PROXIES) {
            // The key is the superclass name, e.g. a proxy extending Seat is filed under Seat's
            // full name. The interface set leaves out ProxyConfiguration and keeps every other
            // interface the proxy declares.
            preGenerated.getProxies().put(proxy.getSuperclass().getName(),
                    new PreGeneratedProxies.ProxyClassDetailsHolder(proxy.getName(), Arrays.stream(proxy.getInterfaces())
                            .filter(type -> type != ProxyConfiguration.class).map(Class::getName).collect(Collectors.toSet())));
        }
        // read by the proxy factory only once the metadata below has filled it
        ProxyDefinitions[] definitions = new ProxyDefinitions[1];
        // An anonymous class can capture only effectively final locals, so the definitions reach
        // the initiator through the array slot rather than through a variable assigned later.
        StandardServiceRegistryBuilder registry = new StandardServiceRegistryBuilder().applySettings(settings)
                .addInitiator(new StandardServiceInitiator<ProxyFactoryFactory>() {
                    @Override
                    public Class<ProxyFactoryFactory> getServiceInitiated() {
                        return ProxyFactoryFactory.class;
                    }

                    @Override
                    public ProxyFactoryFactory initiateService(Map configurationValues, ServiceRegistryImplementor registry) {
                        return new QuarkusRuntimeProxyFactoryFactory(definitions[0]);
                    }
                });
        MetadataSources sources = new MetadataSources(registry.build());
        for (Class<?> entity : ENTITIES) {
            sources.addAnnotatedClass(entity);
        }
        Metadata metadata = sources.buildMetadata();
        // Must come after buildMetadata, whose result it reads, and before buildSessionFactory.
        definitions[0] = ProxyDefinitions.createFromMetadata(metadata, preGenerated);
        return metadata.buildSessionFactory();
    }
}
