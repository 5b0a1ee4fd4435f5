/*
 * Holds one shared instance that lazily builds and caches a single AudioAttributes value, adding
 * API-level-specific settings on newer Android releases. Every instance compares equal to every
 * other and shares one fixed hash code, so the class acts as a singleton by value.
 */
package unnamed;

import android.media.AudioAttributes;
import android.os.Build;

public final class AudioAttributesHolder {

    public static final AudioAttributesHolder INSTANCE;

    public AudioAttributes audioAttributes;

    /**
     * The first call builds and stores the attributes; later calls return the stored object
     * without rebuilding.
     */
    public final AudioAttributes getAudioAttributes() {
        AudioAttributes audioAttributes = this.audioAttributes;
        if (audioAttributes == null) {
            final AudioAttributes.Builder setUsage = new AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1);
            if (Build.VERSION.SDK_INT >= 29) {
                AudioApi29.applyApi29A(setUsage);
                AudioApi29.applyApi29B(setUsage);
            }
            // On API 32 and above both blocks run, since the first gate also passes.
            if (Build.VERSION.SDK_INT >= 32) {
                AudioApi32.applyApi32A(setUsage);
                AudioApi32.applyApi32B(setUsage);
            }
            this.audioAttributes = setUsage.build();
            audioAttributes = this.audioAttributes;
        }
        return audioAttributes;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        Class<?> class2;
        if (o != null) {
            class2 = o.getClass();
        } else {
            class2 = null;
        }
        return AudioAttributesHolder.class == class2;
    }

    @Override
    public final int hashCode() {
        return -436042064;
    }

    static {
        INSTANCE = new AudioAttributesHolder();
        kotlin.collections.CollectionsKt.listOf(0, 1, 2, 3, 4);
        DebugTags.register(5);
        DebugTags.register(6);
    }
}
