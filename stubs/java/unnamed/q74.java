// Stand-in for R8-renamed internals of kotlin-reflect (a package-fragment provider: c(package) the fragments of a package) that merged program code reads (not served under this name).
package unnamed;

public class q74 {
    public final java.util.Map<Object, java.util.List<p74>> fragments = new java.util.HashMap<>();

    public java.util.List<p74> c(Object packageKey) {
        java.util.List<p74> found = fragments.get(packageKey);
        return found != null ? found : java.util.Collections.<p74>emptyList();
    }
}
