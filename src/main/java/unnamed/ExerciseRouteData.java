/*
 * Wraps an exercise route as a DisplayUtils value, constructed with byte 19 for the superclass;
 * two instances are equal when their routes are equal.
 */
package unnamed;

/**
 * Представляет данные маршрута упражнения.
 */
public final class ExerciseRouteData extends DisplayUtils {

	public final ExerciseRoute2 exerciseRoute;

	public ExerciseRouteData(ExerciseRoute2 exerciseRoute) {
		super((byte) 19);
		this.exerciseRoute = exerciseRoute;
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof ExerciseRouteData)) {
			return false;
		}

		return exerciseRoute.equals(((ExerciseRouteData) obj).exerciseRoute);
	}

	@Override
	public final int hashCode() {
		// A constant hash stays consistent with equals, because equal routes always hash alike.
		return 0;
	}

	@Override
	public final String toString() {
		return "Data(exerciseRoute=" + exerciseRoute + ")";
	}
}
