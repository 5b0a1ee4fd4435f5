/*
 * Observer that passes each event to a callback and can cancel its upstream. It keeps the upstream
 * Disposable in its own atomic reference. dispose swaps in a marker, and after that every event is
 * dropped.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Observer that hands each event to a callback until it is disposed; errors go to the global
 * error handler.
 */
public final class ScheduledSubscription extends AtomicReference<Disposable> implements Observer<Object>, Disposable {
    private final Consumer<Object> callback;

    public ScheduledSubscription(Consumer<Object> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Only the first upstream is kept; a later one, or one arriving after dispose, is disposed
        // at once.
        if (!compareAndSet(null, d)) {
            d.dispose();
        }
    }

    @Override
    public void onNext(Object event) {
        if (isDisposed()) return;
        try {
            callback.accept(event);
        } catch (Throwable e) {
            // A callback failure cancels the upstream before the error is reported, so no further
            // events are handled.
            dispose();
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        RxJavaPlugins.onError(e);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void dispose() {
        // getAndSet makes repeat calls harmless: only the first call finds the real upstream to
        // dispose.
        Disposable current = getAndSet(DisposedMarker.INSTANCE);
        if (current != null && current != DisposedMarker.INSTANCE) {
            current.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposedMarker.INSTANCE;
    }

    private enum DisposedMarker implements Disposable {
        INSTANCE;

        @Override
        public void dispose() {
        }

        @Override
        public boolean isDisposed() {
            return true;
        }
    }
}
