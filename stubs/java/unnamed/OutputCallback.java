// Stand-in for R8-renamed internals (a method-reference holder of merged library code: commons-csv's printer, media3's decoder; not served under this name): only the shape its callers use.
package unnamed;

/** Holds the object a method reference was bound to (output) and which reference it is (kind). */
public class OutputCallback {
    public final Object output;
    public final byte kind;

    public OutputCallback(Object output, byte kind) {
        this.output = output;
        this.kind = kind;
    }
}
