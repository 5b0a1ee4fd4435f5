/*
 * An immutable record of one widget: an id, a position index, a hidden flag, an optional type and
 * parameters, and change and creation dates.
 */
package unnamed

import androidx.annotation.Keep as ej
import unnamed.ServerWidgetParameters as WidgetParameters
import java.util.Date

@ej
data class ServerWidget(
    val id: String,

    val index: Int,

    val isHidden: Boolean,

    val widgetType: String?,

    val parameters: WidgetParameters?,

    val lastChanged: Date?,

    val created: Date?
)
