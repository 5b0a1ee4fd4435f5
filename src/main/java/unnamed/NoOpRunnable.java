/*
 * A Runnable whose run returns at once without doing anything.
 */
package unnamed;

public final class NoOpRunnable implements Runnable {
    @Override // unnamed.RunnableTask
    public final void run() {
    }
}
