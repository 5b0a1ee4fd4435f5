/*
 * Gathers top-level helpers: exercise chart points and unit labels, accessibility text taken from
 * Compose semantics, a Compose clickable box, motion photo XMP parsing, FLAC frame header checks,
 * compact hash table lookups, overflow-aware long arithmetic and kotlin-reflect callers. Most
 * functions stand alone, but some form chains. The chart and label functions read units and a
 * Context from one LabelContext, and isEmptyTextNode consults four semantics helpers.
 * readFlacFrameHeader calls readFlacBlockSize, and parseMotionPhotoXmp hands directory elements to
 * parseContainerItems on the same parser. findEntryIndex edits tables from createHashTable through
 * the array accessors and mergeBits, and SelectableButton resolves its defaults before composing
 * SelectableButtonImpl.
 */
@file:JvmName("AppHelpers")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")

package unnamed

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.media3.common.ParserException
import androidx.media3.common.util.XmlPullParserUtil
import com.google.common.collect.ImmutableList
import java.io.File
import java.io.IOException
import java.io.StringReader
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.math.RoundingMode
import java.text.NumberFormat
import io.sydarix.strong.R
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import kotlin.reflect.jvm.internal.calls.getInlineClassUnboxMethod
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.materialize
import kotlin.reflect.jvm.internal.calls.createValueClassAwareCallerIfNeeded
import kotlin.reflect.jvm.internal.toJavaClass

@JvmField
val initialValue: Int = 0

const val DEFAULT_VALUE = 0

@JvmField
val defaultContent = androidx.compose.runtime.internal.composableLambdaInstance(-635161054, false, gg(20.toByte()))

@JvmField
val primaryColor = vw0.Primary

@JvmField
val onSurfaceColor = vw0.OnSurface

/**
 * Alpha values in the 0..1 range, used with the colors around them; 1.0 leaves a color's alpha
 * unchanged.
 */
@JvmField
val onSurfaceOpacity = 0.1f

@JvmField
val onSurfaceVariantColor = vw0.OnSurfaceVariant

@JvmField
val disabledOpacity = 0.38f

@JvmField
val fullOpacity = 1.0f

@JvmField
val onPrimaryColor = vw0.OnPrimary

@JvmField
val orderedCodes = intArrayOf(13, 15, 14)

@JvmField
val testTagsAsResourceIdKey = androidx.compose.ui.semantics.SemanticsPropertiesAndroid.TestTagsAsResourceId

@JvmField
val accessibilityClassNameKey = androidx.compose.ui.semantics.SemanticsPropertiesAndroid.AccessibilityClassName

@JvmField
val credentialRequestKey = androidx.compose.ui.semantics.SemanticsPropertyKey<Any?>("CredentialRequest")

@JvmField
val motionPhotoAttributes =
    arrayOf("Camera:MotionPhoto", "GCamera:MotionPhoto", "Camera:MicroVideo", "GCamera:MicroVideo")

@JvmField
val motionPhotoTimestampAttributes =
    arrayOf(
        "Camera:MotionPhotoPresentationTimestampUs",
        "GCamera:MotionPhotoPresentationTimestampUs",
        "Camera:MicroVideoPresentationTimestampUs",
        "GCamera:MicroVideoPresentationTimestampUs",
    )

@JvmField
val microVideoOffsetAttributes = arrayOf("Camera:MicroVideoOffset", "GCamera:MicroVideoOffset")

/**
 * Picks the unit string for a chart metric and lowercases it with the default locale. Weight-based
 * metrics use the exercise's configured weight unit, distance uses its length unit, and reps and
 * duration use fixed strings. context is always force-unwrapped; settings is force-unwrapped only
 * in the weight and distance branches, so it may be null for reps or duration.
 */
inline fun getLowercaseLabel(metric: ExerciseInfoEntry, entries: LabelContext): String {
    val exerciseExternalId = entries.exercise
    val activeUnits = entries.settings
    val context = entries.context
    val resId =
        when (metric) {
            ExerciseInfoEntry.BEST_SET_1RM,
            ExerciseInfoEntry.BEST_SET_MAX_WEIGHT,
            ExerciseInfoEntry.TOTAL_VOLUME,
            ExerciseInfoEntry.TOTAL_VOLUME_ADDED,
            -> WeightUnitLabels.labelResId(activeUnits!![WeightUnitKey.KEY, exerciseExternalId] as WeightUnit)
            ExerciseInfoEntry.BEST_SET_REPS, ExerciseInfoEntry.TOTAL_REPS -> R.string.all__reps_unit
            ExerciseInfoEntry.BEST_SET_DISTANCE -> DistanceUnitLabels.labelResId(activeUnits!![LengthUnitKey.KEY, exerciseExternalId] as DistanceUnit)
            ExerciseInfoEntry.BEST_SET_DURATION -> R.string.all__duration_unit
        }
    return context!!.getString(resId).lowercase(Locale.getDefault())
}

// Forwards global snapshot writes through a channel and advances the global snapshot when it has changes.
suspend fun observeSnapshotWrites() {
    // CONFLATED keeps at most one pending signal, and the pending flag stops the observer from
    // sending again until the loop has taken that signal, so a burst of writes costs one apply
    // pass.
    val channel = kotlinx.coroutines.channels.Channel<Unit>(kotlinx.coroutines.channels.Channel.CONFLATED)
    val pending = AtomicBoolean(false)
    val observer: (Any) -> Unit = { if (pending.compareAndSet(false, true)) channel.trySend(Unit) }
    // The served registration adds the observer to the global write observers and advances the
    // global snapshot.
    val registration = androidx.compose.runtime.snapshots.Snapshot.registerGlobalWriteObserver(observer)
    try {
        try {
            val iterator = channel.iterator()
            while (iterator.hasNext()) {
                iterator.next()
                // Cleared before applying, so a write made during or after sendApplyNotifications
                // sets the flag again and schedules another pass instead of being lost.
                pending.set(false)
                // Advances the global snapshot only when it has changes.
                androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            }
        } catch (e: Throwable) {
            // Cancelling with the failure as cause ends the channel for any sender; a Throwable
            // that is not a CancellationException is wrapped so the cancel receives one.
            channel.cancel(e as? java.util.concurrent.CancellationException ?: java.util.concurrent.CancellationException(e.message).also { it.initCause(e) })
            throw e
        }
        // Reached only if the channel is closed, which this function never does, so the loop
        // normally ends through cancellation and the catch above.
        channel.cancel(null)
    } finally {
        // Runs on every exit path, so the observer stops receiving writes once the coroutine ends.
        registration.dispose()
    }
}

/**
 * True for every negative a except -1: until excludes its upper bound, so the range is
 * Int.MIN_VALUE..-2. Example: -2 gives true, while -1 and 0 give false.
 */
fun isSpecialNegative(code: fm): Boolean =
    code.a in Int.MIN_VALUE until -1

/**
 * Returns false when there is no active network; otherwise it reports that network's connected
 * flag. The string is the service name that ConnectivityManager is registered under.
 */
