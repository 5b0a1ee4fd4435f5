/*
 * Single-method callback that receives a CallbackResult through onResult, so it can be written as
 * a lambda.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(CallbackResult result);
}
