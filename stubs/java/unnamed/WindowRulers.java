// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** The window-insets rulers: the kinds of insets and how a ruler set takes its values. */
public final class WindowRulers {
    public static final java.util.List<RulerKey> RULER_KEYS = new java.util.ArrayList<>();

    private WindowRulers() {
    }

    /** Provides the rulers for insets in a node of width by height: left and top at the insets, right and bottom inset from the far edges. */
    public static void applyRuler(RulerScope scope, InsetsRulers rulers, RulerInsets insets, int width, int height) {
        scope.provide(rulers.left, insets.left);
        scope.provide(rulers.top, insets.top);
        scope.provide(rulers.right, width - insets.right);
        scope.provide(rulers.bottom, height - insets.bottom);
    }
}
