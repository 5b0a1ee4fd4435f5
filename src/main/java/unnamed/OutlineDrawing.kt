package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

/**
 * Compose's DrawScope.drawOutline for Java callers (its Color parameter is a value class); color
 * is the Color's packed value.
 */
object OutlineDrawing {
    @JvmStatic
    fun drawOutline(scope: DrawScope, outline: Outline, color: Long, style: DrawStyle) {
        scope.drawOutline(outline, Color(color.toULong()), style = style)
    }
}
