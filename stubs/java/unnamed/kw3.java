// Stand-in for R8-renamed internals of kotlin-reflect (a class reference to a class: i its class) (not served under
// this name): only the shape its callers use.
package unnamed;

public class kw3 extends lw3 {
    public nv3 i;
}
