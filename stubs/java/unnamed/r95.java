// Stand-in for R8-renamed internals of compose ui (the nested-scroll node: C0 its parent node, y its
// pre-fling and l0 its post-fling) (not served under this name): only the shape its callers use.
package unnamed;

public class r95 {
    public r95 C0() {
        throw new UnsupportedOperationException("compose ui internal");
    }

    public di8 y(di8 available) {
        throw new UnsupportedOperationException("compose ui internal");
    }

    public di8 l0(di8 consumed, di8 available) {
        throw new UnsupportedOperationException("compose ui internal");
    }
}
