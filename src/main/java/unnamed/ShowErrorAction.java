/*
 * UI action carrying an error to be shown.
 */
package unnamed;

import io.sydarix.strong.common.error.DefaultErrorWrapper;

public final class ShowErrorAction implements UiAction {
    public final DefaultErrorWrapper error;

    public ShowErrorAction(DefaultErrorWrapper defaultErrorWrapper) {
        this.error = defaultErrorWrapper;
    }

    public final boolean equals(Object obj) {
        // Errors are compared by identity rather than equals, and the hash is the error's own
        // hashCode.
        return this == obj || ((obj instanceof ShowErrorAction) && this.error == ((ShowErrorAction) obj).error);
    }

    public final int hashCode() {
        return this.error.hashCode();
    }

    public final String toString() {
        return "ShowError(error=" + this.error + ')';
    }
}
