/*
 * Groups unrelated static helpers in one companion object, plus an instance method that prints
 * through a stream chosen by mode. Several helpers come in matching pairs. toRealm and
 * toExerciseWithOptions convert between Exercise and ExerciseRealm. storeAppLocales and
 * loadAppLocales write and read one private XML file while holding the shared LOCK.
 * writeResponseHeaders emits the line format that readResponseHeaders parses. scheduleTimeout and
 * takeNextTimedNode share the heap in gq.h and the condition gq.k: the first inserts nodes keyed
 * by an absolute nanoTime and signals gq.k, and the second waits on gq.k and hands back expired
 * heads.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.util.Xml
import android.view.Display
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.appcompat.widget.Toolbar
import androidx.collection.ObjectIntMap
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.health.connect.client.impl.converters.datatype.RECORDS_CLASS_NAME_MAP
import androidx.recyclerview.widget.DiffUtil
import coil3.BitmapImage
import coil3.DrawableImage
import coil3.Image
import coil3.asDrawable
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import androidx.compose.ui.graphics.painter.BitmapPainter
import coil3.compose.ImagePainter
import com.google.accompanist.drawablepainter.DrawablePainter
import com.google.android.material.appbar.AppBarLayout
import io.sentry.android.core.p0
import io.sydarix.data.exercises.CellTypeConfig
import io.sydarix.data.exercises.ExerciseRealm
import io.sydarix.data.exercises.Media
import io.sydarix.data.exercises.TagRealm
import io.sydarix.strong.views.ctl.CollapsingToolbarLayout
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintStream
import java.io.PrintWriter
import java.io.Serializable
import java.lang.annotation.Annotation
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionInvokeDescriptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.serialization.descriptors.SerialDescriptor
import okio.BufferedSink
import okio.BufferedSource
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlSerializer

/**
 * Holds a target that print2 casts to PrintStream when mode is 0 and to PrintWriter for every
 * other mode. A target of the wrong type is accepted here and only fails with ClassCastException
 * at the first print2 call.
 */
public class AppUtils2(@JvmField public val target: Any, @JvmField public val mode: Byte) {

