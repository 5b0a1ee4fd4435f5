/*
 * Data holder for a single nullable redirectUrl.
 */
package unnamed

data class MFARequiredErrorResponse(
    val redirectUrl: String?
)
