/*
 * Implements a cancel handle whose cancel call does nothing.
 */
package unnamed;

public final class CancelableHandle implements CancelHandle {

    @Override
    public final void cancel() {
    }
}
