package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.MimeTypes;

/** MIME type checks. */
public final class MimeUtils {
    private MimeUtils() {
    }

    /** True when media3 can tell no track type (audio, video, text, image, metadata...) from mimeType. */
    public static boolean isUnsupportedMime(String mimeType) {
        return MimeTypes.getTrackType(mimeType) == C.TRACK_TYPE_UNKNOWN;
    }
}
