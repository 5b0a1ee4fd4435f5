// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

/** A scroll or animation source: its orientation, and a clock that advances by a rate. */
public class ThirdSourceHandle {
    public Orientation orientation;
    public boolean hasValue;
    public float rate = 1f;

    /** The time after elapsed millis at rate, or elapsed itself while there is no value yet. */
    public long advance(boolean hasValue, long elapsed, float rate) {
        return hasValue ? (long) (elapsed * rate) : elapsed;
    }
}
