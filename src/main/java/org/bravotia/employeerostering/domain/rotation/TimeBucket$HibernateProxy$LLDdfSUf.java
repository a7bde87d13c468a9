/*
 * Subclass of TimeBucket whose overridden methods, including the persistence accessors for id,
 * version and tenant id, the field accessors, the domain operations setValuesFromTimeBucket and
 * createShiftForOffset, and equals, hashCode, toString and clone, skip TimeBucket's code. Each one
 * boxes its arguments into an Object array and passes them to InterceptorDispatcher.intercept,
 * with a Method handle fixed when the class initialises and the per-instance interceptor. The
 * interceptor is assigned only through $$_hibernate_set_interceptor, so no constructor makes the
 * instance ready for intercepted calls. Every thrown exception reaches the caller unwrapped
 * through rethrow$.
 */
package org.bravotia.employeerostering.domain.rotation;

import java.lang.reflect.Method;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.domain.spot.Spot;

public class TimeBucket$HibernateProxy$LLDdfSUf extends TimeBucket implements HibernateProxy, ProxyConfiguration {
    /**
     * One field serves every intercepted method of this instance; it is not final and starts out
     * null.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * Each handle is passed as the method argument of its matching call below, so pairing a method
     * with the wrong handle would make the interceptor act on a different method.
     */
    private static final Method hashCodeMethod;
    private static final Method getSeatListMethod;
    private static final Method setSeatListMethod;
    private static final Method getStartTimeMethod;
    private static final Method getVersionMethod;
    private static final Method getRepeatOnDaySetMethod;
    private static final Method getSpotMethod;
    private static final Method getEndTimeMethod;
    private static final Method createShiftForOffsetMethod;
    private static final Method setVersionMethod;
    private static final Method setValuesFromTimeBucketMethod;
    private static final Method getTenantIdMethod;
    private static final Method setTenantIdMethod;
    private static final Method setEndTimeMethod;
    private static final Method writeReplaceMethod;
    private static final Method setIdMethod;
    private static final Method setStartTimeMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method getIdMethod;
    private static final Method getAdditionalSkillSetMethod;
    private static final Method toStringMethod;
    private static final Method cloneMethod;
    private static final Method setAdditionalSkillSetMethod;
    private static final Method setSpotMethod;
    private static final Method setRepeatOnDaySetMethod;
    private static final Method equalsMethod;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // clone returns Object, so a null stub needs no unboxing.
        return intercept$(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public Long getVersion() {
        // Long is a reference type, so the null stub can be cast without unboxing.
        return (Long)intercept$(this, getVersionMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public boolean equals(Object o) {
        // The Boolean result is unboxed to boolean, so a null stub would throw
        // NullPointerException; false is passed instead.
        return (Boolean)intercept$(this, equalsMethod, new Object[]{o}, false, this.$$_hibernate_interceptor);
    }

    @Override
    public String toString() {
        return (String)intercept$(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public int hashCode() {
        // Unboxed to int like equals, hence the stub 0.
        return (Integer)intercept$(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
    }

    public Long getId() {
        return (Long)intercept$(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public Integer getTenantId() {
        return (Integer)intercept$(this, getTenantIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setTenantId(Integer tenantId) {
        // The Integer argument goes into the array unchanged, null included.
        intercept$(this, setTenantIdMethod, new Object[]{tenantId}, null, this.$$_hibernate_interceptor);
    }

    public void setVersion(Long version) {
        intercept$(this, setVersionMethod, new Object[]{version}, null, this.$$_hibernate_interceptor);
    }

    public void setId(Long id) {
        intercept$(this, setIdMethod, new Object[]{id}, null, this.$$_hibernate_interceptor);
    }

    public Spot getSpot() {
        return (Spot)intercept$(this, getSpotMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setSpot(Spot spot) {
        intercept$(this, setSpotMethod, new Object[]{spot}, null, this.$$_hibernate_interceptor);
    }

    public LocalTime getEndTime() {
        return (LocalTime)intercept$(this, getEndTimeMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setEndTime(LocalTime endTime) {
        intercept$(this, setEndTimeMethod, new Object[]{endTime}, null, this.$$_hibernate_interceptor);
    }

    public Set<Skill> getAdditionalSkillSet() {
        // The result is cast to the raw Set, so the Skill element type goes unchecked here and any
        // mismatch shows up only when elements are read.
        return (Set)intercept$(this, getAdditionalSkillSetMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setAdditionalSkillSet(Set<Skill> additionalSkillSet) {
        intercept$(this, setAdditionalSkillSetMethod, new Object[]{additionalSkillSet}, null, this.$$_hibernate_interceptor);
    }

    public Set<DayOfWeek> getRepeatOnDaySet() {
        return (Set)intercept$(this, getRepeatOnDaySetMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setRepeatOnDaySet(Set<DayOfWeek> repeatOnDaySet) {
        intercept$(this, setRepeatOnDaySetMethod, new Object[]{repeatOnDaySet}, null, this.$$_hibernate_interceptor);
    }

    public List<Seat> getSeatList() {
        // Raw List cast, unchecked in the same way as the set getters.
        return (List)intercept$(this, getSeatListMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setSeatList(List<Seat> seatList) {
        intercept$(this, setSeatListMethod, new Object[]{seatList}, null, this.$$_hibernate_interceptor);
    }

    public void setValuesFromTimeBucket(TimeBucket timeBucket) {
        // TimeBucket's own copying runs only if the interceptor chooses to invoke it; the argument
        // is passed as a single array element.
        intercept$(this, setValuesFromTimeBucketMethod, new Object[]{timeBucket}, null, this.$$_hibernate_interceptor);
    }

    public Optional<Shift> createShiftForOffset(LocalDate date, int offset, ZoneId zoneId, boolean assignEmployee) {
        // The primitive arguments are autoboxed, for example offset 3 and assignEmployee true
        // become Integer 3 and Boolean.TRUE in the array beside date and zoneId.
        return (Optional)intercept$(this, createShiftForOffsetMethod, new Object[]{date, offset, zoneId, assignEmployee}, null, this.$$_hibernate_interceptor);
    }

    public void setStartTime(LocalTime startTime) {
        intercept$(this, setStartTimeMethod, new Object[]{startTime}, null, this.$$_hibernate_interceptor);
    }

    public LocalTime getStartTime() {
        return (LocalTime)intercept$(this, getStartTimeMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public Object writeReplace() {
        // HibernateProxy extends Serializable, so Java serialization writes whatever object this
        // call returns in place of the proxy.
        return intercept$(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer)intercept$(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        // Must run before intercepted calls are expected to reach an interceptor; it simply
        // overwrites any earlier value.
        this.$$_hibernate_interceptor = interceptor;
    }

    public TimeBucket$HibernateProxy$LLDdfSUf(Integer tenantId, Spot spot, LocalTime startTime, LocalTime endTime, Set<Skill> additionalSkillSet, Set<DayOfWeek> repeatOnDaySet, List<Seat> seatList) {
        // Passes all seven values to TimeBucket's constructor; the interceptor is still null while
        // it runs.
        super(tenantId, spot, startTime, endTime, additionalSkillSet, repeatOnDaySet, seatList);
    }

    public TimeBucket$HibernateProxy$LLDdfSUf(Integer tenantId, Spot spot, LocalTime startTime, LocalTime endTime, Set<Skill> additionalSkillSet, Set<DayOfWeek> repeatOnDaySet, DayOfWeek startingDayOfWeek, int seatCount) {
        // Forwards the starting day and seat count to TimeBucket's other constructor unchanged.
        super(tenantId, spot, startTime, endTime, additionalSkillSet, repeatOnDaySet, startingDayOfWeek, seatCount);
    }

    /**
     * Leaves both the TimeBucket fields and the interceptor at their defaults.
     */
    public TimeBucket$HibernateProxy$LLDdfSUf() {
    }

    static {
        try {
            // equals, hashCode, toString and the id, version and tenant id accessors are resolved
            // on AbstractPersistable; the other accessors are resolved on TimeBucket.
            hashCodeMethod = AbstractPersistable.class.getMethod("hashCode");
            getSeatListMethod = TimeBucket.class.getMethod("getSeatList");
            // Erasure makes List.class the parameter type of setSeatList(List<Seat>), and
            // Set.class likewise for the set setters.
            setSeatListMethod = TimeBucket.class.getMethod("setSeatList", List.class);
            getStartTimeMethod = TimeBucket.class.getMethod("getStartTime");
            getVersionMethod = AbstractPersistable.class.getMethod("getVersion");
            getRepeatOnDaySetMethod = TimeBucket.class.getMethod("getRepeatOnDaySet");
            getSpotMethod = TimeBucket.class.getMethod("getSpot");
            getEndTimeMethod = TimeBucket.class.getMethod("getEndTime");
            // Integer.TYPE and Boolean.TYPE are the class objects of primitive int and boolean;
            // looking up with Integer.class or Boolean.class would fail with NoSuchMethodException
            // and stop class initialisation.
            createShiftForOffsetMethod = TimeBucket.class.getMethod("createShiftForOffset", LocalDate.class, Integer.TYPE, ZoneId.class, Boolean.TYPE);
            setVersionMethod = AbstractPersistable.class.getMethod("setVersion", Long.class);
            setValuesFromTimeBucketMethod = TimeBucket.class.getMethod("setValuesFromTimeBucket", TimeBucket.class);
            getTenantIdMethod = AbstractPersistable.class.getMethod("getTenantId");
            setTenantIdMethod = AbstractPersistable.class.getMethod("setTenantId", Integer.class);
            setEndTimeMethod = TimeBucket.class.getMethod("setEndTime", LocalTime.class);
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            setIdMethod = AbstractPersistable.class.getMethod("setId", Long.class);
            setStartTimeMethod = TimeBucket.class.getMethod("setStartTime", LocalTime.class);
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            getIdMethod = AbstractPersistable.class.getMethod("getId");
            getAdditionalSkillSetMethod = TimeBucket.class.getMethod("getAdditionalSkillSet");
            toStringMethod = AbstractPersistable.class.getMethod("toString");
            // Object.clone is protected, and getMethod finds only public methods, so
            // getDeclaredMethod is used.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            setAdditionalSkillSetMethod = TimeBucket.class.getMethod("setAdditionalSkillSet", Set.class);
            setSpotMethod = TimeBucket.class.getMethod("setSpot", Spot.class);
            setRepeatOnDaySetMethod = TimeBucket.class.getMethod("setRepeatOnDaySet", Set.class);
            equalsMethod = AbstractPersistable.class.getMethod("equals", Object.class);
        } catch (Throwable thrown) {
            // Any lookup failure leaves the static block as an exception, which the JVM wraps in
            // ExceptionInInitializerError unless it is an Error, so the class never becomes
            // usable.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable unchanged, bypassing checked-exception rules
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast is erased, so the same throwable is thrown with its real type;
        // returning RuntimeException lets callers write throw rethrow$(...) so the compiler sees
        // the path end.
        throw (T) thrown;
    }

    // InterceptorDispatcher.intercept declares Throwable; the rethrow helper passes it on unchanged.
    private static Object intercept$(Object self, Method method, Object[] args, Object stub, ProxyConfiguration.Interceptor interceptor) {
        try {
            // The stub argument travels with each call so the dispatcher has a value of the
            // expected type to fall back on.
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, method, args, stub, interceptor);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
}
