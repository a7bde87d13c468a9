/*
 * Drives each REST controller through the running application. The helpers create a tenant in
 * Madrid time with a given rotation length, post entities and read back their ids, and assertCrud
 * walks create, list, update, get, delete and a final 404. Other tests cover references given by
 * id, updates to a rotation, provisioning a roster and grouping it by spot, wrapping of the
 * rotation offset, isolation between tenants and the admin reset. Most tests make a fresh tenant,
 * so that tenant's lists hold only what the test added.
 */
package org.bravotia.employeerostering.service;

import static org.bravotia.employeerostering.TestApplication.json;
import static org.bravotia.employeerostering.TestApplication.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

class ControllersTest {

    /**
     * Returns the tenant's base path; every entity path below is built on it.
     */
    private static String tenant(int rotationLength) {
        return "/rest/tenant/" + json("POST", "/rest/tenant", "{\"name\":\"T\",\"timeZone\":\"Europe/Madrid\",\"rotationLength\":"
                + rotationLength + "}").get("id").asText();
    }

    /**
     * Posts the body and returns the new id as text; json fails the test on any status other than
     * 200.
     */
    private static String id(String tenant, String kind, String body) {
        return json("POST", tenant + "/" + kind, body).get("id").asText();
    }

    private static List<String> names(JsonNode list) {
        List<String> names = new ArrayList<>();
        list.forEach(entity -> names.add(entity.get("name").asText()));
        return names;
    }

    /**
     * Compares moments rather than strings, so any offset the server writes still matches.
     */
    private static Instant instant(String dateTime) {
        return OffsetDateTime.parse(dateTime).toInstant();
    }

    private static void assertCrud(String tenant, String kind) {
        String id = id(tenant, kind, "{\"name\":\"first\"}");
        assertEquals(List.of("first"), names(json("GET", tenant + "/" + kind, null)));
        JsonNode updated = json("PUT", tenant + "/" + kind, "{\"id\":" + id + ",\"name\":\"second\"}");
        // After the single update the version reads 1.
        assertEquals(1, updated.get("version").asInt());
        assertEquals("second", json("GET", tenant + "/" + kind + "/" + id, null).get("name").asText());
        json("DELETE", tenant + "/" + kind + "/" + id, null);
        assertEquals(404, send("GET", tenant + "/" + kind + "/" + id, null).statusCode());
    }

    @Test
    void tenants() {
        JsonNode added = json("POST", "/rest/tenant", "{\"name\":\"Acme\",\"timeZone\":\"Europe/Madrid\",\"rotationLength\":14}");
        String path = "/rest/tenant/" + added.get("id").asText();
        assertEquals("Europe/Madrid", json("GET", path, null).get("timeZone").asText());
        assertEquals(14, json("GET", path, null).get("rotationLength").asInt());
        // Checks with contains, because tenants made by other tests are also listed.
        assertTrue(names(json("GET", "/rest/tenant", null)).contains("Acme"));
        json("DELETE", path, null);
        assertEquals(404, send("GET", path, null).statusCode());
    }

    @Test
    void skills() {
        assertCrud(tenant(7), "skill");
    }

    @Test
    void contracts() {
        assertCrud(tenant(7), "contract");
    }

    @Test
    void spotsReferToSkillsById() {
        String tenant = tenant(7);
        String skill = id(tenant, "skill", "{\"name\":\"Nurse\"}");
        // The skill is given only by its id; the GET below returns its name, so the server
        // resolves the reference.
        String spot = id(tenant, "spot", "{\"name\":\"ER\",\"requiredSkillSet\":[{\"id\":" + skill + "}]}");
        assertEquals("Nurse", json("GET", tenant + "/spot/" + spot, null).get("requiredSkillSet").get(0).get("name").asText());
        // An empty set in the update clears the stored skills.
        json("PUT", tenant + "/spot", "{\"id\":" + spot + ",\"name\":\"ICU\",\"requiredSkillSet\":[]}");
        assertEquals(0, json("GET", tenant + "/spot/" + spot, null).get("requiredSkillSet").size());
        json("DELETE", tenant + "/spot/" + spot, null);
        assertEquals(0, json("GET", tenant + "/spot", null).size());
        // a reference to nothing stored is a 404
        assertEquals(404, send("POST", tenant + "/spot", "{\"name\":\"X\",\"requiredSkillSet\":[{\"id\":999999}]}").statusCode());
    }

