// Stand-in for R8-renamed internals of compose-ui-text that merged program code reads (not served under this name).
package unnamed;

/** A text style: its span part, its paragraph part and platform extras. */
public class TextStyleConfig {
    public static final Object DEFAULT = new Object();

    public final TextStyleFields fields;
    public final TextParams params;
    public final TextExtra extra;

    public TextStyleConfig(TextStyleFields fields, TextParams params, TextExtra extra) {
        this.fields = fields;
        this.params = params;
        this.extra = extra;
    }
}