fun isNetworkConnected(context: Context): Boolean {
    val activeNetworkInfo: NetworkInfo? =
        (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
    return activeNetworkInfo != null && activeNetworkInfo.isConnected
}

/**
 * A node that merges its descendants' semantics gives true once the hidden check below has passed.
 * Any other node gives true only when it has a description, text, state or checked/selected flag
 * and isSemanticallyHidden also holds; if either condition fails, it gives false.
 */
fun isEmptyTextNode(
    node: SemanticsNode,
    resources: Resources,
): Boolean {
    // Nodes marked HideFromAccessibility give false before anything else is checked.
    if (node.config.contains(SemanticsProperties.HideFromAccessibility)) {
        return false
    }
    val supplier = node.config
    if (!supplier.isMergingSemanticsOfDescendants) {
        // Only the first content description counts; an empty list behaves like a missing one.
        val contentDescription = supplier.getOrNull(SemanticsProperties.ContentDescription) as List<*>?
        val firstDescription = if (contentDescription != null) contentDescription.firstOrNull() as String? else null
        if ((
                firstDescription == null &&
                    getSemanticsRole(node) == null &&
                    getStateDescription(node, resources) == null &&
                    !isCheckedOrSelected(node)
            ) ||
            !isSemanticallyHidden(node)
        ) {
            return false
        }
    }
    return true
}

/**
 * Returns false as soon as one child lacks HideFromAccessibility, so a node with no children
 * passes this first check.
 */
fun isSemanticallyHidden(node: SemanticsNode): Boolean {
    val children = node.children
    for (i in 0 until children.size) {
        if (!children[i].config.contains(SemanticsProperties.HideFromAccessibility)) {
            return false
        }
    }
    // Look for an ancestor whose configuration has the flag set
    var parent: SemanticsNode? = node.parent
    // Climbs toward the root and stops at the first ancestor that merges its descendants'
    // semantics.
    while (parent != null) {
        val config = parent.config
        if (config.isMergingSemanticsOfDescendants) {
            break
        }
        parent = parent.parent
    }
    // True only when the climb reached the root without finding such an ancestor.
    return parent == null
}

/**
 * Takes the bits of second under mask and every other bit from first. Example: first 0xF0F3,
 * second 0x0005 and mask 0x000F give 0xF0F5.
 */
fun mergeBits(
    first: Int,
    second: Int,
    mask: Int,
): Int = (first and mask.inv()) or (second and mask)

// Parses XMP metadata and returns the motion photo description, or null if it is not a motion photo.
@Throws(IOException::class, XmlPullParserException::class)
fun parseMotionPhotoXmp(xmp: String): MotionPhotoInfo? {
    val parser: XmlPullParser = XmlPullParserFactory.newInstance().newPullParser()
    parser.setInput(StringReader(xmp))
    // The first event after the document start must open x:xmpmeta; any other event makes the
    // parse fail as malformed.
    parser.next()
    if (!XmlPullParserUtil.isStartTag(parser, "x:xmpmeta")) {
        throw ParserException.createForMalformedContainer("Couldn't find xmp metadata", null)
    }
    var items: ImmutableList<MotionPhotoItem> = ImmutableList.of()
    // Starts as media3's C.TIME_UNSET value and keeps it unless an rdf:Description supplies a
    // timestamp.
    var presentationTimestampUs = -9223372036854775807L
    do {
        parser.next()
        if (XmlPullParserUtil.isStartTag(parser, "rdf:Description")) {
            // A Description with no motion photo flag, or with a flag other than 1, ends the whole
            // parse with null, even if earlier elements already set items. A non-numeric flag
            // makes toInt throw NumberFormatException.
            val motionPhotoFlag = motionPhotoAttributes.firstNotNullOfOrNull { XmlPullParserUtil.getAttributeValue(parser, it) } ?: return null
            if (motionPhotoFlag.toInt() != 1) {
                return null
            }
            val timestamp = motionPhotoTimestampAttributes.firstNotNullOfOrNull { XmlPullParserUtil.getAttributeValue(parser, it) }?.toLong()
            // A missing timestamp and an explicit -1 are both stored as unset.
            presentationTimestampUs =
                if (timestamp == null || timestamp == -1L) -9223372036854775807L else timestamp
            val videoOffset = microVideoOffsetAttributes.firstNotNullOfOrNull { XmlPullParserUtil.getAttributeValue(parser, it) }
            items =
                if (videoOffset != null) {
                    // Items are built as (length, padding, mime): the image gets length 0 and the
                    // video takes the offset as its length. Example: offset 123456 gives
                    // image/jpeg with 0 and video/mp4 with 123456.
                    ImmutableList.of(MotionPhotoItem(0L, 0L, "image/jpeg"), MotionPhotoItem(videoOffset.toLong(), 0L, "video/mp4"))
                } else {
                    ImmutableList.of()
                }
        } else if (XmlPullParserUtil.isStartTag(parser, "Container:Directory")) {
            // Each later directory or Description replaces items instead of adding to them, so the
            // last one before the closing tag wins.
            items = parseContainerItems(parser, "Container", "Item")
        } else if (XmlPullParserUtil.isStartTag(parser, "GContainer:Directory")) {
            items = parseContainerItems(parser, "GContainer", "GContainerItem")
        }
    } while (!XmlPullParserUtil.isEndTag(parser, "x:xmpmeta"))
    // Only a non-empty item list counts as a motion photo; a flagged Description with no offset
    // and no directory yields null.
    if (!items.isEmpty()) {
        return MotionPhotoInfo(presentationTimestampUs, items)
    }
    return null
}

@Throws(IOException::class, XmlPullParserException::class)
fun parseContainerItems(
    parser: XmlPullParser,
    containerPrefix: String,
    itemPrefix: String,
): ImmutableList<MotionPhotoItem> {
    val builder = ImmutableList.builder<MotionPhotoItem>()
    // Element names use the container prefix while attribute names use the item prefix, so
    // GContainer:Item elements carry GContainerItem:Mime.
    val itemTag = containerPrefix + ":Item"
    val directoryTag = containerPrefix + ":Directory"
    do {
        parser.next()
        // Reads items until the directory's end tag; every other event, including nested tags, is
        // skipped.
        if (XmlPullParserUtil.isStartTag(parser, itemTag)) {
            val mimeAttribute = itemPrefix + ":Mime"
            val semanticAttribute = itemPrefix + ":Semantic"
            val lengthAttribute = itemPrefix + ":Length"
            val paddingAttribute = itemPrefix + ":Padding"
            val mime = XmlPullParserUtil.getAttributeValue(parser, mimeAttribute)
            val semantic = XmlPullParserUtil.getAttributeValue(parser, semanticAttribute)
            val length = XmlPullParserUtil.getAttributeValue(parser, lengthAttribute)
            val padding = XmlPullParserUtil.getAttributeValue(parser, paddingAttribute)
            // One item without Mime or Semantic discards the whole directory, including items
            // already collected. Semantic is required, but its value is not stored.
            if (mime == null || semantic == null) {
                return ImmutableList.of()
            }
            // Length and Padding default to 0 when absent; a non-numeric value makes toLong throw.
            builder.add(MotionPhotoItem(length?.toLong() ?: 0L, padding?.toLong() ?: 0L, mime))
        }
    } while (!XmlPullParserUtil.isEndTag(parser, directoryTag))
    return builder.build()
}

/**
 * Maps the 4-bit block-size code of a FLAC frame header to samples per block. Codes 6 and 7
 * consume one or two more bytes from data, so the call must come exactly where those bytes follow
 * the coded sample number. Code 0, and any value outside 1..15, returns -1.
 */
fun readFlacBlockSize(
    blockSizeKey: Int,
    data: androidx.media3.common.util.ParsableByteArray,
): Int =
    when (blockSizeKey) {
        1 -> 192
        // 576 doubled per step: codes 2..5 give 576, 1152, 2304 and 4608.
        2, 3, 4, 5 -> 576 shl (blockSizeKey - 2)
        // The stored value is the size minus one, so a byte of 255 means 256 samples.
        6 -> data.readUnsignedByte() + 1
        7 -> data.readUnsignedShort() + 1
        // 256 doubled per step: code 8 gives 256, code 12 gives 4096 and code 15 gives 32768.
        8, 9, 10, 11, 12, 13, 14, 15 -> 256 shl (blockSizeKey - 8)
        else -> -1
    }

/**
 * Finds the entry whose key matches (and whose value matches too, when a value array is given),
 * unlinks it from its bucket chain and returns its index, or -1 when there is no match. original
 * is the bucket array. table holds one int per entry, with the next entry's 1-based index in the
 * bits under entry and hash prefix bits above them. data holds the keys and delayedDeallocation
 * the optional values.
 */
fun findEntryIndex(
    key: Any?,
    value: Any?,
    entry: Int,
    original: Any,
    table: IntArray,
    data: Array<Any?>,
    delayedDeallocation: Array<Any?>?,
): Int {
    // Guava's smeared hash of the key's hashCode (0 for null).
    val hash = 0x1b873593 * Integer.rotateLeft((key?.hashCode() ?: 0) * -0x3361d2af, 15)
    // entry serves as the low-bit mask that picks the bucket; bucket and link values are 1-based,
    // and 0 marks an empty bucket or the end of a chain. Example: mask 7 and a hash ending in
    // binary 010 select bucket 2.
    val tableIndex = hash and entry
    var next = readArrayElement(tableIndex, original)
    if (next == 0) {
        return -1
    }
    // The bits above the mask store part of each entry's hash, so a mismatch there rejects a
    // candidate without any equals call.
    val insecurity = entry.inv()
    val insecurity0 = hash and insecurity
    var entryIndex = -1
    while (true) {
        // Converts the 1-based link into an array index.
        val lowMask = next - 1
        val current = table[lowMask]

        // Objects.equals treats two nulls as equal, so a null key or value can be found.
        val keyMatched: Boolean =
            ((current and insecurity) == insecurity0) &&
                java.util.Objects.equals(key, data[lowMask]) &&
                (delayedDeallocation == null || java.util.Objects.equals(value, delayedDeallocation[lowMask]))

        if (keyMatched) {
            val nextTableIndex = current and entry
            // The match was the head of the chain, so the bucket itself now points past it.
            if (entryIndex == -1) {
                writeArrayElement(tableIndex, nextTableIndex, original)
            } else {
                // Otherwise the previous entry's link bits are rewritten to skip the match, while
                // its hash bits stay intact.
                table[entryIndex] = mergeBits(table[entryIndex], nextTableIndex, entry)
            }
            return lowMask
        }

        val nextTableIndex = current and entry
        if (nextTableIndex == 0) {
            return -1
        }
        // Remembers this entry as the predecessor in case the next one matches.
        entryIndex = lowMask
        next = nextTableIndex
    }
}

/**
 * True for a value class that needs name mangling, or for a type parameter whose representative
 * upper bound satisfies the same test, checked recursively. Example: T : U with U : SomeValueClass
 * gives true after two steps. Any other type gives false.
 */
fun isInlineBackedType(x: kotlin.reflect.jvm.internal.impl.types.KotlinType): Boolean {
    val descriptor = x.constructor.declarationDescriptor
    // A value class other than kotlin.Result.
    if (descriptor != null && kotlin.reflect.jvm.internal.impl.resolve.jvm.InlineClassManglingRulesKt.isValueClassThatRequiresMangling(descriptor)) {
        return true
    }
    val parameter = x.constructor.declarationDescriptor as? kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor ?: return false
    return isInlineBackedType(kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt.getRepresentativeUpperBound(parameter))
}

/**
 * Rasterizes drawable into a new ARGB_8888 bitmap of width by height pixels and wraps it with
 * context's resources. If either size is null, the original drawable comes back unchanged.
 * Bitmap.createBitmap throws for a zero or negative size.
 */
fun toBitmapDrawable(
    drawable: Drawable,
    context: Context,
    width: Int?,
    height: Int?,
): Drawable {
    if (width == null || height == null) {
        return drawable
    }
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // setBounds changes the passed drawable itself, so its bounds stay at this size after the
    // call.
    drawable.setBounds(0, 0, width, height)
    drawable.draw(canvas)
    return BitmapDrawable(context.resources, bitmap)
}

fun runBlockingWithContext(
    context: kotlin.coroutines.CoroutineContext,
    block: Function2<Any?, Any?, Any?>,
): Any? =
    // The served runBlocking: without an interceptor in context it runs an event loop on this
    // thread; it parks until the coroutine completes, delivers an interrupt as
    // InterruptedException, and rethrows a failure on the calling thread.
    kotlinx.coroutines.runBlocking(context, block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)

// Multiplies two longs, saturating to Long.MAX_VALUE or Long.MIN_VALUE on overflow.
fun saturatedMultiply(
    a: Long,
    b: Long,
): Long {
    // Counts the leading zeros of each value and of its complement, which bounds the product's bit
    // length; a total above 65 means the product cannot overflow. Example: 3 and 4 give 62 + 0 +
    // 61 + 0 = 123, so 12 is returned directly.
    val leadingZeros =
        a.countLeadingZeroBits() + a.inv().countLeadingZeroBits() +
            b.countLeadingZeroBits() + b.inv().countLeadingZeroBits()
    if (leadingZeros > 65) {
        return a * b
    }
    // Long.MAX_VALUE when the signs match; when they differ, the shifted sign bit adds 1 and wraps
    // the sum to Long.MIN_VALUE.
    val limit = ((a xor b) ushr 63) + Long.MAX_VALUE
    // With a total below 64, the product always overflows, and Long.MIN_VALUE times a negative
    // value overflows as well. In every other case the product is computed and checked by dividing
    // back. Example: 2^32 times 2^32 counts 31 + 0 + 31 + 0 = 62 and saturates to Long.MAX_VALUE.
    if (!(leadingZeros < 64 || (b == Long.MIN_VALUE && a < 0L))) {
        val result = a * b
        if (a == 0L || result / a == b) {
            return result
        }
    }
    return limit
}

/**
 * Compares two rigid types structurally. Argument count, nullability mark, definitely-not-null
 * form and constructor must agree. After that, each argument must agree in star projection and
 * variance, and in its type through areTypeArgumentsEqual. identicalArguments is only a shortcut
 * to true; when it returns false, the per-argument loop still runs.
 */
fun areTypesEqual(
    context: kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext,
    a: kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker,
    b: kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker,
): Boolean {
    if (context.argumentsCount(a) != context.argumentsCount(b) ||
        context.isMarkedNullable(a) != context.isMarkedNullable(b) ||
        context.isDefinitelyNotNullType(a) != context.isDefinitelyNotNullType(b) ||
        !context.areEqualTypeConstructors(context.typeConstructor(a), context.typeConstructor(b))
    ) {
        return false
    }
    if (context.identicalArguments(a, b)) {
        return true
    }
    for (i in 0 until context.argumentsCount(a)) {
        val arg1 = context.getArgument(a, i)
        val arg2 = context.getArgument(b, i)

        if (context.isStarProjection(arg1) != context.isStarProjection(arg2)) return false
        if (!context.isStarProjection(arg1)) {
            if (context.getVariance(arg1) != context.getVariance(arg2)) return false

            val type1 = context.getType(arg1)!!
            val type2 = context.getType(arg2)!!
            if (!areTypeArgumentsEqual(context, type1, type2)) return false
        }
    }
    return true
}

/**
 * The same instance is equal at once. Two rigid types go to areTypesEqual, and two flexible types
 * must match in both their lower and their upper bound. A rigid type compared with a flexible one
 * is unequal. This function and areTypesEqual recurse into each other, going one level of type
 * arguments deeper per step.
 */
fun areTypeArgumentsEqual(
    context: kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext,
    a: kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker,
    b: kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker,
): Boolean {
    if (a === b) {
        return true
    }
    val fstFlexibleType = context.asRigidType(a)
    val secondFlexibleType = context.asRigidType(b)

    if (fstFlexibleType != null && secondFlexibleType != null) {
        return areTypesEqual(context, fstFlexibleType, secondFlexibleType)
    }
    val fstDefinitelyNotNullType = context.asFlexibleType(a)
    val secondDefinitelyNotNullType = context.asFlexibleType(b)

    return fstDefinitelyNotNullType != null &&
        secondDefinitelyNotNullType != null &&
        areTypesEqual(
            context,
            context.lowerBound(fstDefinitelyNotNullType),
            context.lowerBound(secondDefinitelyNotNullType),
        ) &&
        areTypesEqual(
            context,
            context.upperBound(fstDefinitelyNotNullType),
            context.upperBound(secondDefinitelyNotNullType),
        )
}

/**
 * Reads byte and short entries as unsigned, so tables from createHashTable can hold values up to
 * 255 and 65535. Example: a stored byte of -56 reads back as 200. Any other array type must be an
 * IntArray, or the cast throws.
 */
inline fun readArrayElement(
    index: Int,
    array: Any,
): Int =
    when (array) {
        is ByteArray -> array[index].toInt() and 0xFF
        is ShortArray -> array[index].toInt() and 0xFFFF
        else -> (array as IntArray)[index]
    }

/**
 * Stores by truncating to the array's width, so a value must fit the unsigned range of that array
 * or it reads back wrapped. Example: writing 300 into a ByteArray reads back as 44.
 */
inline fun writeArrayElement(
    index: Int,
    separator: Int,
    array: Any,
) {
    when (array) {
        is ByteArray -> array[index] = separator.toByte()
        is ShortArray -> array[index] = separator.toShort()
        else -> (array as IntArray)[index] = separator
    }
}

/**
 * A null tint leaves the drawable's existing tint in place rather than clearing it.
 */
inline fun applyTint(
    drawable: Drawable,
    tintColor: Int?,
) {
    tintColor?.let {
        drawable.setTintList(ColorStateList.valueOf(it))
    }
}

/**
 * Always throws. It builds a null-argument message that names a parameter and a
 * JavaResolverCache$1 method chosen by index. Odd indices 1, 3, 5 and 7 name member, element,
 * field and javaClass; even indices up to 8 name descriptor; any other index names fqName of
 * getClassResolvedFromSource. Example: index 4 names 'descriptor' of recordConstructor.
 */
fun throwIllegalArgument(index: Int) {
    when (index) {
        1, 2, 3, 4, 5, 6, 7, 8 ->
            "descriptor" to "kotlin/reflect/jvm/internal/impl/load/java/components/JavaResolverCache\$1"
        else ->
            "fqName" to "kotlin/reflect/jvm/internal/impl/load/java/components/JavaResolverCache\$1"
    }.let { (first, second) ->
        val fstMessagePart =
            when (index) {
                // method
                1 -> "member"
                // constructor
                3 -> "element"
                // field
                5 -> "field"
                // class
                7 -> "javaClass"
                else -> first
            }

        val (scdMessagePart, thdMessagePart) =
            when (index) {
                // method
                1, 2 -> "recordMethod" to second
                // constructor
                3, 4 -> "recordConstructor" to second
                // field
                5, 6 -> "recordField" to second
                // class
                7, 8 -> "recordClass" to second
                else -> "getClassResolvedFromSource" to second
            }

        throw IllegalArgumentException(
            "Argument for @NotNull parameter '$fstMessagePart' of $thdMessagePart.$scdMessagePart must not be null",
        )
    }
}

/**
 * Resolves shape and enabled, then composes SelectableButtonImpl inside a restartable group, so
 * the composer can rerun or skip this call on its own.
 */
fun SelectableButton(
    changed: Int,
    content: androidx.compose.runtime.internal.ComposableLambda,
    composer: androidx.compose.runtime.Composer,
    colors: androidx.compose.material3.IconButtonColors,
    modifier: androidx.compose.ui.Modifier,
    shape: androidx.compose.ui.graphics.Shape,
    onClick: Function0<*>,
    enabled: Boolean,
) {
    composer.startRestartGroup(1413012038)
    // Each parameter owns a bit group in changed. When the caller left a group unset, the composer
    // is asked whether that parameter changed, and the group records the answer in dirty.
    val dirtyClick = if ((changed and 6) == 0) (if (composer.changedInstance(onClick)) 4 else 2) or changed else changed
    var dirty =
        (if ((changed and 0x30) == 0) dirtyClick or (if (composer.changed(modifier)) 32 else 16) else dirtyClick) or 0x180
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(colors)) 2048 else 1024)
    }
    var dirtyAll = dirty or 0x6000
    if ((0x30000 and changed) == 0) {
        dirtyAll = 0x16000 or dirty
    }
    if ((0x180000 and changed) == 0) {
        dirtyAll = dirtyAll or (if (composer.changedInstance(content)) 1048576 else 524288)
    }
    var isEnabled = enabled
    val resolvedShape: androidx.compose.ui.graphics.Shape
    // The body is skipped only when the composer allows it and the dirty bits show that no
    // parameter changed.
    if (composer.shouldExecute((0x92493 and dirtyAll) != 599186, dirtyAll and 1)) {
        composer.startDefaults()
        val defaultsDirty: Int
        // Caller values are kept only when bit 0 of changed is set and composer.defaultsInvalid is false.
        // Otherwise the defaults below replace shape and enabled.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            defaultsDirty = dirtyAll and 0x70000.inv()
            resolvedShape = shape
        } else {
            // Default shape and enabled state
            resolvedShape = ComposableCalls.shape(`is`.f, composer)
            defaultsDirty = dirtyAll and 0x70000.inv()
            isEnabled = true
        }
        composer.endDefaults()
        // Repacks the dirty bit groups from this function's parameter layout into the layout
        // SelectableButtonImpl reads.
        val shifted = defaultsDirty shl 3
        SelectableButtonImpl(
            ((defaultsDirty shr 3) and 0xe) or (shifted and 0x70) or (defaultsDirty and 0x380) or
                (0xe000 and shifted) or (shifted and 0x70000) or (defaultsDirty and 0x380000),
            content,
            composer,
            colors,
            modifier,
            resolvedShape,
            onClick,
            isEnabled,
        )
    } else {
        composer.skipToGroupEnd()
        resolvedShape = shape
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // On recomposition the scope replays the call with bit 0 set and with the resolved shape
        // and enabled, so the defaults branch keeps those values instead of resetting them.
        scope.updateScope { c, _ -> SelectableButton(androidx.compose.runtime.updateChangedFlags(changed or 1), content, c, colors, modifier, resolvedShape, onClick, isEnabled) }
    }
}