    @Test
    void employeesReferToAContractAndSkills() {
        String tenant = tenant(7);
        String contract = id(tenant, "contract", "{\"name\":\"Full time\"}");
        String skill = id(tenant, "skill", "{\"name\":\"Nurse\"}");
        // The contract and the skill are both referenced only by id.
        String employee = id(tenant, "employee", "{\"name\":\"Amy\",\"contract\":{\"id\":" + contract
                + "},\"skillProficiencySet\":[{\"id\":" + skill + "}]}");
        JsonNode stored = json("GET", tenant + "/employee/" + employee, null);
        assertEquals("Full time", stored.get("contract").get("name").asText());
        assertEquals("Nurse", stored.get("skillProficiencySet").get(0).get("name").asText());
        // A null contract in the update clears the stored one.
        json("PUT", tenant + "/employee", "{\"id\":" + employee + ",\"name\":\"Amy B\",\"contract\":null}");
        assertTrue(json("GET", tenant + "/employee/" + employee, null).get("contract").isNull());
        json("DELETE", tenant + "/employee/" + employee, null);
        assertEquals(0, json("GET", tenant + "/employee", null).size());
    }

    @Test
    void shifts() {
        String tenant = tenant(7);
        String spot = id(tenant, "spot", "{\"name\":\"ER\"}");
        String amy = id(tenant, "employee", "{\"name\":\"Amy\"}");
        String shift = id(tenant, "shift", "{\"spot\":{\"id\":" + spot + "},\"startDateTime\":\"2026-06-01T09:00:00Z\","
                + "\"endDateTime\":\"2026-06-01T17:00:00Z\",\"employee\":{\"id\":" + amy + "}}");
        JsonNode stored = json("GET", tenant + "/shift/" + shift, null);
        assertEquals("Amy", stored.get("employee").get("name").asText());
        assertEquals("ER", stored.get("spot").get("name").asText());
        // a start in the hour that the end of daylight saving time repeats
        json("PUT", tenant + "/shift", "{\"id\":" + shift + ",\"spot\":{\"id\":" + spot
                + "},\"startDateTime\":\"2026-10-25T00:30:00Z\",\"endDateTime\":\"2026-10-25T09:00:00Z\"}");
        // get(0) works because this tenant has only this one shift.
        stored = json("GET", tenant + "/shift", null).get(0);
        // The update omitted the employee, so the stored shift has none.
        assertTrue(stored.get("employee").isNull());
        // Comparing moments checks that the stored start is the same instant and not the second
        // occurrence of that local time, an hour later.
        assertEquals(instant("2026-10-25T00:30:00Z"), instant(stored.get("startDateTime").asText()));
        json("DELETE", tenant + "/shift/" + shift, null);
        assertEquals(0, json("GET", tenant + "/shift", null).size());
    }

    @Test
    void rotationUpdatesAreKept() {
        String tenant = tenant(7);
        String spot = id(tenant, "spot", "{\"name\":\"ER\"}");
        String amy = id(tenant, "employee", "{\"name\":\"Amy\"}");
        String bucket = id(tenant, "rotation", "{\"spot\":{\"id\":" + spot + "},\"startTime\":\"09:00\",\"endTime\":\"17:00\","
                + "\"repeatOnDaySet\":[\"MONDAY\"],\"seatList\":[{\"dayInRotation\":0,\"employee\":{\"id\":" + amy + "}}]}");
        // Replaces the times, the repeat days and the seats, going from one seat to two.
        JsonNode updated = json("PUT", tenant + "/rotation", "{\"id\":" + bucket + ",\"spot\":{\"id\":" + spot
                + "},\"startTime\":\"22:00\",\"endTime\":\"06:00\",\"repeatOnDaySet\":[\"FRIDAY\"],"
                + "\"seatList\":[{\"dayInRotation\":4},{\"dayInRotation\":5,\"employee\":{\"id\":" + amy + "}}]}");
        assertEquals(1, updated.get("version").asInt());
        JsonNode stored = json("GET", tenant + "/rotation/" + bucket, null);
        assertEquals("22:00:00", stored.get("startTime").asText());
        assertEquals("FRIDAY", stored.get("repeatOnDaySet").get(0).asText());
        assertEquals(2, stored.get("seatList").size());
        // The seats keep the order sent, so index 1 is the day-5 seat with the employee.
        assertEquals("Amy", stored.get("seatList").get(1).get("employee").get("name").asText());
        // tenant(7) makes a new tenant, so the bucket is not found under that tenant's path.
        assertEquals(404, send("PUT", tenant(7) + "/rotation", "{\"id\":" + bucket + ",\"seatList\":[]}").statusCode());
        json("DELETE", tenant + "/rotation/" + bucket, null);
        assertEquals(0, json("GET", tenant + "/rotation", null).size());
    }

