// Stand-in for R8-renamed internals of com.google.android.material (not served under this name): only the shape
// its callers use (a checkable's internal checked-state listener).
package unnamed;

public interface CheckedStateListener {
}