/**
 * Emits one layout node: a centered box sized to at least the minimum touch target, clipped and
 * filled to shape, clickable with a ripple and the Button role, with content run under
 * LocalContentColor. enabled chooses between the normal and disabled container and content colors
 * and is also passed to clickable.
 */
fun SelectableButtonImpl(
    changed: Int,
    content: androidx.compose.runtime.internal.ComposableLambda,
    composer: androidx.compose.runtime.Composer,
    colors: androidx.compose.material3.IconButtonColors,
    modifier: androidx.compose.ui.Modifier,
    shape: androidx.compose.ui.graphics.Shape,
    onClick: Function0<*>,
    enabled: Boolean,
) {
    composer.startRestartGroup(-1134296466)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(enabled)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(shape)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(colors)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(null)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 1048576 else 524288)
    }
    if (composer.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
        composer.startReplaceGroup(977045485)
        var cached = composer.rememberedValue()
        // The interaction source is created only while the slot holds androidx.compose.runtime.Composer.Empty and is then stored, so
        // later passes reuse the same instance.
        if (cached === androidx.compose.runtime.Composer.Empty) {
            cached = androidx.compose.foundation.interaction.MutableInteractionSource()
            composer.updateRememberedValue(cached)
        }
        val interactionSource = cached as androidx.compose.foundation.interaction.MutableInteractionSource
        composer.endReplaceGroup()
        // Modifier order matters: clip comes after sizing and before background and clickable, so
        // the fill and the ripple are cut to shape.
        val sizedModifier = modifier.minimumInteractiveComponentSize()
        // The width is a base value plus the padding on both sides; the height is fixed at 40 dp.
        val padding = `is`.g
        val clickableModifier =
            clickableWith(
                backgroundWith(
                    clipWith(
                        sizeWith(
                            sizedModifier,
                            androidx.compose.ui.unit.DpSize(androidx.compose.ui.unit.Dp(`is`.h + (padding + padding)), androidx.compose.ui.unit.Dp(40.0f)),
                        ),
                        shape,
                    ),
                    if (enabled) colors.containerColor else colors.disabledContainerColor,
                    shape,
                ),
                interactionSource,
                androidx.compose.material3.ripple(),
                enabled,
                androidx.compose.ui.semantics.Role.Button,
                onClick,
            )
        val semanticsBlock = a3(20.toByte())
        val semanticsModifier = clickableModifier.then(androidx.compose.ui.Modifier.semantics(properties = semanticsBlock))
        // A Box measure policy that centers its children without passing minimum constraints down
        // to them.
        val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(semanticsModifier)
        composer.startReusableNode()
        // Creates the node on first composition and reuses the existing node afterwards.
        if (composer.inserting) {
            composer.createNode(androidx.compose.ui.node.ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only when inserting or when it differs from the remembered copy,
        // which avoids a node update on every pass.
        if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)
        val contentColor = if (enabled) colors.contentColor else colors.disabledContentColor
        // Content reads the chosen color through LocalContentColor.
        ComposableCalls.provide(androidx.compose.material3.LocalContentColor provides contentColor, content, composer, ((dirty shr 15) and 0x70) or 8)
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> SelectableButtonImpl(androidx.compose.runtime.updateChangedFlags(changed or 1), content, c, colors, modifier, shape, onClick, enabled) }
    }
}

