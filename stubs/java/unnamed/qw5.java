// Stand-in for R8-renamed internals of kotlinx-serialization that merged program code reads (not served under this name).
package unnamed;

/** A descriptor being built: j adds an element. */
public interface qw5 {
    void j(String name, boolean optional);
}
