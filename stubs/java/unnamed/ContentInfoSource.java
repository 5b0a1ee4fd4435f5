// Stand-in for R8-renamed internals of androidx.core and appcompat that merged program code reads (not served under this name).
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/** What ContentInfoCompat reads from the platform's ContentInfo. */
public interface ContentInfoSource {
    ContentInfo getContentInfo();

    ClipData getClipData();

    int getSource();

    int getFlags();
}
