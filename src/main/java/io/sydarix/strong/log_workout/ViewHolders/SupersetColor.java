/*
 * Lets a holder expose the bar view that shows its superset color.
 */
package io.sydarix.strong.log_workout.ViewHolders;

import android.view.View;

public interface SupersetColor {
    View getSupersetBar();
}
