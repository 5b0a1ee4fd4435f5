// Stand-in for R8-renamed internals of a library (not served under this name; an R8-merged class, kind 11 is what
// MediaWorkEnqueuer builds for m88.a0): only the shape its callers use.
package unnamed;

public final class y58 {
    public final byte kind;

    public y58(byte kind) {
        this.kind = kind;
    }
}
