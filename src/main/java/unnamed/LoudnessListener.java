/*
 * Answers each loudness update by returning the incoming bundle unchanged, so the update passes
 * through with no edits.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Bundle;

public final class LoudnessListener implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
    @Override
    public final Bundle onLoudnessCodecUpdate(final MediaCodec mediaCodec, final Bundle bundle0) {
        return bundle0;
    }
}
