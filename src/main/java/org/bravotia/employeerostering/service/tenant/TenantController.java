/*
 * Serves tenants as JSON under /rest/tenant with four operations: list, fetch by id, add and
 * delete. Each one runs its query or change through the inherited inTransaction, which passes an
 * EntityManager to the lambda and returns the lambda's result as the response.
 */
package org.bravotia.employeerostering.service.tenant;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.bravotia.employeerostering.domain.tenant.Tenant;
import org.bravotia.employeerostering.service.common.AbstractRestController;

@Path("/rest/tenant")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class TenantController extends AbstractRestController {

    @GET
    public List<Tenant> getTenantList() {
        // Ordering by id gives the list a stable order from call to call.
        return inTransaction(entityManager -> entityManager
                .createQuery("select t from Tenant t order by t.id", Tenant.class).getResultList());
    }

    @GET
    @Path("/{id}")
    public Tenant getTenant(@PathParam("id") Integer id) {
        // A missing id comes back as a 404 whose JSON body names NotFoundException and contains
        // the id, as WebLayerTest checks.
        return inTransaction(entityManager -> findTenant(entityManager, id));
    }

    @POST
    public Tenant addTenant(Tenant tenant) {
        // The same instance that was persisted is returned, so the response carries the id the
        // tests read from it.
        return inTransaction(entityManager -> {
            entityManager.persist(tenant);
            return tenant;
        });
    }

    @DELETE
    @Path("/{id}")
    public Boolean deleteTenant(@PathParam("id") Integer id) {
        return inTransaction(entityManager -> {
            // A missing id fails in findTenant before remove, so true is returned only after a
            // delete that went through.
            entityManager.remove(findTenant(entityManager, id));
            return true;
        });
    }
}
