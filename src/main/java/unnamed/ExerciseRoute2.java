/*
 * Holds a list of route points and, at construction, rejects any list whose points, once sorted
 * with KeyComparator kind 20, lack strictly increasing times; equals, hashCode and toString all
 * delegate to that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ExerciseRoute2 {

    public final ArrayList route;

    public ExerciseRoute2(ArrayList arrayList) {
        this.route = arrayList;
        List sortedPoints = CollectionUtils.sortedWith(arrayList, new KeyComparator((byte) 20));
        // An empty list gives size -1 and a single point gives 0, so both pass with no comparison;
        // two points with equal times fail.
        int size = sortedPoints.size() - 1;
        // Points must have strictly increasing times.
        for (int i = 0; i < size; i++) {
            if (!((RoutePoint) sortedPoints.get(i)).time.isBefore(((RoutePoint) sortedPoints.get(i + 1)).time)) {
                RequirementErrors.throwIllegalArgument("Failed requirement.");
                throw null;
            }
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ExerciseRoute2) && this.route.equals(((ExerciseRoute2) obj).route);
    }

    public final int hashCode() {
        return this.route.hashCode();
    }

    public final String toString() {
        return "ExerciseRoute(route=" + this.route + ")";
    }
}
