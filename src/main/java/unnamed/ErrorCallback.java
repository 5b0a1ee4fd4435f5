/*
 * Callback contract with one hook for a failure and one for normal completion.
 */
package unnamed;

public interface ErrorCallback
{
    void onError(final Exception exception);
    
    void onFinished();
}
