/*
 * ResultCallback whose accept discards every ColorChange it is given.
 */
package unnamed;

public final class NoOpListener implements ResultCallback {
    @Override // unnamed.ResultCallback
    public final void accept(ColorChange change) {
    }
}
