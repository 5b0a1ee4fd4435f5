// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** A handle made once from its source. */
public class SourceHandle {
    public final Object source;
    /** What is collected from the source, made on first use. */
    public Object items;

    public SourceHandle(Object source) {
        this.source = source;
    }
}
