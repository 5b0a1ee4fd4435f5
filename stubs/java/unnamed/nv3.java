// Stand-in for R8-renamed internals of kotlin-reflect (a class: v.a.a its dotted name) (not served under this name):
// only the shape its callers use.
package unnamed;

public class nv3 {
    public Id v;

    public static class Id {
        public Name a;
    }

    public static class Name {
        public String a;
    }
}
