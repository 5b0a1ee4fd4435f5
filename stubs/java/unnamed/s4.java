// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** Takes one value (i). */
public interface s4 {
    void i(Object value);
}
