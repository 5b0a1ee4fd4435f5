@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Compose's graphics layer element, which is not public there: the arguments arrive in its
 * constructor's order, with origin, colours, strategy and blend mode as their packed values.
 */
class LayerElement(
    scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, translationY: Float,
    shadowElevation: Float, rotationX: Float, rotationY: Float, rotationZ: Float, cameraDistance: Float,
    transformOrigin: Long, shape: Shape, clip: Boolean, renderEffect: RenderEffect?,
    ambientShadowColor: Long, spotShadowColor: Long, compositingStrategy: Int, blendMode: Int,
    colorFilter: ColorFilter?, marker: DefaultConstructorMarker?,
) : Modifier by Modifier.graphicsLayer(
    scaleX, scaleY, alpha, translationX, translationY, shadowElevation, rotationX, rotationY, rotationZ,
    cameraDistance, TransformOrigin(transformOrigin), shape, clip, renderEffect,
    Color(ambientShadowColor.toULong()), Color(spotShadowColor.toULong()),
    CompositingStrategy(compositingStrategy), BlendMode(blendMode), colorFilter,
)
