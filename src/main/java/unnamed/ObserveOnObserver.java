/*
 * Moves a stream's signals, in order, from whatever thread emits them onto a worker's Android
 * Handler. Emitters queue items and call schedule. The AtomicInteger value counts pending drain
 * requests, so only one run drains at a time. The queue is a BoundedQueue or, when the upstream
 * fuses, the upstream itself. When the downstream fuses, it polls this object and run only signals
 * readiness.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import io.reactivex.rxjava3.exceptions.ProtocolViolationException;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ObserveOnObserver extends AtomicInteger implements Observer, Runnable, CountableSource
{
    public final Observer downstream;
    public final Worker2 worker;
    public final int bufferSize;
    public SimpleQueue queue;
    public Disposable upstream;
    public Throwable error;
    public volatile boolean cancelled;
    public volatile boolean done;
    /**
     * 1 when upstream's queue already holds everything, 2 when upstream fills its own queue and
     * onNext only signals, 0 otherwise.
     */
    public int fusionMode;
    public boolean outputFused;

    public ObserveOnObserver(Observer actual, Worker2 worker, int prefetch)
    {
        this.downstream = actual;
        this.worker = worker;
        this.bufferSize = prefetch;
    }

    @Override
    public final void dispose()
    {
        if(!cancelled)
        {
            cancelled = true;
            upstream.dispose();
            worker.dispose();
            // Incrementing with no matching decrement stops later schedule calls from starting a
            // drain. The queue is cleared here only if no drain is running (a running one sees
            // cancelled and stops) and output is not fused, since the fused downstream owns
            // polling.
            if(!outputFused && getAndIncrement() == 0)
            {
                queue.clear();
            }
        }
    }

    @Override
    public final void onComplete()
    {
        if(!done)
        {
            done = true;
            schedule();
        }
    }

    @Override
    public final void onSubscribe(Disposable d1)
    {
        // A second subscription is refused: the new disposable is disposed and the violation goes
        // to HashUtils.onError, not downstream.
        if(upstream != null)
        {
            d1.dispose();
            HashUtils.onError(new ProtocolViolationException("Disposable already set!"));
        }
        else
        {
            upstream = d1;
            if(d1 instanceof CountableSource)
            {
                CountableSource qd = (CountableSource)d1;

                int m = qd.count();
                if(m == 1)
                {
                    // The upstream queue is already complete, so the stream is marked done and a
                    // drain starts at once.
                    fusionMode = m;
                    queue = qd;
                    done = true;
                    downstream.onSubscribe(this);
                    schedule();
                    return;
                }
                if(m == 2)
                {

                    // No drain yet; upstream calls onNext as a signal after filling its queue.
                    fusionMode = m;
                    queue = qd;
                    downstream.onSubscribe(this);
                    return;
                }
            }
            queue = new BoundedQueue(bufferSize);
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void clear()
    {
        queue.clear();
    }

    @Override
    public final int count()
    {
        // Always answers 2 and switches run to signalling mode.
        outputFused = true;
        return 2;
    }

    @Override
    public final void onNext(Object t)
    {
        if(done)
        {
            return;
        }
        // Under mode 2 the value already sits in upstream's queue, so only a drain is requested.
        if(fusionMode != 2)
        {
            queue.offer(t);
        }
        schedule();
    }

    public final boolean checkTerminated(boolean d, boolean empty, Observer a)
    {
        if(cancelled)
        {
            queue.clear();
            return true;
        }
        // An error is delivered at once and drops queued items, while completion waits until the
        // queue is empty.
        if(d)
        {
            Throwable e = error;
            if(e != null)
            {
                cancelled = true;
                queue.clear();
                a.onError(e);
                worker.dispose();
                return true;
            }
            else
            if(empty)
            {
                cancelled = true;
                a.onComplete();
                worker.dispose();
                return true;
            }
        }
        return false;
    }

    public final void schedule()
    {
        if(getAndIncrement() == 0)
        {
            Worker2 w = worker;
            if(TimeUnit.NANOSECONDS != null)
            {
                if(!w.disposed)
                {
                    // Post this observer to the worker's handler without delay
                    Handler handler;
                    // Marking the message asynchronous keeps Looper synchronization barriers from
                    // holding it back.
                    ScheduledRunnable scheduled = new ScheduledRunnable(handler = w.handler, this);
                    Message message = Message.obtain(handler, scheduled);
                    message.obj = w;
                    message.setAsynchronous(true);
                    w.handler.sendMessageDelayed(message, 0L);
                    // The worker may have been disposed between the first check and the send, so
                    // the pending runnable is withdrawn.
                    if(w.disposed)
                    {
                        w.handler.removeCallbacks(scheduled);
                    }
                }
            }
            else
            {
                io.sentry.m.l("unit == null");
            }
        }
    }

    @Override
    public final boolean isEmpty()
    {
        return queue.isEmpty();
    }

    @Override
    public final boolean offer(Object object)
    {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public final void onError(Throwable throwable)
    {
        if(done)
        {
            HashUtils.onError(throwable);
            return;
        }
        // error is written before the volatile done, so a drain that reads done as true also sees
        // the error.
        error = throwable;
        done = true;
        schedule();
    }

    @Override
    public final Object poll()
    {
        return queue.poll();
    }

    @Override
    public final void run()
    {
        if (outputFused)
        {
            int missed = 1;
            for (;;)
            {
                if (cancelled)
                {
                    return;
                }

                boolean d = done;

                Throwable ex = error;
                if (d && ex != null)
                {
                    cancelled = true;
                    downstream.onError(error);
                    worker.dispose();
                    return;
                }

                // A null onNext only tells the fused downstream to poll this object.
                downstream.onNext(null);

                if (d)
                {
                    cancelled = true;
                    ex = error;
                    if (ex != null)
                    {
                        downstream.onError(ex);
                    }
                    else
                    {
                        downstream.onComplete();
                    }
                    worker.dispose();
                    return;
                }

                missed = addAndGet(-missed);
                if (missed == 0)
                {
                    break;
                }
            }
        }
        else
        {
            int missed = 1;

            SimpleQueue q = queue;
            Observer a = downstream;

            for (;;)
            {
                if (checkTerminated(done, q.isEmpty(), a))
                {
                    return;
                }

                for (;;)
                {
                    // done is read before polling, so if it was already true and the poll returns
                    // null, no more items can come and completing is correct.
                    boolean d = done;
                    Object v;

                    try
                    {
                        v = q.poll();
                    }
                    catch (Throwable ex)
                    {
                        // A failing poll ends the chain: upstream and worker are disposed, the
                        // queue is cleared and the error goes downstream.
                        AppUtils3.rethrowFatal(ex);
                        cancelled = true;
                        upstream.dispose();
                        q.clear();
                        a.onError(ex);
                        worker.dispose();
                        return;
                    }

                    boolean empty = v == null;

                    if (checkTerminated(d, empty, a))
                    {
                        return;
                    }

                    if (empty)
                    {
                        // Example: if schedule ran twice more during this pass, the counter is 3.
                        // Subtracting 1 leaves 2, so the outer loop checks again. The next empty
                        // queue subtracts 2, reaching 0, and the drain exits.
                        missed = addAndGet(-missed);
                        if (missed == 0)
                        {
                            return;
                        }
                        break;
                    }

                    a.onNext(v);
                }
            }
        }
    }
}
