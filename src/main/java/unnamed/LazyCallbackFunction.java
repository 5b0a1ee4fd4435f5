/*
 * Property wrapper whose SetterFunction is built on first use through LazyFactory in PUBLICATION
 * mode and then reused. call2 forwards two arguments to that setter. Both copy methods build a new
 * instance that keeps this receiver declaration and takes the given payload and spec.
 */
package unnamed;

public final class LazyCallbackFunction extends ReflectedProperty implements MutableSource {
    public final LazyValue lazyDelegate;

    public LazyCallbackFunction(Payload2 payload, String callbackName, String callbackDebugName, Object sourceDebugInfo) {
        super(payload, callbackName, callbackDebugName, sourceDebugInfo);
        callbackName.getClass();
        callbackDebugName.getClass();
        // Both constructors create the lazy delegate the same way; the setter itself is built only
        // when getFunction or call2 first reads it.
        LazyInitializer initializer = new LazyInitializer(this, (byte) 12);
        this.lazyDelegate = LazyFactory.create(LazyMode.PUBLICATION, initializer);
    }

    public LazyCallbackFunction(Payload2 payload, ReceiverDeclaration receiverDeclaration, PropertyDescriptor callback) {
        super(payload, receiverDeclaration, callback);
        payload.getClass();
        callback.getClass();
        LazyInitializer initializer = new LazyInitializer(this, (byte) 12);
        this.lazyDelegate = LazyFactory.create(LazyMode.PUBLICATION, initializer);
    }

    @Override
    public final ReflectedProperty copyWithSpec(Payload2 payload, PropertyDescriptor spec) {
        payload.getClass();
        spec.getClass();
        // copyWithSpec and createSpec build identical new instances; only their declared return
        // types differ.
        return new LazyCallbackFunction(payload, getReceiverDeclaration(), spec);
    }

    @Override
    public final PickerModel createSpec(Payload2 payload, PropertyDescriptor spec) {
        payload.getClass();
        spec.getClass();
        return new LazyCallbackFunction(payload, getReceiverDeclaration(), spec);
    }

    @Override
    public final Accessor getFunction() {
        return (SetterFunction) this.lazyDelegate.getValue();
    }

    @Override
    public final void call2(Object p0, Object p1) {
        ((SetterFunction) this.lazyDelegate.getValue()).call(p0, p1);
    }
}
