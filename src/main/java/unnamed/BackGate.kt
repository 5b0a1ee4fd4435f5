package unnamed

import androidx.activity.OnBackPressedCallback

/**
 * The back action of a callback that is enabled only while back must be held off (kind 1: the
 * intro while a sign-in request runs): the press is taken and nothing else happens.
 */
class BackGate(@JvmField val kind: Byte) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
    }
}
