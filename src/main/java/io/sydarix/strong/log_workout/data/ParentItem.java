/*
 * Top-level row; getChildSize must equal getChildrenAsOneList().size() for flat positions to
 * agree.
 */
package io.sydarix.strong.log_workout.data;

import java.util.List;

public interface ParentItem extends LogWorkoutItem {

    List<ChildItem> getChildrenAsOneList();

    int getChildSize();
}
