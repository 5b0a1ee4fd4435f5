package unnamed

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to a Function1 callback; kind tags the call site. */
@Suppress("UNCHECKED_CAST")
class ObserverAdapter(@JvmField val callback: Any, @JvmField val kind: Byte) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (callback as Function1<Any?, Any?>).invoke(value)
    }
}
