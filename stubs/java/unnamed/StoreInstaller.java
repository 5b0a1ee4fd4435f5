// Stand-in for R8-renamed internals of a compose state library that merged program code reads (not served under this name).
package unnamed;

/** Installs the store its holder keeps. */
public class StoreInstaller {
    public Holder holder;

    public static class Holder {
        public Object store;
    }
}
