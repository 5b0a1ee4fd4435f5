/*
 * Child row carrying the two input-column titles of one set group, built by LogWorkoutData from
 * the exercise and the user's units.
 */
package io.sydarix.strong.log_workout.data;

public class SetHeadersItem implements ChildItem {

    public SetGroupItem setGroupItem;
    public final String firstInputTitle;
    public final String secondInputTitle;

    public SetHeadersItem(SetGroupItem setGroupItem, String firstInputTitle, String secondInputTitle) {
        this.setGroupItem = setGroupItem;
        this.firstInputTitle = firstInputTitle;
        this.secondInputTitle = secondInputTitle;
    }

    @Override
    public int getViewType() {
        return 10;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null)
            return false;

        if (object instanceof SetHeadersItem) {
            SetHeadersItem setHeadersItem = (SetHeadersItem)object;
            // Equality goes by the owning group's unique id, so a rebuilt header matches the one
            // it replaces; the titles are ignored.
            return
                    setHeadersItem.setGroupItem.setGroup.getUniqueId()
                            .equals(this.setGroupItem.setGroup.getUniqueId());
        }

        return false;
    }
}
