/*
 * Two-receiver property reference. Reads go through the getter of the reflected property, which
 * Reflection.property2 resolves from this reference.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty2;

public final class ReflectiveProperty2 extends PropertyReference2 implements KProperty2 {
    @Override
    public final KProperty2.Getter getGetter() {
        // getReflected resolves the property through computeReflected, so the getter always comes
        // from Reflection.property2.
        return ((KProperty2) getReflected()).getGetter();
    }

    @Override
    public final KCallable computeReflected() {
        return Reflection.property2(this);
    }

    @Override
    public final Object get(Object receiver1, Object receiver2) {
        // get and invoke do the same thing, so calling the reference as a function reads the
        // property for both receivers.
        return getGetter().call(receiver1, receiver2);
    }

    @Override
    public final Object invoke(Object receiver1, Object receiver2) {
        return getGetter().call(receiver1, receiver2);
    }

    public ReflectiveProperty2(Object owner, Class ownerClass, String name, String signature, int flags) {
        // A two-receiver reference is never bound, so owner is not kept.
        super(ownerClass, name, signature, flags);
    }
}
