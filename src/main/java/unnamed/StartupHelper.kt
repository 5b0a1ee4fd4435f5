/*
 * Serves three separate jobs that share only the application context. As an EmojiCompat metadata
 * loader, it hands loading to an InitializeTask on a single-thread pool. processVideo transcodes a
 * video with Media3 Transformer: it clips the video to 30 seconds, scales it to 720 pixels high
 * and encodes it as H.265. The call suspends until the export finishes. findCredentialProvider
 * reads credential provider class names from this package's service metadata and builds the single
 * available one by reflection.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import androidx.credentials.CredentialProvider
import androidx.emoji2.text.EmojiCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.effect.Presentation
import androidx.media3.transformer.Composition
import androidx.media3.transformer.DefaultEncoderFactory
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.Effects
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.Transformer
import androidx.media3.transformer.VideoEncoderSettings
import java.io.File
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class StartupHelper(
    val appContext: Context,
    ignored: Boolean,
) : EmojiCompat.MetadataRepoLoader {

    /**
     * Keeps the application context, not the one passed in, so this object does not hold on to an
     * activity.
     */
    constructor(context: Context) : this(context.applicationContext, false)

    override fun load(initializer: EmojiCompat.MetadataRepoLoaderCallback) {
        val factory = NamedThreadFactory("EmojiCompatInitializer", 0)
        // No core threads and a maximum of one: tasks wait in an unbounded deque and run one at a
        // time, and the idle thread ends after 15 seconds.
        val threadPoolExecutor = ThreadPoolExecutor(
            0,
            1,
            15,
            TimeUnit.SECONDS,
            LinkedBlockingDeque<Runnable>(),
            factory,
        )

        threadPoolExecutor.allowCoreThreadTimeOut(true)
        threadPoolExecutor.execute(
            InitializeTask(
                this,
                initializer,
                threadPoolExecutor,
                8,
            ),
        )
    }

    suspend fun processVideo(inputPath: String): String {
        val inputFile = File(inputPath)
        val rootPath = inputFile.parent
        val fileName = inputFile.getName()
        // Cuts at the first dot, so "clip.v2.mov" becomes "clip" and the output is
        // "processed_clip.mp4" in the same folder as the input.
        val dotIndex = fileName.indexOf(".")
        val fileNameWithoutExtension =
            if (dotIndex != -1) {
                fileName.substring(0, dotIndex)
            } else {
                fileName
            }

        val outputFile = File(rootPath, "processed_$fileNameWithoutExtension.mp4")
        // Any earlier output with that name is deleted so the export writes a fresh file.
        if (outputFile.exists()) {
            outputFile.delete()
        }

        // Source item, clipped to end after 30000 ms.
        val mediaItem = MediaItem.Builder()
            .setUri(Uri.fromFile(inputFile))
            .setClippingConfiguration(MediaItem.ClippingConfiguration.Builder().setEndPositionMs(30000L).build())
            .build()
        // Scaled to 720 pixels high; the width follows the aspect ratio.
        val effects = Effects(emptyList(), listOf(Presentation.createForHeight(720)))
        val editedItem = EditedMediaItem.Builder(mediaItem).setEffects(effects).build()

        // Requests a video bitrate of 1,500,000 bits per second from the encoder.
        val encoderSettings = VideoEncoderSettings.Builder().setBitrate(1500000).build()
        val encoderFactory = DefaultEncoderFactory.Builder(appContext)
            .setRequestedVideoEncoderSettings(encoderSettings)
            .build()
        val transformer = Transformer.Builder(appContext)
            .setVideoMimeType(MimeTypes.VIDEO_H265)
            .setEncoderFactory(encoderFactory)
            .build()

        // Suspends until exportVideo resumes, so the path below is returned only after a completed
        // export; an ExportException is thrown to the caller instead.
        withContext(Dispatchers.Main) {
            exportVideo(transformer, editedItem, outputFile)
        }

        return outputFile.absolutePath
    }

    /** Runs the export and resumes when the transformer reports completion or an ExportException. */
    private suspend fun exportVideo(transformer: Transformer, editedItem: EditedMediaItem, outputFile: File) =
        suspendCancellableCoroutine { continuation ->
            transformer.addListener(object : Transformer.Listener {
                override fun onCompleted(composition: Composition, exportResult: ExportResult) {
                    continuation.resume(Unit)
                }

                override fun onError(composition: Composition, exportResult: ExportResult, exportException: ExportException) {
                    continuation.resumeWithException(exportException)
                }
            })
            // Cancelling the waiting coroutine also cancels the running transformer.
            continuation.invokeOnCancellation { transformer.cancel() }
            // The listener is added before start, so a completion or an error is not reported
            // before anyone listens.
            transformer.start(editedItem, outputFile.absolutePath)
        }

    /**
     * Returns null when no provider is declared, when none reports being available, or when more
     * than one is available.
     */
    fun findCredentialProvider(): CredentialProvider? {
        val context = appContext
        val packageInfo = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_SERVICES or PackageManager.GET_META_DATA,
        )

        // Filter out non-credential-provider services.
        val providers =
            packageInfo.services?.mapNotNull { serviceInfo ->
                serviceInfo.metaData?.getString(CPP_TAG)
            }.orEmpty().distinct()

        if (providers.isEmpty()) {
            return null
        }

        // Only one active OEM CredentialProvider service can be used.
        var activeService: CredentialProvider? = null
        providers.forEach { providerClassName ->
            try {
                val providerClass = Class.forName(providerClassName)
                val provider =
                    providerClass.getConstructor(Context::class.java).newInstance(context) as CredentialProvider
                if (provider.isAvailableOnDevice()) {
                    if (activeService == null) {
                        activeService = provider
                    } else {
                        Log.i(
                            CREDENTIAL_PROVIDER_FACTORY_TAG,
                            "Only one active OEM CredentialProvider allowed",
                        )
                        // A second available provider makes the whole result null, not the first
                        // one found.
                        return null
                    }
                }
            } catch (t: Throwable) {
                // A provider that cannot be created is skipped.
                return@forEach
            }
        }

        return activeService
    }

    companion object {
        /**
         * Metadata key under which a service declares its provider class name.
         */
        private const val CPP_TAG = "androidx.credentials.CREDENTIAL_PROVIDER_KEY"
        private const val CREDENTIAL_PROVIDER_FACTORY_TAG = "CredProviderFactory"
    }
}
