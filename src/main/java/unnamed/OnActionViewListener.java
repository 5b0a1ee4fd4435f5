/*
 * Callbacks fired when an action view collapses or expands.
 */
package unnamed;

public interface OnActionViewListener {
	void onActionViewCollapsed();

	void onActionViewExpanded();
}
