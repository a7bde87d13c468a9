/*
 * Unit tests of TimeBucket that need no server. They cover seat creation from repeat days, turning
 * a rotation offset into a shift in Madrid time, shifts past midnight, the flag that assigns the
 * seat's employee, and copying values between buckets. Most cases use the helper below with one
 * shared spot, skill and employee, so assertSame can check which instances the shift carries.
 */
package org.bravotia.employeerostering.domain.rotation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.domain.spot.Spot;
import org.junit.jupiter.api.Test;

class TimeBucketTest {
    /**
     * Madrid is at +02:00 in summer and +01:00 in winter; the expected offsets below follow from
     * this.
     */
    private static final ZoneId MADRID = ZoneId.of("Europe/Madrid");
    private final Spot spot = new Spot();
    private final Skill skill = new Skill();
    private final Employee employee = new Employee();

    /**
     * Tenant 1, repeat day Monday, and two seats: day 0 holds the employee, day 3 is empty. A
     * fresh mutable seat list is built on every call.
     */
    private TimeBucket bucket(String start, String end) {
        return new TimeBucket(1, spot, LocalTime.parse(start), LocalTime.parse(end), Set.of(skill),
                Set.of(DayOfWeek.MONDAY), new ArrayList<>(List.of(new Seat(0, employee), new Seat(3, null))));
    }

    @Test
    void seatsAreMadeOnTheRepeatedDaysAcrossAWeekBoundary() {
        // Counting from Saturday as day 0, Sunday is day 1, Monday day 2 and the next Sunday day
        // 8. The assertion expects exactly these three days.
        TimeBucket bucket = new TimeBucket(1, spot, LocalTime.NOON, LocalTime.MIDNIGHT, Set.of(),
                Set.of(DayOfWeek.SUNDAY, DayOfWeek.MONDAY), DayOfWeek.SATURDAY, 3);
        assertEquals(List.of(1, 2, 8), bucket.getSeatList().stream().map(Seat::getDayInRotation).collect(Collectors.toList()));
        // Seats made from repeat days start with no employee.
        assertTrue(bucket.getSeatList().stream().allMatch(seat -> seat.getEmployee() == null));
    }

    @Test
    void aShiftIsMadeOnlyOnADayWithASeat() {
        LocalDate date = LocalDate.of(2026, 6, 1);
        // The helper's seats are on days 0 and 3, so offset 1 gives an empty Optional and offset 0
        // gives a shift.
        assertTrue(bucket("09:00", "17:00").createShiftForOffset(date, 1, MADRID, true).isEmpty());
        Shift shift = bucket("09:00", "17:00").createShiftForOffset(date, 0, MADRID, true).orElseThrow();
        // 09:00 local time in Madrid summer time is +02:00.
        assertEquals(OffsetDateTime.parse("2026-06-01T09:00:00+02:00"), shift.getStartDateTime());
        assertEquals(OffsetDateTime.parse("2026-06-01T17:00:00+02:00"), shift.getEndDateTime());
        // The shift takes the bucket's tenant id, the same spot instance and the bucket's skill
        // set.
        assertEquals(1, shift.getTenantId());
        assertSame(spot, shift.getSpot());
        assertEquals(Set.of(skill), shift.getRequiredSkillSet());
    }

    @Test
    void aShiftThatDoesNotEndAfterItsStartEndsTheNextDay() {
        LocalDate date = LocalDate.of(2026, 12, 31);
        // The end of 06:00 is not after the start of 22:00, so the end moves to the next day, here
        // into the next year, at the winter offset.
        Shift night = bucket("22:00", "06:00").createShiftForOffset(date, 0, MADRID, true).orElseThrow();
        assertEquals(OffsetDateTime.parse("2026-12-31T22:00:00+01:00"), night.getStartDateTime());
        assertEquals(OffsetDateTime.parse("2027-01-01T06:00:00+01:00"), night.getEndDateTime());
        // An end equal to the start is also not after it, so the shift lasts a full 24 hours.
        Shift day = bucket("08:00", "08:00").createShiftForOffset(date, 0, MADRID, true).orElseThrow();
        assertEquals(OffsetDateTime.parse("2027-01-01T08:00:00+01:00"), day.getEndDateTime());
    }

    @Test
    void theFlagDecidesWhetherTheSeatsEmployeeIsAssigned() {
        LocalDate date = LocalDate.of(2026, 6, 1);
        Shift assigned = bucket("09:00", "17:00").createShiftForOffset(date, 0, MADRID, true).orElseThrow();
        // rotationEmployee always comes from the seat; employee is filled in only when the flag is
        // true.
        assertSame(employee, assigned.getRotationEmployee());
        assertSame(employee, assigned.getEmployee());
        Shift unassigned = bucket("09:00", "17:00").createShiftForOffset(date, 0, MADRID, false).orElseThrow();
        assertSame(employee, unassigned.getRotationEmployee());
        assertNull(unassigned.getEmployee());
    }

    @Test
    void setValuesFromTimeBucketCopiesAllButIdVersionAndTenant() {
        TimeBucket stored = bucket("09:00", "17:00");
        stored.setId(5L);
        stored.setVersion(2L);
        Spot otherSpot = new Spot();
        // Differs from the stored bucket in every field, including tenant 9, so each kept or
        // copied value below can be told apart.
        TimeBucket changed = new TimeBucket(9, otherSpot, LocalTime.of(1, 0), LocalTime.of(2, 0), Set.of(),
                Set.of(DayOfWeek.FRIDAY), new ArrayList<>(List.of(new Seat(4, null))));
        stored.setValuesFromTimeBucket(changed);
        // Id 5, version 2 and tenant 1 survive the copy.
        assertEquals(List.of(5L, 2L, 1), List.of(stored.getId(), stored.getVersion(), stored.getTenantId()));
        assertSame(otherSpot, stored.getSpot());
        assertEquals(List.of(LocalTime.of(1, 0), LocalTime.of(2, 0)), List.of(stored.getStartTime(), stored.getEndTime()));
        assertEquals(Set.of(), stored.getAdditionalSkillSet());
        assertEquals(Set.of(DayOfWeek.FRIDAY), stored.getRepeatOnDaySet());
        // The seat list is replaced by the changed bucket's list, which leaves only day 4.
        assertEquals(List.of(4), stored.getSeatList().stream().map(Seat::getDayInRotation).collect(Collectors.toList()));
    }
}
