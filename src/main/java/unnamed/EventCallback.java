/*
 * Callback that receives a single integer identifier for each event.
 */
package unnamed;

public interface EventCallback {
    void onEvent(int id);
}
