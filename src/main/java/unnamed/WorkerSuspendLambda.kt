/*
 * Two suspending CoroutineWorker extensions; the second returns whatever c() yields.
 */
package unnamed

import androidx.work.CoroutineWorker

suspend fun CoroutineWorker.runVariantZero() {
    Assertions.throwIllegalState("Not implemented")
}

suspend fun CoroutineWorker.runVariantOne(): Any? {
    return c()
}
