/*
 * Stream observer that forwards only the items that pass a predicate, and also serves as a
 * pollable queue over an upstream that offers one. Signals arrive as onSubscribe, then onNext for
 * each item, then one terminal onError or onComplete; poll applies the same predicate to queued
 * items. The done flag keeps a second terminal signal from reaching downstream.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.exceptions.ProtocolViolationException;

public final class FilteringObserver<T> implements StreamObserver<T>, CountableSource<T> {
    public final StreamObserver<? super T> downstream;
    public final ItemFilter<? super T> predicate;
    public Releasable upstream;
    public CountableSource<T> queueDisposable;
    public boolean done;

    public FilteringObserver(StreamObserver<? super T> actual, ItemFilter<? super T> predicate) {
        this.downstream = (actual);
        this.predicate = (predicate);
    }

    @Override
    public void onSubscribe(Releasable d) {
        // A second subscription is disposed at once and reported through HashUtils.onError, and
        // the first upstream is kept.
        if (this.upstream != null) {
            d.dispose();
            HashUtils.onError(new ProtocolViolationException("Disposable already set!"));
            return;
        }
        this.upstream = d;
        // queueDisposable stays null when upstream is not a CountableSource, so poll, clear and
        // isEmpty need an upstream that is one.
        if ((d instanceof CountableSource)) {
            this.queueDisposable = (CountableSource<T>) d;
        }

        downstream.onSubscribe(this);
    }

    @Override
    public void onNext(T t) {
        boolean b;
        try {
            b = predicate.test(t);
        } catch (Throwable ex) {
            // Fatal errors are rethrown; any other predicate failure cancels upstream and ends the
            // stream with that error, and the item is not forwarded.
            AppUtils3.rethrowFatal(ex);
            upstream.dispose();
            onError(ex);
            return;
        }
        if (b) {
            downstream.onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        // An error that arrives after termination goes to HashUtils.onError rather than
        // downstream.
        if (done) {
            HashUtils.onError(e);
            return;
        }
        done = true;
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    @Nullable
    public T poll() {
        for (; ; ) {
            T v = queueDisposable.poll();
            // Rejected items are dropped and polling goes on; a null from the queue is returned as
            // is and ends the loop.
            if (v == null || predicate.test(v)) {
                return v;
            }
        }
    }

    @Override
    public int count() {
        return 0;
    }

    @Override
    public boolean offer(@NonNull T t) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void clear() {
        queueDisposable.clear();
    }

    @Override
    public boolean isEmpty() {
        return queueDisposable.isEmpty();
    }
}
