// Stand-in for R8-renamed internals of androidx.core and appcompat that merged program code reads (not served under this name).
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

import java.util.Objects;

/** Calls on the platform's ContentInfo (API 31). */
public final class ContentInfoCalls {
    private ContentInfoCalls() {
    }

    public static ContentInfo wrap(ContentInfo info) {
        return Objects.requireNonNull(info);
    }

    public static ClipData getClip(ContentInfo info) {
        return info.getClip();
    }

    public static int getSource(ContentInfo info) {
        return info.getSource();
    }

    public static int getFlags(ContentInfo info) {
        return info.getFlags();
    }
}
