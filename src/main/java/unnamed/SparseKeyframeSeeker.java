/*
 * Seeks within per-track arrays of times and paired values held in two SparseArrays. The chosen
 * entry is reported as both halves of a SeekResult.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseKeyframeSeeker implements ShareRequest {
    public final long endValue;
    public final SparseArray timesByTrack;
    public final SparseArray valuesByTrack;
    public final long startTime;
    public final int trackIndex;

    public SparseKeyframeSeeker(SparseArray sparseArray, SparseArray sparseArray2, long j, long j2, int i) {
        this.timesByTrack = sparseArray;
        this.valuesByTrack = sparseArray2;
        this.startTime = j;
        this.endValue = j2;
        this.trackIndex = i;
    }

    @Override
    public final long getDurationUs() {
        // Reports the startTime field as the duration.
        return this.startTime;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekResult seek(long timeUs) {
        long[] times = (long[]) this.timesByTrack.get(this.trackIndex);
        long[] values = (long[]) this.valuesByTrack.get(this.trackIndex);
        // A missing entry for trackIndex falls back to the first entry of each SparseArray.
        if (times == null || values == null) {
            times = (long[]) this.timesByTrack.get(this.trackIndex);
            values = (long[]) this.valuesByTrack.get(this.trackIndex);
            if (times == null || values == null) {
                times = (long[]) this.timesByTrack.valueAt(0);
                values = (long[]) this.valuesByTrack.valueAt(0);
            }
        }
        // An empty array, or a time before the first entry, maps to time 0 with endValue.
        // Otherwise the entry at DebugTags.floorIndex's result is used, so values must hold at
        // least as many entries as times.
        if (times.length != 0 && timeUs >= times[0]) {
            int positionByTimeUs = DebugTags.floorIndex(times, timeUs, true);
            SeekPosition point = new SeekPosition(times[positionByTimeUs], values[positionByTimeUs]);
            return new SeekResult(point, point);
        }
        SeekPosition start = new SeekPosition(0L, this.endValue);
        return new SeekResult(start, start);
    }
}
