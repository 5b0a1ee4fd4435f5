/*
 * Wraps a ti6 method and exposes its return type and owning model through the si6 interface.
 */
package unnamed;

import java.util.List;

public final class MethodDescriptor extends si6 {
    public final ti6 method;

    public MethodDescriptor(ti6 method) {
        super();
        // The getClass call makes a null method fail here at construction rather than on a later
        // use.
        method.getClass();
        this.method = method;
    }

    @Override
    public final iy3 B() {
        return this.method.getReturnType();
    }

    @Override
    public final PickerModel f() {
        ti6 method = this.method;
        method.getClass();
        // Both casts assume the method is an sx3 whose owner is a PickerModel; any other type
        // throws ClassCastException.
        nx3 owner = ((sx3)method).d();
        owner.getClass();
        return (PickerModel)owner;
    }

    @Override
    public final List getAnnotations() {
        throw null;
    }
}
