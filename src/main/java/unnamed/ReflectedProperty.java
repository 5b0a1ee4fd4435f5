/*
 * Wraps a receiver and reflectively calls its no-argument getType and getAccessor methods to
 * return the property's type and accessor Method. Both lookups share one cache in
 * ReflectionSupport.recordComponentMethods, filled from the receiver's class on first use. When
 * the methods cannot be found, calls throw NoSuchMethodError, and every exception from reflection
 * is rethrown as is through sneakyThrow.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;

public final class ReflectedProperty extends PropertyBase {
    public final Object receiver;

    public ReflectedProperty(Object obj) {
        super();
        obj.getClass();
        this.receiver = obj;
    }

    public final ReflectedType getType() {
        try {
            Object receiver = this.receiver;
            receiver.getClass();
            RecordComponentMethods methods = ReflectionSupport.recordComponentMethods;
            Class cls = null;
            // The reflective lookup is done once and cached; both entries stay null when unavailable
            if (methods == null) {
                Class componentClass = receiver.getClass();
                try {
                    methods = new RecordComponentMethods(componentClass.getMethod("getType", null), componentClass.getMethod("getAccessor", null));
                } catch (NoSuchMethodException e) {
                    // If either method is missing, both cached entries are null, so getType and
                    // getMember both fail from then on, even if only one of the methods was
                    // absent.
                    methods = new RecordComponentMethods(null, null);
                }
                ReflectionSupport.recordComponentMethods = methods;
            }
            Method getTypeMethod = methods.getTypeMethod;
            if (getTypeMethod != null) {
                // Invoked with no arguments; a null result makes the following check throw a
                // NullPointerException, which the catch rethrows.
                Object result = getTypeMethod.invoke(receiver, null);
                result.getClass();
                cls = (Class) result;
            }
            if (cls == null) {
                throw new NoSuchMethodError("Can't find `getType` method");
            }
            return new ReflectedClassType(cls);
        } catch (Throwable throwable) {
            // Both that NullPointerException and the NoSuchMethodError from the check above land
            // here and leave unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final Member getMember() {
        try {
            Object receiver = this.receiver;
            receiver.getClass();
            RecordComponentMethods methods = ReflectionSupport.recordComponentMethods;
            Method invoke = null;
            if (methods == null) {
                Class componentClass = receiver.getClass();
                try {
                    methods = new RecordComponentMethods(componentClass.getMethod("getType", null), componentClass.getMethod("getAccessor", null));
                } catch (NoSuchMethodException e) {
                    methods = new RecordComponentMethods(null, null);
                }
                ReflectionSupport.recordComponentMethods = methods;
            }
            Method getAccessorMethod = methods.getAccessorMethod;
            if (getAccessorMethod != null) {
                Object result = getAccessorMethod.invoke(receiver, null);
                result.getClass();
                invoke = (Method) result;
            }
            if (invoke == null) {
                throw new NoSuchMethodError("Can't find `getAccessor` method");
            }
            return invoke;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast lets a checked exception leave without a throws clause; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...), and no value is
     * ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
