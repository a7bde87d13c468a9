/*
 * Gives each tenant-owned entity its identity: equality, hash and text all go by the concrete
 * class and the generated id. Two loaded copies of one row compare equal, while an unsaved entity
 * compares equal only to itself.
 */
package org.bravotia.employeerostering.domain.common;

import java.util.Objects;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.Version;

/**
 * Mapped superclass of every entity that belongs to a tenant: a generated id, an optimistic-lock
 * version and the owning tenant's id.
 */
@MappedSuperclass
public abstract class AbstractPersistable {
    @Id
    @GeneratedValue
    private Long id;
    @Version
    private Long version;
    private Integer tenantId;

    protected AbstractPersistable() {
    }

    protected AbstractPersistable(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null id matches nothing, so a new entity equals only itself; the class check keeps a
        // Skill and a Spot that share an id apart.
        return o != null && getClass() == o.getClass() && id != null && id.equals(((AbstractPersistable) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), id);
    }

    @Override
    public String toString() {
        // For example, a Spot with id 7 prints as Spot-7.
        return getClass().getSimpleName() + "-" + id;
    }
}
