/*
 * Computes a view's location from given edge coordinates and a mode, written into outLocation.
 */
package unnamed;

import android.view.View;

public interface ViewPositioner extends BaseViewPositioner {
	void calculateLocation(View view, int left, int top, int right, int bottom, int mode, int[] outLocation);
}
