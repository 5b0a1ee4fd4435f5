/*
 * Immutable metric record holding names, dependency ids, formula and function strings, and an
 * optional last-changed date.
 */
package unnamed

import java.util.Date

@Annotated
data class ServerMetric (
    val id: String,
    val isGlobal: Boolean,
    val name: String,
    val shortName: String,
    val dependencies: List<String>,
    val cellSetFormula: String,
    val cellSetGroupFunction: String,
    val prDefinitionFunction: String,
    val lastChanged: Date?
)
