// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** Told the option chosen in a SelectionDialog (null: the one selected before). */
public interface SelectionCallback {
    Object invoke(Object option);
}
