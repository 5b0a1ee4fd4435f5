/*
 * Observes a lifecycle and resumes the held ResumeHandle with Unit on each onStart call; other
 * lifecycle events keep the interface defaults.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

import kotlin.Unit;

public final class StartObserver implements DefaultLifecycleObserver {
    public final ResumeHandle emitter;

    public StartObserver(ResumeHandle resumeHandle) {
        this.emitter = resumeHandle;
    }

    @Override  // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwnerRef owner) {
        this.emitter.resume(Unit.INSTANCE);
    }
}
