// Stand-in for R8-renamed internals of material (BottomSheetBehavior) (not served under this name): only the shape its callers use.
package unnamed;

/** A bottom sheet behavior's drag helper (Q), state (P) and internal state setter (O). */
public class SheetBehaviorState {
    public DragHelper Q;
    public int P;

    public void O(int state) {
        throw new UnsupportedOperationException("material (BottomSheetBehavior) internal");
    }
}
