/*
 * Callback that receives a value paired with a SelectionState.
 */
package unnamed;

public interface SelectionValueCallback {
    void accept(Object value, SelectionState selectionState);
}
