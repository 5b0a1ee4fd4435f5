package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The template list's calendar day action: the day's scheduled workout is opened (or started). */
public final class CalendarDayListener implements Function1<WorkoutSummary, Unit> {
    public final ItemListAdapter adapter;

    public CalendarDayListener(ItemListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Unit invoke(WorkoutSummary day) {
        adapter.getCallbacks().navigateToWorkout(day.id);
        return Unit.INSTANCE;
    }
}
