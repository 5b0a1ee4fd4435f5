package unnamed;

/**
 * Whether a user is signed in, as the expanded template screen checks it before acting
 * (ExpandedTemplateClickListener): the app's server session.
 */
public final class SignInSession {
    public final SessionHandle handle;

    public SignInSession(SessionHandle handle) {
        this.handle = handle;
    }

    public boolean isSignedIn() {
        return handle != null && handle.isReady();
    }
}
