/*
 * Holds a frame rate together with an untyped config object.
 */
package unnamed;

public final class FrameTiming {
    // -1 when unknown.
    public int frameRate = -1;
    public Object config;
}
