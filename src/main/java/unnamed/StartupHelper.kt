package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import androidx.credentials.CredentialProvider
import java.io.File
import java.util.Collections
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartupHelper(
    val appContext: Context,
    ignored: Boolean,
) : ProcessorInitializer {

    /**
     * The application context is kept, so the helper holds no activity.
     */
    constructor(context: Context) : this(context.applicationContext, false)

    override fun initialize(initializer: DataClassBase) {
        val factory = NamedThreadFactory("EmojiCompatInitializer", 0)
        // No core threads, a maximum of one and an unbounded queue: tasks run one at a time on a
        // single thread, which ends after 15 s idle.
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
        // The first dot is used, so "clip.v2.mov" becomes "clip" and the output is
        // "processed_clip.mp4" in the same folder.
        val dotIndex = fileName.indexOf(".")
        val fileNameWithoutExtension =
            if (dotIndex != -1) {
                fileName.substring(0, dotIndex)
            } else {
                fileName
            }

        val outputFile = File(rootPath, "processed_$fileNameWithoutExtension.mp4")
        // An earlier output is deleted before export; the result of delete is ignored.
        if (outputFile.exists()) {
            outputFile.delete()
        }

        // Source item, clipped to end after 30000 ms.
        val streamKeys: List<Any?> = Collections.emptyList()
        val liveSettingsBuilder = LiveSettingsBuilder()
        val sourceUriString = inputFile.toURI().toString()
        val sourceUri = if (sourceUriString != null) Uri.parse(sourceUriString) else null
        val clipBuilder = ClipBounds()
        // 30000 ms becomes 30,000,000 µs.
        val clipEndUs = TimeConversions.msToUs(30000L)
        Checks.checkArgument(clipEndUs == Long.MIN_VALUE || clipEndUs >= 0L)
        clipBuilder.endPositionUs = clipEndUs
        val clipBounds = ClipConfig(clipBuilder).build()
        val playbackSource =
            if (sourceUri != null) {
                PlaybackSource(
                    sourceUri,
                    null,
                    null,
                    streamKeys,
                    FixedList.EMPTY,
                    -9223372036854775807L,
                )
            } else {
                null
            }
        val mediaItem = SourceItem(
            "",
            ClipProperties(clipBounds),
            playbackSource,
            LiveSettings(liveSettingsBuilder),
            SourceMetadata.EMPTY,
            RequestInfo.EMPTY,
        )

        val videoEffects = ListFactory.of(ResizeEffect(-1, 720, true))
        val effects = EffectSet(EffectList.EMPTY, videoEffects)

        val editBuilder = EditBuilder()
        editBuilder.sourceItem = mediaItem
        val localSource = mediaItem.playbackSource
        // -9223372036854775807L and -2147483647 mark values that are not set.
        editBuilder.durationUs =
            if (localSource == null) -9223372036854775807L
            else TimeConversions.msToUs(localSource.durationMs)
        editBuilder.frameRate = -2147483647
        editBuilder.effects = EffectSet.EMPTY
        editBuilder.options = EditOptions.DEFAULT
        editBuilder.extraList = FixedList.EMPTY
        editBuilder.effects = effects
        val editedItem = EditedItem(editBuilder)

        val encoderSettings = EncoderSettings(1500000, -1, -1, -1, -1, -1)

        val transformerBuilder = VideoTransformerBuilder(appContext)
        val videoMimeType = MimeTypeUtil.normalize("video/hevc")
        // The normalized type has to be a video type, or the check fails before the transformer is
        // built.
        Checks.checkArgument(MimeTypeUtil.isVideo(videoMimeType), "Not a video MIME type: %s", videoMimeType)
        transformerBuilder.videoMimeType = videoMimeType
        val encoderFactoryBuilder = EncoderFactory(appContext)
        encoderFactoryBuilder.videoSettings = encoderSettings
        transformerBuilder.encoderFactory = EncoderFactory(encoderFactoryBuilder)

        val currentRequest = transformerBuilder.request
        val requestBuilder: ExportRequestBuilder
        // A request already on the builder is extended, so its settings are kept; otherwise a new
        // one starts with mode -1.
        if (currentRequest == null) {
            requestBuilder = ExportRequestBuilder()
            requestBuilder.mode = -1
        } else {
            requestBuilder = currentRequest.buildUpon()
        }
        val requestedVideoMimeType = transformerBuilder.videoMimeType
        if (requestedVideoMimeType != null) {
            requestBuilder.setVideoMimeType(requestedVideoMimeType)
        }
        val request = requestBuilder.build()
        transformerBuilder.request = request

        // The muxer has to support the requested sample MIME types.
        val muxerConfig = transformerBuilder.muxerConfig
        // Unsupported sample types fail here, before any export starts.
        val sampleVideoMimeType = request.videoMimeType
        if (sampleVideoMimeType != null) {
            val trackType = MimeTypeUtil.trackTypeOf(sampleVideoMimeType)
            Checks.checkState(
                (muxerConfig.factory as MuxerFactory).supportedMimeTypes(trackType).contains(sampleVideoMimeType),
                "Unsupported sample MIME type %s",
                sampleVideoMimeType,
            )
        }
        val sampleAudioMimeType = request.audioMimeType
        if (sampleAudioMimeType != null) {
            val trackType = MimeTypeUtil.trackTypeOf(sampleAudioMimeType)
            Checks.checkState(
                (muxerConfig.factory as MuxerFactory).supportedMimeTypes(trackType).contains(sampleAudioMimeType),
                "Unsupported sample MIME type %s",
                sampleAudioMimeType,
            )
        }

        val transformer = VideoTransformer(
            transformerBuilder.context,
            request,
            transformerBuilder.presetList,
            transformerBuilder.presetFlag,
            transformerBuilder.presetValue,
            transformerBuilder.listeners,
            transformerBuilder.loaderFactory,
            transformerBuilder.processorFactory,
            transformerBuilder.encoderFactory,
            transformerBuilder.muxerConfig,
            transformerBuilder.looper,
            transformerBuilder.clock,
        )

        // Export runs on the main thread; the path is returned once exportVideo returns.
        withContext(Dispatchers.Main) {
            exportVideo(transformer, editedItem, outputFile, inputFile, inputPath)
        }

        return outputFile.absolutePath
    }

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
                // Providers that are not available on the device are ignored.
                if (provider.isAvailableOnDevice()) {
                    if (activeService == null) {
                        activeService = provider
                    } else {
                        Log.i(
                            CREDENTIAL_PROVIDER_FACTORY_TAG,
                            "Only one active OEM CredentialProvider allowed",
                        )
                        // A second available provider makes the result null instead of keeping the
                        // first.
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
        private const val CPP_TAG = "androidx.credentials.CREDENTIAL_PROVIDER_KEY"
        private const val CREDENTIAL_PROVIDER_FACTORY_TAG = "CredProviderFactory"
    }
}
