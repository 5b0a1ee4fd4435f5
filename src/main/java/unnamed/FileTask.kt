package unnamed

import java.io.File
import kotlin.coroutines.Continuation

/**
 * A file job run through withContext, picked by kind. Kind 1 deletes the file (a picked media copy
 * that could not be used) and returns whether it was deleted.
 */
class FileTask(
    @JvmField val target: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        FileTask(target, completion, kind)

    override fun invokeSuspend(result: Any?): Any? {
        KotlinHelpers.throwOnFailure(result)
        return when (kind) {
            1 -> (target as File).delete()
            else -> throw IllegalArgumentException("FileTask kind $kind")
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation<Any?>?, p1) as FileTask).invokeSuspend(Unit)
}
