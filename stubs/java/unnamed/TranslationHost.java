// Stand-in for library-private internals of androidx.compose.ui (the content-capture manager's translation state; not served under this name): only the shape its callers use.
package unnamed;

import android.view.View;

import androidx.collection.IntObjectMap;

/** The compose view whose semantics nodes are translated, and its nodes by id. */
public class TranslationHost {
    public View view;

    public IntObjectMap getNodes() {
        throw new UnsupportedOperationException("compose-ui internal");
    }
}
