package unnamed

/**
 * Who asked for a token refresh. AuthApi.refreshLogin sends it as the request's tag, so the
 * interceptors can tell the refresh calls apart.
 */
enum class RefreshSource {
    TOKEN_REFRESH_WORKER,
    RETRY_WITH_SESSION
}
