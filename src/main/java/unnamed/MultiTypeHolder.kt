/*
 * Holds one delegate object, picked by a type byte at construction, and carries out many unrelated
 * interfaces by casting that delegate to whatever each method needs. The cue methods (setCue,
 * findIndex, cuesAt, nextChangeTimeUs, previousChangeTimeUs, removeBefore, clear) treat it as a
 * list of CuesWithTiming kept in start order. The element callbacks (startMasterElement,
 * setStringElement, setLongElement, binaryElement) write parsed values into an MkvExtractor.
 * runAndWatch runs a block under snapshot read observation through a SubscriptionManager, and can
 * swap in a promoted manager. The other methods forward to a layout manager, scroll view, Region,
 * class header reader, relay or callback, and only toString reads the type byte, so calling a
 * method that does not match the delegate throws ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import android.app.ActivityManager
import android.content.Context
import android.graphics.Region
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.core.view.DifferentialMotionFlingTarget
import androidx.core.view.ViewConfigurationCompat
import android.view.ViewConfiguration
import androidx.compose.ui.unit.IntRect
import com.google.common.base.Splitter as TextSplitter
import com.squareup.picasso.LruCache
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor as ArrayArgumentVisitor
import kotlin.reflect.jvm.internal.impl.name.ClassId as MetadataClassId
import kotlin.reflect.jvm.internal.impl.name.Name as MetadataName
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import androidx.media3.common.ColorInfo
import androidx.media3.common.ParserException
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.TrackOutput
import androidx.media3.common.text.Cue
import androidx.media3.common.util.Assertions
import androidx.media3.extractor.text.CuesWithTiming
import com.google.common.collect.ImmutableList
import com.google.common.collect.Iterables
import androidx.recyclerview.widget.RecyclerView
import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper
import io.github.xilinjia.krdb.internal.interop.NotificationCallback
import io.github.xilinjia.krdb.internal.interop.realmcJNI
import io.sydarix.strong.ui.log_workout.TextFieldView
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.TimeUnit
import timber.log.Timber

@Suppress("UNCHECKED_CAST")
class MultiTypeHolder : ChildBoundsCallback, ValueMapper, DifferentialMotionFlingTarget, AnnotationArgumentVisitor,
    NotificationCallback, ElementSource, CueTimeline, IntCallback, SplitStrategy, Releasable {

    /**
     * Tag fixed by the constructor. Only toString reads it after construction, to pick the
     * registry format for tag 0.
     */
    @JvmField
    val type: Byte

    /**
     * Object each method casts to its own expected type. Only runAndWatch reassigns it after
     * construction, when it replaces a single-scope manager with a promoted one.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Tag 20 makes an empty list, the form the cue methods cast to. Tag 22 makes an empty Region
     * for setRegion. Tag 25 makes a ReplayRelay. Any other tag makes PieDelegate on SDK 28 or
     * later and LegacyDelegate before that, both built with 3.
     */
    constructor(type: Byte) {
        this.type = type
        when (type.toInt()) {
            20 -> {
                delegate = ArrayList<Any?>()
            }
            22 -> {
                delegate = Region()
            }
            25 -> {
                // The scheduler check runs before anything is built. When the scheduler is
                // missing, it logs and throws NullPointerException, so no holder is returned.
                if (SchedulerProvider.scheduler == null) {
                    io.sentry.m.l("scheduler == null")
                    throw NullPointerException()
                }
                Objects.requireNonNull(TimeUnit.SECONDS, "unit is null")
                // Head and tail start as the same node with time 0 and no value, so the buffer
                // begins with a single shared node.
                val buffer = ReplayBuffer()
                val node = TimedNode(0L, null)
                buffer.head = node
                buffer.tail = node
                delegate = ReplayRelay(buffer)
            }
            else -> {
                delegate = if (Build.VERSION.SDK_INT >= 28) PieDelegate(3.toByte()) else LegacyDelegate(3.toByte())
            }
        }
    }

    /**
     * A null or non-BoxedContent value makes this cast throw instead of storing it.
     */
    constructor(source: ValueBox) {
        this.type = 15
        delegate = source.value as BoxedContent
    }

    /**
     * Wraps any value under a caller-chosen tag. Nothing checks that the value suits the methods
     * later called on this holder.
     */
    constructor(value: Any?, type: Byte) {
        this.type = type
        delegate = value
    }

    /**
     * The delegate stays null here, so any method that casts it to a non-null type throws until
     * the public field is assigned.
     */
    constructor(type: Byte, uninitialized: Boolean) {
        this.type = type
    }

    constructor(component: Component) {
        this.type = 13
        delegate = component
    }

    /**
     * Sizes an LruCache at one seventh of the app's memory class, converted to bytes. For example,
     * a memory class of 256 gives 256 × 1048576 / 7 = 38347922 bytes.
     */
    constructor(context: Context) {
        this.type = 2
        val activityManager = context.getSystemService("activity") as ActivityManager
        // A seventh of the memory class (in bytes), using the large heap limit when the app requested it.
        val memoryClass = if ((context.applicationInfo.flags and 0x100000) != 0) {
            activityManager.largeMemoryClass
        } else {
            activityManager.memoryClass
        }
        // The multiply is done in Long. With a memory class of 2048, 2048 × 1048576 already
        // reaches 2^31 and would overflow Int before the division.
        val size = (memoryClass * 1048576L / 7L).toInt()
        delegate = LruCache(size)
    }

    /** The post-sync hooks PrWorkScheduler runs (runPostSyncHooks). */
    constructor(hooks: Set<WorkInitializer>) {
        this.type = 29
        delegate = hooks
    }

    /**
     * Backs the delegate with size zero-filled ints viewed as unsigned. A size of 0 gives an empty
     * array, and a negative size throws.
     */
    constructor(size: Int) {
        this.type = 9
        delegate = UIntArray(IntArray(size))
    }

    /**
     * Suspends until the EventFlow delegate's own collect returns, handing every value to
     * collector.
     */
    suspend fun collect(collector: FlowCollector<Any?>) {
        (delegate as EventFlow).collect(collector)
    }

    /**
     * Returns the decorated bottom edge pushed down by the bottom margin, for example 400 + 16 =
     * 416. The view's layout params must be RecyclerView.LayoutParams, or the cast throws.
     */
    override fun getBottomSpacing(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as RecyclerView.LayoutParams
        return (delegate as RecyclerView.LayoutManager).getDecoratedBottom(view) + layoutParams.bottomMargin
    }

    suspend fun runPostSyncHooks(syncContext: SyncContext) {
        // The main-dispatcher step completes before any hook runs. Hooks then run one at a time in
        // set order, and a hook that throws stops the rest.
        // The step (SuspendStep kind 1) exists nowhere; nothing shows what it does on the main thread.
        withContext(Dispatchers.Main) { }
        // Each hook is logged before it runs, so when a hook throws, the last log line names it.
        for (hook in delegate as Set<WorkInitializer>) {
            Timber.d("Executing post sync hook: %s", hook)
            hook.execute(syncContext)
        }
    }

    /**
     * Linear scan for the first cue whose start is strictly after timeUs. With starts [0, 100,
     * 200], timeUs 100 gives 2 and timeUs 250 gives 3, the list size. The result is meaningful
     * only because setCue keeps the list sorted by start.
     */
    fun findIndex(timeUs: Long): Int {
        val cues = delegate as ArrayList<CuesWithTiming>
        for (i in 0 until cues.size) {
            if (timeUs < cues[i].startTimeUs) {
                return i
            }
        }
        return cues.size
    }

    /**
     * Pushes the event into the ReplayRelay built by the type-25 constructor, which getInstance
     * uses.
     */
    fun post(event: Any?) {
        (delegate as ReplayRelay).emit(event)
    }

    /**
     * When a child exists at index, its detach callback runs and its animation is cleared before
     * the view is removed.
     */
    fun removeViewAt(index: Int) {
        val recyclerView = delegate as RecyclerView
        val child = recyclerView.getChildAt(index)
        if (child != null) {
            // dispatchChildDetached is package-private: the public detach hook it calls stands for it.
            recyclerView.onChildDetachedFromWindow(child)
            child.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    /**
     * Runs block inside a nested snapshot whose read observer comes from the manager for scope,
     * then commits the manager and returns the block's result. When a single-scope manager is
     * asked to watch a different scope, it is first promoted to a MultiScopeManager that carries
     * over every existing subscription under the old scope.
     */
    fun runAndWatch(scope: Any, block: () -> Any?): Any? {
        // A null delegate means the manager was disposed. If illegalState returns instead of
        // throwing, the non-null cast further down throws.
        if ((delegate as SubscriptionManager?) == null) {
            ErrorSignals.illegalState("Called runAndWatch on a manager that has been disposed of")
        }
        val current = delegate as SubscriptionManager?
        if (current is SingleScopeManager) {
            val currentScope = current.scope
            // Promotion happens only when the single manager already has a scope and it differs
            // from the requested one. The same scope, or no scope yet, keeps the current manager.
            if (currentScope != null && !currentScope.equals(scope)) {
                val promoted = MultiScopeManager()
                val promotedScope = current.scope
                if (promotedScope == null) {
                    ErrorSignals.illegalState("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
                }
                val subscribers = current.subscribers
                val subscriptions = promoted.subscriptions
                // With no subscriber set, the manager holds one subscriber, which is moved over
                // alone. Here it is asserted non-null.
                if (subscribers == null) {
                    val subscriber = current.subscriber!!
                    subscriptions.add(ScopedSubscription(subscriber, promotedScope))
                } else {
                    // Walks the occupied slots recorded in the set's packed metadata words.
                    val elements = subscribers.elements
                    val metadata = subscribers.metadata
                    val lastWord = metadata.size - 2
                    if (lastWord >= 0) {
                        var wordIndex = 0
                        while (true) {
                            var word = metadata[wordIndex]
                            // The constant has only the top bit of each byte set. The test sets a
                            // byte's top bit when that byte has its top bit set and its lowest bit
                            // clear. A word where every byte matches is skipped, since none of its
                            // slots is read as occupied.
                            if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // The shifted inverse of wordIndex − lastWord is 0 while wordIndex
                                // < lastWord, and 1 when they are equal. So earlier words scan 8
                                // slots and the last word scans 7. For example, with lastWord 3,
                                // word 1 gives 8 and word 3 gives 7.
                                val slotCount = 8 - ((wordIndex - lastWord).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // A low byte below 128 marks an occupied slot. Its element
                                    // sits at wordIndex × 8 + slot, so word 2, slot 3 is element
                                    // 19. The shift then moves the next slot's byte into the low
                                    // position.
                                    if ((word and 0xffL) < 128L) {
                                        val element = elements[(wordIndex shl 3) + slot]
                                        subscriptions.add(ScopedSubscription(element, promotedScope))
                                    }
                                    word = word shr 8
                                }
                                // Only the last word scans fewer than 8 slots, so this ends the
                                // walk after it.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (wordIndex == lastWord) {
                                break
                            }
                            wordIndex++
                        }
                    }
                }
                // The promoted manager is committed before the old one is disposed. The delegate
                // is swapped last, so the code below and every later call use the promoted
                // manager.
                promoted.commit()
                current.dispose()
                delegate = promoted
            }
        }
        val manager = delegate as SubscriptionManager
        // The read observer is taken before the nested snapshot is created, and prepare runs
        // before the block. So the manager is ready before any read inside the block reaches the
        // observer.
        val readObserver = manager.readObserverFor(scope)
        val snapshot = Snapshot.Companion.current.takeNestedSnapshot(readObserver)
        manager.prepare(scope)
        // The finally disposes the snapshot even when block throws. commit is then skipped, so
        // only a successful run is committed.
        val result = try {
            // enter makes the snapshot current for the block and restores the previous one after.
            snapshot.enter<Any?> { block.invoke() }
        } finally {
            snapshot.dispose()
        }
        manager.commit()
        return result
    }

    /**
     * Copies the rectangle's edges into the Region from the type-22 constructor, replacing its
     * previous contents.
     */
    fun setRegion(rect: IntRect) {
        (delegate as Region).set(rect.left, rect.top, rect.right, rect.bottom)
    }

    /**
     * Called when a container element opens, to reset or prepare the extractor state that its
     * children will fill. The extractor's output must already be set, or requireNonNull throws
     * NullPointerException. Ids with no branch are ignored.
     */
    fun startMasterElement(id: Int, contentPosition: Long, contentSize: Long) {
        val extractor = delegate as MkvExtractor
        Objects.requireNonNull(extractor.output)
        when (id) {
            128 -> {
                // Clears the chapter's title and language before its child strings arrive, so
                // values from a previous chapter do not carry over.
                extractor.chapterFor(id).title = null
                extractor.chapterFor(id).language = null
            }
            160 -> {
                extractor.blockHasReferenceBlock = false
                extractor.blockDiscardPadding = 0L
            }
            174 -> {
                // Starts a fresh track with -1 placeholders for size, display, projection, color
                // and mastering fields. Luminance starts at 1000 and 200, audio at 1 channel and
                // 8000 Hz, default flag on and language "eng". Later setLongElement and
                // setStringElement calls overwrite these.
                val track = MkvTrack()
                track.width = -1
                track.height = -1
                track.bitsPerChannel = -1
                track.displayWidth = -1
                track.displayHeight = -1
                track.displayUnit = 0
                track.projectionType = -1
                track.projectionPoseYaw = 0.0f
                track.projectionPosePitch = 0.0f
                track.projectionPoseRoll = 0.0f
                track.projectionData = null
                track.stereoMode = -1
                track.colorSpace = -1
                track.colorTransfer = -1
                track.colorRange = -1
                track.maxContentLuminance = 1000
                track.maxFrameAverageLuminance = 200
                track.primaryRChromaticityX = -1.0f
                track.primaryRChromaticityY = -1.0f
                track.primaryGChromaticityX = -1.0f
                track.primaryGChromaticityY = -1.0f
                track.primaryBChromaticityX = -1.0f
                track.primaryBChromaticityY = -1.0f
                track.whitePointChromaticityX = -1.0f
                track.whitePointChromaticityY = -1.0f
                track.maxMasteringLuminance = -1.0f
                track.minMasteringLuminance = -1.0f
                track.channelCount = 1
                track.audioBitDepth = -1
                track.pcmEncoding = -1
                track.sampleRate = 8000
                track.codecDelayNs = 0L
                track.seekPreRollNs = 0L
                track.hasColorInfo = false
                track.flagDefault = true
                track.language = "eng"
                extractor.currentTrack = track
                // isWebm is copied at the moment the track opens, so only a doc type string parsed
                // before this point affects it.
                track.isWebm = extractor.isWebm
            }
            187 -> {
                // Cue fields are reset only until the seek map has been sent. After that, cue
                // elements leave all cue state alone.
                if (!extractor.seekMapSent) {
                    extractor.assertInCues(id)
                    extractor.cueTimeUs = TIME_UNSET
                }
            }
            19899 -> {
                extractor.seekEntryId = -1
                extractor.seekEntryPosition = -1L
            }
            20533 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.hasContentEncryption = true
            }
            408125543 -> {
                val segmentPosition = extractor.segmentContentPosition
                // -1 means no segment has been seen yet. A repeat start at the same content
                // position is accepted, and one at a different position throws ParserException.
                if (segmentPosition != -1L && segmentPosition != contentPosition) {
                    throw ParserException.createForMalformedContainer("Multiple Segment elements not supported", null)
                }
                extractor.segmentContentPosition = contentPosition
                extractor.segmentContentSize = contentSize
            }
            475249515 -> {
                if (!extractor.seekMapSent) {
                    extractor.cuesStarted = true
                }
            }
            524531317 -> {
                // When a cues position is known but the cues have not been seeked to, the cluster
                // is not started. Only seekForCuesPending is set. Otherwise onClusterStart runs.
                if (extractor.cuesContentPosition != -1L && !extractor.cuesSeekDone) {
                    extractor.seekForCuesPending = true
                } else {
                    extractor.onClusterStart()
                }
            }
            182 -> {
                // New chapter whose start and end begin as TIME_UNSET until elements 145 and 146
                // set them.
                val chapter = MkvChapter()
                chapter.startTime = TIME_UNSET
                chapter.endTime = TIME_UNSET
                extractor.currentChapter = chapter
            }
            183 -> {
                // Clears the per-cue-point track number and positions to -1, so the first 240 and
                // 241 values that follow are accepted.
                if (!extractor.seekMapSent) {
                    extractor.assertInCues(id)
                    extractor.cueTrackNumber = -1
                    extractor.cueClusterPosition = -1L
                    extractor.cueRelativePosition = -1L
                }
            }
        }
    }

    /**
     * Routes string elements into the current chapter or track. Track fields first go through
     * assertInTrackEntry, and ids with no branch are ignored.
     */
    fun setStringElement(id: Int, content: String?) {
        val extractor = delegate as MkvExtractor
        when (id) {
            133 -> {
                extractor.chapterFor(id).title = content
            }
            134 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.codecId = content
            }
            17026 -> {
                // Only "webm" and "matroska" pass. A null content also throws, because it equals
                // neither.
                if ("webm" != content && "matroska" != content) {
                    throw ParserException.createForMalformedContainer("DocType $content not supported", null)
                }
                extractor.isWebm = content == "webm"
            }
            17276 -> {
                extractor.chapterFor(id).language = content
            }
            21358 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.name = content
            }
            2274716 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.language = content
            }
        }
    }

    /**
     * Routes unsigned integer elements into the current track, chapter, block, cue or seek state.
     * Some ids are only validated, and an unsupported value throws ParserException. Ids with no
     * branch are ignored.
     */
    fun setLongElement(id: Int, value: Long) {
        val extractor = delegate as MkvExtractor
        when (id) {
            136 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.flagDefault = value == 1L
            }
            137 -> {
                extractor.chapterFor(id).trackNumber = value
            }
            145 -> {
                extractor.chapterFor(id).startTime = value
            }
            146 -> {
                extractor.chapterFor(id).endTime = value
            }
            240 -> {
                if (!extractor.seekMapSent) {
                    extractor.assertInCues(id)
                    // Only the first relative position after element 183 reset it to -1 is kept.
                    // Later values within the same cue point are ignored.
                    if (extractor.cueRelativePosition == -1L) {
                        extractor.cueRelativePosition = value
                    }
                }
            }
            241 -> {
                if (!extractor.seekMapSent) {
                    extractor.assertInCues(id)
                    // Same first-value-wins rule as 240, for the cluster position.
                    if (extractor.cueClusterPosition == -1L) {
                        extractor.cueClusterPosition = value
                    }
                }
            }
            20529 -> {
                if (value != 0L) {
                    throw ParserException.createForMalformedContainer("ContentEncodingOrder $value not supported", null)
                }
            }
            20530 -> {
                if (value != 1L) {
                    throw ParserException.createForMalformedContainer("ContentEncodingScope $value not supported", null)
                }
            }
            29636 -> {
                extractor.chapterFor(id).uid = value
            }
            29637 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.uid = value
            }
            131 -> {
                extractor.assertInTrackEntry(id)
                // Maps the element value to the track type: 1→2, 2→1, 17→3, 33→5, and anything
                // else to -1.
                extractor.currentTrack.type = when (value.toInt()) {
                    1 -> 2
                    2 -> 1
                    17 -> 3
                    33 -> 5
                    else -> -1
                }
            }
            152 -> {
                extractor.chapterFor(id).hidden = value == 1L
            }
            155 -> {
                // Block duration arrives in timecode units and is stored in microseconds, using
                // the current timecodeScale.
                extractor.blockDurationUs = extractor.scaleTimecodeToUs(value)
            }
            159 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.channelCount = value.toInt()
            }
            176 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.width = value.toInt()
            }
            179 -> {
                if (!extractor.seekMapSent) {
                    extractor.assertInCues(id)
                    extractor.cueTimeUs = extractor.scaleTimecodeToUs(value)
                }
            }
            186 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.height = value.toInt()
            }
            215 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.number = value.toInt()
            }
            231 -> {
                extractor.clusterTimecodeUs = extractor.scaleTimecodeToUs(value)
            }
            238 -> {
                extractor.blockAdditionalId = value.toInt()
            }
            247 -> {
                if (!extractor.seekMapSent) {
                    extractor.assertInCues(id)
                    extractor.cueTrackNumber = value.toInt()
                }
            }
            251 -> {
                extractor.blockHasReferenceBlock = true
            }
            16871 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.blockAddIdType = value.toInt()
            }
            16980 -> {
                if (value != 3L) {
                    throw ParserException.createForMalformedContainer("ContentCompAlgo $value not supported", null)
                }
            }
            17029 -> {
                if (value < 1L || value > 2L) {
                    throw ParserException.createForMalformedContainer("DocTypeReadVersion $value not supported", null)
                }
            }
            17143 -> {
                if (value != 1L) {
                    throw ParserException.createForMalformedContainer("EBMLReadVersion $value not supported", null)
                }
            }
            18401 -> {
                if (value != 5L) {
                    throw ParserException.createForMalformedContainer("ContentEncAlgo $value not supported", null)
                }
            }
            18408 -> {
                if (value != 1L) {
                    throw ParserException.createForMalformedContainer("AESSettingsCipherMode $value not supported", null)
                }
            }
            21420 -> {
                // The seek position is relative to the segment content start. A value of 1000 with
                // segment content at 52 stores 1052.
                extractor.seekEntryPosition = value + extractor.segmentContentPosition
            }
            21432 -> {
                val mode = value.toInt()
                extractor.assertInTrackEntry(id)
                // Values 0, 1, 3 and 15 map to 0, 2, 1 and 3. Any other value leaves stereoMode at
                // its previous setting, which is -1 for a fresh track.
                when (mode) {
                    0 -> extractor.currentTrack.stereoMode = 0
                    1 -> extractor.currentTrack.stereoMode = 2
                    3 -> extractor.currentTrack.stereoMode = 1
                    15 -> extractor.currentTrack.stereoMode = 3
                }
            }
            21680 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.displayWidth = value.toInt()
            }
            21682 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.displayUnit = value.toInt()
            }
            21690 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.displayHeight = value.toInt()
            }
            21930 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.flagForced = value == 1L
            }
            21938 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.bitsPerChannel = value.toInt()
            }
            21998 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.maxBlockAdditionId = value.toInt()
            }
            22186 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.codecDelayNs = value
            }
            22203 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.seekPreRollNs = value
            }
            25188 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.audioBitDepth = value.toInt()
            }
            30114 -> {
                extractor.blockDiscardPadding = value
            }
            30321 -> {
                extractor.assertInTrackEntry(id)
                // Only 0 to 3 are copied. Other values keep the previous projectionType.
                when (value.toInt()) {
                    0 -> extractor.currentTrack.projectionType = 0
                    1 -> extractor.currentTrack.projectionType = 1
                    2 -> extractor.currentTrack.projectionType = 2
                    3 -> extractor.currentTrack.projectionType = 3
                }
            }
            2352003 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.defaultSampleDurationNs = value.toInt()
            }
            2807729 -> {
                // Every later scaleTimecodeToUs call uses this scale. Timecodes scaled before it
                // arrives use whatever scale was set before.
                extractor.timecodeScale = value
            }
            21945 -> {
                extractor.assertInTrackEntry(id)
                // Swaps 1 and 2 into 2 and 1. Other values leave colorRange at its previous value.
                when (value.toInt()) {
                    1 -> extractor.currentTrack.colorRange = 2
                    2 -> extractor.currentTrack.colorRange = 1
                }
            }
            21946 -> {
                extractor.assertInTrackEntry(id)
                val transfer = ColorInfo.isoTransferCharacteristicsToColorTransfer(value.toInt())
                // ColorInfo returns -1 when it has no mapping, and the previous value is then
                // kept. The same rule applies to colorSpace below.
                if (transfer != -1) {
                    extractor.currentTrack.colorTransfer = transfer
                }
            }
            21947 -> {
                extractor.assertInTrackEntry(id)
                val colorSpace = ColorInfo.isoColorPrimariesToColorSpace(value.toInt())
                if (colorSpace != -1) {
                    extractor.currentTrack.colorSpace = colorSpace
                }
            }
            21948 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.maxContentLuminance = value.toInt()
            }
            21949 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.maxFrameAverageLuminance = value.toInt()
            }
        }
    }

    /**
     * Returns the next time after timeUs at which the active cues change, or Long.MIN_VALUE when
     * there is none. With [0–50] and [100–unset]: time −5 gives 0, 20 gives 50 (the earlier cue
     * ends before the next starts), 70 gives 100, and 150 gives Long.MIN_VALUE because the last
     * cue has no end.
     */
    override fun nextChangeTimeUs(timeUs: Long): Long {
        val cues = delegate as ArrayList<CuesWithTiming>
        if (!cues.isEmpty()) {
            if (timeUs < cues[0].startTimeUs) {
                return cues[0].startTimeUs
            }
            for (i in 1 until cues.size) {
                val startTimeUs = cues[i].startTimeUs
                if (timeUs < startTimeUs) {
                    val previousEndTimeUs = cues[i - 1].endTimeUs
                    if (previousEndTimeUs != TIME_UNSET && previousEndTimeUs > timeUs && previousEndTimeUs < startTimeUs) {
                        return previousEndTimeUs
                    }
                    return startTimeUs
                }
            }
            val lastEndTimeUs = (Iterables.getLast(cues) as CuesWithTiming).endTimeUs
            if (lastEndTimeUs != TIME_UNSET && timeUs < lastEndTimeUs) {
                return lastEndTimeUs
            }
        }
        return Long.MIN_VALUE
    }

    /**
     * Inserts cuePoint after the last cue whose start is at or before its own, keeping start order
     * with ties in arrival order. Returns whether the new cue becomes the one in effect at
     * timecodeUs. It is not when a later-starting cue has already begun. With starts [0, 100], a
     * new cue starting at 50 with no end and timecode 120 returns false, because the cue at 100 is
     * active. An unset start throws IllegalArgumentException.
     */
    override fun setCue(cuePoint: CuesWithTiming, timecodeUs: Long): Boolean {
        val cues = delegate as ArrayList<CuesWithTiming>
        val startTimeUs = cuePoint.startTimeUs
        Assertions.checkArgument(startTimeUs != TIME_UNSET)
        var affectsCurrent = if (startTimeUs <= timecodeUs) {
            val endTimeUs = cuePoint.endTimeUs
            endTimeUs == TIME_UNSET || timecodeUs < endTimeUs
        } else {
            false
        }
        for (i in cues.size - 1 downTo 0) {
            if (startTimeUs >= cues[i].startTimeUs) {
                cues.add(i + 1, cuePoint)
                return affectsCurrent
            }
            if (cues[i].startTimeUs <= timecodeUs) {
                affectsCurrent = false
            }
        }
        cues.add(0, cuePoint)
        return affectsCurrent
    }

    override fun cuesAt(timeUs: Long): ImmutableList<Cue> {
        // findIndex returns one past the last cue starting at or before timeUs. 0 means no cue has
        // started yet.
        var index = findIndex(timeUs)
        if (index == 0) {
            return ImmutableList.of()
        }
        val cues = delegate as ArrayList<CuesWithTiming>
        index--
        val entry = cues[index]
        val endTimeUs = entry.endTimeUs
        // The most recent cue is returned only while it is still running. With [0–50] and
        // [100–unset], time 60 gives an empty list and time 100 gives the second cue's list.
        if (endTimeUs != TIME_UNSET && timeUs >= endTimeUs) {
            return ImmutableList.of()
        }
        return entry.cues
    }

    /**
     * Drops every cue. The list object itself stays, so later calls keep working.
     */
    override fun clear() {
        (delegate as ArrayList<*>).clear()
    }

    /**
     * Identity mapping: the value is returned unchanged.
     */
    override fun apply(value: Any?): Any? {
        return value
    }

    override fun iterator(splitter: TextSplitter, toSplit: CharSequence): Iterator<*> {
        // Each call builds a new SplitIterator over toSplit, tied to this holder with mode 0.
        return SplitIterator(this, splitter, toSplit, 0.toByte())
    }

    override fun visitEnd() {}

    override fun release() {}

    /**
     * Decorated top edge moved up by the top margin, for example 120 − 8 = 112. The layout params
     * must be RecyclerView.LayoutParams.
     */
    override fun getTopSpacing(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as RecyclerView.LayoutParams
        return (delegate as RecyclerView.LayoutManager).getDecoratedTop(view) - layoutParams.topMargin
    }

    /**
     * Stores the version only when it arrives as an IntArray, and any other form is ignored.
     * multifileClassName is set to null when the value is not a String. A null field name makes
     * the !! throw NullPointerException.
     */
    override fun visit(field: MetadataName?, o: Any?) {
        val reader = delegate as ClassHeaderReader
        val key = field!!.asString()
        if ("version" == key) {
            if (o is IntArray) {
                reader.metadataVersion = o
                return
            }
        } else if ("multifileClassName" == key) {
            reader.multifileClassName = if (o is String) o else null
        }
    }

    override fun getItemCount(): Int {
        return (delegate as RecyclerView.LayoutManager).paddingTop
    }

    override fun visitClassLiteral(name: MetadataName?, value: ClassLiteralValue) {}

    override fun onEvent(keyCode: Int) {
        (delegate as TextFieldView).dispatchKeyEvent(KeyEvent(0, keyCode))
    }

    fun onText(text: String) {
        (delegate as (String) -> Any?).invoke(text)
    }

    /**
     * A zero velocity returns false and leaves any running fling alone. Otherwise the current
     * fling is stopped first and a new one starts with the velocity truncated toward zero, so
     * 1234.9 becomes 1234.
     */
    override fun startDifferentialMotionFling(velocity: Float): Boolean {
        if (velocity == 0.0f) {
            return false
        }
        stopDifferentialMotionFling()
        (delegate as NestedScrollView).fling(velocity.toInt())
        return true
    }

    /**
     * Delivers a cloned native handle, wrapped with the flag set to true, rather than the pointer
     * given to the callback.
     */
    override fun onChange(change: Long) {
        val channel = delegate as ChangeChannel
        val clone = realmcJNI.realm_clone(change)
        channel.deliver(LongPointerWrapper<Any?>(clone, true))
    }

    /**
     * Returns the latest change time at or before timeUs, or TIME_UNSET before the first cue. With
     * [0–50] and [100–unset]: 100 gives 100, 70 gives 50 (the first cue has ended), 30 gives 0,
     * 150 gives 100, and −1 gives TIME_UNSET.
     */
    override fun previousChangeTimeUs(timeUs: Long): Long {
        val cues = delegate as ArrayList<CuesWithTiming>
        if (!cues.isEmpty() && timeUs >= cues[0].startTimeUs) {
            for (i in 1 until cues.size) {
                val startTimeUs = cues[i].startTimeUs
                if (timeUs == startTimeUs) {
                    return startTimeUs
                }
                if (timeUs < startTimeUs) {
                    val previous = cues[i - 1]
                    val endTimeUs = previous.endTimeUs
                    if (endTimeUs != TIME_UNSET && endTimeUs <= timeUs) {
                        return endTimeUs
                    }
                    return previous.startTimeUs
                }
            }
            val last = Iterables.getLast(cues) as CuesWithTiming
            val endTimeUs = last.endTimeUs
            if (endTimeUs != TIME_UNSET && timeUs >= endTimeUs) {
                return endTimeUs
            }
            return last.startTimeUs
        }
        return TIME_UNSET
    }

    override fun getScaledScrollFactor(): Float {
        val view = delegate as NestedScrollView
        // Negates the platform's scaled vertical scroll factor, read from the scroll view's own
        // context.
        return -ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(view.context), view.context)
    }

    override fun stopDifferentialMotionFling() {
        // The scroller is private: a zero-velocity fling replaces the running one.
        (delegate as NestedScrollView).fling(0)
    }

    override fun visitArray(name: MetadataName?): ArrayArgumentVisitor? {
        // A null name throws at the !!.
        val key = name!!.asString()
        // "data" and "filePartClassNames" collect in mode 0 and "strings" in mode 1. Any other
        // array returns null and is skipped.
        if ("data" != key && "filePartClassNames" != key) {
            if ("strings" == key) {
                return ArrayValueCollector(this, 1.toByte())
            }
            return null
        }
        return ArrayValueCollector(this, 0.toByte())
    }

    /**
     * Layout height with the bottom padding removed, for example 800 − 24 = 776.
     */
    override fun getScrollExtent(): Int {
        val layoutManager = delegate as RecyclerView.LayoutManager
        return layoutManager.height - layoutManager.paddingBottom
    }

    override fun toString(): String {
        // Tag 0 prints the registry followed by the key set of its entries map, read through the
        // delegated property accessor. Every other tag falls back to Object.toString.
        return when (type.toInt()) {
            0 -> {
                val registry = delegate as Registry
                registry.toString() + ": " +
                    (DelegateAccess.getValue(registry.entries, Registry.delegatedProperties[0]) as Map<*, *>).keys
            }
            else -> super.toString()
        }
    }

    override fun visitEnum(name: MetadataName?, enumClassId: MetadataClassId, enumEntryName: MetadataName) {}

    override fun elements(): Iterator<*> {
        // The delegate must be an Iterable, and each call starts a new iterator over it.
        return (delegate as Iterable<*>).iterator()
    }

    /**
     * Drops cues that ended before beforeDurationUs, keeping the last one to start if it may still
     * be running. With [0–50], [100–unset] and [200–300], a cutoff of 150 removes only the first
     * cue. With [0–50] and [100–unset], a cutoff of 60 also removes only the first cue, because
     * its end of 50 is below 60. A cutoff of 40 keeps it.
     */
    override fun removeBefore(beforeDurationUs: Long) {
        val cues = delegate as ArrayList<CuesWithTiming>
        val index = findIndex(beforeDurationUs)
        if (index == 0) {
            return
        }
        val endTimeUs = cues[index - 1].endTimeUs
        cues.subList(0, if (endTimeUs == TIME_UNSET || endTimeUs >= beforeDurationUs) index - 1 else index).clear()
    }

    override fun visitAnnotation(name: MetadataName?, classId: MetadataClassId): AnnotationArgumentVisitor? {
        // Returning null skips nested annotation arguments entirely.
        return null
    }

    override fun getChildAt(index: Int): View? {
        return (delegate as RecyclerView.LayoutManager).getChildAt(index)
    }

    /**
     * Handles binary elements. Ids 161 and 163 carry block data, using a state machine stored in
     * the extractor: state 0 reads the track number, state 1 reads the header and lace sizes,
     * state 2 writes samples. Because the state and sample index live in the extractor, a repeat
     * call for the same block skips the steps it already finished. Other ids fill track, seek or
     * additional data.
     */
    @Throws(ParserException::class)
    fun binaryElement(id: Int, contentSize: Int, input: ExtractorInput) {
        val extractor = delegate as MkvExtractor
        val varintReader = extractor.varintReader
        val tracks: SparseArray<*> = extractor.tracks
        val seekEntryIdBytes = extractor.seekEntryIdBytes
        val scratch = extractor.scratch
        if (id == 161 || id == 163) {
            if (extractor.blockState == 0) {
                // Reads the track number as a varint of up to 8 bytes and remembers its length,
                // which every later size calculation subtracts.
                extractor.blockTrackNumber = varintReader.readUnsignedVarint(input, false, true, 8).toInt()
                extractor.blockTrackNumberLength = varintReader.lastLength
                extractor.blockDurationUs = TIME_UNSET
                extractor.blockState = 1
                scratch.reset(0)
            }
            val track = tracks.get(extractor.blockTrackNumber) as MkvTrack?
            if (track == null) {
                input.skipFully(contentSize - extractor.blockTrackNumberLength)
                extractor.blockState = 0
                return
            }
            Objects.requireNonNull(track.output)
            if (extractor.blockState == 1) {
                extractor.readScratch(input, 3)
                // Bits 1 and 2 of the third header byte select lacing: 0 none, 1 Xiph, 2 fixed, 3
                // EBML. Any other result throws.
                val lacing = (scratch.data[2].toInt() and 6) shr 1
                if (lacing == 0) {
                    extractor.blockSampleCount = 1
                    val existing = extractor.blockSampleSizes
                    val sizes = if (existing == null) {
                        IntArray(1)
                    } else if (existing.size < 1) {
                        // Grows the sizes array to at least double its old length so it can be
                        // reused across blocks. Otherwise the existing array is kept as is.
                        IntArray(Math.max(existing.size * 2, 1))
                    } else {
                        existing
                    }
                    extractor.blockSampleSizes = sizes
                    // The single sample fills the block after the track number and 3 header bytes.
                    // Content size 1000 with a 1-byte track number gives 996.
                    sizes[0] = contentSize - extractor.blockTrackNumberLength - 3
                } else {
                    extractor.readScratch(input, 4)
                    // The lace count byte stores count − 1, so a block holds 1 to 256 samples.
                    val sampleCount = (scratch.data[3].toInt() and 0xff) + 1
                    extractor.blockSampleCount = sampleCount
                    val existing = extractor.blockSampleSizes
                    val sizes = if (existing == null) {
                        IntArray(sampleCount)
                    } else if (existing.size < sampleCount) {
                        IntArray(Math.max(existing.size * 2, sampleCount))
                    } else {
                        existing
                    }
                    extractor.blockSampleSizes = sizes
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Xiph lacing: each size is a run of 255 bytes ended by a smaller byte.
                            var sampleIndex = 0
                            var totalSize = 0
                            var headerSize = 4
                            // The lace bytes 255 and 10 give a size of 265 and move headerSize
                            // from 4 to 6.
                            while (sampleIndex < extractor.blockSampleCount - 1) {
                                extractor.blockSampleSizes[sampleIndex] = 0
                                while (true) {
                                    val nextHeaderSize = headerSize + 1
                                    extractor.readScratch(input, nextHeaderSize)
                                    val laceByte = scratch.data[headerSize].toInt() and 0xff
                                    extractor.blockSampleSizes[sampleIndex] += laceByte
                                    val size = extractor.blockSampleSizes[sampleIndex]
                                    headerSize = nextHeaderSize
                                    if (laceByte != 255) {
                                        totalSize += size
                                        sampleIndex++
                                        break
                                    }
                                }
                            }
                            // The last sample takes whatever remains. With content 1000, a 1-byte
                            // track number, headerSize 6 and total 265, that is 728.
                            extractor.blockSampleSizes[extractor.blockSampleCount - 1] =
                                contentSize - extractor.blockTrackNumberLength - headerSize - totalSize
                        } else {
                            if (lacing != 3) {
                                throw ParserException.createForMalformedContainer("Unexpected lacing value: $lacing", null)
                            }
                            // EBML lacing: the first size is a varint, later ones are signed differences.
                            var sampleIndex = 0
                            var totalSize = 0
                            var headerSize = 4
                            while (sampleIndex < extractor.blockSampleCount - 1) {
                                extractor.blockSampleSizes[sampleIndex] = 0
                                var readPosition = headerSize + 1
                                extractor.readScratch(input, readPosition)
                                // A zero first byte has no length marker bit, so the varint length
                                // cannot be known.
                                if (scratch.data[headerSize].toInt() == 0) {
                                    throw ParserException.createForMalformedContainer("No valid varint length mask found", null)
                                }
                                var lengthBits = 0
                                var endPosition = readPosition
                                var readValue = 0L
                                // lengthBits counts leading zero bits to find the varint length.
                                // After the first sample, the value is re-centred by subtracting
                                // 2^(7 × lengthBits + 6) − 1 and then added to the previous size.
                                // A one-byte value of 63 therefore means the same size as the
                                // previous sample.
                                while (lengthBits < 8) {
                                    val mask = 1 shl (7 - lengthBits)
                                    if ((scratch.data[headerSize].toInt() and mask) == 0) {
                                        lengthBits++
                                        continue
                                    }
                                    endPosition = readPosition + lengthBits
                                    extractor.readScratch(input, endPosition)
                                    readValue = (mask.inv() and (scratch.data[headerSize].toInt() and 0xff)).toLong()
                                    while (readPosition < endPosition) {
                                        readValue = readValue shl 8 or (scratch.data[readPosition].toInt() and 0xff).toLong()
                                        readPosition++
                                    }
                                    if (sampleIndex > 0) {
                                        readValue -= (1L shl (lengthBits * 7 + 6)) - 1L
                                    }
                                    break
                                }
                                // Sizes must fit in Int before they are accumulated.
                                if (readValue < -2147483648L || readValue > 2147483647L) {
                                    throw ParserException.createForMalformedContainer("EBML lacing sample size out of range.", null)
                                }
                                var size = readValue.toInt()
                                val sampleSizes = extractor.blockSampleSizes
                                if (sampleIndex != 0) {
                                    size += sampleSizes[sampleIndex - 1]
                                }
                                sampleSizes[sampleIndex] = size
                                totalSize += size
                                sampleIndex++
                                headerSize = endPosition
                            }
                            // As with Xiph, the final sample gets the bytes left after the header
                            // and the earlier samples.
                            extractor.blockSampleSizes[extractor.blockSampleCount - 1] =
                                contentSize - extractor.blockTrackNumberLength - headerSize - totalSize
                        }
                    } else {
                        // Fixed-size lacing: the remaining bytes are split evenly.
                        val laceSize = contentSize - extractor.blockTrackNumberLength - 4
                        val count = extractor.blockSampleCount
                        // Each sample gets an equal share. Content 999 with a 1-byte track number
                        // gives 994 / 2 = 497 per sample.
                        Arrays.fill(sizes, 0, count, laceSize / count)
                    }
                }
                val data = scratch.data
                // The first header byte is sign-extended, so the relative timecode is a signed
                // 16-bit offset. For example, bytes FF F6 give −10, which is scaled and added to
                // the cluster time.
                val timecode = data[1].toInt() and 0xff or (data[0].toInt() shl 8)
                val clusterTimecodeUs = extractor.clusterTimecodeUs
                extractor.blockTimeUs = extractor.scaleTimecodeToUs(timecode.toLong()) + clusterTimecodeUs
                // Flag 1 is set for every sample on a track of type 1. On other tracks it is set
                // only for id 163 blocks whose flags byte has its top bit set.
                extractor.blockFlags =
                    if (track.type != 1 && (id != 163 || (scratch.data[2].toInt() and 0x80) != 128)) 0 else 1
                extractor.blockState = 2
                extractor.blockSampleIndex = 0
            }
            if (id == 163) {
                // Samples are written and committed one by one. Each one is offset from the block
                // time by index × defaultSampleDurationNs / 1000 µs, so index 2 at 20000000 ns
                // lands 40000 µs later. State then returns to 0.
                while (extractor.blockSampleIndex < extractor.blockSampleCount) {
                    val sampleSize = extractor.writeSampleData(
                        input, track, extractor.blockSampleSizes[extractor.blockSampleIndex], false
                    )
                    val blockTimeUs = extractor.blockTimeUs
                    extractor.commitSample(
                        track,
                        extractor.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTimeUs,
                        extractor.blockFlags,
                        sampleSize,
                        0
                    )
                    extractor.blockSampleIndex++
                }
                extractor.blockState = 0
                return
            }
            // For id 161, each returned size replaces the laced size in the array. No sample is
            // committed here, and blockState stays at 2.
            while (extractor.blockSampleIndex < extractor.blockSampleCount) {
                val sampleIndex = extractor.blockSampleIndex
                val sizes = extractor.blockSampleSizes
                sizes[sampleIndex] = extractor.writeSampleData(input, track, sizes[sampleIndex], true)
                extractor.blockSampleIndex++
            }
            return
        }
        when (id) {
            165 -> {
                if (extractor.blockState == 2) {
                    val track = tracks.get(extractor.blockTrackNumber) as MkvTrack
                    val additionalId = extractor.blockAdditionalId
                    val additionalData = extractor.blockAdditionalData
                    // Only additional id 4 on a "V_VP9" track is read. Anything else is skipped.
                    if (additionalId != 4 || "V_VP9" != track.codecId) {
                        input.skipFully(contentSize)
                        return
                    }
                    additionalData.reset(contentSize)
                    input.readFully(additionalData.data, 0, contentSize)
                    // When retainPrefixedData is off, data that begins with the full prefix is
                    // emptied. Shorter or non-matching data is kept as read.
                    if (!extractor.retainPrefixedData) {
                        val data = additionalData.data
                        val prefix = extractor.blockAdditionalPrefix
                        if (contentSize >= prefix.size) {
                            for (i in prefix.indices) {
                                if (data[i] != prefix[i]) {
                                    return
                                }
                            }
                            // Data carrying the known prefix is discarded.
                            additionalData.reset(0)
                            return
                        }
                    }
                }
            }
            16877 -> {
                extractor.assertInTrackEntry(id)
                val track = extractor.currentTrack
                val addIdType = track.blockAddIdType
                // Configuration bytes are kept only for these two add-id types. Any other type is
                // skipped.
                if (addIdType != 1685485123 && addIdType != 1685480259) {
                    input.skipFully(contentSize)
                    return
                }
                val bytes = ByteArray(contentSize)
                track.dolbyVisionConfigBytes = bytes
                input.readFully(bytes, 0, contentSize)
            }
            16981 -> {
                extractor.assertInTrackEntry(id)
                val bytes = ByteArray(contentSize)
                extractor.currentTrack.sampleStrippedBytes = bytes
                input.readFully(bytes, 0, contentSize)
            }
            18402 -> {
                val bytes = ByteArray(contentSize)
                input.readFully(bytes, 0, contentSize)
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.cryptoData = TrackOutput.CryptoData(1, bytes, 0, 0)
            }
            21419 -> {
                // SeekID is right-aligned into a zeroed 4-byte buffer and read as an unsigned
                // big-endian int. A 2-byte id fills positions 2 and 3.
                if (contentSize < 0 || contentSize > 4) {
                    throw ParserException.createForMalformedContainer("SeekID size $contentSize not supported", null)
                }
                Arrays.fill(seekEntryIdBytes.data, 0.toByte())
                input.readFully(seekEntryIdBytes.data, 4 - contentSize, contentSize)
                seekEntryIdBytes.setPosition(0)
                extractor.seekEntryId = seekEntryIdBytes.readUnsignedInt().toInt()
            }
            25506 -> {
                extractor.assertInTrackEntry(id)
                val bytes = ByteArray(contentSize)
                extractor.currentTrack.codecPrivate = bytes
                input.readFully(bytes, 0, contentSize)
            }
            30322 -> {
                extractor.assertInTrackEntry(id)
                val bytes = ByteArray(contentSize)
                extractor.currentTrack.projectionData = bytes
                input.readFully(bytes, 0, contentSize)
            }
            else -> {
                // Any binary id not handled above is treated as a malformed container.
                throw ParserException.createForMalformedContainer("Unexpected id: $id", null)
            }
        }
    }

    companion object {
        /**
         * Equals Long.MIN_VALUE + 1, so it stays distinct from the Long.MIN_VALUE that
         * nextChangeTimeUs returns when nothing changes.
         */
        private const val TIME_UNSET = -9223372036854775807L

        @JvmField
        var instance: MultiTypeHolder? = null

        @JvmStatic
        fun getInstance(): MultiTypeHolder {
            var current = instance
            if (current == null) {
                current = MultiTypeHolder(25.toByte())
                instance = current
            }
            return current
        }
    }
}
