/*
 * Serves the tenant's time buckets through the inherited calls, but replaces update. It checks
 * with a count query that the id belongs to the tenant and resolves the body's spot, skills and
 * seat employees. It then copies the values onto the stored bucket, so the managed seat list
 * changes in place.
 */
package org.bravotia.employeerostering.service.rotation;

import javax.persistence.EntityManager;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.Path;

import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.rotation.Seat;
import org.bravotia.employeerostering.domain.rotation.TimeBucket;
import org.bravotia.employeerostering.domain.spot.Spot;
import org.bravotia.employeerostering.service.common.AbstractTenantCrudController;
import org.hibernate.Hibernate;

/** The tenant's time buckets, with their seats. */
@Path("/rest/tenant/{tenantId}/rotation")
public class RotationController extends AbstractTenantCrudController<TimeBucket> {

    public RotationController() {
        super(TimeBucket.class);
    }

    /** Copies the new values into the stored bucket through a lazy reference to it. */
    @Override
    public TimeBucket update(Integer tenantId, TimeBucket timeBucket) {
        return inTransaction(entityManager -> {
            // Counting instead of loading keeps the bucket out of the persistence context, so
            // getReference below hands out a lazy proxy.
            if (entityManager.createQuery("select count(b) from TimeBucket b where b.id = :id and b.tenantId = :tenantId",
                    Long.class).setParameter("id", timeBucket.getId()).setParameter("tenantId", tenantId)
                    .getSingleResult() == 0) {
                throw new NotFoundException("No TimeBucket with id (" + timeBucket.getId() + ") in tenant (" + tenantId
                        + ").");
            }
            resolveReferences(entityManager, tenantId, timeBucket);
            // The proxy loads the row when setValuesFromTimeBucket first touches it, and the
            // changes are flushed at commit.
            TimeBucket stored = entityManager.getReference(TimeBucket.class, timeBucket.getId());
            stored.setValuesFromTimeBucket(timeBucket);
            // Unproxied so the caller serializes the plain entity rather than the proxy.
            return (TimeBucket) Hibernate.unproxy(stored);
        });
    }

    @Override
    protected void resolveReferences(EntityManager entityManager, Integer tenantId, TimeBucket timeBucket) {
        timeBucket.setSpot(reference(entityManager, Spot.class, tenantId, timeBucket.getSpot()));
        timeBucket.setAdditionalSkillSet(skills(entityManager, tenantId, timeBucket.getAdditionalSkillSet()));
        // Seats may have no employee; each employee that is named must belong to this tenant.
        for (Seat seat : timeBucket.getSeatList()) {
            seat.setEmployee(reference(entityManager, Employee.class, tenantId, seat.getEmployee()));
        }
    }
}
