package unnamed

import kotlin.math.roundToInt

/** Rounding to whole pixels, and closing a database session the way `use` does. */
object CursorUtils {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()

    @JvmStatic
    fun toPixels(value: Float): Int = value.roundToInt()

    /** Closes session; a failure to close is added to cause when there is one, else thrown. */
    @JvmStatic
    fun closeSession(session: AutoCloseable?, cause: Throwable?) {
        if (session == null) return
        if (cause == null) {
            session.close()
        } else {
            try {
                session.close()
            } catch (closeFailure: Throwable) {
                cause.addSuppressed(closeFailure)
            }
        }
    }
}
