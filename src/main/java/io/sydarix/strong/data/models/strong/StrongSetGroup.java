/*
 * Plain data model for one exercise's block of sets within a workout, holding its sets, owner,
 * timing and superset links, and able to count its non-warm-up sets.
 */
package io.sydarix.strong.data.models.strong;

import io.sydarix.strong.common.enums.ExerciseSetTag;

import java.util.Date;
import java.util.List;

public class StrongSetGroup {

    public List<StrongExerciseSet> exerciseSets;
    public StrongWorkout workout;
    public String objectId;
    public String uniqueId;
    public boolean isHidden;
    public StrongUser user;
    public List<String> notes;
    public StrongExercise exercise;
    public Date startDate;
    public Date completionDate;
    public Integer superSetOrder;
    public StrongSetGroup originSetGroup;
    public int type;

    public int getWorkSetsSize() {
        int workSetsSize = 0;
        for (StrongExerciseSet exerciseSet : exerciseSets) {
            // Only a tag value equal to WARM_UP's is skipped and any other value counts as a work
            // set; a null exerciseSets list throws NullPointerException.
            if (exerciseSet.getTagsValue() != ExerciseSetTag.WARM_UP.getValue()) {
                workSetsSize++;
            }
        }
        return workSetsSize;
    }

}
