/*
 * A childless top-level row with view type 2; LogWorkoutData adds it last, and only while a
 * workout is being logged.
 */
package io.sydarix.strong.log_workout.data;

import java.util.ArrayList;
import java.util.List;

public class CancelWorkoutButtonItem implements ParentItem {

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
        return 2;
    }
}
