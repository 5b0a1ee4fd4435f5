/*
 * Ties a registry to a coroutine job: start and stop hand this observer to the registry's a and f
 * methods, await defers to CoroutineLauncher.awaitLifecycle, and a destroy event cancels the job.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import kotlinx.coroutines.Job;

public final class LifecycleStartStopObserver implements StartStopCallbacks, DefaultLifecycleObserver {
    public final LifecycleRegistry lifecycle;
    public final Job job;

    public LifecycleStartStopObserver(LifecycleRegistry lifecycleRegistry, Job coroutineJob) {
        this.lifecycle = lifecycleRegistry;
        this.job = coroutineJob;
    }

    @Override
    public final Object await(Continuation continuation) {
        return CoroutineLauncher.awaitLifecycle(this.lifecycle, continuation);
    }

    @Override
    public final void stop() {
        this.lifecycle.f(this);
    }

    @Override
    public final void onDestroy(LifecycleOwnerRef lifecycleOwnerRef) {
        // Cancelling with a null cause ends the job's work once the lifecycle owner is destroyed.
        this.job.cancel(null);
    }

    @Override
    public final void start() {
        this.lifecycle.a(this);
    }
}
