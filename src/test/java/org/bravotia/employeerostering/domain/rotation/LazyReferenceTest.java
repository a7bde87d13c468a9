/*
 * Creates a tenant, a spot and a time bucket with one seat over REST. It then opens its own
 * EntityManager from the factory the controllers share and takes references to the bucket and the
 * seat. It checks that both are the expected generated proxy classes and stay uninitialized until
 * a getter is called.
 */
package org.bravotia.employeerostering.domain.rotation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalTime;

import javax.persistence.EntityManager;

import org.bravotia.employeerostering.TestApplication;
import org.bravotia.employeerostering.service.common.AbstractRestController;
import org.hibernate.Hibernate;
import org.junit.jupiter.api.Test;

class LazyReferenceTest {

    @Test
    void referencesAreTheFirstCommitsProxiesAndLoadOnFirstUse() {
        String tenant = "/rest/tenant/" + TestApplication.json("POST", "/rest/tenant",
                "{\"name\":\"Lazy\",\"timeZone\":\"UTC\",\"rotationLength\":7}").get("id").asText();
        String spotId = TestApplication.json("POST", tenant + "/spot", "{\"name\":\"Desk\"}").get("id").asText();
        // The bucket has a single seat on rotation day 3 and starts at 07:30; these are the values
        // checked after loading.
        long bucketId = TestApplication.json("POST", tenant + "/rotation", "{\"spot\":{\"id\":" + spotId
                + "},\"startTime\":\"07:30\",\"endTime\":\"15:00\",\"seatList\":[{\"dayInRotation\":3}]}").get("id").asLong();
        EntityManager entityManager = AbstractRestController.entityManagerFactory.createEntityManager();
        try {
            // The POST response gives only the bucket's id, so the seat's id is found with a join
            // query.
            Long seatId = entityManager.createQuery("select s.id from TimeBucket b join b.seatList s where b.id = :id",
                    Long.class).setParameter("id", bucketId).getSingleResult();
            // getReference hands back a proxy without loading the row; the class and
            // initialization checks below depend on this.
            TimeBucket bucket = entityManager.getReference(TimeBucket.class, bucketId);
            Seat seat = entityManager.getReference(Seat.class, seatId);
            // Compares exact classes, so a change in how the proxies are generated breaks this
            // line.
            assertEquals(TimeBucket$HibernateProxy$LLDdfSUf.class, bucket.getClass());
            assertEquals(Seat$HibernateProxy$fNYdOVU4.class, seat.getClass());
            assertFalse(Hibernate.isInitialized(bucket) || Hibernate.isInitialized(seat));
            // Calling a getter on a proxy loads its row; the values match what was posted.
            assertEquals(3, seat.getDayInRotation());
            assertEquals(LocalTime.of(7, 30), bucket.getStartTime());
            assertTrue(Hibernate.isInitialized(bucket) && Hibernate.isInitialized(seat));
        } finally {
            // Closed here because this EntityManager is opened directly, not through
            // inTransaction.
            entityManager.close();
        }
    }
}
