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
    /** The anchor a scroll is measured from. */
    public Object anchor;

    public long encode(float delta) {
        throw new UnsupportedOperationException("compose internal");
    }

    public long reverseIfNeeded(long offset) {
        throw new UnsupportedOperationException("compose internal");
    }

    public float decodeToFloat(long offset) {
        throw new UnsupportedOperationException("compose internal");
    }

    public long scrollBy(Object anchor, long offset, int source) {
        throw new UnsupportedOperationException("compose internal");
    }
}
