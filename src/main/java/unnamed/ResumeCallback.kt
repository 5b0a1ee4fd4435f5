/*
 * Adapts okhttp's Callback to a suspended coroutine. A response resumes the continuation with the
 * Response itself, and an IOException resumes it by throwing that exception at the suspension
 * point.
 */
package unnamed

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/** Resumes the waiting call with okhttp's response, or with the failure. */
class ResumeCallback(private val continuation: CancellableContinuation<Any?>) : Callback {

    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response)
    }

    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(e)
    }
}
