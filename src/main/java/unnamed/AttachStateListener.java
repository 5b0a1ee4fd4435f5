/*
 * Ties an image request's lifetime to a view's window attachment. The attach-state callbacks read
 * the shared state object: attaching relaunches the request's coroutine and records it with
 * RequestTracker, while detaching cancels the running job and unregisters the lifecycle observers.
 * Both callbacks do nothing until state is set.
 */
package unnamed;

import android.view.View;
import kotlinx.coroutines.Job;

public final class AttachStateListener implements View.OnAttachStateChangeListener {

    public final View view;
    public RequestLifecycleObserver state;
    public boolean attached;
    public LazyHolder2 pendingJob;
    public Job callbackState;

    public AttachStateListener(View view) {
        this.view = view;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        RequestLifecycleObserver currentState = this.state;
        if (currentState == null) return;

        // Marks the view attached before launching, then starts a fresh SourceCoroutine in the
        // scope's coroutine scope and context, passing the resulting job to RequestTracker.attach
        // for the request.
        this.attached = true;
        ImageCallback scope = currentState.scope;
        ImageRequest request = currentState.listener;

        RequestTracker.attach(
            request,
            CoroutineLauncher.launch(
                scope.coroutineScope,
                (JobContext) scope.options.context.getValue(),
                new SourceCoroutine(scope, request, null, (byte) 0),
                2
            )
        );
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        RequestLifecycleObserver currentState = this.state;
        if (currentState == null) return;

        LifecycleRegistry lifecycle = currentState.deferred;
        // The job is cancelled even when there is no lifecycle. Observer removal needs a
        // lifecycle, and the target is removed only when one exists.
        currentState.job.cancel(null);

        ViewTargetRef target = currentState.target;
        if (target != null && lifecycle != null) {
            lifecycle.removeObserver(target);
        }

        if (lifecycle != null) {
            lifecycle.removeObserver(currentState);
        }
    }
}
