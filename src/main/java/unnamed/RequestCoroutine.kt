/*
 * Sends request to owner's API as an update for the session's current user id.
 */
package unnamed

class RequestCoroutine(private val owner: AccountRemoteSource, private val request: RequestPayload) {
    suspend operator fun invoke(): Any? {
        return owner.api.updateUser(owner.session.getUserId(), request)
    }
}
