/*
 * Offers one admin call that wipes the rows of every tenant in a single transaction.
 */
package org.bravotia.employeerostering.service.admin;

import java.util.List;

import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.bravotia.employeerostering.domain.contract.Contract;
import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.rotation.TimeBucket;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.domain.spot.Spot;
import org.bravotia.employeerostering.domain.tenant.Tenant;
import org.bravotia.employeerostering.service.common.AbstractRestController;

@Path("/rest/admin")
@Produces(MediaType.APPLICATION_JSON)
public class AdminController extends AbstractRestController {

    /** Deletes all data of all tenants, each kind before the kinds that it refers to. */
    @POST
    @Path("/reset")
    public Boolean reset() {
        return inTransaction(entityManager -> {
            // Time buckets and shifts point at spots, skills and employees, and employees point at
            // contracts and skills, so those go first; tenants are linked by a plain id and go
            // last.
            for (Class<?> type : List.of(TimeBucket.class, Shift.class, Employee.class, Spot.class, Skill.class,
                    Contract.class, Tenant.class)) {
                // The simple class name serves as the entity name in the query; removing a time
                // bucket cascades to its seats.
                entityManager.createQuery("select e from " + type.getSimpleName() + " e").getResultList()
                        .forEach(entityManager::remove);
            }
            return true;
        });
    }
}