    public companion object {
        /**
         * Returns an animator that is not yet started; the caller must call start(). It changes
         * the view's layoutParams.height from startWidth to endWidth over 200 ms. Reassigning
         * layoutParams on each frame makes the view request a new layout, and the value is an Int
         * because ofInt was used.
         */
        @kotlin.jvm.JvmStatic
        public fun animateTimer(timerView: View, startWidth: Int, endWidth: Int): ValueAnimator{
            val animator = ValueAnimator.ofInt(startWidth, endWidth)
            animator.interpolator = EasingInterpolator(1.toByte())
            animator.addUpdateListener { va ->
                val layoutParams = timerView.layoutParams
                layoutParams.height = va.animatedValue as Int
                timerView.layoutParams = layoutParams
            }
            animator.duration = 200
            animator.startDelay = 0
            return animator
        }

        @kotlin.jvm.JvmStatic
        public fun mimeTypeOf(l: PickVisualMedia.VisualMediaType): String? {
            if (l is PickVisualMedia.ImageOnly) {
                return "image/*"
            }
            if (l is PickVisualMedia.ImageAndVideo) {
                return null
            }
            if (l is PickVisualMedia.VideoOnly) {
                return "video/*"
            }
            if (l is PickVisualMedia.SingleMimeType) {
                return l.mimeType
            }
            te0.a()
            return null
        }

        /**
         * getSize fills the Point in pixels and y is returned; the lookup always uses the
         * activity's default display.
         */
        @kotlin.jvm.JvmStatic
        public fun getDisplayHeight(a: Activity): Int {
            val display: Display = a.windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            return size.y
        }

        /**
         * Same lookup as getDisplayHeight, returning the x component instead.
         */
        @kotlin.jvm.JvmStatic
        public fun getDisplayWidth(a: Activity): Int {
            val display: Display = a.windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            return size.x
        }

        /**
         * Builds a Health Connect permission from the mapped record name. For example, a type
         * mapped to STEPS gives android.permission.health.WRITE_STEPS.
         */
        @kotlin.jvm.JvmStatic
        public fun writePermissionFor(recordType: KClass<*>): String? {
            if (RECORDS_CLASS_NAME_MAP[recordType] != null) {
                // The permission name is the prefix plus the mapped value. Types absent from
                // RECORDS_CLASS_NAME_MAP are reported and give null.
                return "android.permission.health.WRITE_" + RECORDS_CLASS_NAME_MAP.getOrDefault(recordType, "")
            } else {
                io.sentry.m.j(recordType, ".simpleName", "Given recordType is not valid : ")
            }
            return null
        }


        /**
         * Inserts node into the shared timeout heap in gq.h. Nodes are keyed by the absolute
         * nanoTime stored in node.g. The first call with gq.i null creates it and starts the
         * watchdog thread, so later calls only insert.
         */
        @kotlin.jvm.JvmStatic
        public fun scheduleTimeout(node: gq) {
            if (gq.i == null) {
                gq.i = gq()
                val watchdog: Thread = fq("Okio Watchdog")
                // As a daemon thread, the watchdog does not keep the JVM alive while it waits for
                // timeouts.
                watchdog.isDaemon = true
                watchdog.start()
            }

            val now = System.nanoTime()
            val timeoutNanos = node.c
            val hasDeadline = node.a

            // Example: timeoutNanos is 5e9 and node.c() is now + 3e9. Then minOf picks 3e9, and
            // node.g becomes now + 3e9, so the deadline wins.
            if (timeoutNanos != 0L && hasDeadline) {
                // Compute the earliest event; either timeout or deadline. Because nanoTime can wrap
                // around, minOf() is undefined for absolute values, but meaningful for relative ones.
                node.g = minOf(timeoutNanos, node.c() - now) + now
            } else if (timeoutNanos != 0L) {
                node.g = now + timeoutNanos
            } else {
                // Reaching here without a deadline means neither limit is set. The method throws
                // AssertionError instead of inserting a node that would never expire.
                if (!hasDeadline) {
                    throw AssertionError()
                }
                node.g = node.c()
            }

            // Add the node to the heap, doubling the backing array when it is full.
            val h: z42 = gq.h
            // h.t counts the stored nodes, and the new node goes to slot size, so slot 0 stays
            // unused. Example: an array of length 8 holds slots 1 to 7. The eighth node makes size
            // 8, which equals the length, so the array doubles to 16 before h.n runs.
            val size = h.t + 1
            h.t = size
            @Suppress("UNCHECKED_CAST")
            val nodes = h.u as Array<gq?>
            if (size == nodes.size) {
                val grown = arrayOfNulls<gq>(size * 2)
                nodes.copyInto(grown)
                h.u = grown
            }
            h.n(size, node)

            // The new node is the earliest one, wake up the watchdog.
            if (node.f == 1) {
                gq.k.signal()
            }
        }

        /**
         * Builds the domain Exercise from a Realm object. Media are split by the thumbnail flag:
         * entries without it become the media list in order, and only the first flagged entry
         * becomes the cover. A null cellType becomes "", which matches no name. An unknown name
         * reaches tg5.m, and if that returns, the !! throws NullPointerException.
         */
        @kotlin.jvm.JvmStatic
        public fun toExerciseWithOptions(exerciseRealm: ExerciseRealm, options: Int): Exercise {
            // Null instruction values become empty strings, and tags with no names stay bare ids.
            return Exercise(
                exerciseRealm.id,
                exerciseRealm.getNonNullNameDictionary(),
                exerciseRealm._instructionsDictionary.mapValues { it.value ?: "" },
                exerciseRealm.isGlobal,
                exerciseRealm.isHidden,
                exerciseRealm.cellTypeConfigs.map { config: CellTypeConfig ->
                    ExerciseTag(cellTypeOrThrow(config.cellType ?: "")!!, config.mandatory, config.isExponent)
                },
                exerciseRealm.tags.map { tag: TagRealm ->
                    if (tag.getNameDictionary().isNotEmpty()) TagWrapper(
                        TagRef(
                            tag.getId() ?: "",
                            pickLocalized(tag.getNameDictionary()) ?: ""
                        )
                    )
                    else tag.getId()
                },
                exerciseRealm.media.filter { !it.thumbnail }.map { MediaItem2(
                        it.url,
                        it.localPath,
                        it.contentType,
                        it.uploaded
                    )},
                exerciseRealm.media.firstOrNull { it.thumbnail }?.let { media ->
                    MediaItem2(
                        media.url,
                        media.localPath,
                        media.contentType,
                        media.uploaded)
                },
                exerciseRealm.prompts,
                exerciseRealm.originLink?.let { ExerciseOrigin(it) },
                exerciseRealm._created?.let { InstantDates.toDate(it) },
            )
        }

        /**
         * Shorthand that passes the fixed options value 31 to toExerciseWithOptions.
         */
        @kotlin.jvm.JvmStatic
        public fun toExercise(exerciseRealm: ExerciseRealm): Exercise {
            return toExerciseWithOptions(exerciseRealm, 31)
        }

        /**
         * Reverses toExerciseWithOptions. The unchecked casts assume that the name and instruction
         * maps hold strings, that cellTypeConfigs holds ExerciseTag and that media holds
         * MediaItem2. Elements of other types throw ClassCastException once they are read. Cell
         * types are stored as cellType.name, which the read side passes back to cellTypeOrThrow.
         */
        @kotlin.jvm.JvmStatic
        @Suppress("UNCHECKED_CAST")
        public fun toRealm(exercise: Exercise): ExerciseRealm {
            val exerciseRealm = ExerciseRealm(exercise.id)
            exerciseRealm.setNames(exercise.name as Map<String, String?>)
            exerciseRealm.setInstructions(exercise.instructions as Map<String, String?>)
            exerciseRealm.prompts = exercise.prompts
            exerciseRealm.isGlobal = exercise.isGlobal
            exerciseRealm.isHidden = exercise.isHidden
            exerciseRealm.cellTypeConfigs.addAll((exercise.cellTypeConfigs as List<ExerciseTag>).map { cell ->
                    CellTypeConfig(cell.cellType.name,
                        cell.isModifiable,
                        cell.isExponent)
            })

            // Dates go through InstantDates in both directions, and a null created date stays
            // null.
            exerciseRealm._created = exercise.created?.let { date -> InstantDates.toInstant(date) }
            exerciseRealm.originLink = exercise.origin?.value
            (exercise.media as List<MediaItem2>).forEach { video ->
                exerciseRealm.media.add(toMedia(video, false))
            }

            // The cover goes into the same media list, flagged by thumbnail. toExerciseWithOptions
            // splits it out again by that flag and keeps only the first cover.
            exercise.thumbnail?.also { coverPhoto ->
                exerciseRealm.media.add(toMedia(coverPhoto, true))
            }

            return exerciseRealm
        }

        /**
         * MediaItem2.id is stored as url and the mime type as contentType. toExerciseWithOptions
         * reads them back in the same argument positions, so a round trip keeps every field.
         */
        @kotlin.jvm.JvmStatic
        public fun toMedia(oa: MediaItem2, isCover: Boolean): Media {
            return Media().apply{
                this.url = oa.id
                this.localPath = oa.localPath
                this.contentType = oa.mimeType
                this.uploaded = oa.uploaded
                this.thumbnail = isCover
            }
        }

        /**
         * Returns one of three things. It returns the expired head node, or null when the caller
         * should call again. It returns gq.i itself once the heap has stayed empty for at least
         * gq.m nanoseconds. Each wait on gq.k can end early by a signal from scheduleTimeout, so
         * the heap is read again on the next call.
         */
        @kotlin.jvm.JvmStatic
        @Throws(InterruptedException::class)
        public fun takeNextTimedNode(): gq? {
            val h: z42 = gq.h

            // Peel off the next timeout from the heap.
            @Suppress("UNCHECKED_CAST")
            val node: gq? = (h.u as Array<gq?>)[1]
            // Slot 1 holds the head, and null there means the heap is empty.
            if (node == null) {
                val startNanos = System.nanoTime()
                // The units passed here show that gq.l is in milliseconds, while gq.m is compared
                // against a nanoTime difference.
                gq.k.await(gq.l, TimeUnit.MILLISECONDS)
                @Suppress("UNCHECKED_CAST")
                return if ((h.u as Array<gq?>)[1] == null && System.nanoTime() - startNanos >= gq.m) {
                    // The queue is completely empty for at least one idle interval. Shut down!
                    gq.i
                } else {
                    // There's a queue entry at the head, or not enough time has passed.
                    null
                }
            }

            val now = System.nanoTime()
            // Example: node.g is now + 2e6, so waitNanos is 2e6 and the thread waits at most 2 ms.
            // It then returns null so that the head is checked again.
            val waitNanos = node.g - now

            if (waitNanos > 0L) {
                // The next timeout is not yet expired. Wait for it!
                gq.k.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }

            h.t(node)
            node.e = 2
            return node
        }

        /**
         * Cancels through the scope's Job. A scope without a Job, unlike those made by
         * createCoroutineScope, makes error() throw IllegalStateException.
         */
        @kotlin.jvm.JvmStatic
        public fun cancelScope(scope: CoroutineScope, cause: CancellationException?): Unit {
            val job = scope.coroutineContext[Job]
            if (job != null) {
                job.cancel(cause)
            } else {
                error("Scope cannot be cancelled because it does not have a job: $scope")
            }
        }

        /**
         * A scope with no Job counts as active, since there is no Job whose state could say
         * otherwise.
         */
        @kotlin.jvm.JvmStatic
        public fun isScopeActive(scope: CoroutineScope) : Boolean {
            val job = scope.coroutineContext[Job]
            if(job != null){
                return job.isActive
            }
            return true
        }

        @kotlin.jvm.JvmStatic
        public fun collectWith(f: f15, cy: cy3?, p2: h94, delegate: Boolean): f15 {
            return f.c(i94(cy, p2, delegate))
        }

        /**
         * Null and empty lists both return the single shared EMPTY_SEGMENTS array instead of a new
         * zero-length array. Any other list is copied into a new array.
         */
        @kotlin.jvm.JvmStatic
        public fun toSegmentArray(segments: List<SerialDescriptor>?): Array<SerialDescriptor> {
            val list = if (segments.isNullOrEmpty()) null else segments
            return if (list != null) {
                list.toTypedArray()
            } else {
                EMPTY_SEGMENTS
            }
        }

        public const val INDEX: Int = 0


        @JvmStatic
        public suspend fun fetchDataSuspending(
            billingClient: BillingClient,
            params: QueryProductDetailsParams,
        ) : Any? {
            // The client reports the products to a listener; the deferred hands them to the
            // suspended caller. The client's own connection and timeout handling apply.
            val deferred = CompletableDeferred<ProductDetailsResult>()
            billingClient.queryProductDetailsAsync(params) { billingResult, products ->
                deferred.complete(ProductDetailsResult(billingResult, products))
            }

            // await suspends until the listener calls complete. Cancelling the caller ends the
            // await with CancellationException, and a later listener call then completes a
            // deferred that nobody reads.
            return deferred.await()
        }


        /**
         * Both locale methods synchronize on this object. A read therefore never runs during a
         * write, and the delete after an empty read cannot interleave with a store.
         */
        @JvmField
        public val LOCK: Any = Any()

        @JvmField
        public var appContext: Context? = null

        @JvmField
        public var DEFAULT_CODE_PROPERTY: Boolean? = null

        /**
         * Name of the file in the app's private files directory, used by both loadAppLocales and
         * storeAppLocales.
         */
        private const val APP_LOCALES_FILE: String =
            "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"

        /**
         * Returns the application_locales attribute of the first locales element. It returns ""
         * when the file is missing, cannot be parsed or has no such element. An empty result
         * deletes the file, so the next call returns early on FileNotFoundException.
         */
        @kotlin.jvm.JvmStatic
        public fun loadAppLocales(context: Context): String {
            var appLocales = ""
            synchronized(LOCK) {
                val fiStream: FileInputStream
                try {
                    fiStream = context.openFileInput(
                        APP_LOCALES_FILE
                    )
                } catch (e: FileNotFoundException) {
                    // Returning inside synchronized still releases LOCK, and no stream was opened
                    // that would need closing.
                    return appLocales
                }
                try {
                    val xmlPullParser: XmlPullParser = Xml.newPullParser()
                    xmlPullParser.setInput(fiStream, "UTF-8")

                    // Traverse the DOM tree of the XML file to find Locales info.
                    val outerDepth = xmlPullParser.depth
                    while (true) {
                        val type = xmlPullParser.next()
                        if (type == XmlPullParser.END_DOCUMENT
                            || (type == XmlPullParser.END_TAG
                                    && xmlPullParser.depth <= outerDepth)
                        ) {
                            break
                        } else {
                            when (type) {
                                // End tags and text are skipped. Every other event is checked by
                                // name, and the first locales element stops the loop.
                                XmlPullParser.END_TAG, XmlPullParser.TEXT -> {}
                                else -> if (xmlPullParser.name == "locales") {
                                    appLocales = xmlPullParser.getAttributeValue(null, "application_locales")
                                    break
                                }
                            }
                        }
                    }
                } catch (e: XmlPullParserException) {
                    // Parse and I/O failures are not rethrown. appLocales keeps its earlier value,
                    // usually "", which leads to the delete below.
                    p0.j(
                        "AppLocalesStorageHelper",
                        "Reading app Locales : Unable to parse through file :" +
                                APP_LOCALES_FILE
                    )
                } catch (e: IOException) {
                    p0.j(
                        "AppLocalesStorageHelper",
                        "Reading app Locales : Unable to parse through file :" +
                                APP_LOCALES_FILE
                    )
                } finally {
                    // Runs on every path after the open succeeded, and a failing close is ignored
                    // so it cannot hide the result.
                    try {
                        fiStream.close()
                    } catch (ignored: IOException) {
                    }
                }
                if (appLocales.isEmpty()) {
                    context.deleteFile(APP_LOCALES_FILE)
                }
            }
            return appLocales
        }

        /**
         * An empty string deletes the file instead of writing an empty attribute, which matches
         * loadAppLocales treating "" as no stored locales. Any other value replaces the whole file
         * with a single locales element.
         */
        @kotlin.jvm.JvmStatic
        public fun storeAppLocales(context: Context, appLocales: String) {
            synchronized(LOCK) {
                if (appLocales == "") {
                    context.deleteFile(APP_LOCALES_FILE)
                } else {
                    val fos: FileOutputStream
                    try {
                        // MODE_PRIVATE truncates an existing file, so the previous record is
                        // replaced and not appended to.
                        fos = context.openFileOutput(
                            APP_LOCALES_FILE,
                            Context.MODE_PRIVATE
                        )
                    } catch (e: FileNotFoundException) {
                        p0.j(
                            "AppLocalesStorageHelper",
                            "Storing App Locales : FileNotFoundException: Cannot open file " +
                                    APP_LOCALES_FILE + " for writing "
                        )
                        return
                    }
                    val serializer: XmlSerializer = Xml.newSerializer()
                    try {
                        serializer.setOutput(fos, null)
                        // The declared encoding is UTF-8, the same encoding loadAppLocales passes
                        // to setInput.
                        serializer.startDocument("UTF-8", true)
                        serializer.startTag(null, "locales")
                        serializer.attribute(null, "application_locales", appLocales)
                        serializer.endTag(null, "locales")
                        serializer.endDocument()
                    } catch (e: Exception) {
                        p0.l(
                            "AppLocalesStorageHelper",
                            "Storing App Locales : Failed to persist app-locales in storage ", e
                        )
                    } finally {
                        try {
                            fos.close()
                        } catch (ignored: IOException) {
                        }
                    }
                }
            }
        }


        /**
         * Writes a JPEG at quality 80 to a new file in the default temp directory. createTempFile
         * adds a unique part to the name, so repeated calls never overwrite each other. Any
         * exception is given to jc2.n, and the method then returns null.
         */
        @kotlin.jvm.JvmStatic
        public fun saveBitmapToTempFile(bitmap: Bitmap): File? {
            try {
                val tempFile = File.createTempFile("workout123", ".jpg")
                val fos = FileOutputStream(tempFile)

                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
                fos.close()

                return tempFile
            } catch (e: Exception) {
                jc2.n(e)
                return null
            }
        }

        /**
         * Stores the surrounding text and both selection ends in EditorInfo extras under the
         * compat keys. The text is copied into a SpannableStringBuilder, so later edits by the
         * caller do not change the stored value. A null text is stored as a null entry rather than
         * removed.
         */
        @kotlin.jvm.JvmStatic
        public fun setSurroundingText(
            editorInfo: EditorInfo,
            text: CharSequence?,
            selStart: Int,
            selEnd: Int) {
            // A fresh EditorInfo may have no extras bundle, so one is created before the puts
            // below.
            if (editorInfo.extras == null) {
                editorInfo.extras = Bundle()
            }
            editorInfo.extras.putCharSequence(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
                if (text != null) SpannableStringBuilder(text) else null
            )
            editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selStart)
            editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selEnd)
        }

        // Function to set the AppBarLayout height to exactly fit the CollapsingToolbarLayout + Toolbar
        @kotlin.jvm.JvmStatic
        public fun syncToolbarHeight(
            appBarLayout: AppBarLayout,
            collapsingToolbarLayout: CollapsingToolbarLayout,
            toolbar: Toolbar
        ) {
            // The title text layout does not exist yet
            if (collapsingToolbarLayout.collapsingTextHelper.textLayout == null) {
                // The posted retry runs after the current message on the view's queue. If the
                // layout is still missing by then, it posts again and keeps retrying until one
                // exists.
                collapsingToolbarLayout.collapsingTextHelper.recalculate()
                // Retry once the layout pass has run
                appBarLayout.post {
                    syncToolbarHeight(
                        appBarLayout,
                        collapsingToolbarLayout,
                        toolbar
                    )
                }
                return
            }
            // Example: a 60 px title, a 56 px toolbar and title margins of 16 and 24 give 156 px.
            val collapsedTitleHeight = collapsingToolbarLayout.collapsingTextHelper.textLayout!!.height

            // Calculate desired height of the AppBarLayout
            val totalHeight =
                (collapsedTitleHeight + toolbar.height + collapsingToolbarLayout.expandedTitleMarginBottom + collapsingToolbarLayout.expandedTitleMarginTop)

            // Only apply the new heights if this would make a change
            if (totalHeight == appBarLayout.height) return

            // Set height to AppbarLayout
            appBarLayout.layoutParams.height = totalHeight

            // Set the CollapsingToolbarLayout to take up the entire AppBarLayout height
            collapsingToolbarLayout.layoutParams.height = totalHeight
            // Only the fields inside the existing layoutParams were mutated, which does not
            // trigger a pass by itself, so both views request layout.
            collapsingToolbarLayout.requestLayout()
            appBarLayout.requestLayout()
        }

        /**
         * Starts a 500 ms shake between minus and plus offset, where offset is fs4.e(context, 6f)
         * truncated to Int. Each frame sets translationX to the value times the remaining
         * fraction. Example: at a fraction of 1/6 the value is -offset, so with an offset of 12
         * the view sits at -12 * 5/6 = -10.
         */
        @kotlin.jvm.JvmStatic
        public fun shakeView(editText: View){
            val offset = fs4.e(editText.context, 6f).toInt()
            val animator = ValueAnimator.ofInt(
                0,
                -offset,
                offset,
                -offset,
                offset,
                -offset,
                offset)
            animator.addUpdateListener { va ->
                // The offset shrinks with the remaining fraction, so it reaches 0 at the end.
                editText.translationX = (va.animatedValue as Int) * (1f - va.animatedFraction)
                editText.invalidate()
            }
            animator.duration = 500
            animator.start()
            }


        /**
         * Unlike animateTimer, this starts the animator at once. Frames go to an
         * AnimationUpdateListener built with the view, the listener and a byte of 0. The animator
         * is returned so that the caller can cancel it.
         */
        @kotlin.jvm.JvmStatic
        public fun animateViewValue(view: View, startValue: Int, endValue: Int, listener: ProgressButtonHolder): ValueAnimator {
            val animator = ValueAnimator.ofInt(startValue, endValue)
            animator.interpolator = EasingInterpolator(1.toByte())
            animator.addUpdateListener(AnimationUpdateListener(view, listener, 0.toByte()))
            animator.duration = 300
            animator.startDelay = 0
            animator.start()
            return animator
        }

        /**
         * Orders hs1 by ascending a, and calculateDiff uses it to sort its diagonals.
         */
        @JvmField
        public val DEFAULT_CODEC: Comparator<hs1> = Comparator { o1, o2 -> o1.a - o2.a }


        /**
         * Compares byteCount bytes of that, starting at offset, with o starting at otherOffset. A
         * zero or negative byteCount returns true. Indexes are not checked first, so an
         * out-of-range position throws ArrayIndexOutOfBoundsException. Example: with [1,2,3] and
         * [9,2,3], both offsets 1 and count 2, the result is true.
         */
        @kotlin.jvm.JvmStatic
        public fun regionMatches(offset: Int, otherOffset: Int, byteCount: Int, `that`: ByteArray, o: ByteArray): Boolean {
            for(i in 0 until byteCount){
                if(`that`[i + offset] != o[i + otherOffset]){
                    return false
                }
            }
            return true
        }

        /**
         * Zero-length array returned by toSegmentArray for null or empty input. Such an array has
         * no slots to change, so every caller can share this one.
         */
        @JvmField
        public val EMPTY_SEGMENTS: Array<SerialDescriptor> = arrayOf()

        /**
         * Places i in the high 32 bits and leaves the low 32 bits zero. Example: 3 gives 3 *
         * 4294967296 = 12884901888, and -1 gives the high half all ones.
         */
        @kotlin.jvm.JvmStatic
        public fun packIntToLong(i: Int): Long {
            val g = sy3.p
            return i.toLong() shl 32
        }


        public const val DISABLED_ALPHA: Float = 0.38f

        @JvmField
        public val DEFAULT_COLOR_ROLE: vw0 = vw0.OnSurfaceVariant

        /**
         * Only system apps are matched, so a third-party app that declares the same picker action
         * is not returned. A null result means no such activity exists.
         */
        @kotlin.jvm.JvmStatic
        public fun findImagePickerActivity(context: Context): ResolveInfo? {
            return context.packageManager.resolveActivity(
                Intent("androidx.activity.result.contract.action.PICK_IMAGES"),
                PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
            )
        }

        /**
         * Chooses a Compose painter by image kind. Bitmaps are drawn directly. Drawables are
         * wrapped after mutate(), so the filter change does not touch other users of the shared
         * drawable state. Any other image uses ImagePainter. A desiredSize of 0 turns filtering
         * off, and any other value selects low-quality filtering.
         */
        @kotlin.jvm.JvmStatic
        public fun toPainter(ke: Image, context: Context, desiredSize: Int): Painter {
            return when (ke) {
                is BitmapImage -> {
                    val imageBitmap = ke.bitmap
                    val color = imageBitmap.asImageBitmap()
                    // Packs width and height into one Long, and the next line unpacks them.
                    // Example: 640x480 gives (640 shl 32) or 480, then shr 32 and toInt recover
                    // 640 and 480.
                    val size: Long = ((imageBitmap.width.toLong() shl 32) or (imageBitmap.height.toLong() and 4294967295L))
                    val painter = BitmapPainter(color, IntOffset.Zero, IntSize((size shr 32).toInt(), size.toInt()),
                        if (desiredSize != 0) FilterQuality.Low else FilterQuality.None)
                    painter
                }
                is DrawableImage -> {
                    val drawable: Drawable = ke.asDrawable(context.resources).mutate()
                    drawable.setFilterBitmap(desiredSize != 0)
                    DrawablePainter(drawable)
                }
                else -> ImagePainter(ke)
            }
        }

        /**
         * Parses the lines that writeResponseHeaders writes: the code, the request time, the
         * response time, a line count, then that many name:value lines. Names are trimmed and
         * lowercased with Locale.ROOT, and repeated names collect their values in order. Values
         * keep any leading whitespace, so Content-Type: text/html gives content-type with the
         * value " text/html". A line without a colon is passed to of1.k and the method returns
         * null.
         */
        @kotlin.jvm.JvmStatic
        public fun readResponseHeaders(source: BufferedSource): pa5? {
            val statusLine = source.readUtf8LineStrict(Long.MAX_VALUE)
            val responseCode = statusLine.toInt()
            val requestTime = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
            val responseTime = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
            val headers = LinkedHashMap<String, MutableList<String>>()
            // The count is taken as a number of lines, not distinct names, which matches the sum
            // written by writeResponseHeaders. Non-numeric lines here or above throw
            // NumberFormatException.
            val headerLimit = source.readUtf8LineStrict(Long.MAX_VALUE).toInt()

            repeat(headerLimit) {
                val line = source.readUtf8LineStrict(Long.MAX_VALUE)
                val index = line.indexOf(':')
                if (index == -1) {
                    of1.k("Unexpected header: $line")
                    return null
                }
                val name = line.substring(0, index).trim()
                val value = line.substring(index + 1)
                headers.getOrPut(name.lowercase(Locale.ROOT)) { ArrayList() }.add(value)
            }

            return pa5(responseCode, requestTime, responseTime, ia5(headers.toMap()), null, null)
        }

        /**
         * Ends every field with byte 10, a newline, so readUtf8LineStrict can read it back. The
         * count line is the total number of values, not names. Example: {a=[x, y]} writes 2, then
         * a:x and a:y, with no space after the colon.
         */
        @kotlin.jvm.JvmStatic
        public fun writeResponseHeaders(pa: pa5, la: BufferedSink) {
            la.writeDecimalLong(pa.a.toLong())
            la.writeByte(10)
            la.writeDecimalLong(pa.b)
            la.writeByte(10)
            la.writeDecimalLong(pa.c)
            la.writeByte(10)
            la.writeDecimalLong(pa.d.a.entries.sumOf { it.value.size }.toLong())
            la.writeByte(10)
            for ((name, list) in pa.d.a) {
                for (v in list) {
                    la.writeUtf8(name)
                    la.writeUtf8(":")
                    la.writeUtf8(v)
                    la.writeByte(10)
                }
            }
        }

        @JvmField
        public val DEFAULT_COMPLEXITY: Int = 0

        /**
         * Returns the primitive Class for a wrapper type, the class itself when it is already
         * primitive, and null for anything else. For example, Integer gives int and String gives
         * null. The cast holds for KClass instances backed by a Java class and otherwise throws
         * ClassCastException.
         */
        @kotlin.jvm.JvmStatic
        public fun toPrimitiveClass(sw: KClass<*>): Class<*>? {
            val `class` = (sw as ClassBasedDeclarationContainer).jClass
            if (`class`.isPrimitive) return `class`
            return when (`class`.name) {
                "java.lang.Integer" -> Integer.TYPE
                "java.lang.Float" -> java.lang.Float.TYPE
                "java.lang.Short" -> java.lang.Short.TYPE
                "java.lang.Character" -> Character.TYPE
                "java.lang.Boolean" -> java.lang.Boolean.TYPE
                "java.lang.Byte" -> java.lang.Byte.TYPE
                "java.lang.Long" -> java.lang.Long.TYPE
                "java.lang.Void" -> Void.TYPE
                "java.lang.Double" -> java.lang.Double.TYPE
                else -> null
            }
        }

        /**
         * Reverse of toPrimitiveClass: int gives Integer, void gives Void, and any class that is
         * not primitive is returned unchanged.
         */
        @kotlin.jvm.JvmStatic
        public fun toObjectClass(sw: KClass<*>): Class<*> {
            val `class` = (sw as ClassBasedDeclarationContainer).jClass
            if (`class`.isPrimitive) {
                when (`class`.name) {
                    "double" -> return java.lang.Double::class.java
                    "int" -> return java.lang.Integer::class.java
                    "byte" -> return java.lang.Byte::class.java
                    "char" -> return java.lang.Character::class.java
                    "long" -> return java.lang.Long::class.java
                    "void" -> return java.lang.Void::class.java
                    "boolean" -> return java.lang.Boolean::class.java
                    "float" -> return java.lang.Float::class.java
                    "short" -> return java.lang.Short::class.java
                }
            }
            return `class`
        }

        /**
         * Returns the Java class without boxing or unboxing, so int stays int here, unlike in
         * toObjectClass.
         */
        @kotlin.jvm.JvmStatic
        public fun toJavaClass(sw: KClass<*>): Class<*> {
            return (sw as ClassBasedDeclarationContainer).jClass
        }

        /**
         * annotationType() gives the declared annotation interface rather than the runtime proxy
         * class, and that interface is wrapped as a KClass.
         */
        @kotlin.jvm.JvmStatic
        public fun annotationClassOf(annotation: Annotation): KClass<*> {
            val annotationType = annotation.annotationType()
            return Reflection.getOrCreateKotlinClass(annotationType)
        }

        /**
         * Read counterpart of writePermissionFor with the READ_ prefix. Both lookups see the same
         * mapped value as long as the map is unchanged.
         */
        @kotlin.jvm.JvmStatic
        public fun readPermissionFor(recordType: KClass<*>): String? {
            if (RECORDS_CLASS_NAME_MAP[recordType] != null) {
                return "android.permission.health.READ_" + RECORDS_CLASS_NAME_MAP[recordType]
            }
            io.sentry.m.j(recordType, ".simpleName", "Given recordType is not valid : ")
            return null
        }

        /**
         * Splits the byte into its high and low nibbles and looks each one up in ed.t. toInt
         * sign-extends negatives, so the and 0xf keeps the index in 0..15. Example: -1 gives index
         * 15 for both nibbles.
         */
        @kotlin.jvm.JvmStatic
        public fun toHexByte(byte: Byte): String {
            val value = byte.toInt()
            val highNibbleChar = ed.t[value shr 4 and 0xf]
            val lowNibbleChar = ed.t[value and 0xf]
            return "$highNibbleChar$lowNibbleChar"
        }

        /**
         * Adds a new Job only when the context lacks one, so cancelScope works on every scope this
         * returns. A Job already in the context is reused, which ties the scope's lifetime to it.
         */
        @kotlin.jvm.JvmStatic
        public fun createCoroutineScope(context: kotlin.coroutines.CoroutineContext): CoroutineScope {
            return CoroutineScope(if (context[Job] == null) context + Job() else context)
        }

        /**
         * With a SupervisorJob, a failing child cancels neither its siblings nor the scope. The
         * context uses Dispatchers.Main.
         */
        @kotlin.jvm.JvmStatic
        public fun createDefaultScope(): CoroutineScope {
            val job: CompletableJob = SupervisorJob()
            val dispatcher: CoroutineDispatcher = Dispatchers.Default
            return CoroutineScope(job + Dispatchers.Main)
        }

        /**
         * Builds eight characters from ed.t, most significant nibble first, then drops leading
         * characters equal to '0'. Zero is handled first because the skip loop would otherwise
         * pass all eight characters and leave an empty string. Negative values keep all eight
         * characters, since their top nibble is never 0.
         */
        @kotlin.jvm.JvmStatic
        public fun intToHex(value: Int): String {
            if(value == 0) return "0"
            val digits = ed.t
            val chars = charArrayOf(
                digits[value shr 28 and 0xf],
                digits[value shr 24 and 0xf],
                digits[value shr 20 and 0xf],
                digits[value shr 16 and 0xf],
                digits[value shr 12 and 0xf],
                digits[value shr 8 and 0xf],
                digits[value shr 4 and 0xf],
                digits[value and 0xf]
            )
            // Skip leading zero digits
            var firstNonZeroIndex = 0
            while (firstNonZeroIndex < 8 && chars[firstNonZeroIndex] == '0') {
                firstNonZeroIndex++
            }
            m87.k(firstNonZeroIndex, 8, 8)
            return String(chars, firstNonZeroIndex, 8 - firstNonZeroIndex)
        }

        /**
         * One test rejects a negative offset or byteCount: or-ing two non-negative longs stays
         * non-negative, while a negative one sets the sign bit. Comparing size - offset avoids the
         * overflow that offset + byteCount could hit. Example: size 10, offset 8 and byteCount 3
         * fail because 2 < 3.
         */
        @kotlin.jvm.JvmStatic
        public fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException(
                    s43.o("size=", " offset=", size).append(offset).append(" byteCount=")
                        .append(byteCount).toString()
                )
            }
        }

        /**
         * fg0 descriptors return their own name set. Other descriptors are scanned by index, and
         * duplicate element names collapse in the HashSet.
         */
        @kotlin.jvm.JvmStatic
        public fun elementNames(descriptor: SerialDescriptor): Set<*> {
            if (descriptor is fg0) {
                return descriptor.b()
            }
            val names = HashSet<Any?>(descriptor.elementsCount)
            val count = descriptor.elementsCount
            for (i in 0 until count) {
                names.add(descriptor.getElementName(i))
            }
            return names
        }

        // Myers diff: each range is split at a middle snake found by a forward and a backward pass.
        @kotlin.jvm.JvmStatic
        public fun calculateDiff(callback: DiffUtil.Callback): DiffUtil.DiffResult {
            val oldSize = callback.oldListSize
            val newSize = callback.newListSize
            val diagonals = ArrayList<hs1>()
            val stack = ArrayList<ks1>()
            val initialRange = ks1()
            initialRange.a = 0
            initialRange.b = oldSize
            initialRange.c = 0
            initialRange.d = newSize
            stack.add(initialRange)
            // Sizes both diagonal arrays so that index k + mid covers k from -mid to mid. Example:
            // sizes 3 and 4 give (8 / 2) * 2 + 1 = 9, and mid 4 maps k from -4..4 to 0..8.
            val max = (oldSize + newSize + 1) / 2 * 2 + 1
            val forward = IntArray(max)
            val mid = max / 2
            val backward = IntArray(max)
            // Ranges that produced no snake are kept in rangePool. Later splits reuse them as left
            // halves instead of allocating a new ks1.
            val rangePool = ArrayList<ks1>()
            while (stack.isNotEmpty()) {
                val range = stack.removeAt(stack.size - 1)
                var snake: ls1? = null
                // A snake is searched only when range.b() and range.a() are both at least 1.
                // Otherwise snake stays null and the range goes to the pool.
                if (range.b() >= 1 && range.a() >= 1) {
                    val oldRangeSize = range.b()
                    val maxD = (range.a() + oldRangeSize + 1) / 2
                    forward[1 + mid] = range.a
                    backward[1 + mid] = range.b
                    search@ for (d in 0 until maxD) {
                        // The parity of the size difference decides which pass can detect an
                        // overlap: an odd difference is checked in the forward pass and an even
                        // one in the backward pass.
                        val checkInForward = Math.abs(range.b() - range.a()) % 2 == 1
                        val forwardDelta = range.b() - range.a()
                        var k = -d
                        while (k <= d) {
                            val startX: Int
                            var x: Int
                            // Takes the step that reaches the larger x. A move from k + 1 keeps x,
                            // and a move from k - 1 adds 1. At k == -d only the first is possible,
                            // and at k == d only the second.
                            if (k != -d && (k == d || forward[k + 1 + mid] <= forward[k - 1 + mid])) {
                                startX = forward[k - 1 + mid]
                                x = startX + 1
                            } else {
                                startX = forward[k + 1 + mid]
                                x = startX
                            }
                            var y = x - range.a + range.c - k
                            val startY = if (d != 0 && x == startX) y - 1 else y
                            // Follows the diagonal while items match, extending the snake as far
                            // as it goes.
                            while (x < range.b && y < range.d && callback.areItemsTheSame(x, y)) {
                                x++
                                y++
                            }
                            forward[k + mid] = x
                            if (checkInForward) {
                                val backwardK = forwardDelta - k
                                if (backwardK >= -d + 1 && backwardK <= d - 1 && backward[backwardK + mid] <= x) {
                                    val found = ls1()
                                    found.a = startX
                                    found.b = startY
                                    found.c = x
                                    found.d = y
                                    found.e = false
                                    snake = found
                                    break@search
                                }
                            }
                            k += 2
                        }
                        val checkInBackward = (range.b() - range.a()) % 2 == 0
                        val backwardDelta = range.b() - range.a()
                        k = -d
                        while (k <= d) {
                            val startX: Int
                            var x: Int
                            // Mirror of the forward choice: the backward pass moves x down and
                            // picks the neighbour with the smaller reach.
                            if (k != -d && (k == d || backward[k + 1 + mid] >= backward[k - 1 + mid])) {
                                startX = backward[k - 1 + mid]
                                x = startX - 1
                            } else {
                                startX = backward[k + 1 + mid]
                                x = startX
                            }
                            var y = range.d - (range.b - x - k)
                            val startY = if (d != 0 && x == startX) y + 1 else y
                            while (x > range.a && y > range.c && callback.areItemsTheSame(x - 1, y - 1)) {
                                x--
                                y--
                            }
                            backward[k + mid] = x
                            if (checkInBackward) {
                                val forwardK = backwardDelta - k
                                if (forwardK >= -d && forwardK <= d && forward[forwardK + mid] >= x) {
                                    val found = ls1()
                                    found.a = x
                                    found.b = y
                                    found.c = startX
                                    found.d = startY
                                    found.e = true
                                    snake = found
                                    break@search
                                }
                            }
                            k += 2
                        }
                    }
                }
                // The snake splits the range into the part before its start, pushed as left, and
                // the part after its end, which reuses range. Left is pushed first, so the later
                // part is popped first.
                if (snake != null) {
                    if (snake.a() > 0) {
                        val endY = snake.d
                        val startY = snake.b
                        val yDiff = endY - startY
                        val endX = snake.c
                        val startX = snake.a
                        val xDiff = endX - startX
                        // When the x and y spans differ, the recorded diagonal skips the single
                        // insert or delete step so that it holds only matching items.
                        diagonals.add(
                            if (yDiff != xDiff) {
                                if (snake.e) hs1(startX, startY, snake.a())
                                else if (yDiff > xDiff) hs1(startX, startY + 1, snake.a())
                                else hs1(startX + 1, startY, snake.a())
                            } else hs1(startX, startY, xDiff)
                        )
                    }
                    val left = if (rangePool.isEmpty()) ks1() else rangePool.removeAt(rangePool.size - 1)
                    left.a = range.a
                    left.c = range.c
                    left.b = snake.a
                    left.d = snake.b
                    stack.add(left)
                    range.b = range.b
                    range.d = range.d
                    range.a = snake.c
                    range.c = snake.d
                    stack.add(range)
                } else {
                    rangePool.add(range)
                }
            }
            // Sorts the diagonals by DEFAULT_CODEC, ascending by a.
            Collections.sort(diagonals, DEFAULT_CODEC)
            return DiffUtil.calculateDiff(callback)
        }

        @kotlin.jvm.JvmStatic
        public fun runInNewScope(block: Function2<Any?, Any?, Any?>, continuation: Continuation<Any?>): Any? {
            val coroutine = mw6(continuation, continuation.context)
            return em4.S(coroutine, true, coroutine, block)
        }

        @kotlin.jvm.JvmStatic
        public fun createInvokeDescriptor(classDescriptor: FunctionClassDescriptor, isSuspend: Boolean): FunctionInvokeDescriptor {
            // The invoke function takes the leading IN_VARIANCE type parameters as value parameters
            // (T named "instance", E "receiver") and returns the last type parameter; kotlin-reflect
            // builds it from the class descriptor.
            val factory: FunctionInvokeDescriptor.Factory = FunctionInvokeDescriptor.Factory
            return factory.create(classDescriptor, isSuspend)
        }

        /**
         * Builds a suffix of a point followed by zeros, capped at 45 zeros. A count of 3 gives
         * ".000", 50 gives a point and 45 zeros, and zero or a negative count gives "".
         */
        @kotlin.jvm.JvmStatic
        public fun zeroDecimals(count: Int): String {
            if (count <= 0) {
                return ""
            }
            return "." + "0".repeat(if (count > 45) 45 else count)
        }

        /**
         * Keeps index when key is null, when keys.b() is 0, or when keys.c(index) already equals
         * key. Otherwise it looks key up in the ObjectIntMap and falls back to index when the map
         * holds no entry (-1). Example: a key that moved from 5 to 2 returns 2.
         */
        @kotlin.jvm.JvmStatic
        public fun findIndexByKey(index: Int, keys: bn5, key: Any?): Int {
            if (key != null && keys.b() != 0 && (index >= keys.b() || key != keys.c(index))) {
                @Suppress("UNCHECKED_CAST")
                val indexMap = keys.c.u as ObjectIntMap<Any?>
                val found = indexMap.getOrDefault(key, -1)
                if (found != -1) {
                    return found
                }
            }
            return index
        }

        @kotlin.jvm.JvmStatic
        public suspend fun firstValue(flow: Flow<Any?>): Any? {
            // Collection stops at the first element, which may be null; a flow that finishes
            // without emitting throws NoSuchElementException("Expected at least one element").
            return flow.first()
        }

        @kotlin.jvm.JvmStatic
        public suspend fun firstMatching(flow: Flow<Any?>, predicate: Function2<Any?, Any?, Any?>): Any? {
            // Same as firstValue, for the first element the (suspending) predicate accepts.
            @Suppress("UNCHECKED_CAST")
            return flow.first(predicate as suspend (Any?) -> Boolean)
        }

        /**
         * Matching is exact and case-sensitive, so "weight" gives null. Note that "DISTANCE" maps
         * to DISTANCE_TYPE, not to a constant of the same name.
         */
        @kotlin.jvm.JvmStatic
        public fun cellTypeFromName(name: String) : ValueFormatter2? {
            return when(name){
                "WEIGHT" -> WeightType.WEIGHT
                "BARBELL_WEIGHT" -> WeightType.BARBELL_WEIGHT
                "OTHER_WEIGHT" -> WeightType.OTHER_WEIGHT
                "DUMBBELL_WEIGHT" -> WeightType.DUMBBELL_WEIGHT
                "ASSISTED_BODYWEIGHT" -> WeightedBodyweightCategory.ASSISTED_BODYWEIGHT
                "WEIGHTED_BODYWEIGHT" -> WeightedBodyweightCategory.WEIGHTED_BODYWEIGHT
                "LENGTH" -> LengthCellType.LENGTH
                "REPS" -> RepsUnit.REPS
                "CALORIES" -> CaloriesCellType.CALORIES
                "DURATION" -> DurationDefinition.DURATION
                "DISTANCE" -> DistanceDefinition.DISTANCE_TYPE
                "NOTE" -> NoteCellType.NOTE
                "REST_TIMER" -> RestTimerMode.REST_TIMER
                "PERCENTAGE" -> PercentageUnit.PERCENTAGE
                "RPE" -> RpeDefinition.RPE
                else -> null
            }
        }

        /**
         * Known names return their constant. An unknown name is put into a message for tg5.m, and
         * null is returned if that call returns.
         */
        @kotlin.jvm.JvmStatic
        public fun cellTypeOrThrow(name: String): ValueFormatter2? {
            val cellType = this.cellTypeFromName(name)
            if (cellType != null) {
                return cellType
            }
            tg5.m("CellType name " + name + " does not exist")
            return null
        }
    }

    /**
     * Returns this so calls can chain. Mode 0 prints through PrintStream and every other mode
     * through PrintWriter, and both print the value's string form.
     */
    public fun print2(serializable: Serializable): AppUtils2 {
        when(mode){
            (0).toByte() -> (target as PrintStream).print(serializable)
            else -> (target as PrintWriter).print(serializable)
        }
        return this
    }

}