// Served modifier extensions called in the argument order of the compiled form above.
private fun clickableWith(modifier: androidx.compose.ui.Modifier, source: androidx.compose.foundation.interaction.MutableInteractionSource, indication: androidx.compose.foundation.Indication, enabled: Boolean, role: androidx.compose.ui.semantics.Role, onClick: Function0<*>): androidx.compose.ui.Modifier =
    modifier.clickable(source, indication, enabled, null, role, onClick as () -> Unit)

private fun backgroundWith(modifier: androidx.compose.ui.Modifier, color: androidx.compose.ui.graphics.Color, shape: androidx.compose.ui.graphics.Shape): androidx.compose.ui.Modifier =
    modifier.background(color, shape)

private fun clipWith(modifier: androidx.compose.ui.Modifier, shape: androidx.compose.ui.graphics.Shape): androidx.compose.ui.Modifier = modifier.clip(shape)

private fun sizeWith(modifier: androidx.compose.ui.Modifier, size: androidx.compose.ui.unit.DpSize): androidx.compose.ui.Modifier = modifier.size(size)

// Waits until none of the current pointer changes is pressed.
suspend fun androidx.compose.ui.input.pointer.AwaitPointerEventScope.dispatchToListeners(
    data: androidx.compose.ui.input.pointer.PointerEventPass,
) {
    // Checks the event already in hand first, so the function returns at once if nothing is
    // pressed; each further wait observes events in the given pass.
    var changes = this.currentEvent.changes
    while (changes.any { it.pressed }) {
        changes = this.awaitPointerEvent(data).changes
    }
}

fun executeOnDispatcher(
    receiver: androidx.compose.ui.input.pointer.PointerInputScope,
    block: Function2<Any?, Any?, Any?>,
    continuation: kotlin.coroutines.Continuation<Any?>,
): Any? {
    // The served awaitPointerEventScope registers the event scope with the pointer input node and
    // starts the handler under the node's lock.
    val awaiting: suspend () -> Any? = {
        receiver.awaitPointerEventScope(block as suspend androidx.compose.ui.input.pointer.AwaitPointerEventScope.() -> Any?)
    }
    // Starts the handler on the calling thread without dispatch. If it suspends, the suspension
    // marker is returned so the caller suspends too, and continuation receives the result later.
    // If it finishes at once, its value is dropped and Unit is returned.
    val result = awaiting.startCoroutineUninterceptedOrReturn(continuation)
    if (result === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
        return result
    }
    return Unit
}

fun checkCast(
    sw: kotlin.reflect.KClass<*>,
    value: Any?,
) {
    // Throws ClassCastException unless value is an instance of sw; a null value never is, so null
    // always throws.
    if (!sw.isInstance(value)) {
        throw ClassCastException("Value cannot be cast to ${sw.qualifiedName}")
    }
}

// Reads a FLAC frame header and checks it against the stream metadata and the header CRC.
fun readFlacFrameHeader(
    data: androidx.media3.common.util.ParsableByteArray,
    streamMetadata: androidx.media3.extractor.FlacStreamMetadata,
    frameStartMarker: Int,
    sampleNumberHolder: androidx.media3.extractor.FlacFrameReader.SampleNumberHolder,
): Boolean {
    // The header start is kept so that the CRC can later cover every header byte.
    var position = data.position
    val frameHeaderBytes = data.readUnsignedInt()
    // The top 16 bits hold the sync code, a reserved bit and the blocking-strategy bit, and
    // together they must equal frameStartMarker exactly.
    val marker = frameHeaderBytes ushr 16
    if (marker != frameStartMarker.toLong()) {
        return false
    }
    // The low bit of the marker is the blocking-strategy flag: when it is set, the coded number is
    // a sample number; otherwise it is a frame number.
    val isBlockSizeVariable = (marker and 1L) == 1L
    // The remaining header fields, from high to low bits, are a 4-bit block size, a 4-bit sample
    // rate, a 4-bit channel assignment, a 3-bit sample size and a reserved bit that must be 0.
    val blockSizeKey = ((frameHeaderBytes shr 12) and 0xfL).toInt()
    val sampleRateKey = ((frameHeaderBytes shr 8) and 0xfL).toInt()
    val channelAssignmentKey = ((frameHeaderBytes shr 4) and 0xfL).toInt()
    val bitsPerSampleKey = ((frameHeaderBytes shr 1) and 7L).toInt()
    val reservedBit = (frameHeaderBytes and 1L) == 1L
    val channelsMatch =
        if (channelAssignmentKey <= 7) {
            channelAssignmentKey == streamMetadata.channels - 1
        } else {
            channelAssignmentKey <= 10 && streamMetadata.channels == 2
        }
    // A sample-size code of 0 means the size comes from the stream info; any other code must equal
    // the stream's lookup key.
    if (!channelsMatch || !(bitsPerSampleKey == 0 || bitsPerSampleKey == streamMetadata.bitsPerSampleLookupKey) || reservedBit) {
        return false
    }
    var sampleNumber: Long
    try {
        sampleNumber = data.readUtf8EncodedLong()
    } catch (e: NumberFormatException) {
        // A malformed UTF-8-style number rejects the frame instead of throwing.
        return false
    }
    if (!isBlockSizeVariable) {
        // Fixed-size blocks store a frame index, and multiplying it by the block size gives the
        // first sample. Example: frame 10 with 4096-sample blocks starts at sample 40960.
        sampleNumber *= streamMetadata.maxBlockSizeSamples.toLong()
    }
    val totalSamples = streamMetadata.totalSamples
    // A totalSamples of 0 means the length is unknown, which disables this bound.
    if (totalSamples != 0L && sampleNumber > totalSamples) {
        return false
    }
    // Written before the block-size and CRC checks below, so the holder can change even when the
    // function then returns false.
    sampleNumberHolder.sampleNumber = sampleNumber
    val blockSize = readFlacBlockSize(blockSizeKey, data)
    val totalSamplesNow = streamMetadata.totalSamples
    // Only a frame that reaches the known end may be shorter than the minimum block size. Example:
    // with 10000 total samples, a frame starting at sample 8192 with 1808 samples ends exactly at
    // 10000, so it counts as the last frame.
    val isLastFrame = !(totalSamplesNow != 0L && sampleNumber + blockSize < totalSamplesNow)
    if (blockSize == -1 || !(isLastFrame || blockSize >= streamMetadata.minBlockSizeSamples) || blockSize > streamMetadata.maxBlockSizeSamples) {
        return false
    }
    val sampleRate = streamMetadata.sampleRate
    // Rate code 0 defers to the stream info, and codes 1..11 must equal the stream's key. Code 12
    // reads a byte in kHz, 13 a short in Hz and 14 a short in tens of Hz; 15 is rejected. Example:
    // code 14 with the value 4410 matches 44100 Hz.
    if (sampleRateKey != 0) {
        if (sampleRateKey <= 11) {
            if (sampleRateKey != streamMetadata.sampleRateLookupKey) {
                return false
            }
        } else if (sampleRateKey == 12) {
            if (data.readUnsignedByte() * 1000 != sampleRate) {
                return false
            }
        } else {
            if (sampleRateKey > 14) {
                return false
            }
            val rateValue = data.readUnsignedShort()
            if ((if (sampleRateKey == 14) rateValue * 10 else rateValue) != sampleRate) {
                return false
            }
        }
    }
    // The CRC-8 byte follows every optional field, so it can only be read after the sample number,
    // block size and rate bytes have been consumed.
    val expectedCrc = data.readUnsignedByte()
    val end = data.position
    val bytes = data.data
    // The CRC covers the bytes from the header start up to, but not including, the CRC byte
    // itself.
    val crcEnd = end - 1
    var crc = 0
    while (position < crcEnd) {
        // Updates the running CRC one byte at a time, seeding each step with the previous value.
        crc = androidx.media3.common.util.Util.crc8(bytes, position, position + 1, crc)
        position++
    }
    if (expectedCrc != crc) {
        return false
    }
    // If data extends past the header, the first subframe header is peeked without advancing: its
    // padding bit must be 0, and its 6-bit type must not be reserved.
    if (data.bytesLeft() != 0) {
        val subframeHeader = data.peekUnsignedByte()
        if ((subframeHeader and 0x80) != 0) {
            return false
        }
        val subframeType = (subframeHeader and 0x7e) shr 1
        // The accepted types are 0, 1, 8..12 and 32..63.
        if (subframeType in 2..7 || subframeType in 13..31) {
            androidx.media3.common.util.Log.w("FlacFrameReader", "Ignoring frame where first subframe has a reserved type: " + subframeType)
            return false
        }
    }
    return true
}

