/*
 * Runs one account server call as a restartable coroutine block, picked by variant. invoke makes a
 * fresh instance with the caller's completion, leaving this instance's started flag false, and
 * runs it with Unit. On the first pass it builds the request, sets started and calls the api with
 * itself as continuation. If the api suspends, COROUTINE_SUSPENDED goes back to the caller. The
 * later resume re-enters invokeSuspend with started true, so it only rethrows a failure and
 * handles the delivered result. Variants 0 and 2 return the api result as it is, while variant 1
 * checks the HTTP status first.
 */
package unnamed

import io.sydarix.data.sync.ServerError
import kotlin.coroutines.Continuation

/**
 * Account server call run as a coroutine block: variant 0 sends a [LoginRequest], variant 1 sends an
 * [MfaRequest] and maps failed responses to [ServerError] types, variant 2 sends a [GoogleReceipt].
 */
class ServerCallLambda(
    val source: AccountRemoteSource,
    val primaryInput: String,
    val secondaryInput: String,
    continuation: Continuation<Any?>?,
    val variant: Byte,
) : SuspendBlock(1, continuation), Function1<Any?, Any?> {
    // Set once the block has been started, so a resumed call only checks the result
    var started = false

    /**
     * result is Unit on the first pass and the api's delivered value, or failure, on resume.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val variant = this.variant
        val secondary = secondaryInput
        val primary = primaryInput
        val source = this.source
        val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        CoroutineUtils.throwOnFailure(outcome)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineUtils.throwOnFailure(outcome)
                    val api = source.api
                    // The cache value is read from source.cacheStore at call time and sent with
                    // both inputs.
                    val request = LoginRequest(primary, secondary, source.cacheStore.current())
                    this.started = true
                    outcome = api.loginPost(request, this)
                    // A suspended outcome is returned unchanged, so the caller sees the sentinel
                    // and this block is resumed later with the real response.
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(outcome)
                } else {
                    CoroutineUtils.throwOnFailure(outcome)
                    val api = source.api
                    val request = MfaRequest(primary, secondary)
                    this.started = true
                    outcome = api.verifyMfaPost(request, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Reached either straight after a non-suspending call or on resume, and in both
                // cases outcome holds the api's response.
                val verifyResponse = outcome as ApiResponse
                val rawResponse = verifyResponse.rawResponse
                if (!rawResponse.isSuccessful) {
                    // Branches match in order, so 429 is caught before the 402..499 range. For
                    // example, 401 gives GENERIC, 429 the too-many-attempts error, 404
                    // TRY_AGAIN_LATER, and 503 or any code outside 400..499 SERVICES_UNAVAILABLE.
                    when (rawResponse.code) {
                        in 400..401 -> throw ServerError(ErrorType.GENERIC)
                        429 -> throw AccountRemoteSource.tooManyAttemptsError(verifyResponse)
                        in 402..499 -> throw ServerError(ErrorType.TRY_AGAIN_LATER)
                        else -> throw ServerError(ErrorType.SERVICES_UNAVAILABLE)
                    }
                }
                // Only successful responses get here, and they are returned whole.
                return verifyResponse
            }
            else -> {
                val started = this.started
                if (started) {
                    if (started) {
                        CoroutineUtils.throwOnFailure(outcome)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineUtils.throwOnFailure(outcome)
                    val api = source.api
                    // The auth token is read from the session when the call starts and is sent
                    // alongside the receipt.
                    val token = source.session.authToken()
                    val receipt = GoogleReceipt(primary, secondary)
                    this.started = true
                    outcome = api.addGooglePurchasePost(token, receipt, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }

    /**
     * Any variant other than 0 or 1 falls into the last branch and is rebuilt as variant 2.
     */
    override fun invoke(completion: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                val continuation = completion as Continuation<Any?>?
                val secondary = secondaryInput
                return ServerCallLambda(source, primaryInput, secondary, continuation, 0).invokeSuspend(Unit)
            }
            1 -> {
                val continuation = completion as Continuation<Any?>?
                val secondary = secondaryInput
                return ServerCallLambda(source, primaryInput, secondary, continuation, 1).invokeSuspend(Unit)
            }
            else -> {
                val continuation = completion as Continuation<Any?>?
                val secondary = secondaryInput
                return ServerCallLambda(source, primaryInput, secondary, continuation, 2).invokeSuspend(Unit)
            }
        }
    }
}
