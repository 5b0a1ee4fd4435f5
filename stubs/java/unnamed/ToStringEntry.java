// Stand-in for R8-renamed internals of Guava (not served under this name): a value holder of
// MoreObjects.ToStringHelper, one link of its list of values.
package unnamed;

public final class ToStringEntry {
    public Object value;
    public ToStringEntry next;
}
