/*
 * Serves the tenant's employees and, before each add or update, swaps the contract and skills
 * named in the body for stored entities of the same tenant.
 */
package org.bravotia.employeerostering.service.employee;

import javax.persistence.EntityManager;
import javax.ws.rs.Path;

import org.bravotia.employeerostering.domain.contract.Contract;
import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.service.common.AbstractTenantCrudController;

@Path("/rest/tenant/{tenantId}/employee")
public class EmployeeController extends AbstractTenantCrudController<Employee> {

    public EmployeeController() {
        super(Employee.class);
    }

    @Override
    protected void resolveReferences(EntityManager entityManager, Integer tenantId, Employee employee) {
        // A null contract stays null; an unknown contract id, or one from another tenant, makes
        // the call a 404.
        employee.setContract(reference(entityManager, Contract.class, tenantId, employee.getContract()));
        employee.setSkillProficiencySet(skills(entityManager, tenantId, employee.getSkillProficiencySet()));
    }
}
