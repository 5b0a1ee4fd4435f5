// Stand-in for R8-renamed internals of com.google.android.material (not served under this name): only the shape
// its callers use (the chip group's listener, holding its checkable group).
package unnamed;

public class ChipCheckedListener implements CheckedStateListener {
    public Object group;
}
