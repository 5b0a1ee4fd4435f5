package unnamed;

import io.sydarix.strong.common.error.ErrorWrapper;

/**
 * Shows an error to the user.
 */
public interface ErrorHandler {
    void onError(ErrorWrapper errorWrapper);
}
