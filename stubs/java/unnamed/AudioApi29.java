// Stand-in for R8-renamed internals of media3's audio attributes (API 29 part; not served under this name): only the shape its callers use.
package unnamed;

import android.media.AudioAttributes;

public final class AudioApi29 {
    public static void applyApi29A(AudioAttributes.Builder builder) {
        throw new UnsupportedOperationException("media3 internal");
    }

    public static void applyApi29B(AudioAttributes.Builder builder) {
        throw new UnsupportedOperationException("media3 internal");
    }
}
