package unnamed

/**
 * A widget's parameters: the exercise it charts, which chart (a chart type's name, a nutrition
 * chart such as "DAILY_MACROS", or a MeasurementType's name), and whether the trend line shows.
 * Stored as WidgetRealm.Parameters.
 */
data class ExerciseReference(
    @JvmField val exerciseId: String? = null,
    @JvmField val chartType: String? = null,
    @JvmField val showTrendLine: Boolean? = null
)
