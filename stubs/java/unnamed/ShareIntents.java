// Stand-in for R8-renamed internals of androidx.core (ShareCompat's private stream-to-clip-data move) (not served under this name): only the shape its callers use.
package unnamed;

import android.content.Intent;
import java.util.ArrayList;

public final class ShareIntents {
    public static void migrateStreamsToClipData(Intent intent, ArrayList<?> streams) {
        throw new UnsupportedOperationException("androidx.core internal");
    }
}
