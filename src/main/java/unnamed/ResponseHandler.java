/*
 * Listener contract that also receives a lifecycle owner and an event.
 */
package unnamed;

public interface ResponseHandler extends ResponseListener {
   void handleResult(LifecycleOwnerRef owner, LifecycleEvent event);
}
