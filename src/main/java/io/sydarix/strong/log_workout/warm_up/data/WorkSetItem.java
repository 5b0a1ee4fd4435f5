/*
 * Marks the work-set indicator row; all instances equal one another and report the indicator view
 * type.
 */
package io.sydarix.strong.log_workout.warm_up.data;

public class WorkSetItem implements WarmUpItem {
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        return (obj instanceof WorkSetItem);
    }

    @Override
    public int getViewType() { return WarmUpItem.TYPE_WORK_SET_INDICATOR; }
}
