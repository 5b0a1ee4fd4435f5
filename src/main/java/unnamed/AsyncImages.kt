package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import coil3.ImageLoader
import coil3.compose.AsyncImagePainter
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType

/**
 * Coil's AsyncImage for Java callers. Its compiled name is mangled (value-class parameters) and
 * no compose compiler runs here, so the call goes to the compiled composable (with its Composer
 * and change flags) through a method handle; the value-class arguments are filled in here.
 */
object AsyncImages {
    private val asyncImage: MethodHandle = MethodHandles.publicLookup().findStatic(
        Class.forName("coil3.compose.AsyncImageKt"),
        "AsyncImage-sKDTAoQ",
        MethodType.methodType(
            Void.TYPE,
            listOf(
                Any::class.java, String::class.java, ImageLoader::class.java, Modifier::class.java,
                Function1::class.java, Function1::class.java, Alignment::class.java,
                ContentScale::class.java, Float::class.javaPrimitiveType, ColorFilter::class.java,
                Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Composer::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
            )
        )
    )

    /**
     * Shows model loaded by imageLoader: default transform, full alpha, no color filter, the
     * default (low) filter quality, clipped to bounds.
     */
    @JvmStatic
    fun render(
        model: Any?,
        imageLoader: ImageLoader,
        modifier: Modifier,
        onState: Function1<*, *>?,
        alignment: Alignment,
        contentScale: ContentScale,
        composer: Composer,
        changed: Int
    ) {
        asyncImage.invokeWithArguments(
            model, null, imageLoader, modifier, AsyncImagePainter.DefaultTransform, onState,
            alignment, contentScale, DefaultAlpha, null, FilterQuality.Low.value, true, composer,
            changed, 0, 0
        )
    }
}
