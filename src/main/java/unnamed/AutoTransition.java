/*
 * Builds a fixed r28 setup: Q(1), then pi2(2), xo0 and pi2(1) added in that order.
 */
package unnamed;

public final class AutoTransition extends r28 {

    public AutoTransition() {
        Q(1);

        N(new pi2(2));
        N(new xo0());
        N(new pi2(1));
    }
}
