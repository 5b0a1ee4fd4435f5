/*
 * Routes Event objects over one static EventBus. register posts an event for a type, kind and
 * client id. newProxy subscribes a handler to events whose type is one of the given classes and
 * returns a Disposable that ends the subscription.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

public abstract class ProxyRegistry {
    public static final EventBus bus;

    static {
        bus = new EventBus();
    }

    public static final void register(Class handledType, EventKind kind, String clientId) {
        Event registration = new Event(handledType, kind, clientId);
        bus.post(registration);
    }

    /** invocationHandler gets each Event posted about one of classes, on the thread that posted it. */
    public static Disposable newProxy(Class[] classes, ValueConsumer invocationHandler) {
        List classList = Arrays.asList(classes);
        TaggedHolder holder = new TaggedHolder(invocationHandler, (byte) 20);
        return bus.events.filter(event -> classList.contains(((Event) event).type)).subscribe(holder);
    }
}
