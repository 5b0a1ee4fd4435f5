package unnamed;

/** Takes a model change Event (LambdaDispatcher2 kind 4, which nothing builds yet; no caller shows an implementation). */
public interface ChangeEventHandler {
    void dispatch(Event event);
}
