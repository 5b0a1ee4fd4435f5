// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** Gives the stack-trace frames of a group. */
public interface TraceSource {
    java.util.List framesFor(Integer groupOffset);

    boolean isComplete();
}
