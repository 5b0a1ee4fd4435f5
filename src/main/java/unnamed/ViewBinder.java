/*
 * Binds a set row to a view and holder, and unbinds the row.
 */
package unnamed;

import android.view.View;

public interface ViewBinder {
	public void bindView(SetRow row, View view, BindingViewHolder holder);

	public void unbind(SetRow row);
}
