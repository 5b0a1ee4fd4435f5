package unnamed

import androidx.annotation.Keep

/** A widget's settings as the server keeps them (WidgetRealm.Parameters locally). */
@Keep
data class ServerWidgetParameters(
    val exerciseId: String?,
    val chartType: String?,
    val showTrendLine: Boolean?,
)
