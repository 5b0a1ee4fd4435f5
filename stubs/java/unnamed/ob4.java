// Stand-in for R8-renamed internals of androidx.lifecycle that merged program code reads (not served under this name).
package unnamed;

/** The owner of a lifecycle; E() gives its registry, whose i is the current state. */
public interface ob4 {
    Registry E();

    class Registry {
        public hb4 i = hb4.INITIALIZED;
    }
}
