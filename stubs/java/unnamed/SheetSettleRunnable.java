// Stand-in for R8-renamed internals of material (BottomSheetBehavior's settling tracker) (not served under this name): only the shape its callers use.
package unnamed;

/** The posted step that keeps a bottom sheet settling towards targetState. */
public class SheetSettleRunnable {
    public boolean isPosted;
    public Object behavior;
    public int targetState;

    public void continueSettling(int targetState) {
        throw new UnsupportedOperationException("material (BottomSheetBehavior's settling tracker) internal");
    }
}
