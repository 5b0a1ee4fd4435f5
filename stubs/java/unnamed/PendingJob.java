// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** Work that can still be called off. */
public interface PendingJob {
    void cancel();
}
