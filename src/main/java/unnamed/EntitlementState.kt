package unnamed

/** What the user's account holds, as the store screen shows it. */
sealed class EntitlementState
