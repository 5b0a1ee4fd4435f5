/*
 * Runs a suspend step that, on its first call, resolves the new value's object inside the realm of
 * the object held in state.s and hands a chosen so2 outcome the collector. invoke makes a fresh
 * instance carrying the collector and value and starts it with g(Unit). g clears those fields,
 * sets started and returns COROUTINE_SUSPENDED if the outcome suspends; a later g call then only
 * passes its argument to p57.U and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper
import io.github.xilinjia.krdb.internal.interop.realmcJNI

class ObjectResolveContinuation(b: b61?, z: jh6) : eq7(3, b), Function3<uo2?, Any?, b61?, Any?> {
    @JvmField var started: Boolean = false
    @JvmField var scope: uo2? = null
    @JvmField var resolvedValue: Any? = null
    @JvmField val state: jh6 = z

    override fun g(o: Any?): Any? {
        val collector = scope
        val value = resolvedValue
        if (started) {
            if (!started) {
                of1.m("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            p57.U(o)
        } else {
            p57.U(o)
            val r = value as r00?
            val z = state
            val s = z.s
            // i is 0 when state.s is null or when r resolves to a non-zero pointer, and 1 when r
            // is null or resolution yields 0.
            val i = if (s != null) {
                if (r != null) {
                    val realmPointer = (s as r00 as gd6).w0().w
                    val objectPointer = (r as gd6).w0().u.v()
                    val resolved = longArrayOf(0L)
                    val realmPtr = realmPointer.ptr
                    val objectPtr = (objectPointer as LongPointerWrapper<*>).ptr
                    // triggers static initialisation before the native call
                    o29.a
                    realmcJNI.realm_object_resolve_in(realmPtr, objectPtr, resolved)
                    val res = resolved[0]
                    if ((if (res != 0L) LongPointerWrapper<Nothing>(res) else null) != null)
                        0
                    else
                        1
                } else {
                    1
                }
            } else {
                0
            }

            val outcome: so2
            // For example, a null value with state.s set gives i 1 and xo2 over FlowBlock(0); a
            // non-null value replaces state.s before its outcome is built.
            if (r == null) {
                outcome = if (i == 0) xo2(FlowBlock(1.toByte()), 1.toByte()) else xo2(FlowBlock(0.toByte()), 1.toByte())
            } else {
                z.s = r
                outcome = if (i == 0) {
                    u50.d(r)
                } else {
                    val source = u50.d(r)
                    dp2(SuspendBlock(2, null, 1.toByte()), source, 0.toByte())
                }
            }
            // Fields are cleared and started set before outcome.a runs, so a resumed call takes
            // the other branch.
            scope = null
            resolvedValue = null
            started = true

            if (outcome.a(collector, this) === u71.COROUTINE_SUSPENDED) {
                return u71.COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    override fun invoke(p1: uo2?, p2: Any?, p3: b61?): Any? {
        val lambda = ObjectResolveContinuation(p3, state)
        lambda.scope = p1
        lambda.resolvedValue = p2
        return lambda.g(Unit)
    }
}
