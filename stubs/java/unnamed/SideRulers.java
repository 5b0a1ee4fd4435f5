// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** The rulers of one kind of insets: its current value and its maximum. */
public class SideRulers extends RulerKey {
    public final InsetsRulers currentRuler = new InsetsRulers();
    public final InsetsRulers maximumRuler = new InsetsRulers();
}
