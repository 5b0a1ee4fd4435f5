/*
 * Four layout edges, plus a Companion object built with kind byte 0.
 */
package unnamed;

public enum Edge {
    BOTTOM,
    TOP,
    START,
    END;

    public static final Companion Companion = new Companion((byte) 0);

    private Edge() {
    }
}
