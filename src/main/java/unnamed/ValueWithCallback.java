/*
 * Immutable PendingEntry that pairs any value with a CallbackHandle.
 */
package unnamed;

public final class ValueWithCallback implements PendingEntry {
    public final Object value;
    public final CallbackHandle callback;

    public ValueWithCallback(Object value, CallbackHandle callback) {
        this.value = value;
        this.callback = callback;
    }
}
