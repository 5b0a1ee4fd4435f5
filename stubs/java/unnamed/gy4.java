// Stand-in for R8-renamed internals of kotlin-reflect (a member scope: e(name, location) the classifier of that name) that merged program code reads (not served under this name).
package unnamed;

public class gy4 {
    public final java.util.Map<Object, ut0> classifiers = new java.util.HashMap<>();

    public ut0 e(Object name, pc5 location) {
        return classifiers.get(name);
    }
}
