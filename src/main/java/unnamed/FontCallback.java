/*
 * Callback that receives a Typeface; what happens with it is left to implementations.
 */
package unnamed;

import android.graphics.Typeface;

public interface FontCallback {
   void onTypefaceLoaded(Typeface typeface);
}
