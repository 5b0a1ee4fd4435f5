// Stand-in for an internal of kotlin-reflect's descriptor renderer that merged program code reads (not served under this name).
package unnamed;

/** The name of one renderer option, by its index in RendererOptions.PROPERTIES. */
public final class OptionProperty {
    public final int index;

    public OptionProperty(int index) {
        this.index = index;
    }
}
