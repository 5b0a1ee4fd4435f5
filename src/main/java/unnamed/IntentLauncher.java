/*
 * Starts an Intent with a request code supplied by the caller.
 */
package unnamed;

import android.content.Intent;

public interface IntentLauncher {
    void launch(Intent intent, int requestCode);
}
