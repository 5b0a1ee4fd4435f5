/*
 * Runs one crop-editor gesture, from the first touch until every pointer is lifted. The first
 * touch is hit-tested against the crop rectangle in container coordinates, and the chosen mode
 * goes into handleState. Each later pointer event does one of three things: with two or more
 * fingers it zooms and pans the image, with one finger on a corner it resizes the rectangle, and
 * otherwise one finger pans the image. The crop rectangle is stored as fractions of the image, so
 * every step rebuilds container coordinates from the zoom and offset flows and writes the
 * rectangle back in relative form. Flow updates are launched on launchScope, and after release the
 * image animates to the target from fitCropTarget.
 */
package unnamed

import kotlin.math.max
import kotlinx.coroutines.CoroutineScope

/**
 * Pointer input handler of the crop editor: picks the resize handle under the first
 * touch, then resizes the crop rectangle, pans or zooms the image until every pointer
 * is released, and finally animates the image towards the fitting target.
 */
class CropDragCoroutine(
    private val contentWidth: Float,
    private val zoomFlow: GestureCallback,
    private val contentHeight: Float,
    private val containerWidth: Float,
    private val offsetXFlow: GestureCallback,
    private val containerHeight: Float,
    private val offsetYFlow: GestureCallback,
    private val hitRadius: Float,
    private val launchScope: CoroutineScope,
    private val config: DragConfig,
    private val maxAspectRatio: Float,
    private val handleInset: Float,
    private val cornerSize: Float,
    private val cropRectState: FloatState,
    private val handleState: FloatState,
) {

    /**
     * Suspends until the gesture ends. Zoom, offsets and cropRectState are read anew for every
     * event rather than cached, so each step starts from the latest stored values.
     */
    suspend operator fun invoke(scope: TimeoutPointerEventScope) {
        val down = scope.awaitFirstDown()
        // Image size and top-left corner in container coordinates
        val scaledWidth = (zoomFlow.value as Number).toFloat() * contentWidth
        val scaledHeight = (zoomFlow.value as Number).toFloat() * contentHeight
        val imgLeft = (offsetXFlow.value as Number).toFloat() + (containerWidth - scaledWidth) / 2f
        val imgTop = (offsetYFlow.value as Number).toFloat() + (containerHeight - scaledHeight) / 2f
        // The stored crop rectangle is relative to the image
        val currentCropRect = cropRectState.value as Rect
        // A relative left of 0.25 on that image maps to 0.25 * 200 + 60 = 110 in container
        // coordinates.
        val left = currentCropRect.left * scaledWidth + imgLeft
        val top = currentCropRect.top * scaledHeight + imgTop
        val right = currentCropRect.right * scaledWidth + imgLeft
        val bottom = currentCropRect.bottom * scaledHeight + imgTop
        val cropRect = Rect(left, top, right, bottom)
        val position = down.position
        // Corners are tested in list order, so when several lie within hitRadius the first listed
        // wins. A touch away from every corner and outside the rectangle yields NONE.
        val corners = listOf(
            ResizeMode.TOP_LEFT to cropRect.topLeft,
            ResizeMode.TOP_RIGHT to Offset(right, top),
            ResizeMode.BOTTOM_LEFT to Offset(left, bottom),
            ResizeMode.BOTTOM_RIGHT to Offset(right, bottom),
        )
        // A corner within the hit radius resizes, a touch inside the rectangle moves
        handleState.value = corners.firstOrNull { (position - it.second).getDistance() < hitRadius }?.first
            ?: if (cropRect.contains(position)) ResizeMode.MOVE else ResizeMode.NONE

        // Once two pointers were down, single pointer drags are ignored
        var multiTouch = false
        // Each pass handles one pointer event. Once multiTouch is set it stays true for the rest
        // of the gesture, so lifting back to one finger neither pans nor resizes.
        while (true) {
            val event = scope.awaitPointerEvent(PointerEventPass.Main)
            val changes = event.changes
            val pressed = changes.filter { it.pressed }
            // Two or more pressed pointers cancel any corner handle and drive zoom and pan
            // instead.
            if (pressed.size >= 2) {
                handleState.value = ResizeMode.NONE
                val currentSize = event.calculateCentroidSize(true)
                val previousSize = event.calculateCentroidSize(false)
                // The zoom factor is the ratio of the current and previous centroid sizes; fingers
                // spreading from 100 to 150 apart give 1.5. A zero size on either side yields 1,
                // which avoids dividing by zero.
                val zoomChange = if (currentSize == 0f || previousSize == 0f) 1f else currentSize / previousSize
                val centroid = event.calculateCentroid(true)
                val currentCentroid = event.calculateCentroid(true)
                // Pan is the shift of the centroid since the previous positions, or zero when no
                // centroid is available.
                val pan = if (currentCentroid == Offset.Unspecified) {
                    Offset.Zero
                } else {
                    currentCentroid - event.calculateCentroid(false)
                }
                // Only changes that actually moved are consumed.
                for (change in changes) {
                    if (change.positionChangeInternal(false) != Offset.Zero) {
                        change.consume()
                    }
                }
                // When the factor is 1 and there is no pan, nothing is recomputed or written.
                if (zoomChange != 1f || pan != Offset.Zero) {
                    val zoom = (zoomFlow.value as Number).toFloat()
                    val imageWidth = contentWidth * zoom
                    val imageHeight = contentHeight * zoom
                    val imageLeft = (offsetXFlow.value as Number).toFloat() + (containerWidth - imageWidth) / 2f
                    val imageTop = (offsetYFlow.value as Number).toFloat() + (containerHeight - imageHeight) / 2f
                    val crop = cropRectState.value as Rect
                    val rectLeft = crop.left * imageWidth + imageLeft
                    val rectTop = crop.top * imageHeight + imageTop
                    val rectRight = crop.right * imageWidth + imageLeft
                    val rectBottom = crop.bottom * imageHeight + imageTop
                    val rect = Rect(rectLeft, rectTop, rectRight, rectBottom)
                    // The image may not get smaller than the crop rectangle
                    val minZoom = max((rectRight - rectLeft) / contentWidth, (rectBottom - rectTop) / contentHeight)
                    val requestedZoom = zoom * zoomChange
                    val newZoom = if (requestedZoom < minZoom) minZoom else requestedZoom
                    val newWidth = contentWidth * newZoom
                    val newHeight = contentHeight * newZoom
                    // Keep the image point under the centroid in place while zooming
                    val fractionX = (centroid.x - imageLeft) / imageWidth
                    val fractionY = (centroid.y - imageTop) / imageHeight
                    val centerX = (containerWidth - newWidth) / 2f
                    var newOffsetX = pan.x + centroid.x - fractionX * newWidth - centerX
                    var newOffsetY = pan.y + centroid.y - fractionY * newHeight - (containerHeight - newHeight) / 2f
                    // The proposed offsets go in together with the new image size, the container
                    // size and the on-screen crop rectangle, and the returned pair replaces both
                    // offsets.
                    val clamped = clampImageOffset(
                        newOffsetX, newOffsetY, newWidth, newHeight, containerWidth, containerHeight, rect,
                    )
                    newOffsetX = clamped.first
                    newOffsetY = clamped.second
                    // The on-screen rectangle is kept and expressed again against the new image
                    // position and size. As a result, the crop frame stays still while the image
                    // zooms beneath it.
                    cropRectState.value = toNormalizedCropRect(
                        rect, centerX + newOffsetX, (containerHeight - newHeight) / 2f + newOffsetY, newWidth, newHeight,
                    )
                    // snapTo suspends, so the updates are launched instead of blocking the pointer
                    // loop. Zoom is snapped before the offsets.
                    launchScope.launch {
                        zoomFlow.snapTo(newZoom)
                        offsetXFlow.snapTo(newOffsetX)
                        offsetYFlow.snapTo(newOffsetY)
                    }
                }
                multiTouch = true
            } else if (pressed.size == 1 && !multiTouch) {
                val change = pressed.first()
                // The delta covers only this event's movement, measured from previousPosition.
                val dragDelta = change.position - change.previousPosition
                if (change.positionChangeInternal(false) != Offset.Zero) {
                    change.consume()
                }
                val imageWidth = (zoomFlow.value as Number).toFloat() * contentWidth
                val imageHeight = (zoomFlow.value as Number).toFloat() * contentHeight
                val paddingX = (containerWidth - imageWidth) / 2f
                val imageLeft = (offsetXFlow.value as Number).toFloat() + paddingX
                val paddingY = (containerHeight - imageHeight) / 2f
                val imageTop = (offsetYFlow.value as Number).toFloat() + paddingY
                val crop = cropRectState.value as Rect
                val rectLeft = crop.left * imageWidth + imageLeft
                val rectTop = crop.top * imageHeight + imageTop
                val rectRight = crop.right * imageWidth + imageLeft
                val rectBottom = crop.bottom * imageHeight + imageTop
                val rect = Rect(rectLeft, rectTop, rectRight, rectBottom)
                val mode = handleState.value as ResizeMode
                // Only the four corner modes resize; MOVE and NONE both pan the image.
                if (mode != ResizeMode.NONE && mode != ResizeMode.MOVE) {
                    // Resize the crop rectangle by dragging one of its corners
                    val imageRight = imageLeft + imageWidth
                    val imageBottom = imageTop + imageHeight
                    val lockAspect = config.lockAspectRatio
                    val dragged = when (mode) {
                        ResizeMode.TOP_LEFT -> Rect(dragDelta.x + rectLeft, dragDelta.y + rectTop, rectRight, rectBottom)
                        ResizeMode.TOP_RIGHT -> Rect(rectLeft, dragDelta.y + rectTop, dragDelta.x + rectRight, rectBottom)
                        ResizeMode.BOTTOM_LEFT -> Rect(dragDelta.x + rectLeft, rectTop, rectRight, dragDelta.y + rectBottom)
                        ResizeMode.BOTTOM_RIGHT -> Rect(rectLeft, rectTop, dragDelta.x + rectRight, dragDelta.y + rectBottom)
                        else -> null
                    }
                    val newRect = if (dragged == null) {
                        rect
                    } else {
                        // Stay inside the image and keep at least the minimum size
                        var newLeft = dragged.left.coerceIn(imageLeft, max(imageLeft, dragged.right - handleInset))
                        var newTop = dragged.top.coerceIn(imageTop, max(imageTop, dragged.bottom - handleInset))
                        var newRight = dragged.right.coerceIn(newLeft + handleInset, imageRight)
                        var newBottom = dragged.bottom.coerceIn(newTop + handleInset, imageBottom)
                        // With the aspect lock on, the ratio is forced to exactly maxAspectRatio
                        // by trimming the dragged side, so the opposite corner stays put. For
                        // example, ratio 1.5 with width 300 and height 100 gives a width of 150,
                        // and for TOP_LEFT the left edge becomes right minus 150.
                        if (lockAspect) {
                            val width = newRight - newLeft
                            val height = newBottom - newTop
                            if (width / height > maxAspectRatio) {
                                val fittedWidth = height * maxAspectRatio
                                if (mode == ResizeMode.TOP_LEFT || mode == ResizeMode.BOTTOM_LEFT) {
                                    newLeft = newRight - fittedWidth
                                } else {
                                    newRight = newLeft + fittedWidth
                                }
                            } else {
                                // For example, width 120 and height 100 give a ratio of 1.2, which
                                // is not above 1.5, so the height becomes 120 / 1.5 = 80.
                                val fittedHeight = width / maxAspectRatio
                                if (mode == ResizeMode.TOP_LEFT || mode == ResizeMode.TOP_RIGHT) {
                                    newTop = newBottom - fittedHeight
                                } else {
                                    newBottom = newTop + fittedHeight
                                }
                            }
                        }
                        Rect(newLeft, newTop, newRight, newBottom)
                    }
                    // The image did not move during a resize, so the current image bounds turn the
                    // new rectangle back into fractions.
                    cropRectState.value = toNormalizedCropRect(newRect, imageLeft, imageTop, imageWidth, imageHeight)
                } else {
                    // Pan the image below the crop rectangle
                    val clamped = clampImageOffset(
                        dragDelta.x + (offsetXFlow.value as Number).toFloat(),
                        dragDelta.y + (offsetYFlow.value as Number).toFloat(),
                        imageWidth, imageHeight, containerWidth, containerHeight, rect,
                    )
                    // Panning adds the drag delta to both current offsets before clamping against
                    // the on-screen crop rectangle.
                    val newOffsetX = clamped.first
                    val newOffsetY = clamped.second
                    // The rectangle keeps its screen position and is re-expressed against the
                    // shifted image, so the frame stays fixed while the image slides beneath it.
                    cropRectState.value = toNormalizedCropRect(
                        rect, paddingX + newOffsetX, paddingY + newOffsetY, imageWidth, imageHeight,
                    )
                    launchScope.launch {
                        offsetXFlow.snapTo(newOffsetX)
                        offsetYFlow.snapTo(newOffsetY)
                    }
                }
            }
            // The loop ends on the first event with no pressed pointer, after that event's changes
            // have been handled.
            if (!changes.any { it.pressed }) {
                break
            }
        }

        // All pointers released: animate the image to the fitting target
        handleState.value = ResizeMode.NONE
        // The returned triple is read as zoom, x offset and y offset, in that order.
        val target = fitCropTarget(
            cropRectState.value as Rect, contentWidth, contentHeight, containerWidth, containerHeight, cornerSize,
        )
        val spec = tween(300)
        // Three child coroutines animate the three flows concurrently, sharing one 300 ms tween.
        launchScope.launch {
            launch { zoomFlow.animateTo(target.first, spec) }
            launch { offsetXFlow.animateTo(target.second, spec) }
            launch { offsetYFlow.animateTo(target.third, spec) }
        }
    }
}
