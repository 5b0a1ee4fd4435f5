package unnamed

import java.io.Closeable
import okhttp3.Response
import kotlinx.coroutines.suspendCancellableCoroutine

class CallFactoryNetworkClient(@JvmField val callFactory: HttpCallFactory) {

	companion object {

		/**
		 * Enqueues the call and suspends until the callback resumes. Cancelling the coroutine runs
		 * CancelAction on the call.
		 */
		@JvmStatic
		suspend fun executeCall(
			callFactory: HttpCallFactory,
			request: HttpRequest,
			block: suspend (Response) -> Any?
		): Any? {
			val prepared = HttpMessages.toPreparedRequest(request)
			val call = callFactory.newCall(prepared)
			val response = suspendCancellableCoroutine<Any?> { continuation ->
				continuation.invokeOnCancellation { call.cancel() }
				call.enqueue(ResumeCallback(continuation))
			}
			// The response is closed once block returns or throws, so block must finish reading it
			// before returning.
			return (response as Closeable).use {
				block(it as Response)
			}
		}
	}

	/**
	 * Returns true if and only if the fields of the specified object have the same content.
	 *
	 * @param other The object to be compared with this class.
	 *
	 * @return `true` if and only if the specified object is a [CallFactoryNetworkClient]
	 * that equals this one; otherwise returns `false`.
	 */
	override fun equals(other: Any?): Boolean {
		if (other !is CallFactoryNetworkClient) {
			// Covers null check as well.
			return false
		}
		// Equality and hashCode depend only on callFactory.
		return callFactory == other.callFactory
	}

	/**
	 * Returns a hashcode value based on the content of fields.
	 *
	 * @return A hashcode value based on the content of fields.
	 */
	override fun hashCode(): Int = callFactory.hashCode()

	/**
	 * Returns the string representation of this object. The string will be generated from `this`
	 * object content.
	 *
	 * @return The string representation of this object. The string will be generated from `this`
	 * object content.
	 */
	override fun toString(): String = "CallFactoryNetworkClient(callFactory=$callFactory)"
}
