/*
 * Describes a picker's payload, items, selection, editability, state, header and footer; withState
 * yields a model for new state.
 */
package unnamed;

import java.util.List;

public interface PickerModel extends ModelItem, ModelSource {

    Object getPayload();
    List getItems();
    SelectionState getSelection();
    boolean isEditable();
    Payload2 getState();
    BackingField getHeader();
    BackingField getFooter();

    PickerModel withState(Payload2 state, StateValue value);
}
