/*
 * UI event that carries one ErrorWrapper. Two events are equal when their wrappers are equal, and
 * the hash and string form also come from the wrapper.
 */
package unnamed;

import io.sydarix.strong.common.error.ErrorWrapper;

public final class ShowError extends UiEvent {
    public final ErrorWrapper error;
    static {
        int baseFlags = ErrorWrapper.BASE_FLAGS;
    }

    /**
     * The error must not be null, because equals and hashCode call its methods without a check.
     */
    public ShowError(ErrorWrapper error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ShowError) {
            ShowError that = (ShowError)other;
            if (this.error.equals(that.error)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public String toString() {
        return "ShowError(error=" + this.error + ")";
    }
}
