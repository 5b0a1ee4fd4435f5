/*
 * A Cancellable whose start and cancel do nothing, shared through the EMPTY instance.
 */
package unnamed;

public final class NoOpHandle implements Cancellable {
    public static final NoOpHandle EMPTY = new NoOpHandle();

    @Override
    public final void start() {
    }

    @Override
    public final void cancel() {
    }
}
