/*
 * Declares a suspend-style callback taking a gesture, a float and a continuation.
 */
package unnamed;

public interface FloatSuspendCallback {
    Object animate(Gesture gesture,
                   float value,
                   Continuation continuation);
}
