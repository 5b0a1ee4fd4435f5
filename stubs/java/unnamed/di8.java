// Stand-in for R8-renamed internals of compose ui (a fling velocity, x and y packed in one long)
// (not served under this name): only the shape its callers use.
package unnamed;

public final class di8 {
    public final long a;

    public di8(long packedValue) {
        this.a = packedValue;
    }
}
