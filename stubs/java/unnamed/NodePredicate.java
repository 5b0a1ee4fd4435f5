// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** A test of an element of the modifier chain. */
public interface NodePredicate {
    Object invoke(Object element);
}
