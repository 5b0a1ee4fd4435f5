/*
 * Turns rest-timer panel clicks into calls on the presenter or the view. The ± buttons pass the
 * running service's duration, or 0 when the view has no service.
 */
package io.sydarix.strong.log_workout.rest_timer

class DefaultRestTimerViewListener(
    val view: RestTimerContract.View,
    val presenter: RestTimerContract.Presenter
) : RestTimerView.OnInteractionListener {

    override fun onIncreaseTimerClicked() {
        presenter.increaseRestTimer(view.getService()?.duration ?: 0)
    }

    override fun onDecreaseTimerClicked() {
        presenter.decreaseRestTimer(view.getService()?.duration ?: 0)
    }

    override fun onSkipTimerClicked() {
        view.stopRestTimer()
    }

    /**
     * A click on the panel background hides the timer.
     */
    override fun onClickListener() {
        view.hideRestTimer()
    }

    /**
     * A custom choice starts a new timer, marked custom by the final true.
     */
    override fun onCustomTimerChosen(duration: Int, incrementValue: Int) {
        view.startRestTimer(duration, incrementValue, true)
    }
}
