/*
 * Decodes a bitmap from one of two kinds of input, and the constructor that ran records which one
 * in kind. Kind 0 runs its work on a background dispatcher. Kind 1 decodes directly with
 * ImageDecoder. A decode holds a permit from the pool for its whole run, and the permit is
 * released in finally even when decoding throws.
 */
package unnamed

import android.graphics.ImageDecoder

class BitmapLoader {
    val kind: Byte
    val source: Any
    val closeable: Any
    val dispatcher: ImageRequestContext
    val scope: PermitPool

    constructor(
        source: SourceHandle,
        dispatcher: ImageRequestContext,
        scope: PermitPool,
        closeable: DecodeOptions
    ) {
        this.kind = 0
        this.source = source
        this.dispatcher = dispatcher
        this.scope = scope
        this.closeable = closeable
    }

    constructor(source: ImageDecoder.Source, closeable: AutoCloseable, dispatcher: ImageRequestContext, scope: PermitPool) {
        this.kind = 1
        this.source = source
        this.closeable = closeable
        this.dispatcher = dispatcher
        this.scope = scope
    }

    suspend fun decodeBitmap(): HardwareBitmapService {
        val permits = scope
        permits.acquire()
        try {
            return if (kind == 0.toByte()) {
                val block = LoaderBlock(this, 7.toByte())
                ContextSwitch.runIn(BackgroundDispatcher.instance, SuspendBlock(block, null, 12.toByte())) as HardwareBitmapService
            } else {
                (closeable as AutoCloseable).use {
                    val outBounds = InitState()
                    // The decode callback receives outBounds, and its value goes into the result
                    // with the bitmap; use closes the closeable whether decoding succeeds or
                    // throws.
                    val bitmap = DecoderUtils.decodeBitmap(source as ImageDecoder.Source, DecodeCallback(this, outBounds))
                    HardwareBitmapService(BitmapImage(bitmap), outBounds.value)
                }
            }
        } finally {
            permits.release()
        }
    }
}
