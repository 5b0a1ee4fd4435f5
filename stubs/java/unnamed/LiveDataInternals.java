// Stand-in for R8-renamed internals of androidx.lifecycle (LiveData) (not served under this name): only the shape its callers use.
package unnamed;

/** A live data's value posted from another thread (pendingData, NOT_SET when none). */
public class LiveDataInternals {
    public static final Object NOT_SET = new Object();
    public final Object dataLock = new Object();
    public Object pendingData = NOT_SET;

    public void setValue(Object value) {
        throw new UnsupportedOperationException("androidx.lifecycle (LiveData) internal");
    }
}
