/*
 * Error callback for a coil image painter. On a failed load it sets hasError to true and passes a
 * format message, the url and the error's a.c value to Timber.a.k. The kind byte only selects
 * which message text is used.
 */
package unnamed;

import coil3.compose.AsyncImagePainter$State$Error;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class ImageLoadErrorLogger implements Function1 {
    /**
     * Value 0 selects the video-thumbnail message; any other value selects the general image
     * message.
     */
    public final byte kind;
    public final String url;
    public final CoroutineContextKey hasError;

    public ImageLoadErrorLogger(String str, CoroutineContextKey coroutineContextKey, byte b) {
        this.kind = b;
        this.url = str;
        this.hasError = coroutineContextKey;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((AsyncImagePainter$State$Error) obj).getClass();
                this.hasError.setValue(Boolean.TRUE);
                Timber.a.k("Failed to load video thumbnail for %s", this.url, ((AsyncImagePainter$State$Error) obj).a.c);
                return Unit.INSTANCE;
            default:
                ((AsyncImagePainter$State$Error) obj).getClass();
                this.hasError.setValue(Boolean.TRUE);
                Timber.a.k("Failed to load image %s", this.url, ((AsyncImagePainter$State$Error) obj).a.c);
                return Unit.INSTANCE;
        }
    }
}
