/*
 * Groups unrelated helpers in one class. The type byte set at construction switches what convert
 * and toString return, and the companion holds static utilities for week counts, enum lookup,
 * protobuf maps and session checks. The helpers share no state other than type.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import androidx.concurrent.futures.await
import androidx.datastore.preferences.protobuf.MapFieldLite
import androidx.glance.appwidget.UnmanagedSessionReceiver
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.internal.PendingResultUtil
import kotlin.jvm.internal.Reflection
import kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import java.util.Calendar
import java.util.Date

/**
 * type selects how convert and toString behave.
 */
// The decompiled form also named the supertypes Clock (elapsedRealtime), TimeProvider, ResultMapper and
// TypeConverter: no library serves them under a known name and no caller uses them, so they are left out.
class MiscHelpers(val type: Byte) : PendingResultUtil.ResultConverter<Result, Any?>, ProtoSchemaFactory {

    /**
     * The no-argument constructor uses type 10, which falls to the default branch of both convert
     * and toString.
     */
    constructor() : this(10.toByte()) {
    }

    companion object {
        /**
         * Shared instances: with type 16, convert unwraps an IntResult, and type 17 takes the
         * default branches.
         */
        @JvmField
        val INT_ADAPTER = MiscHelpers(16.toByte())

        @JvmField
        val LONG_ADAPTER = MiscHelpers(17.toByte())

        /**
         * The calendar moves to the first day of the current week and back five weeks, then steps
         * one week forward before each lookup. The entries therefore run from four weeks ago up to
         * this week. Missing weeks count as 0, and numWeeks is passed through without changing the
         * count of five.
         */
        @JvmStatic
        fun buildWeekCounts(
            numWeeks: Int,
            firstDayOfWeek: Int,
            weekCountsMap: Map<Any?, Int>
        ): WeeklySummary {
            val now = Date()

            val calendar = Calendar.getInstance().apply {
                setFirstDayOfWeek(firstDayOfWeek)
                setTime(now)
                set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
                add(Calendar.WEEK_OF_YEAR, -5)
            }

            val weeks = ArrayList<WeekCount>(5)

            repeat(5) {
                calendar.add(Calendar.WEEK_OF_YEAR, 1)
                weeks.add(WeekCount(calendar.time, weekCountsMap[DateKeys.weekKey(calendar)] ?: 0))
            }

            return WeeklySummary(numWeeks, weeks)
        }

        @JvmStatic
        fun fromValue(value: Int): ValueType? {
            // The first ValueType whose code matches wins; if none matches, the result of
            // Assertions.fail is returned.
            return ValueType.values().firstOrNull { value == it.code } ?: run {
                Assertions.fail("Unknown value type: $value")
            }
        }

        // The session registry is internal to glance; its getSession is public in the bytecode.
        @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
        @JvmStatic
        fun ensureNotBound(basicMessageChannel: Int) {
            // Throws when a session is already registered under this key.
            if (UnmanagedSessionReceiver.getSession(basicMessageChannel) != null) throw ClassCastException()
        }

        @JvmStatic
        fun mergeInto(to: Any, from: Any): MapFieldLite<Any?, Any?> {
            to as MapFieldLite<Any?, Any?>
            from as MapFieldLite<Any?, Any?>
            // An empty source returns the target as it is; otherwise an immutable target is
            // swapped for its mutableCopy before putAll.
            if (from.isEmpty()) {
                return to
            }
            val mutableMap = if (to.isMutable) to else to.mutableCopy()
            // putAll makes the map mutable first.
            if (from.isEmpty()) {
                return mutableMap
            }
            mutableMap.putAll(from)
            return mutableMap
        }

        @JvmStatic
        fun toCharSequence(data: Any): CharSequence = (data as? CharSequence) ?: data.toString()
    }

    fun elapsedRealtime() = SystemClock.elapsedRealtime()

    /**
     * Type 13 yields null, type 16 boxes the IntResult's value, and any other type returns the
     * Result unchanged.
     */
    override fun convert(bp: Result): Any? {
        return when (type) {
            13.toByte() -> null
            16.toByte() -> Integer((bp as IntResult).value)
            else -> bp
        }
    }

    /**
     * When the last parameter is captured from an outer declaration, arguments are paired with
     * parameters by type constructor, and zip drops extras from the longer list. Otherwise they
     * are paired by index.
     */
    fun createParameterizedType(h: TypeConstructor, list: List<TypeProjection>): TypeSubstitution {
        val parameters = h.parameters
        val last = parameters.lastOrNull()
        if (last != null && last.isCapturedFromOuterDeclaration) {
            val keys = h.parameters.map { it.typeConstructor }
            val arguments = keys.zip(list).toMap()
            return TypeConstructorSubstitution.createByConstructorsMap(arguments)
        }
        return IndexedParametersSubstitution(parameters.toTypedArray(), list.toTypedArray(), false)
    }

    /**
     * No class is reported as supported, so messageInfoFor fails if it is ever called.
     */
    override fun isSupported(c: Class<*>): Boolean {
        return false
    }

    override fun messageInfoFor(c: Class<*>): MessageInfo {
        error("This should never be called.")
    }

    suspend fun isWorkRunning(context: Context, workName: String): Boolean {
        // WorkManager's public query for the unique work's infos (the same status load on its serial
        // executor).
        val workInfoList: List<WorkInfo> = WorkManager.getInstance(context).getWorkInfosForUniqueWork(workName).await()
        // True if any info for the unique work is RUNNING or ENQUEUED; an empty list gives false.
        return workInfoList.any { it.state in listOf(WorkInfo.State.RUNNING, WorkInfo.State.ENQUEUED) }
    }

    override fun toString() = when (type) {
        // Type 7 prints the hash in hex with String's simple name; for example, hash 255 gives
        // CreationExtras.Key@ff<String>.
        7.toByte() -> {
            val hashCode = hashCode()
            val hex = hashCode.toString(16)
            val keyName = Reflection.getOrCreateKotlinClass(String::class.java).simpleName
            "CreationExtras.Key@$hex<$keyName>"
        }
        else -> super.toString()
    }
}
