/*
 * Marks the add-set button row; all instances equal one another and report the add-button view
 * type.
 */
package io.sydarix.strong.log_workout.warm_up.data;

public class AddSetButtonItem implements WarmUpItem {

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        return (obj instanceof AddSetButtonItem);
    }

    @Override
    public int getViewType() { return WarmUpItem.TYPE_ADD_BUTTON; }
}
