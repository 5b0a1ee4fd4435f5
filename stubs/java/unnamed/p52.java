// Stand-in for R8-renamed internals of kotlinx-serialization that merged program code reads (not served under this name).
package unnamed;

/** An enum's descriptor: a name and its element names. */
public class p52 implements qw5 {
    public final String name;
    public final java.util.List<String> elements;

    public p52(final String name, final int count) {
        this.name = name;
        this.elements = new java.util.ArrayList<>(count);
    }

    @Override
    public void j(final String name, final boolean optional) {
        elements.add(name);
    }
}
