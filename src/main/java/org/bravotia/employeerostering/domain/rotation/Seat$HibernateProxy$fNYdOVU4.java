/*
 * Subclass of Seat whose overridden Seat accessors, the Object methods equals, hashCode, toString
 * and clone, and the two HibernateProxy methods run none of their own logic. Each packs its
 * arguments into an array and passes them to InterceptorDispatcher.intercept, together with a
 * Method handle resolved once at class initialisation and the instance's interceptor. The
 * interceptor lives in one field that only $$_hibernate_set_interceptor assigns, so calls made
 * before it runs reach the dispatcher with a null interceptor.
 */
package org.bravotia.employeerostering.domain.rotation;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.bravotia.employeerostering.domain.employee.Employee;

public class Seat$HibernateProxy$fNYdOVU4 extends Seat implements HibernateProxy, ProxyConfiguration {
    /**
     * Shared by every intercepted method of this instance, so replacing it redirects all later
     * calls at once.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    private static final Method getEmployeeMethod;
    private static final Method toStringMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method setEmployeeMethod;
    private static final Method setDayInRotationMethod;
    private static final Method equalsMethod;
    private static final Method writeReplaceMethod;
    private static final Method cloneMethod;
    private static final Method hashCodeMethod;
    private static final Method getDayInRotationMethod;

    @Override
    public boolean equals(Object o) {
        // The stub is false, not null, because the result is cast to Boolean and unboxed; a null
        // fallback would throw NullPointerException here.
        return (Boolean)intercept$(this, equalsMethod, new Object[]{o}, false, this.$$_hibernate_interceptor);
    }

    @Override
    public String toString() {
        return (String)intercept$(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public int hashCode() {
        // As with equals, the int return type is unboxed from Integer, so the stub must be 0
        // rather than null.
        return (Integer)intercept$(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return intercept$(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setEmployee(Employee employee) {
        // The dispatcher's result is discarded because the method is void.
        intercept$(this, setEmployeeMethod, new Object[]{employee}, null, this.$$_hibernate_interceptor);
    }

    public Employee getEmployee() {
        return (Employee)intercept$(this, getEmployeeMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public Integer getDayInRotation() {
        return (Integer)intercept$(this, getDayInRotationMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setDayInRotation(Integer dayInRotation) {
        intercept$(this, setDayInRotationMethod, new Object[]{dayInRotation}, null, this.$$_hibernate_interceptor);
    }

    public Object writeReplace() {
        return intercept$(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer)intercept$(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        this.$$_hibernate_interceptor = interceptor;
    }

    public Seat$HibernateProxy$fNYdOVU4() {
    }

    public Seat$HibernateProxy$fNYdOVU4(Integer dayInRotation, Employee employee) {
        // Forwards both values to Seat's constructor; the interceptor field is still null while
        // that constructor runs.
        super(dayInRotation, employee);
    }

    static {
        try {
            // Accessor handles are resolved on Seat, while equals, toString and hashCode are
            // resolved on Object.
            getEmployeeMethod = Seat.class.getMethod("getEmployee");
            toStringMethod = Object.class.getMethod("toString");
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            setEmployeeMethod = Seat.class.getMethod("setEmployee", Employee.class);
            setDayInRotationMethod = Seat.class.getMethod("setDayInRotation", Integer.class);
            equalsMethod = Object.class.getMethod("equals", Object.class);
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            // getDeclaredMethod is needed because Object.clone is protected, and getMethod finds
            // only public methods.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            hashCodeMethod = Object.class.getMethod("hashCode");
            getDayInRotationMethod = Seat.class.getMethod("getDayInRotation");
        } catch (Throwable thrown) {
            // A failed lookup leaves the static block with an exception that the JVM wraps in
            // ExceptionInInitializerError (unless it is already an Error), so the class cannot be
            // initialised.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable unchanged, bypassing checked-exception rules
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the original object is thrown with its own type; the
        // RuntimeException return type lets callers write throw rethrow$(...), so the compiler
        // treats that statement as ending the block.
        throw (T) thrown;
    }

    // InterceptorDispatcher.intercept declares Throwable; the rethrow helper passes it on unchanged.
    private static Object intercept$(Object self, Method method, Object[] args, Object stub, ProxyConfiguration.Interceptor interceptor) {
        try {
            // The stub is passed through so the dispatcher has a value of the right type to fall
            // back on.
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, method, args, stub, interceptor);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
}
