// Stand-in for R8-renamed internals of media3 (a media source listener's format-change event) that merged program code calls (not served under this name).
package unnamed;

import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;

public interface LoadEventListener {
    void onEvent(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData loadData);
}
