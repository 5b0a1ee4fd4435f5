package unnamed

/**
 * Body of the calls that answer with a status word only, e.g. {"status": "UPDATED"}.
 */
data class StatusResponse(val status: String?)
