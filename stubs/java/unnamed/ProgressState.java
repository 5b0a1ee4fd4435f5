// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** Where a piece of progress stands. */
public interface ProgressState {
    boolean isStarted();

    boolean isFinished();
}
