// Stand-in for R8-renamed internals of glance-appwidget's protobuf (not served under this name): only the shape its callers use.
package unnamed;

/** The shared empty byte array. */
public final class rm3 {
    public static final byte[] b = new byte[0];

    private rm3() {
    }
}
