package unnamed

import android.content.Context
import android.os.SystemClock
import androidx.glance.appwidget.UnmanagedSessionReceiver
import java.util.Calendar
import java.util.Collections
import java.util.Date

/**
 * type selects how convert and toString behave.
 */
class MiscHelpers(val type: Byte) : Clock, ValueConverter, TimeProvider, ResultMapper, TypeConverter, SchemaLookup {

    constructor() : this(10.toByte()) {
        val list: List<*> = Collections.EMPTY_LIST
    }

    companion object {
        @JvmField
        val INT_ADAPTER = MiscHelpers(16.toByte())

        @JvmField
        val LONG_ADAPTER = MiscHelpers(17.toByte())

        @JvmStatic
        fun buildWeekCounts(
            numWeeks: Int,
            firstDayOfWeek: Int,
            weekCountsMap: Map<Any?, Int>
        ): WeeklySummary {
            val now = Date()

            // Moves back to the first day of this week, then five weeks earlier.
            val calendar = Calendar.getInstance().apply {
                setFirstDayOfWeek(firstDayOfWeek)
                setTime(now)
                set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
                add(Calendar.WEEK_OF_YEAR, -5)
            }

            val weeks = ArrayList<WeekCount>(5)

            // Each step moves forward before reading, so the list holds the four previous weeks
            // plus the current one and always five entries.
            repeat(5) {
                calendar.add(Calendar.WEEK_OF_YEAR, 1)
                // A week missing from the map counts as zero.
                weeks.add(WeekCount(calendar.time, weekCountsMap[DateKeys.weekKey(calendar)] ?: 0))
            }

            return WeeklySummary(numWeeks, weeks)
        }

        @JvmStatic
        fun fromValue(value: Int): ValueType? {
            // An unknown code is reported through ErrorHelper, and then null is returned.
            return ValueType.values().firstOrNull { value == it.code } ?: run {
                ErrorHelper.unknownValue(value, "Unknown value type: ")
                null
            }
        }

        @JvmStatic
        fun ensureNotBound(basicMessageChannel: Int) {
            // The lookup runs under the shared lock, and an existing entry for the id throws.
            synchronized(UnmanagedSessionReceiver.a) {
                if (UnmanagedSessionReceiver.b.get(basicMessageChannel) != null) throw ClassCastException()
            }
        }

        @JvmStatic
        fun mergeInto(to: Any, from: Any): FieldMap {
            to as FieldMap
            from as FieldMap
            // An empty source hands back the target as it is.
            if (from.isEmpty()) {
                return to
            }
            // A target that is not mutable is swapped for mutableCopy, so callers must use the
            // returned map.
            val mutableMap = if (to.isMutable) to else to.mutableCopy()
            mutableMap.ensureMutable()
            if (from.isEmpty()) {
                return mutableMap
            }
            mutableMap.putAll(from)
            return mutableMap
        }

        @JvmStatic
        fun toCharSequence(data: Any): CharSequence = (data as? CharSequence) ?: data.toString()
    }

    override fun elapsedRealtime() = SystemClock.elapsedRealtime()

    override fun convert(bp: ApiResultHolder): Any? {
        return when (type) {
            13.toByte() -> null
            // Type 16 boxes the IntResult value, type 13 drops the value, and any other type
            // passes it through.
            16.toByte() -> Integer((bp as IntResult).value)
            else -> bp
        }
    }

    fun createParameterizedType(h: TypeHead, list: List<TypeArgument>): TypeMapping {
        val parameters = h.parameters
        val last = parameters.lastOrNull()
        // When the last parameter is captured, arguments are keyed by parameter key, and zip drops
        // any surplus on either side.
        if (last != null && last.isCaptured()) {
            val keys = h.parameters.map { it.key() }
            val arguments = keys.zip(list).toMap()
            return MapTypeMapping(arguments, 1.toByte())
        }
        return IndexedTypeMapping(parameters.toTypedArray(), list.toTypedArray(), false)
    }

    override fun isSupported(c: Class<*>): Boolean {
        return false
    }

    override fun schemaFor(c: Class<*>): SchemaInfo {
        error("This should never be called.")
    }

    suspend fun isWorkRunning(context: Context, workName: String): Boolean {
        val workManager = WorkManagerHolder.getInstance(context)
        val database = workManager.workDatabase
        val executor = workManager.taskExecutor
        val query = WorkStatusQuery(workName, 20.toByte())
        val serialExecutor = executor.serialExecutor
        val task = DatabaseTask(query, database, 18.toByte())
        val future = FutureFactory.create(TracedTask(serialExecutor, "loadStatusFuture", task, 5.toByte()))
        val workInfoList: List<WorkStatus> = FutureUtils.await(future)
        // Enqueued work counts too, so work that is scheduled but not yet started reports true.
        return workInfoList.any { it.state in listOf(WorkState.RUNNING, WorkState.ENQUEUED) }
    }

    override fun toString() = when (type) {
        7.toByte() -> {
            // Type 7 prints the hash in base 16 together with the key name.
            val hashCode = hashCode()
            MiscConstants.checkRadix(16)
            val hex = Integer.toString(hashCode, 16)
            val keyName = ReflectionSupport.factory.kotlinClass(String::class.java).displayName()
            "CreationExtras.Key@$hex<$keyName>"
        }
        else -> super.toString()
    }
}
