/*
 * Persists a tenant with its name, its time zone and the number of days in its rotation.
 */
package org.bravotia.employeerostering.domain.tenant;

import java.time.ZoneId;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Version;

/**
 * A tenant owns every other entity through their tenantId. Its time zone is kept as the zone id.
 */
@Entity
public class Tenant {
    @Id
    @GeneratedValue
    private Integer id;
    @Version
    private Long version;
    private String name;
    /**
     * Kept as zone id text such as Europe/Paris; the accessors convert to and from ZoneId, and
     * null passes through in both directions.
     */
    private String timeZone;
    /**
     * Days in one rotation cycle. Provisioning takes each day's offset modulo this value, so it
     * must be set and non-zero before a roster is provisioned.
     */
    private Integer rotationLength;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ZoneId getTimeZone() {
        return timeZone == null ? null : ZoneId.of(timeZone);
    }

    public void setTimeZone(ZoneId timeZone) {
        this.timeZone = timeZone == null ? null : timeZone.getId();
    }

    public Integer getRotationLength() {
        return rotationLength;
    }

    public void setRotationLength(Integer rotationLength) {
        this.rotationLength = rotationLength;
    }
}
