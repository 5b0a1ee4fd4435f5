// Stand-in for R8-renamed internals of okio that merged program code reads (not served under this name).
package unnamed;

/** The watchdog thread. Its loop lives with the program code that takes expired nodes, so this one only carries the name. */
public final class fq extends Thread {
    public fq(final String name) {
        super(name);
    }
}
