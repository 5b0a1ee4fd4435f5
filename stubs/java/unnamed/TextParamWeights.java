// Stand-in for R8-renamed internals of compose-ui-text that merged program code reads (not served under this name).
package unnamed;

/** The default line-break strategy. */
public final class TextParamWeights {
    public static final int DEFAULT = 1;

    private TextParamWeights() {
    }
}
