/*
 * Single-method callback that receives a value together with a content block, the current Composer
 * and an int of flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface ResultDispatcher {
    void dispatch(Object object, ContentBlock action, Composer composer, int flags);
}
