/*
 * Holds the callbacks, key, argument and scope for one call that can be resumed, plus a pending
 * result and step index set from outside. resume acts on whatever the pending result is at that
 * moment.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class ResumableCall {
    public final ProgressSaver owner;

    public final Object key;

    public final Function3 onSuspend;

    public final Function3 onResume;

    public final Object argument;

    public final CallScope scope;

    public final Function3 onComplete;

    public Object pendingResult;
    public int stepIndex;

    public ResumableCall(ProgressSaver progressSaver, Object key, Function3 function3, Function3 function32, Object obj, CallScope callScope, Function3 function34) {
        this.owner = progressSaver;
        this.key = key;
        this.onSuspend = function3;
        this.onResume = function32;
        this.argument = obj;
        this.scope = callScope;
        this.onComplete = function34;
        // −1 is the step index until another value is assigned.
        this.stepIndex = -1;
    }

    public final void resume() {
        Object obj = this.pendingResult;
        // The ResumeTarget check comes first, so a result that is both a ResumeTarget and a
        // Disposable is resumed, not disposed.
        boolean z = obj instanceof ResumeTarget;
        Disposable disposable = null;
        if (z) {
            ((ResumeTarget) obj).resumeWith(this.stepIndex, this.owner.state);
            return;
        }
        if (obj instanceof Disposable) {
            disposable = (Disposable) obj;
        }
        // A null pending result, or one of any other type, leaves resume with nothing to do.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
