package unnamed;

import io.sydarix.strong.common.error.ErrorWrapper;

/** Asks the screen to show an error. */
public final class ShowErrorEvent {
    public final ErrorWrapper error;

    public ShowErrorEvent(ErrorWrapper error) {
        this.error = error;
    }
}
