package unnamed

import io.sydarix.strong.R

/** Sound played when a workout is finished: with or without a personal record. */
enum class FinishSound(val resId: Int) {
    PR(R.raw.finish_pr),
    REGULAR(R.raw.finish_normal)
}
