package unnamed;

/** Told when the signed-in session has expired (the session-expired screen closes then). */
public interface SessionExpiredListener {
    void onSessionExpired();
}
