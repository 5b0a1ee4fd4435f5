/*
 * Shared layout params; -2 is WRAP_CONTENT for both width and height.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewLayoutParams {

    public static final ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(-2, -2);

}
