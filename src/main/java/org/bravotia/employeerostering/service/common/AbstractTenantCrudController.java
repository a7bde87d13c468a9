/*
 * Gives each subclass five REST calls on one entity kind, each running in its own transaction.
 * Writes stamp the path's tenant id on the body and let the subclass's resolveReferences replace
 * linked entities with stored ones, then persist or merge. Reads, updates and deletes look the id
 * up with find.
 */
package org.bravotia.employeerostering.service.common;

import java.util.List;

import javax.persistence.EntityManager;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;

/**
 * List, get, add, update and delete of one kind of the tenant's entities, under the path of the
 * subclass.
 */
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public abstract class AbstractTenantCrudController<T extends AbstractPersistable> extends AbstractRestController {
    /**
     * The entity class used in every query and lookup, given by the subclass.
     */
    private final Class<T> type;

    protected AbstractTenantCrudController(Class<T> type) {
        this.type = type;
    }

    @GET
    public List<T> getList(@PathParam("tenantId") Integer tenantId) {
        return inTransaction(entityManager -> list(entityManager, type, tenantId));
    }

    @GET
    @Path("/{id}")
    public T get(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        return inTransaction(entityManager -> find(entityManager, type, tenantId, id));
    }

    @POST
    public T add(@PathParam("tenantId") Integer tenantId, T entity) {
        return inTransaction(entityManager -> {
            // The tenant always comes from the path, so a body cannot place an entity in another
            // tenant.
            entity.setTenantId(tenantId);
            resolveReferences(entityManager, tenantId, entity);
            entityManager.persist(entity);
            return entity;
        });
    }

    @PUT
    public T update(@PathParam("tenantId") Integer tenantId, T entity) {
        return inTransaction(entityManager -> {
            // Only an id of this tenant can be updated; any other id fails here, before anything
            // is merged.
            T stored = find(entityManager, type, tenantId, entity.getId());
            // without a version Hibernate would take the entity for a new one
            if (entity.getVersion() == null) {
                entity.setVersion(stored.getVersion());
            }
            entity.setTenantId(tenantId);
            resolveReferences(entityManager, tenantId, entity);
            // Merge copies the body onto the managed entity and returns that entity; a version
            // older than the stored one makes the update fail.
            return entityManager.merge(entity);
        });
    }

    @DELETE
    @Path("/{id}")
    public Boolean delete(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        return inTransaction(entityManager -> {
            entityManager.remove(find(entityManager, type, tenantId, id));
            return true;
        });
    }

    /** Points the entity's references at the stored entities of the tenant that they name. */
    protected void resolveReferences(EntityManager entityManager, Integer tenantId, T entity) {
    }
}
