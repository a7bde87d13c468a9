/*
 * Serves the tenant's spots and, before each add or update, swaps each required skill in the body
 * for the stored skill of that tenant.
 */
package org.bravotia.employeerostering.service.spot;

import javax.persistence.EntityManager;
import javax.ws.rs.Path;

import org.bravotia.employeerostering.domain.spot.Spot;
import org.bravotia.employeerostering.service.common.AbstractTenantCrudController;

@Path("/rest/tenant/{tenantId}/spot")
public class SpotController extends AbstractTenantCrudController<Spot> {

    public SpotController() {
        super(Spot.class);
    }

    @Override
    protected void resolveReferences(EntityManager entityManager, Integer tenantId, Spot spot) {
        spot.setRequiredSkillSet(skills(entityManager, tenantId, spot.getRequiredSkillSet()));
    }
}