fun checkParallelism(parallelism: Int) {
    // Accepts 1 and above; zero or a negative level throws IllegalArgumentException.
    if (parallelism >= 1) {
        return
    }
    throw IllegalArgumentException("Expected positive parallelism level, but got " + parallelism)
}

fun checkedAdd(
    a: Long,
    b: Long,
): Long {
    val result = a + b
    // Overflow can only happen when both operands share a sign and the sum's sign differs from
    // theirs. Example: Long.MAX_VALUE + 1 wraps negative and throws, while Long.MAX_VALUE + -1 can
    // never overflow.
    if (!((a xor b) < 0L || (a xor result) >= 0L)) {
        throw ArithmeticException(StringBuilder("overflow: checkedAdd(").append(a).append(", ").append(b).append(")").toString())
    }
    return result
}

/**
 * Chooses a reflective caller for a property's getter or setter from the kind of its JVM
 * signature. A Kotlin property uses its accessor method when one is found, and otherwise an
 * inline-class unbox method or its backing field. A Java field or a Java method property uses that
 * member. A mapped property looks its method up by name and descriptor. Bound accessors capture
 * the property's bound receiver.
 */
inline fun createPropertyAccessor(
    fieldAccessor: kotlin.reflect.jvm.internal.KPropertyImpl.Accessor<*, *>,
    isGetter: Boolean,
): kotlin.reflect.jvm.internal.calls.Caller<*>? {
    // Local properties get a caller that throws when it is invoked.
    if (kotlin.reflect.jvm.internal.KDeclarationContainerImpl.LOCAL_PROPERTY_SIGNATURE.matches(fieldAccessor.property.signature)) {
        return kotlin.reflect.jvm.internal.calls.ThrowingCaller
    }
    val kind = kotlin.reflect.jvm.internal.RuntimeTypeMapper.mapPropertySignature(fieldAccessor.property.descriptor)
    val caller: kotlin.reflect.jvm.internal.calls.Caller<*> =
        when (kind) {
            is kotlin.reflect.jvm.internal.JvmPropertySignature.KotlinProperty -> {
                val nameResolver = kind.nameResolver
                val proto = kind.signature
                val accessorSignature: kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf.JvmMethodSignature? =
                    if (isGetter) {
                        // The metadata may lack a getter or setter signature, in which case the
                        // method lookup is skipped.
                        if (proto.hasGetter()) proto.getter else null
                    } else if (proto.hasSetter()) {
                        proto.setter
                    } else {
                        null
                    }
                val method: Method? =
                    if (accessorSignature != null) {
                        fieldAccessor.property.container.findMethodBySignature(
                            nameResolver.getString(accessorSignature.name),
                            nameResolver.getString(accessorSignature.desc),
                        )
                    } else {
                        null
                    }
                // With no accessor method, an internal underlying property of an inline class is
                // read through that class's unbox method. Every other property falls back to its
                // backing field, and a missing field throws.
                if (method == null) {
                    val descriptor = fieldAccessor.property.descriptor
                    // Properties with extension or context receivers skip the inline-class check
                    // and go straight to the field.
                    if (descriptor.extensionReceiverParameter == null && descriptor.contextReceiverParameters.isEmpty()) {
                        val owner = descriptor.containingDeclaration as? kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
                        val underlyingName: kotlin.reflect.jvm.internal.impl.name.Name? =
                            if (owner != null) {
                                (owner.valueClassRepresentation as? kotlin.reflect.jvm.internal.impl.descriptors.InlineClassRepresentation<*>)?.underlyingPropertyName
                            } else {
                                null
                            }
                        // Underlying property of an inline class
                        if (kotlin.jvm.internal.Intrinsics.areEqual(underlyingName, descriptor.getName()) &&
                            kotlin.jvm.internal.Intrinsics.areEqual(fieldAccessor.property.descriptor.visibility, kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities.INTERNAL)
                        ) {
                            val container = fieldAccessor.property.descriptor.containingDeclaration
                            var ownerClass: Class<*>? = null
                            // ownerClass stays null unless the container is an inline class whose
                            // Java class can be found; both failure cases throw
                            // KotlinReflectionInternalError.
                            if (container is kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor && kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.isInlineClass(container)) {
                                ownerClass = container.toJavaClass()
                                if (ownerClass == null) {
                                    throw kotlin.reflect.jvm.internal.KotlinReflectionInternalError(
                                        "Class object for the class " + container.getName() +
                                            " cannot be found (classId=" + kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt.getClassId(container) + ")",
                                    )
                                }
                            }
                            if (ownerClass == null) {
                                throw kotlin.reflect.jvm.internal.KotlinReflectionInternalError(
                                    "Underlying property of inline class " + fieldAccessor.property + " should have a field",
                                )
                            }
                            val getter = ownerClass.getInlineClassUnboxMethod(fieldAccessor.property.descriptor)
                            val inlineCaller: kotlin.reflect.jvm.internal.calls.Caller<*> =
                                if (fieldAccessor.isBound) {
                                    kotlin.reflect.jvm.internal.calls.InternalUnderlyingValOfInlineClass.Bound(getter, fieldAccessor.property.boundReceiver)
                                } else {
                                    kotlin.reflect.jvm.internal.calls.InternalUnderlyingValOfInlineClass.Unbound(getter)
                                }
                            return inlineCaller.createValueClassAwareCallerIfNeeded(fieldAccessor.descriptor, false)
                        }
                    }
                    val field = fieldAccessor.property.javaField
                    if (field == null) {
                        throw kotlin.reflect.jvm.internal.KotlinReflectionInternalError("No accessors or field is found for property " + fieldAccessor.property)
                        return null
                    }
                    createFieldAccessor(fieldAccessor, isGetter, field)
                } else if (!Modifier.isStatic(method.modifiers)) {
                    if (fieldAccessor.isBound) {
                        kotlin.reflect.jvm.internal.calls.CallerImpl.Method.BoundInstance(method, fieldAccessor.property.boundReceiver)
                    } else {
                        kotlin.reflect.jvm.internal.calls.CallerImpl.Method.Instance(method)
                    }
                } else if (fieldAccessor.property.descriptor.annotations.hasAnnotation(kotlin.reflect.jvm.internal.JVM_STATIC)) {
                    if (fieldAccessor.isBound) {
                        kotlin.reflect.jvm.internal.calls.CallerImpl.Method.BoundJvmStaticInObject(method)
                    } else {
                        kotlin.reflect.jvm.internal.calls.CallerImpl.Method.JvmStaticInObject(method)
                    }
                } else {
                    if (fieldAccessor.isBound) {
                        kotlin.reflect.jvm.internal.calls.CallerImpl.Method.BoundStatic(method, false, fieldAccessor.property.boundReceiver)
                    } else {
                        kotlin.reflect.jvm.internal.calls.CallerImpl.Method.Static(method)
                    }
                }
            }
            is kotlin.reflect.jvm.internal.JvmPropertySignature.JavaField -> createFieldAccessor(fieldAccessor, isGetter, kind.field)
            is kotlin.reflect.jvm.internal.JvmPropertySignature.JavaMethodProperty -> {
                val method: Method
                // A getter always exists for a Java method property; a missing setter throws.
                if (isGetter) {
                    method = kind.getterMethod
                } else {
                    val setter = kind.setterMethod
                    if (setter == null) {
                        throw kotlin.reflect.jvm.internal.KotlinReflectionInternalError("No source found for setter of Java method property: " + kind.getterMethod)
                        return null
                    }
                    method = setter
                }
                if (fieldAccessor.isBound) {
                    kotlin.reflect.jvm.internal.calls.CallerImpl.Method.BoundInstance(method, fieldAccessor.property.boundReceiver)
                } else {
                    kotlin.reflect.jvm.internal.calls.CallerImpl.Method.Instance(method)
                }
            }
            is kotlin.reflect.jvm.internal.JvmPropertySignature.MappedKotlinProperty -> {
                val signatureGetter: kotlin.reflect.jvm.internal.JvmFunctionSignature.KotlinFunction
                if (isGetter) {
                    signatureGetter = kind.getterSignature
                } else {
                    val setter = kind.setterSignature
                    if (setter == null) {
                        throw kotlin.reflect.jvm.internal.KotlinReflectionInternalError("No setter found for property " + fieldAccessor.property)
                        return null
                    }
                    signatureGetter = setter
                }
                val ownerClass = fieldAccessor.property.container
                val signature = signatureGetter
                val method = ownerClass.findMethodBySignature(signature.methodName, signature.methodDesc)
                // Always builds an instance caller and returns it directly, so this branch skips
                // the value-class wrapping applied at the end.
                if (method != null) {
                    Modifier.isStatic(method.modifiers)
                    if (fieldAccessor.isBound) {
                        return kotlin.reflect.jvm.internal.calls.CallerImpl.Method.BoundInstance(method, fieldAccessor.property.boundReceiver)
                    }
                    return kotlin.reflect.jvm.internal.calls.CallerImpl.Method.Instance(method)
                }
                throw kotlin.reflect.jvm.internal.KotlinReflectionInternalError("No accessor found for property " + fieldAccessor.property)
                return null
            }
        }
    return caller.createValueClassAwareCallerIfNeeded(fieldAccessor.descriptor, false)
}

