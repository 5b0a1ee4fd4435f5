// Stand-in for R8-renamed internals of a named-constant base (not served under this name): only the shape its callers use.
package unnamed;

public class NamedValueBase {
    public final String name;

    public NamedValueBase(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
