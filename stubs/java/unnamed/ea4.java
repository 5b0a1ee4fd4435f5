// Stand-in for R8-renamed internals of androidx.lifecycle that merged program code reads (not served under this name).
package unnamed;

/** A class created again by its name after recreation; it needs a no-argument constructor. */
public class ea4 {
    public ea4() {
    }
}