inline fun createFieldAccessor(
    fieldAccessor: kotlin.reflect.jvm.internal.KPropertyImpl.Accessor<*, *>,
    isGetter: Boolean,
    field: Field,
): kotlin.reflect.jvm.internal.calls.CallerImpl<Field> {
    val descriptor = fieldAccessor.property.descriptor
    val container = descriptor.containingDeclaration
    // Companion objects of regular classes and flagged properties are accessed through an instance
    val usesInstance =
        kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils.isCompanionObject(container) &&
            container.containingDeclaration.let { outer ->
                (!kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils.isInterface(outer) && !kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils.isAnnotationClass(outer)) ||
                    (descriptor is kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor && kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil.isMovedFromInterfaceCompanion(descriptor.proto))
            }
    // A non-static field always takes the instance path, whatever usesInstance says.
    if (!usesInstance && Modifier.isStatic(field.modifiers)) {
        return if (fieldAccessor.property.descriptor.annotations.hasAnnotation(kotlin.reflect.jvm.internal.JVM_STATIC)) {
            when {
                isGetter ->
                    when {
                        fieldAccessor.isBound -> kotlin.reflect.jvm.internal.calls.CallerImpl.FieldGetter.BoundJvmStaticInObject(field)
                        else ->
                            kotlin.reflect.jvm.internal.calls.CallerImpl.FieldGetter.JvmStaticInObject(
                                field,
                            )
                    }
                else ->
                    when {
                        fieldAccessor.isBound ->
                            kotlin.reflect.jvm.internal.calls.CallerImpl.FieldSetter.BoundJvmStaticInObject(
                                field,
                                isNotVoidType(fieldAccessor),
                            )
                        else ->
                            kotlin.reflect.jvm.internal.calls.CallerImpl.FieldSetter.JvmStaticInObject(
                                field,
                                isNotVoidType(fieldAccessor),
                            )
                    }
            }
        } else {
            when {
                isGetter -> kotlin.reflect.jvm.internal.calls.CallerImpl.FieldGetter.Static(field)
                else -> kotlin.reflect.jvm.internal.calls.CallerImpl.FieldSetter.Static(field, isNotVoidType(fieldAccessor))
            }
        }
    } else {
        return when {
            isGetter ->
                when {
                    fieldAccessor.isBound ->
                        kotlin.reflect.jvm.internal.calls.CallerImpl.FieldGetter.BoundInstance(
                            field,
                            fieldAccessor.property.boundReceiver,
                        )
                    else -> kotlin.reflect.jvm.internal.calls.CallerImpl.FieldGetter.Instance(field)
                }
            else ->
                when {
                    fieldAccessor.isBound ->
                        kotlin.reflect.jvm.internal.calls.CallerImpl.FieldSetter.BoundInstance(
                            field,
                            isNotVoidType(fieldAccessor),
                            fieldAccessor.property.boundReceiver,
                        )
                    else -> kotlin.reflect.jvm.internal.calls.CallerImpl.FieldSetter.Instance(field, isNotVoidType(fieldAccessor))
                }
        }
    }
}

/**
 * True when the property's declared type is not nullable; setter callers receive this value as a
 * flag.
 */
fun isNotVoidType(fieldAccessor: kotlin.reflect.jvm.internal.KPropertyImpl.Accessor<*, *>): Boolean {
    return !kotlin.reflect.jvm.internal.impl.types.TypeUtils.isNullableType(fieldAccessor.property.descriptor.type)
}

// Creates the smallest unsigned array type that can index the given number of buckets.
fun createHashTable(buckets: Int): Any? {
    // Accepts only powers of two from 2 to 2^30, since takeHighestOneBit equals the value only
    // when a single bit is set. Example: 256 gives a ByteArray, 257 throws, 1024 gives a
    // ShortArray and 131072 gives an IntArray.
    if (buckets >= 2 && buckets <= 1073741824 && buckets.takeHighestOneBit() == buckets) {
        if (buckets <= 256) {
            return ByteArray(buckets)
        }
        if (buckets <= 65536) {
            return ShortArray(buckets)
        }
        return IntArray(buckets)
    }
    throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + buckets)
    return null
}

/**
 * Example: id 42 gives appWidget-42.
 */
fun appWidgetKey(appWidgetId: Int): String = "appWidget-" + appWidgetId

/**
 * Resolves under the application context's files directory, so any Context passed in gives the
 * same path. Example: the name prefs gives <filesDir>/datastore/prefs. The file is not created
 * here.
 */
fun getDataStoreFile(
    context: Context,
    fileName: String,
): File =
    File(
        context.applicationContext.filesDir,
        "datastore/" + fileName,
    )

/**
 * Divides p by q and rounds the result in the given mode, moving the truncated quotient by one
 * step in the direction of the exact result's sign when the mode calls for it. A q of 0 makes the
 * division throw ArithmeticException.
 */
fun divideRounded(
    p: Long,
    q: Long,
    mode: RoundingMode,
): Long {
    val div = p / q
    val rem = p - q * div
    if (rem == 0L) {
        return div
    }
    // -1 if the exact quotient is negative, 1 otherwise
    val signum = ((p xor q) shr 63).toInt() or 1
    val increment =
        when (mode) {
            RoundingMode.UNNECESSARY -> {
                // Reached only with a nonzero remainder, so this mode always throws here.
                if (!(rem == 0L)) throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                false
            }
            RoundingMode.DOWN -> false
            // Truncation rounds toward zero, so FLOOR moves only negative results and CEILING
            // moves only positive ones. Example: -7 / 2 truncates to -3, and FLOOR gives -4.
            RoundingMode.FLOOR -> signum < 0
            RoundingMode.UP -> true
            RoundingMode.CEILING -> signum > 0
            RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                val absRem = Math.abs(rem)
                // Compares |rem| with |q| - |rem|: a positive result means past the halfway point,
                // and zero means an exact tie. Example: 7 / 2 with HALF_EVEN gives div 3, rem 1
                // and a comparison of 0, and because 3 is odd the result rounds to 4.
                val cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem)
                if (cmpRemToHalfDivisor == 0L) {
                    mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (div and 1L) != 0L)
                } else {
                    cmpRemToHalfDivisor > 0L
                }
            }
            else -> throw AssertionError()
        }
    // signum carries the direction, so an increment always moves away from zero. Example: -7 / 2
    // with UP gives -4.
    return if (increment) div + signum else div
}

fun isUnmarked(node: SemanticsNode): Boolean {
    val config = node.config
    // True when the node has no LiveRegion property, whatever other properties it has.
    return !config.contains(SemanticsProperties.LiveRegion)
}

// Binary GCD of two non-negative longs.
fun gcd(
    a: Long,
    b: Long,
): Long {
    require(a >= 0L) { "a ($a) must be >= 0" }
    require(b >= 0L) { "b ($b) must be >= 0" }
    // Zero is a valid input: gcd(0, b) is b, and gcd(0, 0) is 0.
    if (a == 0L) {
        return b
    }
    if (b == 0L) {
        return a
    }
    // Both values are made odd by removing their trailing zero bits, and the shared power of two
    // is restored at the end as min(aTwos, bTwos).
    val aTwos = a.countTrailingZeroBits()
    var x = a shr aTwos
    val bTwos = b.countTrailingZeroBits()
    var y = b shr bTwos
    while (x != y) {
        val delta = x - y
        // Branch-free: minDeltaOrZero is delta when delta is negative and 0 otherwise, which
        // yields |delta| and moves y to min(x, y).
        val minDeltaOrZero = (delta shr 63) and delta
        val absDelta = delta - minDeltaOrZero - minDeltaOrZero
        y += minDeltaOrZero
        x = absDelta shr absDelta.countTrailingZeroBits()
    }
    // Example: for gcd(12, 18), x is 3 and y is 9. A delta of -6 makes y 3, and x becomes 6
    // shifted down to 3. Now x equals y, so 3 is shifted left by min(2, 1), giving 6.
    return x shl Math.min(aTwos, bTwos)
}

/**
 * Walks the baseContext chain of wrappers until an Application appears. If the chain ends without
 * one, it throws IllegalStateException, so a null is never returned.
 */
fun findApplication(context: Context): Application? {
    if (context is Application) {
        return context
    }
    var ctx: Context? = context
    while (ctx is ContextWrapper) {
        ctx = ctx.baseContext
        if (ctx is Application) {
            return ctx
        }
    }
    throw IllegalStateException("Could not find an Application in the given context: " + context)
    return null
}

/**
 * Turns the exercise's record groups into chart points for one metric, keeping only groups dated
 * on or after range.start. x is DateHelper.daysBetween(start, date). Each group is compared only
 * with the previous point, so groups with equal x must arrive next to each other to merge.
 * Best-set metrics keep one point per x and replace it when a later group beats it; total metrics
 * add into it. settings is required for the weight and distance metrics.
 */
