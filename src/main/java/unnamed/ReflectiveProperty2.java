package unnamed;

/**
 * Two-receiver property reference. invoke passes both receivers to the getter of the reflected
 * property that computeReflected builds.
 */
public final class ReflectiveProperty2 extends PropertyReferenceBase implements ReflectedProperty2 {
    @Override
    public final PropertyGetter getGetter() {
        return ((ReflectedProperty2) getReflected()).getGetter();
    }

    @Override
    public final ReflectedCallable computeReflected() {
        return KClasses.impl.property2(this);
    }

    @Override
    public final Object invoke(Object receiver1, Object receiver2) {
        return getGetter().call(receiver1, receiver2);
    }

    public ReflectiveProperty2(Object owner, Class ownerClass, String name, String signature, int flags) {
        super(owner, ownerClass, name, signature, flags);
    }
}
