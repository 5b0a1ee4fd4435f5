package unnamed

import android.content.Context

/** The context FinishWorkoutActivity plays the finish sound (FinishSound) with. */
class FinishSoundPlayer(@JvmField val context: Context)
