package unnamed

import kotlin.coroutines.Continuation

/** The last startup step of a [StartupRunner] (MultiStateCoroutine kind 10). */
class WearSyncStep(val runner: StartupRunner, val completion: Continuation<Any?>?) : Function2<Any?, Any?, Any?> {
    // Nothing in the code shows what this step does; it finishes at once.
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
