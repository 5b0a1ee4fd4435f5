// Stand-in for R8-renamed internals of media3 (the text renderer's cue resolver) that merged program code reads (not served under this name).
package unnamed;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.CuesWithTiming;
import com.google.common.collect.ImmutableList;

public interface CueTimeline {
    boolean setCue(CuesWithTiming cues, long timeUs);

    ImmutableList<Cue> cuesAt(long timeUs);

    void removeBefore(long timeUs);

    long previousChangeTimeUs(long timeUs);

    long nextChangeTimeUs(long timeUs);

    void clear();
}
