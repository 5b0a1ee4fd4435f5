/*
 * Bundles everything needed to bind one exercise's header row: the set group, the chosen metric
 * link, the badges, tint, title, menu state, and one callback for each header action. The row key
 * is derived from the group id, so each group yields one header with a stable identity across
 * rebuilds. setGroup exposes the group through SetGroupPosition.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The header row of one exercise's set group. link is the chosen metric and its text, badges the
 * metrics the exercise offers; visibility, expanded and selected feed the header's menu.
 */
public final class ExerciseHeaderCell extends SetPosition implements SetGroupPosition {
    public final ExerciseGroup group;
    public final ObjectPair link;
    public final List badges;
    public final Integer color;
    public final String title;
    public final boolean reordering;
    public final MetricState visibility;
    public final boolean expanded;
    public final boolean selected;
    public final Function2 updateMetric;
    public final Function1 addNote;
    public final Function1 editWarmUpSets;
    public final Function1 replaceExercise;
    public final Function1 editRestTimer;
    public final Function1 addStickyNote;
    public final Function1 editSuperset;
    public final Function1 deleteExercise;

    public ExerciseHeaderCell(ExerciseGroup group, ObjectPair link, List badges, Integer color, String title, boolean reordering, MetricState visibility, boolean expanded, boolean selected, Function2 updateMetric, Function1 addNote, Function1 editWarmUpSets, Function1 replaceExercise, Function1 editRestTimer, Function1 addStickyNote, Function1 editSuperset, Function1 deleteExercise) {
        // The key "header-" + group.id keeps the headers of different groups apart. A null group
        // throws NullPointerException here.
        super("header-" + group.id, -1);
        this.group = group;
        this.link = link;
        this.badges = badges;
        this.color = color;
        this.title = title;
        this.reordering = reordering;
        this.visibility = visibility;
        this.expanded = expanded;
        this.selected = selected;
        this.updateMetric = updateMetric;
        this.addNote = addNote;
        this.editWarmUpSets = editWarmUpSets;
        this.replaceExercise = replaceExercise;
        this.editRestTimer = editRestTimer;
        this.addStickyNote = addStickyNote;
        this.editSuperset = editSuperset;
        this.deleteExercise = deleteExercise;
    }

    /** The id of the group's exercise, which the header's actions write to. */
    public final String exerciseId() {
        // Assumes the group's reference is loaded with an Exercise. A different value throws
        // ClassCastException, and a null from get(), as with a skeleton, throws
        // NullPointerException on .id.
        return ((Exercise) this.group.exerciseRef.get()).id;
    }

    @Override
    public final ExerciseGroup setGroup() {
        return this.group;
    }
}
