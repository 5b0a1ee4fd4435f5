// Stand-in for internals of compose-ui-text (a typeface request: family, weight, style, synthesis, loader cache key)
// (not served under this name): only the shape its callers use.
package unnamed;

public class FontRequest {
    public final Object family;
    public final WeightSpec weight;
    public final int style;
    public final int synthesis;
    public final Object cacheKey;

    public FontRequest(Object family, WeightSpec weight, int style, int synthesis, Object cacheKey) {
        this.family = family;
        this.weight = weight;
        this.style = style;
        this.synthesis = synthesis;
        this.cacheKey = cacheKey;
    }
}
