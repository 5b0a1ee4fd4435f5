/*
 * Annotated data holder carrying an optional ServerMeasurement, null by default.
 */
package unnamed

@Annotated
data class CellSetGroupEmbeds(val measurement: ServerMeasurement? = null)
