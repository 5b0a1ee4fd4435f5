/*
 * Carries one AudioFormat, fixed at construction, as a single object.
 */
package unnamed;

import android.media.AudioFormat;

public final class AudioFormatHolder {
    public final AudioFormat format;

    public AudioFormatHolder(AudioFormat format) {
        this.format = format;
    }
}
