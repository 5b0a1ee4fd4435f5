package unnamed

import androidx.activity.OnBackPressedCallback

/** Enables callback while the observed flag is true (kind 2: the intro's sign-in busy flag). */
class BackCallbackUpdater(
    @JvmField val callback: OnBackPressedCallback,
    @JvmField val kind: Byte,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        callback.isEnabled = value == true
    }
}
