package org.bravotia.employeerostering.domain.rotation;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderColumn;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.domain.spot.Spot;

/**
 * A recurring time slot of a spot in the tenant's rotation. Each seat is one day of the rotation on
 * which the bucket occurs.
 */
@Entity
public class TimeBucket extends AbstractPersistable {
    @ManyToOne
    private Spot spot;
    private LocalTime startTime;
    private LocalTime endTime;
    @ManyToMany(fetch = FetchType.EAGER)
    private Set<Skill> additionalSkillSet = new HashSet<>();
    @ElementCollection(fetch = FetchType.EAGER)
    @Enumerated(EnumType.STRING)
    private Set<DayOfWeek> repeatOnDaySet = new HashSet<>();
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
    @JoinColumn(name = "timeBucketId")
    @OrderColumn(name = "seatIndex")
    private List<Seat> seatList = new ArrayList<>();

    public TimeBucket() {
    }

    public TimeBucket(Integer tenantId, Spot spot, LocalTime startTime, LocalTime endTime, Set<Skill> additionalSkillSet,
            Set<DayOfWeek> repeatOnDaySet, List<Seat> seatList) {
        super(tenantId);
        this.spot = spot;
        this.startTime = startTime;
        this.endTime = endTime;
        this.additionalSkillSet = additionalSkillSet;
        this.repeatOnDaySet = repeatOnDaySet;
        this.seatList = seatList;
    }

    /**
     * Makes seatCount empty seats, one for each day d = 0, 1, 2, ... of the rotation whose day of
     * week, counted from startingDayOfWeek, is in repeatOnDaySet.
     */
    public TimeBucket(Integer tenantId, Spot spot, LocalTime startTime, LocalTime endTime, Set<Skill> additionalSkillSet,
            Set<DayOfWeek> repeatOnDaySet, DayOfWeek startingDayOfWeek, int seatCount) {
        this(tenantId, spot, startTime, endTime, additionalSkillSet, repeatOnDaySet, new ArrayList<>());
        for (int day = 0; seatList.size() < seatCount && !repeatOnDaySet.isEmpty(); day++) {
            if (repeatOnDaySet.contains(startingDayOfWeek.plus(day))) {
                seatList.add(new Seat(day, null));
            }
        }
    }

    /**
     * The shift this bucket yields on the given date when one of its seats is on that day of the
     * rotation: the seat's employee is the rotation employee, and also the employee when
     * assignEmployee is true. A bucket whose end time is not after its start time ends the next day.
     */
    public Optional<Shift> createShiftForOffset(LocalDate date, int offset, ZoneId zoneId, boolean assignEmployee) {
        return seatList.stream().filter(seat -> seat.getDayInRotation() == offset).findFirst()
                .map(seat -> new Shift(getTenantId(), spot, ZonedDateTime.of(date, startTime, zoneId).toOffsetDateTime(),
                        ZonedDateTime.of(endTime.isAfter(startTime) ? date : date.plusDays(1), endTime, zoneId)
                                .toOffsetDateTime(),
                        new HashSet<>(additionalSkillSet), seat.getEmployee(),
                        assignEmployee ? seat.getEmployee() : null));
    }

    /** Copies every value of the given bucket but its id, version and tenant. */
    public void setValuesFromTimeBucket(TimeBucket timeBucket) {
        spot = timeBucket.getSpot();
        startTime = timeBucket.getStartTime();
        endTime = timeBucket.getEndTime();
        additionalSkillSet = timeBucket.getAdditionalSkillSet();
        repeatOnDaySet = timeBucket.getRepeatOnDaySet();
        // the managed list stays in place so that orphan removal can see the seats it loses
        seatList.clear();
        seatList.addAll(timeBucket.getSeatList());
    }

    public Spot getSpot() {
        return spot;
    }

    public void setSpot(Spot spot) {
        this.spot = spot;
    }

    public LocalTime getStartTime() {
        return startTime;
    }

    public void setStartTime(LocalTime startTime) {
        this.startTime = startTime;
    }

    public LocalTime getEndTime() {
        return endTime;
    }

    public void setEndTime(LocalTime endTime) {
        this.endTime = endTime;
    }

    public Set<Skill> getAdditionalSkillSet() {
        return additionalSkillSet;
    }

    public void setAdditionalSkillSet(Set<Skill> additionalSkillSet) {
        this.additionalSkillSet = additionalSkillSet;
    }

    public Set<DayOfWeek> getRepeatOnDaySet() {
        return repeatOnDaySet;
    }

    public void setRepeatOnDaySet(Set<DayOfWeek> repeatOnDaySet) {
        this.repeatOnDaySet = repeatOnDaySet;
    }

    public List<Seat> getSeatList() {
        return seatList;
    }

    public void setSeatList(List<Seat> seatList) {
        this.seatList = seatList;
    }
}
