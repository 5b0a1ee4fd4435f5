package unnamed;

import androidx.media3.common.util.ParsableByteArray;

/** Handed the data of a message that belongs to one presentation time. */
public interface TimeUpdateListener {
    void onTimeUpdate(long timeUs, ParsableByteArray data);
}
