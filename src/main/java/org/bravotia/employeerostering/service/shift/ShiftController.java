/*
 * Serves the tenant's shifts and, before each add or update, replaces the spot, skills and both
 * employee links in the body with stored entities of the same tenant.
 */
package org.bravotia.employeerostering.service.shift;

import javax.persistence.EntityManager;
import javax.ws.rs.Path;

import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.bravotia.employeerostering.domain.spot.Spot;
import org.bravotia.employeerostering.service.common.AbstractTenantCrudController;

@Path("/rest/tenant/{tenantId}/shift")
public class ShiftController extends AbstractTenantCrudController<Shift> {

    public ShiftController() {
        super(Shift.class);
    }

    @Override
    protected void resolveReferences(EntityManager entityManager, Integer tenantId, Shift shift) {
        shift.setSpot(reference(entityManager, Spot.class, tenantId, shift.getSpot()));
        shift.setRequiredSkillSet(skills(entityManager, tenantId, shift.getRequiredSkillSet()));
        shift.setRotationEmployee(reference(entityManager, Employee.class, tenantId, shift.getRotationEmployee()));
        // Either employee may be null; provisioning leaves the assigned one empty when
        // assignEmployees is false.
        shift.setEmployee(reference(entityManager, Employee.class, tenantId, shift.getEmployee()));
    }
}
