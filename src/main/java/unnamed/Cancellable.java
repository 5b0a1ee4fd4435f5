/*
 * Contract for work that is started and cancelled through two calls.
 */
package unnamed;

public interface Cancellable {
    void cancel();
    void start();
}
