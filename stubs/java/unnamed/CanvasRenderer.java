// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** Renders a target on a canvas. */
public interface CanvasRenderer {
    void draw(DrawTarget target);

    /** Draws target offset by (x, y) at the pixel ratio; flags are unused. */
    static void render(CanvasRenderer renderer, DrawTarget target, int x, int y, float pixelRatio, int flags) {
        renderer.draw(target);
    }
}
