/*
 * Immutable value pairing a purchase token with its product ID.
 */
package unnamed

data class GoogleReceipt(
    val purchaseToken: String,
    val productId: String
)
