package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Disposes a subscription when the lifecycle it observes is destroyed, so a screen stops receiving
 * events from a shared bus once it is gone.
 */
class DisposeOnDestroy(private val disposable: Disposable) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        disposable.dispose()
    }
}
