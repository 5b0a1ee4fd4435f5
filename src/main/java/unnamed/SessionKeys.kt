package unnamed

/** The preference keys UserSessionStore.start writes; they are restored together when its commit fails. */
object SessionKeys {
    @JvmField
    val TOKEN_KEYS: Set<String> = setOf(
        "KEY_USER_ID",
        "KEY_ACCESS_TOKEN",
        "KEY_REFRESH_TOKEN",
        "KEY_EXPIRY_TIME",
        "KEY_REFRESH_IDEMPOTENCY_KEY",
        "KEY_REFRESH_IDEMPOTENCY_TOKEN",
    )
}
