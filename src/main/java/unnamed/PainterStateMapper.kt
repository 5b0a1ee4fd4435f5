/*
 * Runs one image load through the given callback and turns its outcome into a Coil
 * AsyncImagePainter state, converting each returned image into a painter with the request's
 * context.
 */
package unnamed

import coil3.compose.AsyncImagePainter
import coil3.compose.AsyncImagePainter.State.Error
import coil3.compose.AsyncImagePainter.State.Success

object PainterStateMapper {
    suspend fun mapToPainterState(
        callback: ImageCallback,
        request: LoadRequest
    ): AsyncImagePainter.State {
        val result = callback.load(request)
        // The when has no else branch, so ImageSuccess and ImageError must cover every possible
        // result. An error keeps its fallback image when one exists; otherwise the Error state
        // carries a null painter.
        return when (result) {
            is ImageSuccess -> Success(
                painter = AppUtils2.toPainter(result.image, request.context, 1),
                result = result
            )

            is ImageError -> Error(
                painter = result.image?.let { AppUtils2.toPainter(it, request.context, 1) },
                result = result
            )
        }
    }
}
