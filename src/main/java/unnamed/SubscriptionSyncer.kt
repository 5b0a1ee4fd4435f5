/*
 * A suspend lambda run with a database connection; invoke builds a fresh copy bound to that
 * connection through e and starts g. In mode 0 it runs a tracker block in an IMMEDIATE transaction
 * and returns its Set result, or p32.s when connection.d yields true or a SQLException occurs. In
 * the other mode it turns the tracker's per-table active counts into observation changes under a
 * lock. If any table flipped, it runs those changes in an IMMEDIATE transaction, returning Unit. g
 * is resumable: label 0 starts, 1 returns after connection.d suspended, and 2 returns after
 * connection.a suspended.
 */
package unnamed

import android.database.SQLException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class SubscriptionSyncer(
    @JvmField val tracker: w38,
    completion: b61?,
    @JvmField val mode: Byte
) : eq7(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Byte = 0

    @JvmField
    var connection: Any? = null

    override fun e(completion: b61?, value: Any?): b61 {
        // The copy reduces any nonzero mode to 1 and stores the connection, so each invocation
        // keeps its own label and connection.
        val lambda = SubscriptionSyncer(tracker, completion, (if (mode.toInt() == 0) 0 else 1).toByte())
        lambda.connection = value
        return lambda
    }

    override fun g(result: Any?): Any? {
        val transactionType = n18.IMMEDIATE
        val suspended = u71.COROUTINE_SUSPENDED
        if (mode.toInt() == 0) {
            val transactionResult: Any?
            if (label.toInt() == 2) {
                try {
                    // On return from the transaction, a SQLException raised by this check yields
                    // p32.s in place of a set.
                    p57.U(result)
                } catch (ignored: SQLException) {
                    return p32.s
                }
                transactionResult = result
            } else {
                val connection: o18
                val inTransaction: Any?
                when (label.toInt()) {
                    0 -> {
                        p57.U(result)
                        connection = this.connection as o18
                        // The connection stays in the field across the possible suspension in
                        // connection.d, so case 1 can read it back.
                        this.connection = connection
                        label = 1
                        inTransaction = connection.d(this)
                        if (inTransaction === suspended) return suspended
                    }

                    1 -> {
                        connection = this.connection as o18
                        p57.U(result)
                        inTransaction = result
                    }

                    else -> {
                        of1.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (inTransaction as Boolean) return p32.s
                transactionResult = try {
                    val syncScope = a25(tracker, null, 17.toByte())
                    // The field is cleared and the label set to 2 before the transaction, so a
                    // resume goes to the top branch that only checks the result.
                    this.connection = null
                    label = 2
                    connection.a(transactionType, syncScope, this)
                } catch (ignored: SQLException) {
                    return p32.s
                }
                if (transactionResult === suspended) return suspended
            }
            return transactionResult as Set<*>
        }

        val connection: o18
        val inTransaction: Any?
        when (label.toInt()) {
            0 -> {
                p57.U(result)
                connection = this.connection as o18
                this.connection = connection
                label = 1
                inTransaction = connection.d(this)
                if (inTransaction === suspended) return suspended
            }

            1 -> {
                connection = this.connection as o18
                p57.U(result)
                inTransaction = result
            }

            2 -> {
                p57.U(result)
                return Unit
            }

            else -> {
                of1.m("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (inTransaction as Boolean) return Unit

        val states = tracker.h as sr
        val activeCounts = states.u as LongArray
        val lock = states.t as ReentrantLock
        var changeList: Array<hg5>? = null
        // The dirty flag is read and cleared under the lock, so each flag set is handled by only
        // one caller. With counts [2, 0] and cached flags [false, true], the list becomes [ADD,
        // REMOVE] and the cache [true, false]. With counts [1, 0] and cache [true, false], every
        // entry is NO_OP and takeIf gives null.
        lock.withLock {
            if (states.s) {
                states.s = false
                var valueDirty = false
                // one operation per table: start or stop observing where the observed state flipped
                changeList = Array(activeCounts.size) {
                    val active = activeCounts[it] > 0L
                    val cacheValues = states.v as BooleanArray
                    if (active != cacheValues[it]) {
                        cacheValues[it] = active
                        valueDirty = true
                        if (active) hg5.ADD else hg5.REMOVE
                    } else {
                        hg5.NO_OP
                    }
                }.takeIf { valueDirty }
            }
        }

        // A null list, because the flag was not set or no table flipped, ends the call without
        // opening a transaction.
        val changes = changeList ?: return Unit
        val syncBlock = v38(changes, tracker, connection, null)
        this.connection = null
        label = 2
        if (connection.a(transactionType, syncBlock, this) === suspended) return suspended
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val connection = p1 as o18
        val completion = p2 as b61
        // Each call works on a new instance, so this object's own label and connection are never
        // reused between connections.
        return (e(completion, connection) as SubscriptionSyncer).g(Unit)
    }
}
