/*
 * A shared no-argument function reference whose invoke builds a new DefaultInstance on every call.
 * INSTANCE is created once, with arity 0 and the constructor signature.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultInstanceFactory extends FunctionReferenceImpl implements Function0 {
    public static final DefaultInstanceFactory INSTANCE = new DefaultInstanceFactory(0, DefaultInstance.class, "<init>", "<init>()V", 0);

    public DefaultInstanceFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new DefaultInstance();
    }
}
