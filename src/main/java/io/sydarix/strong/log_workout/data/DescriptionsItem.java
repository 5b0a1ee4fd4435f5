/*
 * A parent list item that never has children: its child count is zero, each call returns a new
 * empty child list, and its view type is 11.
 */
package io.sydarix.strong.log_workout.data;

import java.util.ArrayList;
import java.util.List;

public class DescriptionsItem implements ParentItem {

    @Override
    public int getChildSize() {
        return 0;
    }

    @Override
    public List<ChildItem> getChildrenAsOneList() {
        return new ArrayList<>();
    }

    @Override
    public int getViewType() {
        return 11;
    }
}
