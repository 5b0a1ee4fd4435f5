package unnamed

import androidx.activity.OnBackPressedCallback

/** The new-exercise screen's back callback; while enabled, back runs onBack instead of leaving. */
class NewExerciseBackCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    var onBack: (() -> Unit)? = null

    override fun handleOnBackPressed() {
        onBack?.invoke()
    }
}
