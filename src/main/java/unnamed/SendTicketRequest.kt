/*
 * Carries a ticket's subject and message text as one immutable value.
 */
package unnamed

data class SendTicketRequest(
    val subject: String,
    val message: String,
)
