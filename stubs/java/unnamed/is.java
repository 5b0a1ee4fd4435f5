// Stand-in for R8-renamed internals of material3 (a component's design tokens: f its shape key, g its
// padding, h its icon size in dp) (not served under this name): only the shape its callers use.
package unnamed;

public final class is {
    public static final androidx.compose.material3.tokens.ShapeKeyTokens f = unknown();
    public static final float g = unknownFloat();
    public static final float h = unknownFloat();

    private static <T> T unknown() {
        throw new UnsupportedOperationException("material3 internal");
    }

    private static float unknownFloat() {
        throw new UnsupportedOperationException("material3 internal");
    }
}
