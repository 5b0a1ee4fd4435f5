/*
 * Runs a frame-driven loop for a Recomposer. The loop suspends until the recomposer has work, runs
 * ClearCacheWork inside the frame clock with scratch collections that are reused on every pass,
 * then takes the retained entries under recomposer.lock and resets the tracking state. clearCaches
 * and copyAndClear also do all their access to shared recomposer state while holding that same
 * lock. forEachElement walks a ValueBucket's open-addressing table one metadata word (8 slot
 * bytes) at a time.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

internal fun recomposeLoop(recomposer: Recomposer): suspend (CoroutineScope, FrameClock) -> Unit =
    { _, frameClock ->
        val composeList = mutableListOf<ComposeUnit>()
        val replayList = mutableListOf<ValueBinding>()
        val contentList = mutableListOf<Content>()
        val ordered = ValueBucket()
        val positional = ValueBucket()
        val rememberMap = ValueBucket()
        val pending = ValueBucketSet(rememberMap)
        val removed = ValueBucket()

        while (true) {
            synchronized(recomposer.lock) {}

            // Suspend until the recomposer reports work, registering this loop as its awaiter
            if (recomposer.isIdle()) {
                // Idleness is checked again under the lock, so work that arrives between the outer
                // check and the registration is not missed. The awaiter is stored only while the
                // recomposer is still idle. Otherwise the continuation is resumed at once.
                suspendCancellableCoroutine<Unit> { continuation1 ->
                    val resumed = synchronized(recomposer.lock) {
                        if (!recomposer.isIdle()) {
                            true
                        } else {
                            recomposer.awaiter = continuation1
                            false
                        }
                    }
                    // Resumes outside the synchronized block, so the lock is not held while the
                    // coroutine restarts.
                    if (resumed) continuation1.resume(Unit)
                }
            }

            // A wake-up without collected work starts the loop again, which may suspend once more.
            if (!recomposer.hasCollectedWork()) continue

            // Passes the scratch collections, which were created once for the whole loop, to
            // ClearCacheWork run by withFrame.
            frameClock.withFrame(
                ClearCacheWork(
                    recomposer,
                    rememberMap,
                    removed,
                    composeList,
                    replayList,
                    ordered,
                    contentList,
                    positional,
                    pending,
                )
            )

            // Take the retained entries together with their resolved values and reset the tracking state
            val entries = synchronized(recomposer.lock) {
                // The copy is taken before retained is cleared, because clearing would empty the
                // list being read.
                if (recomposer.retained.isNotEmpty()) {
                    val snapshot = recomposer.retained.copy()
                    recomposer.retained.clear()
                    recomposer.references.primary.clear()
                    recomposer.references.secondary.clear()
                    recomposer.tracked.clear()
                    val newentry = ValueList(snapshot.size)
                    val units = snapshot.content
                    for (i in 0 until snapshot.size) {
                        val contentHandle = units[i] as ComposeUnit
                        // Each value must be resolved before recomposer.values is cleared below.
                        val resolved = recomposer.values.resolve(contentHandle)
                        newentry.add(ValueWithFlag(contentHandle, resolved))
                    }
                    recomposer.values.clear()
                    newentry
                } else {
                    // When nothing is retained, the shared empty list is returned, so no list is
                    // allocated.
                    emptyValueList
                }
            }

            val entryItems = entries.content
            for (i in 0 until entries.size) {
                val entry = entryItems[i] as ValueWithFlag
                val contentHandle = entry.value
                val composeUnit = entry.flag
            }

            // Every pass ends here, whether or not anything was retained.
            recomposer.signals.pendingFlags.set(0)
            recomposer.signals.pendingRefresh.invalidate(ClearCacheFlag(19.toByte()))
        }
    }

// Visits every occupied slot of the bucket's hash table
private inline fun ValueBucket.forEachElement(action: (Any?) -> Unit) {
    val elements = this.elements
    val metadata = this.metadata
    // Fewer than two metadata words gives a negative lastIndex, so nothing is visited. For size 3,
    // lastIndex is 1 and only words 0 and 1 are scanned.
    val lastIndex = metadata.size - 2
    if (lastIndex >= 0) {
        var i = 0
        while (true) {
            var slot = metadata[i]
            // The test is false only when every byte of the word has its top bit set and its
            // lowest bit clear. Such a word is skipped without inspecting its slots.
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // The count is 8 for every word before lastIndex. At i == lastIndex, 0.inv() ushr
                // 31 is 1, so only 7 slots are read.
                val count = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until count) {
                    // A slot byte below 128, meaning its top bit is clear, counts as occupied. Its
                    // element sits at i*8+j, so i=1, j=2 reads elements[10].
                    if ((slot and 0xffL) < 128L) {
                        action(elements[(i shl 3) + j])
                    }
                    slot = slot shr 8
                }
                if (count != 8) {
                    break
                }
            }
            if (i == lastIndex) {
                break
            }
            i++
        }
    }
}

/**
 * Empties the scratch collections under recomposer.lock. Content held in dispatchBucket,
 * groupBucket and dispatchGroup is released and then unregistered. Content in
 * iterBucketToIterGroup is disposed instead. everyBucket is cleared without visiting its elements.
 * Any element that is not Content throws ClassCastException.
 */
internal fun clearCaches(
    recomposer: Recomposer,
    iterBucket: MutableList<ComposeUnit>,
    iterGroup: MutableList<ValueBinding>,
    dispatchBucket: MutableList<Content>,
    groupBucket: ValueBucket,
    iterBucketToIterGroup: ValueBucket,
    everyBucket: ValueBucket,
    dispatchGroup: ValueBucket,
) {
    synchronized(recomposer.lock) {
        iterBucket.clear()
        iterGroup.clear()
        for (i in 0 until dispatchBucket.size) {
            val group = dispatchBucket[i]
            group.release()
            recomposer.unregister(group)
        }
        dispatchBucket.clear()
        groupBucket.forEachElement { element ->
            val group = element as Content
            group.release()
            recomposer.unregister(group)
        }
        groupBucket.clear()
        iterBucketToIterGroup.forEachElement { element ->
            (element as Content).dispose()
        }
        iterBucketToIterGroup.clear()
        everyBucket.clear()
        dispatchGroup.forEachElement { element ->
            val group = element as Content
            group.release()
            recomposer.unregister(group)
        }
        dispatchGroup.clear()
    }
}

/**
 * Clears dest outside the lock, then moves every pending item into it in order under the lock.
 * Items added after this call remain pending for the next call.
 */
internal fun copyAndClear(
    dest: MutableList<ComposeUnit>,
    recomposer: Recomposer
) {
    dest.clear()
    synchronized(recomposer.lock) {
        val invalidations = recomposer.pendingItems
        for (i in invalidations.indices) {
            dest.add(invalidations[i])
        }
        recomposer.pendingItems.clear()
    }
}
