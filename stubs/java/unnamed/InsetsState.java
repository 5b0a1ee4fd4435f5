// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** The insets of one kind: current, maximum, and while animating the source and target with their rulers. */
public class InsetsState {
    public RulerInsets currentInsets = new RulerInsets();
    public RulerInsets maximumInsets = new RulerInsets();
    public RulerInsets sourceInsets = new RulerInsets();
    public RulerInsets targetInsets = new RulerInsets();
    public final InsetsRulers sourceRuler = new InsetsRulers();
    public final InsetsRulers targetRuler = new InsetsRulers();
    public androidx.compose.runtime.State animating;
}
