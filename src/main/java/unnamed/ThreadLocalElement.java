/*
 * Pairs a value with a ThreadLocal and a key derived from that ThreadLocal. It answers lookups by
 * that key and writes the value into the thread-local on request.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ThreadLocalElement implements g71 {

	public final ThreadValue value;
	public final ThreadLocal threadLocal;
	public final ThreadLocalKey key;

	public ThreadLocalElement(ThreadValue value, ThreadLocal threadLocal) {
		this.value = value;
		this.threadLocal = threadLocal;
		this.key = new ThreadLocalKey(threadLocal);
	}

	@Override
	public final String toString() {
		return "ThreadLocal(value=" + this.value + ", threadLocal = " + this.threadLocal + ")";
	}

	@Override
	public final h71 getKey() {
		return this.key;
	}

	@Override
	public final i71 i0(i71 context) {
		return yj0.H(this, context);
	}

	@Override
	public final g71 m0(h71 key) {
		// m0 returns this element only for an equal key, else null. E does the reverse: g32.s for
		// a matching key and this otherwise.
		if (this.key.equals(key)) {
			return this;
		}
		return null;
	}

	@Override
	public final Object o0(Object initial, Function2 operation) {
		// The operation is applied once, to the initial value and this element.
		return operation.invoke(initial, this);
	}

	@Override
	public final i71 E(h71 key) {
		return this.key.equals(key) ? g32.s : this;
	}

	public final Object swapValue() {
		ThreadLocal local = this.threadLocal;
		// Gives back the current thread's prior value after installing value, so a caller can
		// restore it through set.
		Object oldState = local.get();
		local.set(this.value);
		return oldState;
	}

	public final void set(Object value) {
		this.threadLocal.set(value);
	}
}
