/*
 * Binds an image request to a ViewTarget and an optional lifecycle. Each view's
 * AttachStateListener, obtained through ViewRequests.managerFor, keeps the view's current request
 * in its state field. start and assertActive both cancel that earlier request's job, unregister
 * its observers and install this one. assertActive does this only when the view is detached, and
 * then throws CancellationException. onDestroy swaps the listener's callback job for a new one
 * launched on the immediate main dispatcher.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlinx.coroutines.Job;

public final class RequestLifecycleObserver implements StartStopCallbacks, DefaultLifecycleObserver
{
    public final ImageCallback scope;
    public final ImageRequest listener;
    public final ViewTarget target;
    public final LifecycleRegistry deferred;
    public final Job job;

    public RequestLifecycleObserver(ImageCallback scope, ImageRequest listener, ViewTarget target, LifecycleRegistry deferred, Job job)
    {
        this.scope = scope;
        this.listener = listener;
        this.target = target;
        this.deferred = deferred;
        this.job = job;
    }

    @Override
    public final Object awaitStarted(SuspendContinuation data)
    {
        LifecycleRegistry deferred = this.deferred;
        // With no lifecycle it returns Unit at once; otherwise it delegates to
        // CoroutineLauncher.awaitStarted.
        if(deferred != null) {
            return CoroutineLauncher.awaitStarted(deferred, data);
        } else {
            return Unit.INSTANCE;
        }
    }

    @Override
    public final void assertActive()
    {
        ViewTarget target = this.target;
        // An attached view passes with no change to the listener.
        if(target.getView().isAttachedToWindow()) {
            return;
        }
        // For a detached view the previous request is torn down, this one takes its place, and the
        // exception below stops the caller.
        AttachStateListener viewTarget = ViewRequests.managerFor(target.getView());
        RequestLifecycleObserver state = viewTarget.state;
        if(state != null) {
            LifecycleRegistry deferred = state.deferred;
            // The old job is cancelled, then its observers are removed from its own lifecycle, not
            // from this request's.
            state.job.cancel(null);
            ViewTarget target1 = state.target;
            if(target1 != null && deferred != null) {
                deferred.removeObserver(target1);
            }

            if(deferred != null) {
                deferred.removeObserver(state);
            }
        }

        viewTarget.state = this;
        throw new CancellationException("\'ViewTarget.view\' must be attached to a window.");
    }

    @Override
    public final void onDestroy(LifecycleOwnerRef nextReturn)
    {
        AttachStateListener params = ViewRequests.managerFor(this.target.getView());
        // Locking on the listener makes the cancel, relaunch and pendingJob reset one step for any
        // thread that also locks it.
        synchronized(params) {
            Job feed = params.callbackState;
            if(feed != null) {
                feed.cancel(null);
            }

            TaskDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
            // Replaces the earlier callback job, which was cancelled above, with a new SuspendTask
            // launched on the immediate main dispatcher.
            params.callbackState = CoroutineLauncher.launch(GlobalCoroutineScope.INSTANCE, MainDispatcher.dispatcher.immediate, null, new SuspendTask(params, null, (byte) 10), 2);
            params.pendingJob = null;
        }
    }

    @Override
    public final void start()
    {
        LifecycleRegistry deferred = this.deferred;
        if(deferred != null) {
            deferred.addObserver(this);
        }

        ViewTarget target = this.target;
        if(target != null && deferred != null) {
            // Removing before adding drops any earlier registration of the target first.
            deferred.removeObserver(target);
            deferred.addObserver(target);
        }

        AttachStateListener targetDelegate = ViewRequests.managerFor(target.getView());
        RequestLifecycleObserver state = targetDelegate.state;
        // Same hand-over as in assertActive: cancel the previous request's job and detach its
        // observers from its lifecycle.
        if(state != null) {
            LifecycleRegistry deferred1 = state.deferred;
            state.job.cancel(null);
            ViewTarget target1 = state.target;
            if(target1 != null && deferred1 != null) {
                deferred1.removeObserver(target1);
            }

            if(deferred1 != null) {
                deferred1.removeObserver(state);
            }
        }

        // Set last, after the previous request has been torn down.
        targetDelegate.state = this;
    }
}
