/*
 * A list row keyed "header" with 1000 passed to the superclass, whose equality, hash and text
 * depend only on the scheduled workouts list.
 */
package unnamed;

import java.util.ArrayList;

public final class HeaderItem extends ListRow {

    public final ArrayList scheduledWorkouts;

    public HeaderItem(ArrayList scheduledWorkouts) {
        super("header", 1000);
        this.scheduledWorkouts = scheduledWorkouts;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The class is final, so instanceof here means exactly a HeaderItem; a null list in this
        // object makes the comparison throw.
        if (!(o instanceof HeaderItem)) return false;

        HeaderItem that = (HeaderItem) o;
        return scheduledWorkouts.equals(that.scheduledWorkouts);
    }

    @Override
    public final int hashCode() {
        return scheduledWorkouts.hashCode();
    }

    @Override
    public final String toString() {
        return "Header("
                + "scheduledWorkouts="
                +  scheduledWorkouts
                + ')';
    }
}
