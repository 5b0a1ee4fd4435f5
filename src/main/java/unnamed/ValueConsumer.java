package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * A callback handed one value. It is an RxJava Consumer too, so it can be subscribed to a stream
 * (ProxyRegistry.bus); accept throws no checked exception.
 */
public interface ValueConsumer extends Consumer<Object> {
    @Override
    void accept(Object value);
}
