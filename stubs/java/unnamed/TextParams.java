// Stand-in for R8-renamed internals of compose-ui-text that merged program code reads (not served under this name).
package unnamed;

/** The paragraph part of a text style. */
public class TextParams {
    public final int version;
    public final int target;
    public final long strokeWidth;
    public final TextParamsKind kind;
    public final TextParamsExtra extra;
    public final TextParamsVariation variation;
    public final int fontWeight;
    public final int type;
    public final TextParamsUnit unit;

    public TextParams(int version, int target, long strokeWidth, TextParamsKind kind, TextParamsExtra extra, TextParamsVariation variation, int fontWeight, int type, TextParamsUnit unit) {
        this.version = version;
        this.target = target;
        this.strokeWidth = strokeWidth;
        this.kind = kind;
        this.extra = extra;
        this.variation = variation;
        this.fontWeight = fontWeight;
        this.type = type;
        this.unit = unit;
    }
}
