package unnamed

import kotlin.coroutines.Continuation

/**
 * Launched in the profile tab's lifecycle scope after a change of the stored data: kind 0 (the
 * workouts changed) rebuilds the rows, kind 1 (the user changed) first reloads the user.
 */
class UpdateCallback(
    @JvmField val presenter: SettingsPresenter,
    continuation: Continuation<Any?>?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, completion: Any?): Any? {
        if (kind == 1) {
            // Signed out: the rows keep the last user until the tab goes away.
            presenter.user = presenter.repository.currentUser() ?: return Unit
        }
        presenter.refresh()
        return Unit
    }
}
