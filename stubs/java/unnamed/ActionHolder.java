// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** Holds a value transform (a Function1). */
public class ActionHolder {
    public final Object transform;

    public ActionHolder(Object transform) {
        this.transform = transform;
    }
}
