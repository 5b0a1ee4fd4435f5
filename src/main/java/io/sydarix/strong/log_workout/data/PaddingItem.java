/*
 * A childless top-level row holding a padding value; LogWorkoutData inserts it at the top or
 * bottom and removes it again.
 */
package io.sydarix.strong.log_workout.data;

import java.util.ArrayList;
import java.util.List;

public class PaddingItem implements ParentItem {

    public int size;

    public PaddingItem(int size) {
        this.size = size;
    }

    @Override
    public List<ChildItem> getChildrenAsOneList() {
        return new ArrayList<>();
    }

    @Override
    public int getChildSize() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 11;
    }
}
