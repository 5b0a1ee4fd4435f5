// Stand-in for R8-renamed internals of media3's audio attributes (API 32 part; not served under this name): only the shape its callers use.
package unnamed;

import android.media.AudioAttributes;

public final class AudioApi32 {
    public static void applyApi32A(AudioAttributes.Builder builder) {
        throw new UnsupportedOperationException("media3 internal");
    }

    public static void applyApi32B(AudioAttributes.Builder builder) {
        throw new UnsupportedOperationException("media3 internal");
    }
}
