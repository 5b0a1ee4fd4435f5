/*
 * Holds up to three untyped slots, first, second and third, whose meaning is set by the
 * constructor that built the holder and recorded in kind. Each method casts the slots to the types
 * its role needs. Calling a method on a holder built for another role therefore fails with a
 * ClassCastException or a null-pointer failure. Roles include a TypedArray style reader, a
 * share-intent builder, a timed-cue segment index, a per-thread value store, a linked name/value
 * list printed by toString, a realm version tracker, workout metric formatting, purchase syncing
 * and dialog callbacks.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.work.impl.foreground.SystemForegroundService

import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.EventInternal
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import androidx.collection.MutableScatterMap
import androidx.lifecycle.ViewModelStoreOwner
import androidx.media3.extractor.text.webvtt.WebvttCueInfo
import kotlinx.atomicfu.AtomicRef
import kotlinx.atomicfu.atomic
import com.google.android.datatransport.runtime.TransportContext
import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper
import io.github.xilinjia.krdb.internal.interop.NativePointer
import io.github.xilinjia.krdb.internal.interop.realm_version_id_t
import io.github.xilinjia.krdb.internal.interop.realmcJNI
import io.sydarix.data.workouts.WorkoutRealm
import io.sydarix.strong.R
import io.sydarix.strong.common.enums.SoundEffectEvent
import io.sydarix.strong.sound.EffectSound
import io.sydarix.strong.util.MediaPlayerUtil
import io.sydarix.strong.common.error.DefaultErrorWrapper

import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.text.NumberFormat
import java.util.Arrays
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference

import org.json.JSONObject

import timber.log.Timber

class ComponentHolder3 : SegmentIndex, androidx.core.util.Consumer<Any?>, ConfirmDialogListener, NameInputListener {

    /**
     * Records which constructor built this holder and therefore what the three slots hold; among
     * the methods, only onStop and toString branch on it directly.
     */
    val kind: Byte

    /**
     * The slots have no fixed type; for example first is a Context, a per-thread map reference, a
     * node name or a sorted-cue list depending on kind.
     */
    var first: Any? = null

    var second: Any? = null
    var third: Any? = null


    /**
     * Kind 9 prepares three sound players for accept; every other byte builds a share Intent with
     * the calling package and, when one is found, the calling activity, for startChooser to
     * finish.
     */
    constructor(t: Context, k: Byte) {
        kind = k
        when (k) {
            // The players are lazy, so each EffectSound is loaded only the first time accept plays
            // it.
            9.toByte() -> {
                first = lazy { EffectSound.CLICK.get(t, true) }
                second = lazy { EffectSound.SWIPE_TO_DELETE.get(t, true) }
                third = lazy { EffectSound.CHECKMARK.get(t, true) }
            }
            else -> {
                first = t
                second = Intent().setAction("android.intent.action.SEND")
                (second as Intent)
                    .putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", t.getPackageName())
                    .putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", t.getPackageName())
                    .addFlags(524288)

                // Walk the wrapper chain to find the hosting activity, if any
                var context = t
                // The loop unwraps ContextWrapper layers through baseContext until it reaches an
                // Activity or a context that is not a wrapper; in the second case activity stays
                // null and no calling-activity extras are added.
                var activity: Activity? = null
                while (true) {
                    if (context !is ContextWrapper) break
                    if (context is Activity) {
                        activity = context
                        break
                    }
                    context = context.baseContext
                }
                if (activity != null) {
                    val name: ComponentName = activity.componentName
                    (second as Intent).putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", name)
                    (second as Intent).putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", name)
                }
            }
        }
    }

    /**
     * The TypedArray kept in second must be released with recycle() once the reader methods are
     * done, as TypedArray requires.
     */
    constructor(t: Context?, sh: TypedArray?) {
        kind = 12
        first = t
        second = sh
    }


    /**
     * Leaves every slot null; toString and appendNode use this form (byte 27) for list nodes, with
     * first as the name, second as the value and third as the next node.
     */
    constructor(kt: Byte, ds: Boolean) {
        kind = kt
    }

    /**
     * second is the fixed head node and third the current tail; both start as the same empty node,
     * so appendNode always links after the tail and toString always starts from the head's
     * successor.
     */
    constructor(nodeName: String?) {
        kind = 28
        third = ComponentHolder3(27.toByte(), false)
        second = third
        first = nodeName
    }

    /**
     * Kind 17 gets three empty WeakHashMaps; any other byte sets up the per-thread value store,
     * with second acting only as the lock object for setCurrent.
     */
    constructor(k: Byte) {
        kind = k
        when (k) {
            17.toByte() -> {
                this.first = WeakHashMap<Any?, Any?>()
                this.second = WeakHashMap<Any?, Any?>()
                this.third = WeakHashMap<Any?, Any?>()
            }
            else -> {
                first = AtomicReference(ThreadValueDefaults.EMPTY_MAP)
                second = Any()
            }
        }

    }

    /**
     * Generic form used by bind (kind 5) and other roles that pass their three slot values
     * directly.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, b: Byte) {
        kind = b
        first = o
        second = o1
        third = o2
    }

    constructor(mapper: SharedWorkoutParser, remoteSource: AccountRemoteSource?, repository: WorkoutRepository) {
        kind = 7
        second = mapper
        first = remoteSource
        third = repository
    }

    constructor(a: TransportContext?, b: Encoding?, options: SendOptions?, runtime: SendRuntime?) {
        kind = 14
        first = a
        second = b
        third = runtime
    }


    /**
     * Captures the wrapper's initial value in third so that isRootChecked can compare the current
     * value against it by identity.
     */
    constructor(bh: StateWrapper, bci: ComponentHolder3?) {
        kind = 16
        this.first = bh
        this.second = bci
        this.third = bh.initialValue
    }

    constructor(t: Context?, pc: javax.inject.Provider<*>, repository: WorkoutRepository) {
        kind = 26
        first = t
        second = pc
        third = repository
    }

    constructor(na: javax.inject.Provider<*>, sheet: ParsedListQuery?, omc: AccountRemoteSource?, dc: PrWorkScheduler?, worker: AppSettings?) {
        kind = 0
        first = omc
        second = dc
        third = worker
    }

    constructor(t: Context?, repository: WorkoutRepository, coordinator: SyncCoordinator) {
        kind = 3
        first = t
        second = repository
        third = coordinator
    }

    constructor(activity: SystemForegroundService) {
        kind = 2
        first = LifecycleRegistry(activity)
        second = Handler(Looper.getMainLooper())
    }

    constructor(picker: PickerAdapter?, calendar: ImageView?, periodInput: TextView?, modeInput: TextView?) {
        kind = 4
        first = calendar
        second = periodInput
        third = modeInput
    }

    constructor(t: ViewModelStoreOwner?) {
        kind = 21
        mapOf<Any?, Any?>()
        this.first = t
        this.second = "androidx.navigation.NavControllerViewModel"
        val p = DeferredFactory(this, 12.toByte())
        third = lazy(p)
    }

    constructor(t: MethodTarget, dlAndV: Array<Method>?, dla: Method?) {
        kind = 18
        first = t
        second = dlAndV
        third = dla
    }

    constructor(t: Context?, lm: LocationManager?) {
        kind = 15
        third = RecordHolder()
        first = t
        second = lm
    }

    constructor(na: Tag?, sheet: Logger) {
        kind = 19
        first = na
        second = sheet
        third = atomic<Any?>(LinkedHashSet<Any?>())
    }

    /**
     * Each sample's timestamp and end time (timestamp + duration) are stored in pairs in second;
     * third is a sorted copy of all those bounds. For samples (t=0,d=10) and (t=5,d=10), second is
     * [0,10,5,15] and third is [0,5,10,15].
     */
    constructor(sz: ArrayList<*>) {
        kind = 23
        first = Collections.unmodifiableList(ArrayList<Any?>(sz))
        second = LongArray(sz.size * 2)

        // Every element must be a TimedSample, or the cast fails partway through and the holder is
        // never constructed.
        for (index in 0 until sz.size) {
            val range = sz[index] as TimedSample
            (second as LongArray)[index * 2] = range.timestamp
            (second as LongArray)[index * 2 + 1] = range.timestamp + range.duration
        }
        third = java.util.Arrays.copyOf(second as LongArray, (second as LongArray).size)
        java.util.Arrays.sort(third as LongArray)
    }

    /**
     * instance is a plain mutable static with no synchronization around it.
     */
    companion object {

        @JvmStatic
        var instance: ComponentHolder3? = null

        /**
         * Each required view is looked up in order, and id is updated before each lookup so that
         * it names the first view that was not found when the chain stops.
         */
        @JvmStatic
        fun bind(rootView: View): ComponentHolder3? {
            var id = R.id.assetCount
            val assetCount = ViewBindings.findChildViewById(rootView, R.id.assetCount) as TextView?
            if (assetCount != null) {
                id = R.id.assetValue
                val assetValue = ViewBindings.findChildViewById(rootView, R.id.assetValue) as TextView?
                if (assetValue != null) {
                    id = R.id.baseline
                    val baseline: View? = ViewBindings.findChildViewById(rootView, R.id.baseline)
                    if (baseline != null) {
                        rootView as ConstraintLayout
                        return ComponentHolder3(assetCount, assetValue, baseline, 5.toByte())
                    }
                }
            }
            // The message carries the resource name of the missing id, and null is returned
            // instead of a holder.
            io.sentry.m.l("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return null
        }

        /**
         * Produces a kind 12 reader around the styled attributes; the caller owns the TypedArray
         * and should call recycle() on the returned holder.
         */
        @JvmStatic
        fun obtain(defStyleAttr: Int, defStyleRes: Int, context: Context, attrs: AttributeSet?, styleAttrs: IntArray): ComponentHolder3 {
            val sh = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes)
            return ComponentHolder3(context, sh)
        }
    }


    /**
     * third holds an optional list of stream Uris, and its size picks the action: more than one
     * uses SEND_MULTIPLE with a list extra, exactly one uses SEND with a single extra, and none or
     * null uses SEND with the stream extra and clip data removed.
     */
    fun startChooser() {
        val context = first as Context
        val intent = second as Intent
        val streams = third as ArrayList<Parcelable>?
        if (streams != null && streams.size > 1) {
            intent.setAction("android.intent.action.SEND_MULTIPLE")
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", streams)
            // The streams are also copied into clip data, so the receiving app sees them there as
            // well as in the extras.
            ShareIntents.migrateStreamsToClipData(intent, streams)
        } else {
            intent.setAction("android.intent.action.SEND")
            if (streams != null && !streams.isEmpty()) {
                intent.putExtra("android.intent.extra.STREAM", streams[0] as Parcelable?)
                ShareIntents.migrateStreamsToClipData(intent, streams)
            } else {
                intent.removeExtra("android.intent.extra.STREAM")
                intent.clipData = null
                // Clears the lowest flag bit when there are no streams left to share.
                intent.flags = intent.flags and 1.inv()
            }
        }
        context.startActivity(Intent.createChooser(intent, null, null))
    }

    /**
     * A real resource id is resolved through AppCompatResources so that compat drawables inflate;
     * an inline value, or an id of 0, falls back to the TypedArray's own getDrawable.
     */
    fun getDrawable(i: Int): Drawable? {

        val sh = second as TypedArray
        if (sh.hasValue(i)) {
            val resourceId = sh.getResourceId(i, 0)
            if (resourceId != 0) {
                return androidx.appcompat.content.res.AppCompatResources.getDrawable(first as Context, resourceId)
            }
        }
        return sh.getDrawable(i)
    }

    /**
     * Tries AppCompatResources first and falls back to the TypedArray whenever the id is 0 or the
     * compat lookup returns null.
     */
    fun getColorStateList(i: Int): ColorStateList? {

        val sh = second as TypedArray
        if (sh.hasValue(i)) {
            val resourceId = sh.getResourceId(i, 0)
            if (resourceId != 0) {
                val colorStateList: ColorStateList? = androidx.appcompat.content.res.AppCompatResources.getColorStateList(first as Context, resourceId)
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return sh.getColorStateList(i)
    }

    /**
     * Unlike getDrawable, this returns null instead of falling back when the attribute has no
     * resource id.
     */
    fun getThemedDrawable(i: Int): Drawable? {
        if ((second as TypedArray).hasValue(i)) {
            val resourceId: Int = (second as TypedArray).getResourceId(i, 0)
            if (resourceId != 0) {
                val manager = androidx.appcompat.widget.AppCompatDrawableManager.get()
                val context = first as Context
                // The shared AppCompatDrawableManager is used under its own monitor, so concurrent
                // callers are serialized.
                return synchronized(manager) {
                    manager.getDrawable(context, resourceId)
                }
            }
        }
        return null
    }

    /**
     * Must be the last call on a kind 12 holder; the reader methods must not be used after it.
     */
    fun recycle() {
        (second as TypedArray).recycle()
    }


    /**
     * A TypedValue is created once on first use, stored in third, and reused by later calls; a
     * zero resource id or a restricted context yields null without loading anything.
     */
    fun getFont(id: Int, s: Int, obj: FontCallback?): Typeface? {
        val sh = second as TypedArray
        val resourceId: Int = sh.getResourceId(id, 0)
        if (resourceId != 0) {
            var value = third as TypedValue?
            if (value == null) {
                value = TypedValue()
                this.third = value
            }
            val context: Context = first as Context
            if (!context.isRestricted) {
                return ResourceCompat.loadFont(context, resourceId, value, s, obj, true, false)
            }
        }
        return null
    }


    /**
     * Returns the cues active at timeNs, using the half-open range start <= timeNs < end taken
     * from the pairs in second.
     */
    override fun itemsAt(timeNs: Long): List<Any?> {
        val items = first as List<WebvttCueInfo>

        val overlapping: MutableList<Any?> = ArrayList()
        val overriding = ArrayList<WebvttCueInfo>()
        for (index in 0 until items.size) {
            val start = (second as LongArray)[index.shl(1)]
            val end = (second as LongArray)[index.shl(1) + 1]

            if (start <= timeNs && timeNs < end) {
                val timedPt = items[index]
                val pt = timedPt.cue
                // Cues whose line is the sentinel -3.4028235E38f (negative Float.MAX_VALUE) are
                // collected separately and given lines afterward; all other cues are returned
                // unchanged.
                if (pt.line == -3.4028235E38f) {
                    overriding.add(timedPt)
                } else {
                    overlapping.add(pt)
                }
            }
        }
        // Sorted by start time, the collected cues receive lines -1, -2, -3 and so on; for
        // example, two such cues starting at 5 and 2 get -1 and -2 respectively.
        Collections.sort(overriding) { a, b -> java.lang.Long.compare(a.startTimeUs, b.startTimeUs) }
        for (index in 0 until overriding.size) {
            val pt = overriding[index].cue
            val builder = pt.buildUpon()
            builder.setLine((-1 - index).toFloat(), 1)
            overlapping.add(builder.build())
        }
        return overlapping
    }

    /**
     * Returns the index of the first sorted bound strictly greater than tNs, or -1 past the end;
     * with [0,5,10,15], tNs=7 gives 2 and tNs=15 gives -1.
     */
    override fun findIndex(tNs: Long): Int {
        val startList = third as LongArray
        val index = androidx.media3.common.util.Util.binarySearchCeil(startList, tNs, false, false)
        return if (index < startList.size) index else -1
    }


    /**
     * Requires 0 <= i < size(); Preconditions throws IllegalArgumentException otherwise.
     */
    override fun timeAt(i: Int): Long {
        androidx.core.util.Preconditions.checkArgument(i >= 0)
        androidx.core.util.Preconditions.checkArgument(i < (third as LongArray).size)
        return (third as LongArray)[i]
    }

    override fun size(): Int {
        return (third as LongArray).size
    }

    /**
     * Plays the lazily loaded player for the event, loading it on the first play; the result must
     * be a SoundEffectEvent or the cast throws.
     */
    override fun accept(result: Any?) {
        when (result as SoundEffectEvent) {
            SoundEffectEvent.SET_ADDED -> ((first as Lazy<*>).value as MediaPlayerUtil).play()
            SoundEffectEvent.SET_DELETED,
            SoundEffectEvent.SET_GROUP_DELETED -> ((second as Lazy<*>).value as MediaPlayerUtil).play()
            SoundEffectEvent.CHECKBOX_CHECKED -> ((third as Lazy<*>).value as MediaPlayerUtil).play()
            // These events are handled on purpose and play nothing.
            SoundEffectEvent.WORKOUT_FINISHED,
            SoundEffectEvent.EXERCISE_ADDED,
            SoundEffectEvent.EXERCISE_CHECKED -> {
            }

            else -> throw NoWhenBranchMatchedException()
        }

    }

    /**
     * third, first and second must hold a SendRuntime, a TransportContext and an Encoding, as set
     * by the kind 14 constructor.
     */
    fun launchBilling(client: PlayBillingClient) {
        val vj = Checks2(13)
        val nv = third as SendRuntime
        val na = first as TransportContext
        val sheet = second as Encoding
        val c = nv.scheduler
        // The new context copies the backend name and extras of the stored one but always uses
        // DEFAULT priority.
        val vl = TransportContext.builder()
        vl.setBackendName(na.backendName)
        vl.setPriority(Priority.DEFAULT)
        vl.setExtras(na.extras)
        val iv = vl.build()
        val p = EventInternal.builder()
        // builder() starts the metadata map.
        p.setEventMillis(nv.eventClock.getTime())
        p.setUptimeMillis(nv.uptimeClock.getTime())
        p.setTransportName("PLAY_BILLING_LIBRARY")
        p.setEncodedPayload(EncodedPayload(sheet, client.event.encode()))
        p.setCode(null)
        val zu = p.build()

        // The event is not sent here; it is handed to the scheduler's executor to run later.
        c.executor.execute(Dispatch(c, iv, vj, zu))
    }

    /**
     * Closes the dialog before asking the host's callbacks to rename the stored workout.
     */
    override fun onNameEntered(name: String) {
        (first as DialogFragment).dismiss()
        (second as WorkoutDialogHost)
            .callbacks
            .renameWorkout(
                third as Workout,
                name
            )
    }

    /**
     * When the handle is still valid, it is frozen at the version of the view-model's realm
     * reference; otherwise null is passed on, and the callback receives that together with the
     * wrapper.
     */
    fun closeRealm(wrapper: LongPointerWrapper<*>) {
        val t = first as RealmHandle
        val z: RealmHandle? = if (t.isValid()) t.freeze(
            (second as ViewModelState)
                .realmReference()
                .versionId()
        ) else null
        (third as FrozenRealmCallback).dispatch(
            z,
            wrapper
        )
    }

    override fun onStop() {
        // Kind 24 stores UserSettings in first, and every other kind stores Settings3.
        when (kind) {
            24.toByte() -> (first as DialogFragment)
                .dismiss()
            else -> (first as DialogFragment)
                .dismiss()
        }
    }

    /**
     * Closes the dialog first, then deletes the stored workout through the host's callbacks.
     */
    override fun onDestroy() {
        (first as DialogFragment)
            .dismiss()
        (second as WorkoutDialogHost)
            .callbacks
            .deleteWorkout(
                third as Workout
            )
    }

    /**
     * Returns true when the wrapper's value is no longer the same object it started with. When the
     * value is unchanged, the result depends on the parent chain: true only if a parent exists and
     * its own check returns true, so an unchanged wrapper with no parent gives false.
     */
    fun isRootChecked(): Boolean {
        if ((first as StateWrapper).value === third) {
            val parent = second as ComponentHolder3?
            if (parent == null || !parent.isRootChecked()) {
                return false
            }
        }
        return true
    }

    // The main thread keeps its value in third; other threads use the per-thread map in first
    fun getCurrent(): Any? {
        // Reads on a non-main thread take no lock; they see whichever map was last published
        // through the AtomicReference.
        val id = Thread.currentThread().id
        if (id == MainThread.id) return third
        val holder = (first as AtomicReference<ThreadValueMap>).get()
        val index = holder.indexOf(id)
        return if (index >= 0) holder.values[index] else null
    }

    /**
     * The main thread writes third directly, with no locking.
     */
    fun setCurrent(v: Any?) {
        val id = Thread.currentThread().id
        if (id == MainThread.id) {
            third = v
        } else {
            // Off-thread writes lock on second; an existing entry is updated in place, and a new
            // thread id causes a new map to be built with withValue and published.
            synchronized(second!!) {
                val holder = (first as AtomicReference<ThreadValueMap>).get()
                val index = holder.indexOf(id)
                if (index >= 0) {
                    holder.values[index] = v
                } else {
                    (first as AtomicReference<ThreadValueMap>).set(holder.withValue(id, v))
                }
            }
        }
    }

    /**
     * The number comes from computeValue, and kind picks the unit and layout; the weight and
     * distance cases need ee.exercise to resolve to an Exercise, or the !! throws.
     */
    fun formatValue(kind: MetricKind, ee: ExerciseGroup): String? {
        val context = (first as Context)
        val b = ee.exercise
        val r = computeValue(kind, ee)
        val preferences = (third as javax.inject.Provider<*>).get() as UserPreferences
        var exercise: Exercise? = null
        when (kind) {


            MetricKind.TOTAL_VOLUME,
            MetricKind.AVG_WEIGHT_PER_REP -> {
                if (b != null) {
                    exercise = b.get() as Exercise?
                }
                // Values are stored in kilograms and converted into the user's preferred unit; a
                // volume of 100.456 shown in kilograms with at most two decimals reads as "100.46"
                // followed by the unit label.
                val xr = preferences[WeightUnitKey.KEY, exercise!!] as WeightUnit
                return StringUtils.concat(
                    NumberFormat.getNumberInstance().apply { maximumFractionDigits = 2 }.format(
                        WeightUnit.KILOGRAMS.convert(r.toDouble(), xr)
                    ),
                    " ",
                    context.getString(WeightUnitLabels.labelResId(xr))
                )
            }
            // The sign is written explicitly, so 25.04 becomes "+25%" and -3.25 becomes "-3.2%",
            // or "-3.3%" depending on the format's rounding mode.
            MetricKind.VOLUME_INCREASE -> return StringBuilders.concat(
            if (r < 0.0f) "-" else "+",
                NumberFormat.getNumberInstance().apply { maximumFractionDigits = 1 }.format(
                    Math.abs(r)
                ),
                "%"
            )
            // The float is truncated to an int for the plural lookup; an empty average (NaN)
            // becomes 0.
            MetricKind.TOTAL_REPS,
            MetricKind.AVG_REPS_PER_SET -> {
                val resources: Resources = context.getResources()
                val count = r.toInt()
                return resources.getQuantityString(
                    R.plurals.repsCount,
                    count, count
                )
            }
            MetricKind.TOTAL_DISTANCE -> {
                if (b != null) {
                    exercise = b.get() as Exercise?
                }
                val xa = preferences[DistanceUnitKey.KEY, exercise!!] as DistanceUnit
                val value = DistanceUnit.METERS.convert(r.toDouble(), xa)
                val dpf: NumberFormat = NumberFormat.getNumberInstance()
                dpf.maximumFractionDigits = 2
                val formatted: String = dpf.format(value)
                return StringUtils.concat(
                    formatted, " ",
                    context.getString(DistanceUnitLabels.labelResId(xa))
                )
            }
            // formatElapsedTime reads the value as seconds, so 125 is shown as "02:05".
            MetricKind.TOTAL_TIME,
            MetricKind.AVG_TIME -> return android.text.format.DateUtils.formatElapsedTime(r.toLong())

            else -> throw NoWhenBranchMatchedException()
        }
        return null
    }

    /**
     * Each metric is computed from ee.sets; the average metrics use Kotlin's average(), which
     * returns NaN when no set has a value.
     */
    fun computeValue(kind: MetricKind, ee: ExerciseGroup): Float {
        val b = ee.exercise
        when (kind) {


            // Each set's volume uses the exercise's primary config and the group's workout score
            // (0.0 when absent); a set returning null adds 0.
            MetricKind.TOTAL_VOLUME -> {
                var exercise: Exercise? = null
                if (b != null) {
                    exercise = b.get() as Exercise?
                }
                val s = exercise!!
                val de = ee.workoutScore ?: 0.0

                return ee.sets.sumOf { kotlin.run { it.calculateVolume(s.primaryConfig, de) ?: 0.0 } }.toFloat()
            }
            // Returns 0 whenever the exercise, its id, the workout id or an earlier group is
            // missing; otherwise it compares against the latest earlier set group found by the
            // repository in second.
            MetricKind.VOLUME_INCREASE -> {
                if (b == null) return 0f
                val exercise = b.get() as Exercise?
                if (exercise == null) return 0f
                val exerciseId = exercise.id ?: return 0f
                val workoutId = ee.workoutId ?: return 0f
                val previous: ExerciseGroup = (second as WorkoutRepository)
                    .findLatestSetGroup(
                        workoutId, exerciseId, false
                    ) ?: return 0f
                val prevVolume = computeValue(MetricKind.TOTAL_VOLUME, previous)

                // A previous volume of 0 gives a flat 100; otherwise the result is a percentage
                // change, so 200 then 250 gives (1.25 - 1) * 100 = 25.
                return when {
                    prevVolume == 0f -> 100f
                    else -> {
                        val currVolume = computeValue(MetricKind.TOTAL_VOLUME, ee)
                        ((currVolume / prevVolume) - 1f) * 100f
                    }
                }
            }
            MetricKind.TOTAL_REPS -> return ee.sets.sumOf { it.reps ?: 0 }.toFloat()
            // Volume divided by total reps; with no reps it returns 0 instead of dividing by zero.
            MetricKind.AVG_WEIGHT_PER_REP -> {
                val totalReps = computeValue(MetricKind.TOTAL_REPS, ee)

                return if (totalReps == 0f) {
                    0f
                } else {
                    computeValue(MetricKind.TOTAL_VOLUME, ee) / totalReps
                }
            }
            // Only sets with reps are counted, so sets with 10, null and 6 reps average to 8.
            MetricKind.AVG_REPS_PER_SET -> return ee.sets.mapNotNull { it.reps }.average()
                .toFloat()
            MetricKind.TOTAL_DISTANCE -> return ee.sets.sumOf { kotlin.run { it.distance ?: 0.0 } }.toFloat()
            MetricKind.TOTAL_TIME -> return ee.sets.sumOf { kotlin.run { it.duration?.toDouble() ?: 0.0 } }.toFloat()
            MetricKind.AVG_TIME -> return ee.sets.mapNotNull { it.duration }.average().toFloat()

            else -> throw NoWhenBranchMatchedException()
        }
        return 0F
    }


    /**
     * Any update still pending is run synchronously first, so the earlier event is dispatched
     * before the newer one that jumps to the front of the main queue.
     */
    fun postUpdate(a: Lifecycle.Event?) {
        (third as LifecycleDispatchRunnable?)?.let {
            it.run()
        }
        val update = LifecycleDispatchRunnable(first as LifecycleRegistry, a)
        this.third = update
        (second as Handler).postAtFrontOfQueue(update)
    }


    /**
     * Registers each purchase with the remote source, then always records the sync time. If any
     * registration succeeded, it schedules a sync and returns; only a forced run in which every
     * purchase failed, or some failed and none succeeded, throws.
     */
    suspend fun syncPurchases(client: BillingClient, force: Boolean) {
        val lastSync = (third as AppSettings).lastRestorePurchases
        val purchases = PurchaseQueries.queryPurchases(client) as List<*>
        var registered = 0
        var failed = 0
        for (item in purchases) {
            val purchase = item as Purchase
            // A purchase with no "acknowledged" field counts as acknowledged; acknowledged
            // purchases are skipped on a normal run once a previous sync time has been stored.
            if (JSONObject(purchase.originalJson).optBoolean("acknowledged", true) && !force) {
                if ((lastSync.store as SharedPreferences).getLong(lastSync.key as String, 0L) != 0L) {
                    continue
                }
            }
            try {
                val remote = first as AccountRemoteSource
                // A purchase with no products makes !! throw; the catch below counts that as a
                // failure.
                val productId = purchase.products.firstOrNull()!! as String
                val json: JSONObject = JSONObject(purchase.originalJson)
                // Uses the "token" field, then "purchaseToken", and finally the empty string that
                // optString returns when both are absent.
                val token = json.optString("token", json.optString("purchaseToken"))
                remote.registerPurchase(productId, token)
                registered++
            } catch (e: Exception) {
                failed++
            }
        }
        // The timestamp is written even when every registration failed.
        lastSync.setValue(AppSettings.PROPERTIES[12], System.currentTimeMillis())
        if (registered > 0) {
            (second as PrWorkScheduler).syncIfNeeded(false)
            return
        }
        // With force=true and two purchases that both fail, this throws; if either succeeds, the
        // earlier return prevents it.
        if (failed > 0 && !purchases.isEmpty() && force) {
            throw DefaultErrorWrapper(ErrorCode.PURCHASE_ATTACHED_TO_OTHER_USER)
        }
    }


    /**
     * s1 and s are passed to fetchWorkoutById in swapped order, and the response is parsed by the
     * mapper held in second.
     */
    suspend fun fetchShared(s: String, s1: String): Any? {
        try {
            val remote = first as AccountRemoteSource
            val response = remote.fetchWorkoutById(s1, s)
            return (second as SharedWorkoutParser).parse(response)
        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Failed to fetch shared workout")
            throw e
        }
    }

    /**
     * The workout is written through the repository's primary LocalStore before an INSERT event
     * with its id is posted on the bus, so listeners can read it back.
     */
    fun saveWorkout(yx: Workout) {
        val omc = third as WorkoutRepository
        val realm: WorkoutRealm = MiscUtilKt.toWorkoutRealm(yx)
        (omc.primary as LocalStore).write(WorkoutWriteBlock(omc, realm))
        ProxyRegistry.bus.post(
            Event(
                Workout::class.java, EventKind.INSERT, realm.id
            )
        )
        // The record is read back by id and must exist, or the !! throws.
        val rec = omc.findWorkoutById(realm.id)
        MiscUtilKt.toWorkoutDefault(rec!!)
    }

    /**
     * Links the new node after the current tail and then makes it the tail, keeping insertion
     * order for toString.
     */
    fun appendNode(tag: Any?, nodeName: String?) {
        val ctn = ComponentHolder3(27.toByte(), false)
        (third as ComponentHolder3).third = ctn
        third = ctn
        ctn.second = tag
        ctn.first = nodeName
    }

    /**
     * Copy-on-write: the current set is copied, the new (native pointer, weak reference) pair is
     * added, and the copy is stored back in the atomic reference.
     */
    fun trackVersion(rx: VersionTracker) {
        val versions: MutableSet<Any?> = LinkedHashSet()
        versions.addAll((third as AtomicRef<Any?>).value as Collection<Any?>)
        (second as Logger).debug(
            ((first as Tag?).toString() + " TRACK-VERSION " + rx.version())
        )
        versions.add(Pair(rx.nativePointer, WeakReference(rx)))
        (third as AtomicRef<Any?>).value = versions
    }

    /**
     * Closes every tracked realm pointer after logging its version; if a version id cannot be
     * read, Failures.illegalState is called and the loop stops, leaving the remaining pointers
     * open.
     */
    fun closeActiveVersions() {
        for (pair in ((third as AtomicRef<Any?>).value as Iterable<Pair<*, *>>)) {
            val pointer = pair.first as NativePointer<*>
            val versionId = realm_version_id_t()
            versionId.b = true
            versionId.a = realmcJNI.new_realm_version_id_t()
            val found = BooleanArray(1)
            val wrapper = pointer as LongPointerWrapper<*>
            realmcJNI.realm_get_version_id(wrapper.ptr, found, versionId.a, versionId)
            // found[0] is set by the native call and is false when the pointer has no version to
            // read.
            if (!found[0]) {
                Failures.illegalState("No VersionId was available. Reading the VersionId requires a valid read transaction.")
                break
            }
            val v = VersionId(realmcJNI.realm_version_id_t_version_get(versionId.a, versionId))
            (second as Logger).debug(
                ((first as Tag?).toString() + " CLOSE-ACTIVE " + v)
            )
            realmcJNI.realm_close(
                wrapper.ptr
            )
        }
    }

    /**
     * Entries whose tracker has been garbage-collected are closed and dropped; live entries are
     * kept and the surviving set replaces the stored one.
     */
    fun pruneFreedVersions() {
        val active: MutableSet<Any?> = LinkedHashSet()
        for (pair in ((third as AtomicRef<Any?>).value as Iterable<Pair<*, *>>)) {
            val pointer = pair.first as NativePointer<*>
            if ((pair.second as WeakReference<*>).get() == null) {
                val versionId = realm_version_id_t()
                versionId.b = true
                versionId.a = realmcJNI.new_realm_version_id_t()
                val found = BooleanArray(1)
                val wrapper = pointer as LongPointerWrapper<*>
                realmcJNI.realm_get_version_id(wrapper.ptr, found, versionId.a, versionId)
                if (found[0]) {
                    val v = realmcJNI.realm_version_id_t_version_get(versionId.a, versionId)
                    (second as Logger)
                        .debug(
                            ((first as Tag?)
                                .toString() + " CLOSE-FREED " + v)
                        )
                    realmcJNI.realm_close(
                        wrapper.ptr
                    )
                    continue
                }
                // When a freed entry has no readable version, the method returns early, and the
                // stored set is left as it was.
                Failures.illegalState("No VersionId was available. Reading the VersionId requires a valid read transaction.")
                return
            }
            active.add(pair)
        }
        (third as AtomicRef<Any?>).value = active
    }

    /**
     * Removes the callback in third from the list stored under the key in second; the map entry is
     * deleted when no callbacks remain.
     */
    fun removeListener() {
        val listeners = (first as MutableScatterMap<String?, Any?>).get(second as String?) as MutableList<Any?>?
        listeners?.let {
            val name = third as Function0<*>?
            it.remove(name)
        }
        // An emptied list is not written back, and its key is removed.
        listeners?.let {
            if (it.isNotEmpty()) {
                (first as MutableScatterMap<String?, Any?>).put(second as String?, it)
            } else {
                (first as MutableScatterMap<String?, Any?>).remove(second as String?)
            }
        }
    }


    /**
     * Only kind 28 builds a custom string, by walking the node list from the head's successor;
     * every other kind uses Object.toString.
     */
    override fun toString(): String {
        when (kind) {
            28.toByte() -> {
                val result = StringBuilder(32)
                result.append(first as String?)
                result.append('{')
                var separator = ""
                var node: ComponentHolder3? = (second as ComponentHolder3).third as ComponentHolder3?
                while (node != null) {
                    val value = node.second
                    result.append(separator)

                    val name: String? = node.first as String?
                    if (name != null) {
                        result.append(name)
                        result.append('=')
                    }
                    // Arrays are wrapped and passed to deepToString, then one bracket is trimmed
                    // from each end; an int array [2, 3] prints as "[2, 3]", giving for example
                    // "Point{x=1, [2, 3]}".
                    if (value != null && value.javaClass.isArray) {
                        val arrayString: String = Arrays.deepToString(arrayOf(value))
                        result.append(arrayString, 1, arrayString.length - 1)
                    } else {
                        result.append(value)
                    }
                    // A node's third is its successor, and null ends the walk.
                    node = node.third as ComponentHolder3?
                    separator = ", "
                }
                result.append('}')
                return result.toString()
            }

            else -> return super.toString()
        }
    }


}
