// Stand-in for R8-renamed internals of kotlin-reflect (a Java class: a the class, c() its package key, e() its simple name) that merged program code reads (not served under this name).
package unnamed;

public class xh6 {
    public final Class a;

    public xh6(Class klass) {
        this.a = klass;
    }

    public iu2 c() {
        Package pkg = a.getPackage();
        return new iu2(pkg != null ? pkg.getName() : "");
    }

    public Object e() {
        return a.getSimpleName();
    }
}
