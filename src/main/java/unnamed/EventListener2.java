package unnamed;

/**
 * Single-method callback that receives an ObserverCallback.
 */
public interface EventListener2 {
    void onEvent(ObserverCallback callback);
}
