/*
 * Implements bj8 with a d callback that ignores every timing and format it receives.
 */
package unnamed;

import android.media.MediaFormat;

public final class NoOpFormatListener implements bj8 {
    @Override
    public final void d(long presentationTime, long releaseTime, MediaItemInput extractorInput, MediaFormat mediaFormat) {
    }
}
