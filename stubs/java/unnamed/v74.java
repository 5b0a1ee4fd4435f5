// Stand-in for R8-renamed internals of kotlin-reflect (a package's member scope: v(name, class) the class found) that merged program code reads (not served under this name).
package unnamed;

public class v74 {
    public final java.util.Map<Object, k15> classes = new java.util.HashMap<>();

    public k15 v(Object name, xh6 javaClass) {
        return classes.get(name);
    }
}
