// Stand-in for an R8-merged media3 internal (not served under this name): the video-renderer event
// payload MultiTypeDispatcher case 16 builds; only the shape its callers use (no decode member).
package unnamed;

public final class Base64Decoder {
    public final byte kind;

    public Base64Decoder(byte kind) {
        this.kind = kind;
    }
}