    /** A bucket on days 0 and 2 of the tenant's rotation, Amy on day 0; returns the spot's id. */
    private static String rotation(String tenant) {
        String spot = id(tenant, "spot", "{\"name\":\"ER\"}");
        String amy = id(tenant, "employee", "{\"name\":\"Amy\"}");
        // Seats on days 0 and 2 and no repeat days; each shift runs past midnight from 22:00 to
        // 06:00.
        id(tenant, "rotation", "{\"spot\":{\"id\":" + spot + "},\"startTime\":\"22:00\",\"endTime\":\"06:00\","
                + "\"seatList\":[{\"dayInRotation\":0,\"employee\":{\"id\":" + amy + "}},{\"dayInRotation\":2}]}");
        return spot;
    }

    @Test
    void rosterProvisionsAWeekAndGroupsItBySpot() {
        String tenant = tenant(7);
        String spot = rotation(tenant);
        // Over seven days with offset 0 on a 7-day rotation, day k of the range gets offset k, so
        // only the first and third days have a seat: 2 shifts.
        JsonNode shifts = json("POST", tenant + "/roster/provision?fromDate=2026-06-01&toDate=2026-06-07"
                + "&startRotationOffset=0&assignEmployees=true", null);
        assertEquals(2, shifts.size());
        assertEquals(instant("2026-06-01T22:00:00+02:00"), instant(shifts.get(0).get("startDateTime").asText()));
        // The day-0 seat's employee is assigned because assignEmployees is true; the day-2 seat
        // has none.
        assertEquals("Amy", shifts.get(0).get("employee").get("name").asText());
        assertTrue(shifts.get(1).get("employee").isNull());
        // The view covers the second and third days. It lists the shift that starts on the third
        // day but not the one that starts the evening before the range and ends inside it, and its
        // keys are spot ids.
        JsonNode view = json("GET", tenant + "/roster/shiftRosterView?startDate=2026-06-02&endDate=2026-06-03", null);
        assertEquals(1, view.size());
        assertEquals(instant("2026-06-03T22:00:00+02:00"), instant(view.get(spot).get(0).get("startDateTime").asText()));
        assertEquals(1, view.get(spot).size());
    }

    @Test
    void provisioningWrapsTheOffsetAndMayLeaveShiftsUnassigned() {
        // A rotation length of 3, so offsets wrap modulo 3: a start offset of 5 gives 2.
        String tenant = tenant(3);
        rotation(tenant);
        // offsets 2, 0, 1, 2, 0 on June 1 to 5
        JsonNode shifts = json("POST", tenant + "/roster/provision?fromDate=2026-06-01&toDate=2026-06-05"
                + "&startRotationOffset=5&assignEmployees=false", null);
        List<String> starts = new ArrayList<>();
        shifts.forEach(shift -> starts.add(shift.get("startDateTime").asText().substring(0, 10)));
        // The date part is the same in UTC and in Madrid for a 22:00 start, so the cut is safe.
        // The third day is missing because offset 1 has no seat.
        assertEquals(List.of("2026-06-01", "2026-06-02", "2026-06-04", "2026-06-05"), starts);
        // The second shift uses the day-0 seat, which has the employee. With assignEmployees
        // false, employee is a JSON null while rotationEmployee still names the seat's employee.
        assertNull(shifts.get(1).get("employee").textValue());
        assertEquals("Amy", shifts.get(1).get("rotationEmployee").get("name").asText());
    }

    @Test
    void anotherTenantsEntitiesAreNeitherListedNorFound() {
        String tenant = tenant(7);
        String other = tenant(7);
        String skill = id(other, "skill", "{\"name\":\"Theirs\"}");
        // Through the first tenant's path the other tenant's skill is not listed, found or
        // deleted.
        assertEquals(0, json("GET", tenant + "/skill", null).size());
        assertEquals(404, send("GET", tenant + "/skill/" + skill, null).statusCode());
        assertEquals(404, send("DELETE", tenant + "/skill/" + skill, null).statusCode());
    }

    @Test
    void adminResetDeletesAllData() {
        String tenant = tenant(7);
        rotation(tenant);
        // Provisions one day so that shifts exist before the reset.
        json("POST", tenant + "/roster/provision?fromDate=2026-06-01&toDate=2026-06-01&startRotationOffset=0"
                + "&assignEmployees=true", null);
        assertTrue(json("POST", "/rest/admin/reset", null).asBoolean());
        assertEquals(0, json("GET", "/rest/tenant", null).size());
        for (String kind : new String[] { "skill", "spot", "contract", "employee", "shift", "rotation" }) {
            // Even after its tenant is gone, each list under the old tenant path answers 200 with
            // an empty list, since json would fail on any other status.
            assertEquals(0, json("GET", tenant + "/" + kind, null).size(), kind);
        }
    }
}
