package unnamed;

/**
 * The listener ExerciseListAdapter hands to its chart cards (MeasurementChartViewHolder); its only caller passes
 * null and nothing calls a member of it.
 */
public interface ChartListener {
}
