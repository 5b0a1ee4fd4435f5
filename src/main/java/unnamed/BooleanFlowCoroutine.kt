/*
 * One suspend function whose behaviour depends on stage: stage 2 yields and returns Unit, and
 * every other stage casts its argument to Boolean and returns it.
 */
package unnamed

internal class BooleanFlowCoroutine(private val stage: Byte) : suspend (Any?) -> Any {

    override suspend operator fun invoke(arg: Any?): Any {
        when (stage) {
            0.toByte() -> return arg as Boolean
            1.toByte() -> {
                return arg as Boolean
            }

            2.toByte() -> {
                arg as TaskScope?
                kotlinx.coroutines.yield()
                return Unit
            }

            else -> return arg as Boolean
        }
    }
}
