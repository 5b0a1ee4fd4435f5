/*
 * Callback contract in which implementers receive an ObserverCallback through onEvent.
 */
package unnamed;

public interface TipDialogHost {
    void onEvent(ObserverCallback callback);
}
