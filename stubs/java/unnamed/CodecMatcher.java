// Stand-in for R8-renamed internals of media3 (the codec selector's match test) that merged program code calls (not served under this name).
package unnamed;

import android.media.MediaCodecInfo;

public final class CodecMatcher {
    private CodecMatcher() {
    }

    /** True when the codec has the given name and the filter's direction and supports its type. */
    public static boolean matches(MediaCodecInfo info, String name, CodecFilter filter) {
        if (name != null && !name.equals(info.getName())) {
            return false;
        }
        if (info.isEncoder() != filter.encoder) {
            return false;
        }
        if (filter.mimeType == null) {
            return true;
        }
        for (String type : info.getSupportedTypes()) {
            if (type.equalsIgnoreCase(filter.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
