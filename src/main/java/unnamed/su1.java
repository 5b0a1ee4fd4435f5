/*
 * kr3 subclass wrapping an nu1: m always returns false, and n ignores its throwable and calls
 * w.a().
 */
package unnamed;

public final class su1 extends kr3 {

    public final nu1 w;

    public su1(nu1 w) {
        this.w = w;
    }

    @Override
    public final boolean m() {
        return false;
    }

    @Override
    public final void n(Throwable t) {
        w.a();
    }
}
