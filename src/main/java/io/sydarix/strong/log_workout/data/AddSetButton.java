/*
 * Child row at the end of a set group's children, tied to that group by the group's unique id.
 */
package io.sydarix.strong.log_workout.data;

public class AddSetButton implements ChildItem {

    private String setGroupUniqueId;

    AddSetButton(String setGroupUniqueId) {
        this.setGroupUniqueId = setGroupUniqueId;
    }

    @Override
    public int getViewType() {
        return 9;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null)
            return false;

        // Two buttons are equal when they carry the same group id, which getPositionOfItem relies
        // on.
        if (object instanceof AddSetButton) {
            AddSetButton addSetButton = (AddSetButton)object;
            return addSetButton.setGroupUniqueId.equals(setGroupUniqueId);
        }

        return false;
    }
}