fun buildChartEntries(
    metric: ExerciseInfoEntry,
    entries: LabelContext,
): ArrayList<ChartEntry> {
    val exerciseExternalId = entries.exercise
    val activeUnits = entries.settings
    val context = entries.context
    val workoutSets = entries.records as List<ExerciseGroup>
    // Used as the x origin; it must be non-null once any group has a date, because the filter
    // force-unwraps it.
    val monthStart = entries.range.start as Date?
    var lastMonth = -1
    val points = ArrayList<ChartEntry>()

    when (metric) {
        // Best set by estimated one-rep max
        ExerciseInfoEntry.BEST_SET_1RM -> {
            val activeUnit = activeUnits!![WeightUnitKey.KEY, exerciseExternalId] as WeightUnit
            // Groups without a date are dropped here, so the later force-unwraps of workoutDate
            // cannot fail.
            val sessions = workoutSets.filter { val h = it.workoutDate; h != null && h >= monthStart!! }
            var bestValue = 0.0
            for (session in sessions) {
                val formula = (session.exerciseRef?.get() as Exercise?)!!
                // Only sets with a positive estimated one-rep max compete, and estimateOneRepMax
                // runs again on the winning set.
                val bestSet = session.cellSets.filter { CellSet.estimateOneRepMax(it) > 0.0 }.maxByOrNull { CellSet.estimateOneRepMax(it) }
                if (bestSet != null) {
                    // Estimates are converted from kilograms, and bestValue is compared in the
                    // converted unit.
                    val value = WeightUnit.KILOGRAMS.convert(CellSet.estimateOneRepMax(bestSet), activeUnit)
                    val month = DateHelper.daysBetween(monthStart!!, session.workoutDate!!)
                    val x = month.toFloat()
                    val y = value.toFloat()
                    val date = session.workoutDate!!
                    requireNotNull(context)
                    val label =
                        String.format(
                            "%s (%s)",
                            MapQuery.formatFourDigits(activeUnit.convert(value, activeUnit), true) +
                                " " +
                                context.getString(WeightUnitLabels.labelResId(activeUnit)),
                            DiffCallbackBase.formatSpannedNumber(bestSet, context, activeUnits, FormatStyle.SIMPLE, SetLabelStyle.PLAIN_TEXT, session, formula),
                        )
                    val point = ChartEntry(x, y, ChartPointLabel(label, date))
                    // When x equals the previous point's x, a strictly larger value replaces that
                    // point; otherwise this group is skipped. Example: 100 and then 105 on the
                    // same x leave a single point at 105.
                    if (month == lastMonth) {
                        if (!(value > bestValue)) {
                            continue
                        }
                        points.remove(points[points.size - 1])
                        points.add(point)
                    } else {
                        points.add(point)
                    }
                    lastMonth = month
                    bestValue = value
                }
            }
        }
        // Best set by weight
        ExerciseInfoEntry.BEST_SET_MAX_WEIGHT -> {
            val activeUnit = activeUnits!![WeightUnitKey.KEY, exerciseExternalId] as WeightUnit
            val sessions = workoutSets.filter { val h = it.workoutDate; h != null && h >= monthStart!! }
            var bestWkgProxy: CellSet? = null
            for (session in sessions) {
                val formula = (session.exerciseRef?.get() as Exercise?)!!
                // Picks the heaviest set; sets without a weight are ignored.
                val bestSet = session.cellSets.filter { it.weight != null }.maxByOrNull { it.weight!! }
                if (bestSet != null) {
                    val valueKg = bestSet.weight!!
                    val month = DateHelper.daysBetween(monthStart!!, session.workoutDate!!)
                    val y = WeightUnit.KILOGRAMS.convert(valueKg, activeUnit).toFloat()
                    val date = session.workoutDate!!
                    val rawString =
                        DiffCallbackBase.formatSpannedNumber(bestSet, entries.context, activeUnits, FormatStyle.SIMPLE, SetLabelStyle.PLAIN_TEXT, session, formula).toString()
                    val point = ChartEntry(month.toFloat(), y, ChartPointLabel(rawString, date))
                    if (month == lastMonth) {
                        // bestWkgProxy is non-null here because lastMonth changes only after
                        // bestWkgProxy has been set. The comparison uses raw kilogram weights,
                        // while y is converted.
                        if (!(valueKg > bestWkgProxy!!.weight!!)) {
                            continue
                        }
                        points.remove(points[points.size - 1])
                        points.add(point)
                    } else {
                        points.add(point)
                    }
                    bestWkgProxy = bestSet
                    lastMonth = month
                }
            }
        }
        // Best set by reps
        ExerciseInfoEntry.BEST_SET_REPS -> {
            val sessions = workoutSets.filter { val h = it.workoutDate; h != null && h >= monthStart!! }
            var bestWkgProxy: CellSet? = null
            for (session in sessions) {
                val bestSet = session.cellSets.filter { it.reps != null }.maxByOrNull { it.reps!! }
                if (bestSet != null) {
                    val valueReps = bestSet.reps!!
                    val month = DateHelper.daysBetween(monthStart!!, session.workoutDate!!)
                    val y = valueReps.toFloat()
                    val x = month.toFloat()
                    val formula = (session.exerciseRef?.get() as Exercise?)!!
                    val date = session.workoutDate!!
                    val rawString =
                        DiffCallbackBase.formatSpannedNumber(bestSet, entries.context, activeUnits, FormatStyle.SIMPLE, SetLabelStyle.PLAIN_TEXT, session, formula).toString()
                    val point = ChartEntry(x, y, ChartPointLabel(rawString, date))
                    if (month == lastMonth) {
                        // Ties keep the earlier point: only more reps replace it.
                        if (valueReps <= bestWkgProxy!!.reps!!) {
                            continue
                        }
                        points.remove(points[points.size - 1])
                        points.add(point)
                    } else {
                        points.add(point)
                    }
                    bestWkgProxy = bestSet
                    lastMonth = month
                }
            }
        }
        // Best set by distance
        ExerciseInfoEntry.BEST_SET_DISTANCE -> {
            val activeUnit = activeUnits!![LengthUnitKey.KEY, exerciseExternalId] as DistanceUnit
            val sessions = workoutSets.filter { val h = it.workoutDate; h != null && h >= monthStart!! }
            var bestWkgProxy: CellSet? = null
            for (session in sessions) {
                val bestSet = session.cellSets.filter { it.distance != null }.maxByOrNull { it.distance!! }
                if (bestSet != null) {
                    // Stored distances are in the LengthUnitKey default unit and are converted to
                    // the exercise's unit for both y and the label.
                    val distance = (LengthUnitKey.KEY.defaultValue() as DistanceUnit).convert(bestSet.distance!!, activeUnit)
                    val month = DateHelper.daysBetween(monthStart!!, session.workoutDate!!)
                    val date = session.workoutDate!!
                    val converted = activeUnit.convert(distance, activeUnit)
                    val format: NumberFormat = DistanceFormats.NUMBER_FORMAT
                    // Mutates a shared NumberFormat, so its fraction digits stay at 2 for every
                    // other user afterwards.
                    format.maximumFractionDigits = 2
                    val formatted = format.format(converted)
                    val distString = formatted + " " + context!!.getString(DistanceUnitLabels.labelResId(activeUnit))
                    val point = ChartEntry(month.toFloat(), distance.toFloat(), ChartPointLabel(distString, date))
                    if (month == lastMonth) {
                        if (!(distance > (LengthUnitKey.KEY.defaultValue() as DistanceUnit).convert(bestWkgProxy!!.distance!!, activeUnit))) {
                            continue
                        }
                        points.remove(points[points.size - 1])
                        points.add(point)
                    } else {
                        points.add(point)
                    }
                    bestWkgProxy = bestSet
                    lastMonth = month
                }
            }
        }
        // Best set by duration, plotted in minutes
        ExerciseInfoEntry.BEST_SET_DURATION -> {
            val sessions = workoutSets.filter { val h = it.workoutDate; h != null && h >= monthStart!! }
            var bestWkgProxy: CellSet? = null
            for (session in sessions) {
                // Groups with no timed set are skipped without touching lastMonth.
                val bestSet = session.cellSets.filter { it.duration != null }.maxByOrNull { it.duration!! } ?: continue
                val secs = bestSet.duration!!
                val month = DateHelper.daysBetween(monthStart!!, session.workoutDate!!)
                val date = session.workoutDate!!
                val minutesString = DurationFormat.formatSeconds(secs.toLong())
                // y is in minutes, while the label formats seconds. Example: 150 seconds plots as
                // 2.5.
                val point = ChartEntry(month.toFloat(), secs / 60.0f, ChartPointLabel(minutesString, date))
                if (month == lastMonth) {
                    if (!(secs > bestWkgProxy!!.duration!!)) {
                        continue
                    }
                    points.remove(points[points.size - 1])
                    points.add(point)
                } else {
                    points.add(point)
                }
                bestWkgProxy = bestSet
                lastMonth = month
            }
        }
        // Total volume per month
        ExerciseInfoEntry.TOTAL_VOLUME,
        ExerciseInfoEntry.TOTAL_VOLUME_ADDED,
        -> {
            // Both volume metrics share this computation; they differ only in the title that
            // getLabelResId gives them.
            val activeUnit = activeUnits!![WeightUnitKey.KEY, exerciseExternalId] as WeightUnit
            val sessions = workoutSets.filter { val h = it.workoutDate; h != null && h >= monthStart!! }
            for (workoutSet in sessions) {
                val formula = (workoutSet.exerciseRef?.get() as Exercise?)!!
                // The group's workoutScore is passed to calculateVolume as bodyWeightKg, or 0.0
                // when it is absent; sets that return no volume add 0.
                val bodyWeightKg = workoutSet.workoutScore ?: 0.0
                var volumeInKg = 0.0
                for (set in workoutSet.cellSets) {
                    volumeInKg += set.calculateVolume(formula.primaryConfig, bodyWeightKg) ?: 0.0
                }
                val volume = WeightUnit.KILOGRAMS.convert(volumeInKg, activeUnit)
                val month = DateHelper.daysBetween(monthStart!!, workoutSet.workoutDate!!)
                // When x equals the previous point's x, that point's y becomes the running sum,
                // and its label is rebuilt from the total with this group's date. Example: 1000
                // and then 500 on the same x leave one point at 1500.
                if (month == lastMonth) {
                    val last: ChartEntry = points.last()
                    val total = last.y + volume.toFloat()
                    val index = points.size - 1
                    val x = last.x
                    val label = ChartPointLabel.a(context, total.toDouble(), activeUnit, workoutSet.workoutDate!!)
                    points.set(index, ChartEntry(x, total, label))
                } else {
                    val label = ChartPointLabel.a(context, volume, activeUnit, workoutSet.workoutDate!!)
                    points.add(ChartEntry(month.toFloat(), volume.toFloat(), label))
                }
                lastMonth = month
            }
        }
        // Total reps per month
        ExerciseInfoEntry.TOTAL_REPS -> {
            val sessions = workoutSets.filter { val h = it.workoutDate; h != null && h >= monthStart!! }
            for (session in sessions) {
                var totalReps = 0
                for (set in session.cellSets) {
                    // Sets without reps count as 0.
                    totalReps += set.reps ?: 0
                }
                val month = DateHelper.daysBetween(monthStart!!, session.workoutDate!!)
                if (month == lastMonth) {
                    val last: ChartEntry = points.last()
                    val total = last.y + totalReps
                    val index = points.size - 1
                    val x = last.x
                    // The running total is a float, so it is truncated to an int to choose the
                    // plural form and to fill in the count.
                    val count = total.toInt()
                    val date = session.workoutDate!!
                    val quantityString = context!!.resources.getQuantityString(R.plurals.all__reps, count, count)
                    points.set(index, ChartEntry(x, total, ChartPointLabel(quantityString, date)))
                } else {
                    val date = session.workoutDate!!
                    val quantityString = context!!.resources.getQuantityString(R.plurals.all__reps, totalReps, totalReps)
                    points.add(ChartEntry(month.toFloat(), totalReps.toFloat(), ChartPointLabel(quantityString, date)))
                }
                lastMonth = month
            }
        }
    }

    return points
}

