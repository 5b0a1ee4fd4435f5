/*
 * Performs one logIn call through the view model's syncRepository, passing a RequestFunction built
 * from the key and a request type chosen by label.
 */
package unnamed

class ResourceSuspendLambda(
    private val repository: MfaVerificationViewModel,
    private val key: String,
    private val label: Byte
) {
    suspend fun invoke(): Any? {
        // Labels 0..4 map to request types 5..9, any other label to 10
        val requestType = if (label in 0..4) label + 5 else 10
        return repository.syncRepository.logIn(
            RequestFunction(
                repository.syncRepository,
                key,
                null,
                requestType.toByte()
            )
        )
    }
}
