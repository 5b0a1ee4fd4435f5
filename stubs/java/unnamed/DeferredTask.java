// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** A task held back until run. */
public abstract class DeferredTask {
    public abstract void run();

    public static void execute(DeferredTask task) {
        task.run();
    }
}
