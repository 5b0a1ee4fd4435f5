/*
 * Adapts a callback interface to a DisposableOwner: two of the three callbacks dispose the owner,
 * and the third does nothing.
 */
package unnamed;

public final class CallbackAdapter implements tk6 {

    public final DisposableOwner owner;

    public CallbackAdapter(DisposableOwner owner) {
        this.owner = owner;
    }

    @Override
    public void c() {
        owner.dispose();
    }

    @Override
    public void a() {
        owner.dispose();
    }

    @Override
    public void d() {
    }
}
