package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The popup menu of a workout row (MultiRoleAdapter.bindView shows it, TaggedDispatcher kind 0
 * handles its clicks): the rows' workouts by adapter position, the context the menu is built in,
 * and what archiving and sharing a workout do.
 */
public final class WorkoutRowMenu {
    public final Context context;
    public final List items;
    public final Function1 onArchive;
    public final Function1 onShare;

    public WorkoutRowMenu(Context context, List items, Function1 onArchive, Function1 onShare) {
        this.context = context;
        this.items = items;
        this.onArchive = onArchive;
        this.onShare = onShare;
    }
}
