// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** A callback posted to a CallbackHost and not run yet. */
public abstract class PendingRunnable implements Runnable {
}
