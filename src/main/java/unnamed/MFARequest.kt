/*
 * Pairs a challenge string with a token as one value.
 */
package unnamed

data class MFARequest(val challenge: String, val token: String)
