/*
 * Marks the set-headers row; all instances equal one another and report the set-headers view type.
 */
package io.sydarix.strong.log_workout.warm_up.data;

public class SetHeadersItem implements WarmUpItem {

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        return (obj instanceof SetHeadersItem);
    }

    @Override
    public int getViewType() { return WarmUpItem.TYPE_SET_HEADERS; }

}
