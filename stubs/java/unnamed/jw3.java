// Stand-in for R8-renamed internals of kotlin-reflect (a class reference by internal name) (not served under this
// name): only the shape its callers use.
package unnamed;

public class jw3 {
    public final String internalName;

    public jw3(String internalName) {
        this.internalName = internalName;
    }
}
