package unnamed;

/** One bar of the workouts-per-week chart: x is the bar's slot, y the week's workout count. */
public final class WeekPoint {
    public float x;
    public float y;
}
