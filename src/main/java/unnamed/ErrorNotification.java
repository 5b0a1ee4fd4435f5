/*
 * Serializable holder that wraps a Throwable as a value. It equals another holder whose error is
 * equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class ErrorNotification implements Serializable {
    public final Throwable error;

    public ErrorNotification(Throwable th) {
        this.error = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ErrorNotification) {
            return Objects.equals(this.error, ((ErrorNotification) obj).error);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Assumes a non-null error: a null one makes this throw NullPointerException.
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "NotificationLite.Error[" + this.error + "]";
    }
}
