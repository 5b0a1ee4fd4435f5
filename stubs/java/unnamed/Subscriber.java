// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** A request to bring bounds into view: where they are now, and who waits until they are. */
public class Subscriber {
    public kotlin.jvm.functions.Function0 boundsProvider;
    public Waiter continuation;

    /** Resumed once the bounds are in view. */
    public interface Waiter {
        void resume(Object value);
    }
}
