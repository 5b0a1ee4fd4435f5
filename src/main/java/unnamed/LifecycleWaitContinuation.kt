package unnamed

import kotlinx.coroutines.CoroutineScope

/** Collects the model's state flow each time the lifecycle reaches RESUMED. */
fun ObservingFragment.collectStateWhileResumed(): suspend CoroutineScope.() -> Unit = {
    wn4.v(Q(), hb4.RESUMED) {
        screenModel().stateFlow.s.a(ScreenStateCollector(this@collectStateWhileResumed, 0))
    }
}

/** Collects the model's event flow each time the lifecycle reaches STARTED. */
fun ObservingFragment.collectEventsWhileStarted(): suspend CoroutineScope.() -> Unit = {
    wn4.v(Q(), hb4.STARTED) {
        // Same as the state collector but on eventFlow and from STARTED, so collection begins
        // earlier.
        screenModel().eventFlow.s.a(ScreenStateCollector(this@collectEventsWhileStarted, 1))
    }
}
