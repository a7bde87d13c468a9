/*
 * Persists one dated shift at a spot: a start and end instant with offsets, the skills it needs
 * and two employee links. Shifts are built by TimeBucket.createShiftForOffset when a roster is
 * provisioned, or arrive as request bodies. In that case the shift controller resolves each
 * reference to a stored entity of the tenant.
 */
package org.bravotia.employeerostering.domain.shift;

import java.time.OffsetDateTime;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.domain.spot.Spot;

@Entity
public class Shift extends AbstractPersistable {
    @ManyToOne
    private Spot spot;
    private OffsetDateTime startDateTime;
    private OffsetDateTime endDateTime;
    /**
     * Loaded eagerly, like the other skill sets, so it can still be read outside the transaction.
     */
    @ManyToMany(fetch = FetchType.EAGER)
    private Set<Skill> requiredSkillSet = new HashSet<>();
    /**
     * The employee whom the rotation seat gave this shift; provisioning always copies it from the
     * seat, even when the shift is left unassigned.
     */
    @ManyToOne
    private Employee rotationEmployee;
    /**
     * The employee who works the shift; provisioning fills it from the seat only when
     * assignEmployees is true, and otherwise leaves it null.
     */
    @ManyToOne
    private Employee employee;

    public Shift() {
    }

    public Shift(Integer tenantId, Spot spot, OffsetDateTime startDateTime, OffsetDateTime endDateTime,
            Set<Skill> requiredSkillSet, Employee rotationEmployee, Employee employee) {
        super(tenantId);
        this.spot = spot;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.requiredSkillSet = requiredSkillSet;
        this.rotationEmployee = rotationEmployee;
        this.employee = employee;
    }

    public Spot getSpot() {
        return spot;
    }

    public void setSpot(Spot spot) {
        this.spot = spot;
    }

    public OffsetDateTime getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(OffsetDateTime startDateTime) {
        this.startDateTime = startDateTime;
    }

    public OffsetDateTime getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(OffsetDateTime endDateTime) {
        this.endDateTime = endDateTime;
    }

    public Set<Skill> getRequiredSkillSet() {
        return requiredSkillSet;
    }

    public void setRequiredSkillSet(Set<Skill> requiredSkillSet) {
        this.requiredSkillSet = requiredSkillSet;
    }

    public Employee getRotationEmployee() {
        return rotationEmployee;
    }

    public void setRotationEmployee(Employee rotationEmployee) {
        this.rotationEmployee = rotationEmployee;
    }

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }
}
