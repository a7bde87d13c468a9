/*
 * Turns the tenant's rotation into dated shifts and reads them back grouped by spot. Provisioning
 * walks each date in the range, maps it to a day of the rotation and asks every time bucket for
 * the shift it yields on that day, then stores them all in one transaction. The roster view
 * selects shifts by their start instant within the tenant's local dates.
 */
package org.bravotia.employeerostering.service.roster;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.bravotia.employeerostering.domain.rotation.TimeBucket;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.bravotia.employeerostering.domain.tenant.Tenant;
import org.bravotia.employeerostering.service.common.AbstractRestController;

@Path("/rest/tenant/{tenantId}/roster")
@Produces(MediaType.APPLICATION_JSON)
public class RosterController extends AbstractRestController {

    /**
     * Stores the shifts that the tenant's rotation yields on every day from fromDate to toDate,
     * both included: day i of the range is day (startRotationOffset + i) mod rotationLength of the
     * rotation.
     */
    @POST
    @Path("/provision")
    public List<Shift> provision(@PathParam("tenantId") Integer tenantId, @QueryParam("fromDate") String fromDate,
            @QueryParam("toDate") String toDate, @QueryParam("startRotationOffset") int startRotationOffset,
            @QueryParam("assignEmployees") boolean assignEmployees) {
        return inTransaction(entityManager -> {
            Tenant tenant = findTenant(entityManager, tenantId);
            List<TimeBucket> timeBuckets = list(entityManager, TimeBucket.class, tenantId);
            LocalDate from = LocalDate.parse(fromDate);
            List<Shift> shifts = new ArrayList<>();
            // A toDate before fromDate gives no days and an empty list.
            for (LocalDate date = from; !date.isAfter(LocalDate.parse(toDate)); date = date.plusDays(1)) {
                // floorMod keeps the offset between 0 and rotationLength - 1 even for a negative
                // start offset: with a length of 7 and a startRotationOffset of -2, the first day
                // is 5, then 6, then 0.
                int offset = Math.floorMod(startRotationOffset + ChronoUnit.DAYS.between(from, date),
                        tenant.getRotationLength());
                for (TimeBucket timeBucket : timeBuckets) {
                    // Each bucket yields at most one shift per date, taken from its first seat on
                    // that offset.
                    timeBucket.createShiftForOffset(date, offset, tenant.getTimeZone(), assignEmployees)
                            .ifPresent(shifts::add);
                }
            }
            // Every shift is new, so persist gives each one its id before the list is returned.
            shifts.forEach(entityManager::persist);
            return shifts;
        });
    }

    /** The tenant's shifts that start from startDate to endDate, both included, by spot id. */
    @GET
    @Path("/shiftRosterView")
    public Map<Long, List<Shift>> getShiftRosterView(@PathParam("tenantId") Integer tenantId,
            @QueryParam("startDate") String startDate, @QueryParam("endDate") String endDate) {
        return inTransaction(entityManager -> {
            ZoneId zoneId = findTenant(entityManager, tenantId).getTimeZone();
            // Bounds are midnights in the tenant's zone, from startDate up to but not including
            // the day after endDate; a shift counts by its start alone. The TreeMap orders groups
            // by spot id, and each group keeps the start-time order.
            return entityManager.createQuery("select s from Shift s where s.tenantId = :tenantId"
                    + " and s.startDateTime >= :start and s.startDateTime < :end order by s.startDateTime, s.id",
                    Shift.class).setParameter("tenantId", tenantId)
                    .setParameter("start", LocalDate.parse(startDate).atStartOfDay(zoneId).toOffsetDateTime())
                    .setParameter("end", LocalDate.parse(endDate).plusDays(1).atStartOfDay(zoneId).toOffsetDateTime())
                    .getResultList().stream()
                    .collect(Collectors.groupingBy(shift -> shift.getSpot().getId(), TreeMap::new, Collectors.toList()));
        });
    }
}
