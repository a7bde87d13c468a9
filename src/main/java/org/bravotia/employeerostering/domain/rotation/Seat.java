package org.bravotia.employeerostering.domain.rotation;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

import org.bravotia.employeerostering.domain.employee.Employee;

/**
 * One day of the rotation on which its time bucket occurs, and the employee who sits it (may be
 * null).
 */
@Entity
public class Seat {
    @Id
    @GeneratedValue
    private Long id;
    private Integer dayInRotation;
    @ManyToOne
    private Employee employee;

    public Seat() {
    }

    public Seat(Integer dayInRotation, Employee employee) {
        this.dayInRotation = dayInRotation;
        this.employee = employee;
    }

    public Integer getDayInRotation() {
        return dayInRotation;
    }

    public void setDayInRotation(Integer dayInRotation) {
        this.dayInRotation = dayInRotation;
    }

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }
}
