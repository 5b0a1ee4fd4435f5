/*
 * Bound property binding whose caller object is built lazily on first use and then shared by
 * invokeWith and getCallable. copy rebinds it to a new container and descriptor without a
 * receiver.
 */
package unnamed;

public final class LazyFunctionBinding extends BoundPropertyBase implements MutableSource {
    public final LazyRef lazyCallable;

    public LazyFunctionBinding(Payload2 container, String name, Object boundReceiver, MemberSignature signature, MemberDescriptor receiver) {
        super(container, name, boundReceiver, signature, receiver);
        LazyRef lazy;
        // Built with the PUBLICATION mode; the caller is created from this binding only when it is
        // first requested.
        lazy = KeyframeBuilder.lazyOf(InitMode.PUBLICATION, new LazyCallerInit(this, (byte) 7));
        this.lazyCallable = lazy;
    }

    @Override
    public final PickerModel copy(Payload2 container, MemberDescriptor descriptor) {
        return new LazyFunctionBinding(container, name, ReceiverMarker.NO_RECEIVER, this.signature, descriptor);
    }

    @Override
    public final void invokeWith(Object obj, Object obj2) {
        ((BoundCaller) this.lazyCallable.getValue()).call(obj, obj2);
    }

    @Override
    public final CallableRef getCallable() {
        return (BoundCaller) this.lazyCallable.getValue();
    }
}
