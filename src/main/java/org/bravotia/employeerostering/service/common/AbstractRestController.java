/*
 * Controllers share one static EntityManagerFactory, and inTransaction gives every unit of work a
 * fresh entity manager that it always closes. The lookup helpers turn ids and body references into
 * managed entities, checking that each belongs to the tenant in the path. Their NotFoundException
 * carries status 404, which the exception handler puts on the JSON error body.
 */
package org.bravotia.employeerostering.service.common;

import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.ws.rs.NotFoundException;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.domain.tenant.Tenant;

/**
 * What the controllers share: each call runs in a transaction of its own, and an id that names no
 * entity of the tenant is a 404.
 */
public abstract class AbstractRestController {
    /** Set by the start once Hibernate ORM has booted. */
    public static volatile EntityManagerFactory entityManagerFactory;

    protected static <T> T inTransaction(Function<EntityManager, T> work) {
        EntityManager entityManager = entityManagerFactory.createEntityManager();
        try {
            entityManager.getTransaction().begin();
            T result = work.apply(entityManager);
            entityManager.getTransaction().commit();
            return result;
        } finally {
            // Also reached after a successful commit, when nothing is active any more; it rolls
            // back only when the work or the commit threw, and that exception still propagates.
            if (entityManager.getTransaction().isActive()) {
                entityManager.getTransaction().rollback();
            }
            entityManager.close();
        }
    }

    protected static Tenant findTenant(EntityManager entityManager, Integer tenantId) {
        Tenant tenant = entityManager.find(Tenant.class, tenantId);
        if (tenant == null) {
            throw new NotFoundException("No tenant with id (" + tenantId + ").");
        }
        return tenant;
    }

    protected static <T extends AbstractPersistable> T find(EntityManager entityManager, Class<T> type,
            Integer tenantId, Long id) {
        // A null id, as in a body that has none, is handled like an unknown id.
        T entity = id == null ? null : entityManager.find(type, id);
        // An entity of another tenant is reported as not found, so no tenant can read or link
        // another tenant's rows by id.
        if (entity == null || !entity.getTenantId().equals(tenantId)) {
            throw new NotFoundException("No " + type.getSimpleName() + " with id (" + id + ") in tenant (" + tenantId
                    + ").");
        }
        return entity;
    }

    protected static <T extends AbstractPersistable> List<T> list(EntityManager entityManager, Class<T> type,
            Integer tenantId) {
        // Ordered by id so repeated calls return the same order.
        return entityManager.createQuery("select e from " + type.getSimpleName()
                + " e where e.tenantId = :tenantId order by e.id", type).setParameter("tenantId", tenantId)
                .getResultList();
    }

    /** The stored entity that a reference in a body names by its id; null stays null. */
    protected static <T extends AbstractPersistable> T reference(EntityManager entityManager, Class<T> type,
            Integer tenantId, T named) {
        return named == null ? null : find(entityManager, type, tenantId, named.getId());
    }

    protected static Set<Skill> skills(EntityManager entityManager, Integer tenantId, Set<Skill> named) {
        // Every named skill must exist in the tenant, or the whole call fails; duplicates collapse
        // in the returned set, and a null set is not accepted.
        return named.stream().map(skill -> reference(entityManager, Skill.class, tenantId, skill))
                .collect(Collectors.toSet());
    }
}