/**
 * True when Selected is set, whatever its value, and the role is not Tab; otherwise true only if a
 * toggleable state is present. Example: a Tab with Selected and no toggle state gives false.
 */
inline fun isCheckedOrSelected(node: SemanticsNode): Boolean {
    val toggleState = node.config.getOrNull(SemanticsProperties.ToggleableState)
    val config = node.config
    val role = config.getOrNull(SemanticsProperties.Role)
    val hasToggleState = toggleState != null
    val selected = config.getOrNull(SemanticsProperties.Selected)
    if (selected != null && (role == null || role != Role.Tab)) {
        return true
    }
    return hasToggleState
}

// Builds the accessibility state text from toggle, selection, progress and editable text semantics.
fun getStateDescription(
    node: SemanticsNode,
    resources: Resources,
): String? {
    val config = node.config
    // An explicit StateDescription wins over every generated string below, because each branch
    // only fills a null value; the editable-text branch at the end is the exception.
    var stateDescription: Any? = node.config.getOrNull(SemanticsProperties.StateDescription)
    val toggleState = config.getOrNull(SemanticsProperties.ToggleableState)
    val role = config.getOrNull(SemanticsProperties.Role)
    if (toggleState != null) {
        when (toggleState.ordinal) {
            0 ->
                if (role != null && role == Role.Switch && stateDescription == null) {
                    stateDescription = resources.getString(R.string.a11y__state_off)
                }
            1 ->
                if (role != null && role == Role.Switch && stateDescription == null) {
                    stateDescription = resources.getString(R.string.a11y__state_on)
                }
            2 ->
                if (stateDescription == null) {
                    stateDescription = resources.getString(R.string.a11y__selected_state)
                }
        }
    }
    val selected = config.getOrNull(SemanticsProperties.Selected)
    if (selected != null) {
        // Tabs get no checked or unchecked wording.
        if ((role == null || role != Role.Tab) && stateDescription == null) {
            stateDescription =
                if (selected) {
                    resources.getString(R.string.a11y__checked)
                } else {
                    resources.getString(R.string.a11y__unchecked)
                }
        }
    }
    val progressRangeInfo = config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)
    if (progressRangeInfo != null) {
        if (progressRangeInfo != ProgressBarRangeInfo.Indeterminate) {
            if (stateDescription == null) {
                stateDescription = resources.getString(R.string.a11y__state_value, 0)
            }
        } else if (stateDescription == null) {
            stateDescription = resources.getString(R.string.a11y__not_selected)
        }
    }
    if (config.contains(SemanticsProperties.EditableText)) {
        val mergedConfig = node.config
        var custom: String? = null
        val contentDescription = mergedConfig.getOrNull(SemanticsProperties.ContentDescription) as Collection<*>?
        if (contentDescription.isNullOrEmpty()) {
            val text = mergedConfig.getOrNull(SemanticsProperties.Text) as Collection<*>?
            if (text.isNullOrEmpty()) {
                val editableText = mergedConfig.getOrNull(SemanticsProperties.EditableText) as CharSequence?
                if (editableText.isNullOrEmpty()) {
                    custom = resources.getString(R.string.a11y__custom)
                }
            }
        }
        // For editable text the result is replaced outright: it becomes the custom string when the
        // content description, text and editable text are all empty, and null otherwise, dropping
        // any state chosen earlier.
        stateDescription = custom
    }
    return stateDescription as String?
}

/**
 * Returns the editable text when present, otherwise the first Text entry; a missing or empty Text
 * list gives null.
 */
fun getSemanticsRole(node: SemanticsNode): AnnotatedString? {
    val available = node.config.getOrNull(SemanticsProperties.EditableText)
    val textList = node.config.getOrNull(SemanticsProperties.Text) as List<*>?
    val firstText = if (textList != null) textList.firstOrNull() as AnnotatedString? else null
    return available ?: firstText
}

/**
 * Exhaustive over ExerciseInfoEntry, so a new entry fails compilation until it gets a title here.
 */
fun getLabelResId(value: ExerciseInfoEntry): Int =
    when (value) {
        ExerciseInfoEntry.BEST_SET_1RM -> R.string.charts__best_set_1rm

        ExerciseInfoEntry.BEST_SET_MAX_WEIGHT -> R.string.charts__best_set_max_weight

        ExerciseInfoEntry.BEST_SET_REPS -> R.string.charts__best_set_reps_count

        ExerciseInfoEntry.BEST_SET_DISTANCE -> R.string.charts__best_set_distance

        ExerciseInfoEntry.BEST_SET_DURATION -> R.string.charts__best_set_duration_time

        ExerciseInfoEntry.TOTAL_VOLUME -> R.string.all__total_volume_label

        ExerciseInfoEntry.TOTAL_VOLUME_ADDED -> R.string.charts__total_volume_added_weight

        ExerciseInfoEntry.TOTAL_REPS -> R.string.all__total_reps_label
    }

/**
 * Builds a chart title that is either the plain title or the title followed by the exercise's unit
 * label in parentheses. settings is force-unwrapped only in the two unit branches.
 */
fun formatRecordLabel(
    recordType: ExerciseInfoEntry,
    data: LabelContext,
): String {
    val exerciseExternalId = data.exercise
    val activeUnits = data.settings
    val context = data.context
    // Branches depend on ExerciseInfoEntry declaration order, so reordering the enum changes which records get a
    // unit suffix.
    return when (recordType.ordinal) {
        3 -> {
            val activeUnit = activeUnits!![LengthUnitKey.KEY, exerciseExternalId] as DistanceUnit
            "${context!!.getString(getLabelResId(recordType))} (${context.getString(DistanceUnitLabels.labelResId(activeUnit))})"
        }

        5, 6 -> {
            val activeUnit = activeUnits!![WeightUnitKey.KEY, exerciseExternalId] as WeightUnit
            "${context!!.getString(getLabelResId(recordType))} (${context.getString(WeightUnitLabels.labelResId(activeUnit))})"
        }

        else -> {
            context!!.getString(getLabelResId(recordType))
        }
    }
}

/**
 * The default name of a workout started at date, by the hour in the default time zone: 0-1
 * midnight, 2-11 morning, 12-13 midday, 14-17 afternoon, later evening.
 */
fun workoutNameRes(date: Date): Int {
    val calendar = Calendar.getInstance()
    calendar.time = date
    // HOUR_OF_DAY is 0..23 in the default time zone, so the same instant can get a different name
    // on a device in another zone. Example: 13:59 is still midday, while 14:00 is afternoon.
    val hour = calendar.get(Calendar.HOUR_OF_DAY)
    return when {
        hour <= 1 -> R.string.log_workout__midnight_workout
        hour <= 11 -> R.string.log_workout__morning_workout
        hour <= 13 -> R.string.log_workout__midday_workout
        hour <= 17 -> R.string.log_workout__afternoon_workout
        else -> R.string.log_workout__evening_workout
    }
}

/**
 * Exhaustive over Language, so adding a language requires a name string here.
 */
fun getLanguageNameResId(language: Language): Int =
    when (language) {
        Language.ENGLISH -> R.string.all__language__english
        Language.GERMAN -> R.string.all__language__german
        Language.SPANISH -> R.string.all__language__spanish
        Language.FRENCH -> R.string.all__language__french
        Language.ITALIAN -> R.string.all__language__italian
        Language.JAPANESE -> R.string.all__language__japanese
        Language.KOREAN -> R.string.all__language__korean
        Language.PORTUGUESE -> R.string.all__language__portuguese
        Language.RUSSIAN -> R.string.all__language__russian
        Language.CHINESE -> R.string.all__language__chinese
    }
