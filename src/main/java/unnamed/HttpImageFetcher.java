package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The image fetcher whose suspend fetch SuspendContinuation resumes (the result, or the suspension marker).
 */
public interface HttpImageFetcher {
    Object fetch(Continuation continuation);
}
