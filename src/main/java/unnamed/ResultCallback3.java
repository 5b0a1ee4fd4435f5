/*
 * Receives the outcome of an operation: onSuccess gets the result and onFailure gets the error.
 */
package unnamed;

public interface ResultCallback3 {
    void onFailure(Throwable th);

    void onSuccess(Object obj);
}
