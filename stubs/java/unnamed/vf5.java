// Stand-in for R8-renamed internals of compose-runtime that merged program code reads (not served under this name).
package unnamed;

/** A position in a slot table: group a, slot b (null: the group's own slot). */
public class vf5 {
    public final int a;
    public final Integer b;

    public vf5(final int a, final Integer b) {
        this.a = a;
        this.b = b;
    }
}
