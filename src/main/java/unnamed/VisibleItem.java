/*
 * List item that also exposes its current visibility state.
 */
package unnamed;

public interface VisibleItem extends ListItem {
    VisibilityState getVisibility();
}
