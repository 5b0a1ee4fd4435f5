// Stand-in for an internal of kotlin-reflect's descriptor renderer that merged program code reads (not served under this name).
package unnamed;

/** One renderer option's current value. */
public final class OptionValue {
    public Object value;

    public OptionValue(Object value) {
        this.value = value;
    }
}
