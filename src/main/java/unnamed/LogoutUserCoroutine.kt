/*
 * Handles logout as two suspend bodies over one SessionManager, chosen by kind. Kind 1 logs the
 * logout, waits using SessionManager.logoutTimeout and a DelayedLaunchBody, then runs a kind 0
 * instance under NonCancellable, and finally updates logoutState. Kind 0 awaits
 * logoutPreparation.prepare, clears the default preferences, the cache and the preference store,
 * queues CancelAllWork on WorkManager's serial executor, and updates the data store. label records
 * where each body resumes.
 */
package unnamed

import kotlinx.coroutines.NonCancellable
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * 로그아웃 처리 코루틴.
 * kind=0: 준비 작업 후 설정·캐시·예약 작업·저장 데이터를 정리
 * kind=1: 제한 시간 안에 선행 작업을 수행하고, 취소 불가 컨텍스트에서 kind=0 을 실행한 뒤 완료 상태 설정
 */
class LogoutUserCoroutine(
    val sessionManager: SessionManager,
    continuation: Continuation<Any?>?,
    val kind: Byte
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 on the first call, 1 after the first suspension, and 2 after the second. Any
     * other value raises an illegal-state error.
     */
    var label: Byte = 0

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        if (kind.toInt() == 0) LogoutUserCoroutine(sessionManager, completion, 0)
        else LogoutUserCoroutine(sessionManager, completion, 1)

    override fun invokeSuspend(`$result`: Any?): Any? {
        val r = CoroutineSingletons.COROUTINE_SUSPENDED
        val manager = sessionManager
        if (kind.toInt() == 0) {
            when (label.toInt()) {
                0 -> {
                    CoroutineUtils.throwIfFailure(`$result`)
                    val preparation = manager.logoutPreparation
                    // label is set before the call so that a suspended prepare resumes at case 1,
                    // which falls through to the clearing steps.
                    label = 1.toByte()
                    if (preparation.prepare(this) === r) return r
                }
                1 -> CoroutineUtils.throwIfFailure(`$result`)
                2 -> {
                    CoroutineUtils.throwIfFailure(`$result`); io.sentry.x4.d().b(null)
                    return Unit
                }
                else -> {
                    Assertions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // SharedPreferences apply() writes to disk asynchronously, so these clears are not yet
            // persisted when the next steps run.
            AppHelpers.defaultPreferences(manager.context).edit().clear().apply()
            manager.cache.clear()
            val store = manager.preferenceStore.preferences
            store.edit().clear().apply()
            val workManager = manager.workManager as WorkManagerImpl
            AppHelpers.launchOperation(workManager.configuration.tracer, "CancelAllWork"
                , workManager.taskExecutor.serialExecutor
                , WorkManagerLambda(workManager, 0)
            )
            // label 2 is set before updateData, so resuming at case 2 runs the same tail as the
            // path that does not suspend.
            val holder = manager.dataStoreHolder; label = 2.toByte()
            if (holder.dataStore.updateData(
                    ApiRequest(28), this
                ) === r) return r
            io.sentry.x4.d().b(null)
            return Unit
        } else {
            when (label.toInt()) {
                0 -> {
                    CoroutineUtils.throwIfFailure(`$result`)
                    Timber.a.f("Logout user")
                    val timeout = SessionManager.logoutTimeout
                    val timeoutBlock = DelayedLaunchBody(
                        manager, null, 14
                    )
                    label = 1.toByte()
                    // Whether wait suspends or not, control next reaches the cleanup launch below,
                    // directly or through case 1.
                    if (DelayHelper.wait(Delays.toDelayMillis(timeout), timeoutBlock, this) === r) return r
                }
                1 -> CoroutineUtils.throwIfFailure(`$result`)
                2 -> {
                    CoroutineUtils.throwIfFailure(`$result`)
                    val logoutState = manager.logoutState
                    logoutState.updateState(null, true)
                    return Unit
                }
                else -> {
                    Assertions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            val cleanup = LogoutUserCoroutine(
                manager, null, 0
            )
            label = 2.toByte()
            // Running the cleanup under NonCancellable lets it finish even if this coroutine is
            // cancelled while it runs.
            if (CoroutineLauncher.withContext(NonCancellable, cleanup, this) === r)
                return r
            // logoutState is set both here and in case 2, so it is updated whether or not
            // withContext suspended.
            val logoutState = manager.logoutState
            logoutState.updateState(null, true)
            return Unit
        }
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation<Any?>?, p1 as CoroutineScope?) as LogoutUserCoroutine).invokeSuspend(Unit)
}
