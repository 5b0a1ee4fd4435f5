package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Resolves a shared link (links.example/{id}) on the app's server: the answer names the shared
 * template or workout log and its owner.
 */
public final class SharedWorkoutRepository {
    public final AuthApi api;

    public SharedWorkoutRepository(AuthApi api) {
        this.api = api;
    }

    /** Suspends; the result is the server's ApiResponse of the link. */
    public Object resolve(String linkId, Continuation continuation) {
        return api.getLink(linkId, continuation);
    }
}
