package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * A MutableLiveData read and written with get and set.
 */
class MutableFlag<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun get(): T? = value

    fun set(newValue: T) {
        value = newValue
    }
}
