/*
 * A single Runnable that performs one of many small deferred jobs, chosen by taskKind, on two
 * untyped payloads that each job casts to the types it expects. The jobs include delivering a
 * finished future's outcome to a callback or continuation, a reflective activity stop during
 * recreation, posting mapped values, chaining a serial task queue, handing data holders to
 * listeners, a timeout guard for an async task, and the finish-workout card animation with
 * confetti. The fields are final, so an instance always runs the same job.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.material.card.MaterialCardView;

import io.sydarix.strong.R;
import io.sydarix.strong.ui.log_workout.finish_workout.FinishWorkoutActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class TaskRunnable2 implements Runnable {
    /**
     * Selects the job in run. Codes 0 to 16 have their own cases, and any other value runs the
     * data-changed dispatch.
     */
    public final byte taskKind;
    public final Object primary;
    public final Object secondary;

    public TaskRunnable2(byte taskKind, Object primary, Object secondary, boolean flag) {
        this.taskKind = taskKind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Argument order differs from the other constructor: secondary comes before primary.
     */
    public TaskRunnable2(Object secondary, Object primary, byte taskKind) {
        this.taskKind = taskKind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Delivers the task result to the success listener while holding the holder's lock, the same
     * lock case 15 uses for completion. Used by kind 16.
     */
    private final void notifySuccess() {
        synchronized (((TaskCallbackHolder) primary).lock) {
            ((SuccessListener) ((TaskCallbackHolder) primary).listener).onSuccess(((TaskResult) secondary).getResult());
        }
    }

    @Override
    public final void run() {
        switch (taskKind) {
            // Reports a completed future to the callback: either an early failure, an exception
            // from get, or an Integer result that decides between the billing override and the
            // success action.
            case 0: {
                CallbackHolder callback = (CallbackHolder) primary;
                Future future = (TrackedFuture) secondary;
                // A future that can expose its failure directly skips get and the exception
                // unwrapping below.
                if (future instanceof FailureAccessibleFuture) {
                    Throwable throwable = ((FailureAccessibleFuture) future).tryGetFailure();
                    if (throwable != null) {
                        callback.onFailure(throwable);
                        return;
                    }
                }
                Object result;
                try {
                    boolean interrupted = false;
                    // The future must already be done, so get never blocks. Otherwise the
                    // IllegalStateException is caught below and passed to onFailure.
                    if (!future.isDone()) {
                        throw new IllegalStateException(AnimationMath.lenientFormat("Future was expected to be done: %s", future));
                    }
                    // get is retried after InterruptedException. The interrupt flag is set again
                    // once a result or another exception arrives, so the interrupt is not lost.
                    while (true) {
                        try {
                            result = future.get();
                            break;
                        } catch (InterruptedException e) {
                            interrupted = true;
                        } catch (Throwable t) {
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            throw t;
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    return;
                } catch (Throwable t) {
                    callback.onFailure(t);
                    return;
                }
                Integer overrideValue = (Integer) result;
                BillingEventLogger logger = (BillingEventLogger) callback.target;
                // Example: a result of 3 goes to BillingResults.create with the tester message, is
                // logged with 93 and 7, and is handed to the consumer. A result of 0 or less runs
                // the success action instead.
                if (overrideValue > 0) {
                    BillingResultValue billingResult = BillingResults.create(overrideValue, "Billing override value was set by a license tester.");
                    logger.logFailure(93, 7, billingResult);
                    ((ResultConsumer) callback.consumer).accept(billingResult);
                    return;
                }
                ((SuccessAction) callback.runnable).run();
                return;
            }
            case 1:
                ((RecreationCallbacks) secondary).recreatingToken = primary;
                return;
            // Stops the activity through a reflected method, preferring the three-argument form
            // when it was found and falling back to the two-argument form.
            case 2: {
                Object activity = secondary;
                Object destroyedState = primary;
                try {
                    Method performStop = RecreatorReflection.performStopThreeArgs;
                    if (performStop != null) {
                        performStop.invoke(activity, destroyedState, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        RecreatorReflection.performStopTwoArgs.invoke(activity, destroyedState, Boolean.FALSE);
                    }
                    return;
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Other runtime exceptions are dropped, and any other throwable is
                    // logged and swallowed.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable t) {
                    io.sentry.android.core.p0.d("ActivityRecreator", "Exception while invoking performStopActivity", t);
                    return;
                }
                return;
            }
            case 3:
                // Always throws a new RuntimeException with primary's exception as its cause.
                CircleCropTransform transform = (CircleCropTransform) secondary;
                RuntimeException exception = (RuntimeException) primary;
                throw new RuntimeException("Transformation circle crashed with exception.", exception);
            // Finish-workout screen. If the intent names an image path under "bitmap", the image
            // is shown, its file is deleted, and the image grows from the card. A confetti burst
            // then starts in every case.
            case 4: {
                FinishWorkoutActivity self = (FinishWorkoutActivity) primary;
                View content = self.findViewById(android.R.id.content);
                content.getClass();
                String imagePath = self.getIntent().getStringExtra("bitmap");
                // A missing path skips the whole image step, and execution continues straight to
                // the confetti.
                if (imagePath != null) {
                    Uri uri = Uri.parse(imagePath);
                    uri.getClass();
                    ComponentHolder2 binding = self.binding;
                    if (binding == null) {
                        Objects2.throwUninitialized("binding");
                        throw null;
                    } else {
                        ((ImageView) binding.senary).setImageURI(uri);
                        // The file is deleted once the image view has been given the URI.
                        // requireNonNull throws if the URI has no path.
                        File file = new File(Objects.requireNonNull(uri.getPath()));
                        file.delete();
                        ComponentHolder2 binding2 = self.binding;
                        if (binding2 == null) {
                            Objects2.throwUninitialized("binding");
                            throw null;
                        } else {
                            // Card height, width, left and top are read in turn. Each binding read
                            // throws through throwUninitialized if binding was never set.
                            int i = ((MaterialCardView) ((MultiTypeHolder2) binding2.secondary).delegate).getHeight();
                            ComponentHolder2 binding3 = self.binding;
                            if (binding3 == null) {
                                Objects2.throwUninitialized("binding");
                                throw null;
                            } else {
                                int i2 = ((MaterialCardView) ((MultiTypeHolder2) binding3.secondary).delegate).getWidth();
                                ComponentHolder2 binding4 = self.binding;
                                if (binding4 == null) {
                                    Objects2.throwUninitialized("binding");
                                    throw null;
                                } else {
                                    int i3 = ((MaterialCardView) ((MultiTypeHolder2) binding4.secondary).delegate).getLeft();
                                    ComponentHolder2 binding5 = self.binding;
                                    if (binding5 == null) {
                                        Objects2.throwUninitialized("binding");
                                        throw null;
                                    } else {
                                        int i4 = ((MaterialCardView) ((MultiTypeHolder2) binding5.secondary).delegate).getTop();
                                        // A card with zero height or width, for example before
                                        // layout, hides the image instead of animating it.
                                        if (i == 0 || i2 == 0) {
                                            ComponentHolder2 binding6 = self.binding;
                                            if (binding6 == null) {
                                                Objects2.throwUninitialized("binding");
                                                throw null;
                                            }
                                            ((ImageView) binding6.senary).setVisibility(View.GONE);
                                        } else {
                                            ComponentHolder2 binding6 = self.binding;
                                            if (binding6 == null) {
                                                Objects2.throwUninitialized("binding");
                                                throw null;
                                            } else {
                                                ((ImageView) binding6.senary).bringToFront();
                                                ComponentHolder2 binding7 = self.binding;
                                                if (binding7 == null) {
                                                    Objects2.throwUninitialized("binding");
                                                    throw null;
                                                } else {
                                                    ((ImageView) binding7.senary).setPivotX((i2 / 2.0f) + i3);
                                                    ComponentHolder2 binding8 = self.binding;
                                                    if (binding8 == null) {
                                                        Objects2.throwUninitialized("binding");
                                                        throw null;
                                                    } else {
                                                        ((ImageView) binding8.senary).setPivotY((i / 2.0f) + i4);
                                                        // A 500 ms animation from 0 to 1 with overshoot
                                                        // tension 1.5 feeds ExpandCardUpdateListener, which
                                                        // receives the content view, the card width and
                                                        // height, and the activity.
                                                        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                                                        animator.addUpdateListener(new ExpandCardUpdateListener(content, i2, i, self));
                                                        animator.setDuration(500L);
                                                        animator.setInterpolator(new OvershootInterpolator(1.5f));
                                                        animator.start();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                BitmapConfettiSource manager;
                // A non-zero spooky theme attribute selects four glyph bitmaps. Otherwise a single
                // star bitmap is made, tinted with the theme foreground colour passed through
                // withAlpha with 0.2.
                if (AppUtils.resolveThemeAttribute(self.getTheme(), R.attr.spooky).data != 0) {
                    manager = new BitmapConfettiSource(AppTheme2.renderTextBitmaps(null, "\uD83D\uDC80", "\uD83C\uDF83", "\uD83D\uDC7B", "\uD83C\uDF6D"), (byte) 0);
                } else {
                    manager = new BitmapConfettiSource(AppTheme2.renderTextBitmaps(AppUtils.withAlpha(AppUtils.resolveThemeAttribute(self.getTheme(), android.R.attr.colorForeground).data, 0.2f), "★"), (byte) 1);
                }
                // The emitter is a single point, centred horizontally in content and vertically at
                // the centre of the tertiary image. Content width 1080 and an image at y 300 with
                // height 200 give the point (540, 400).
                int x = content.getWidth() / 2;
                ComponentHolder2 binding = self.binding;
                if (binding == null) {
                    Objects2.throwUninitialized("binding");
                    throw null;
                }
                int y = (int) ((ImageView) binding.tertiary).getY();
                ComponentHolder2 binding9 = self.binding;
                if (binding9 == null) {
                    Objects2.throwUninitialized("binding");
                    throw null;
                }
                int y_ = y + ((ImageView) binding9.tertiary).getHeight() / 2;
                EmitterBounds emitterConfig = new EmitterBounds();
                emitterConfig.x1 = x;
                emitterConfig.y1 = y_;
                emitterConfig.x2 = x;
                emitterConfig.y2 = y_;
                ConfettiEmitter confetti = new ConfettiEmitter(self, manager, emitterConfig, (ViewGroup) content);
                confetti.minSpeed = (float) 0.1;
                confetti.maxSpeed = 10.0f;
                // The burst count of 100 is the number addParticles emits at once further down.
                confetti.burstCount = 100;
                confetti.timeToLive = 2000L;
                // The interpolator is created on first use and cached in a static field, so later
                // confetti runs share it.
                ParticleInterpolator interpolator = InterpolatorCache.cached;
                if (interpolator == null) {
                    interpolator = new ParticleInterpolator((byte) 5);
                    InterpolatorCache.cached = interpolator;
                }
                confetti.interpolator = interpolator;
                confetti.emissionCount = 2000;
                confetti.accelerationX = (float) 0.0005;
                confetti.accelerationY = (float) 0.0005;
                confetti.velocityX = 0.0f;
                confetti.velocityXDeviation = 0.5f;
                confetti.velocityY = 0.0f;
                confetti.velocityYDeviation = 0.4f;
                confetti.rotation = 0.0f;
                confetti.rotationDeviation = 0.18f;
                // Restart order: cancel any running animator, reset elapsed time, move live
                // particles into the recycled pool, make sure the view sits in container, emit the
                // burst, then start a fresh animator.
                ValueAnimator valueAnimator = confetti.animator;
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                }
                confetti.elapsedTime = 0L;
                Iterator<Particle> it = confetti.particles.iterator();
                while (it.hasNext()) {
                    Particle particle = it.next();
                    confetti.recycledParticles.add(particle);
                    it.remove();
                }
                ConfettiView emitterView = confetti.confettiView;
                ViewParent parent = emitterView.getParent();
                // A view can have only one parent, so it is detached from a different parent
                // before being added. If it is already in container it stays.
                if (parent != null) {
                    if (parent != confetti.container) {
                        ((ViewGroup) parent).removeView(emitterView);
                        confetti.container.addView(emitterView);
                    }
                } else {
                    confetti.container.addView(emitterView);
                }
                emitterView.terminated = false;
                confetti.addParticles(0L, confetti.burstCount);
                // A duration of Long.MAX_VALUE keeps the animator ticking until it is cancelled.
                // Each tick goes through AnimatorUpdateAdapter kind 2.
                confetti.animator = ValueAnimator.ofInt(0).setDuration(9223372036854775807L);
                confetti.animator.addUpdateListener(new AnimatorUpdateAdapter(confetti, (byte) 2));
                confetti.animator.start();
                return;
            }
            case 5:
                // Resumes the continuation with primary's throwable wrapped as a failure result.
                KeyframeBuilder.toContinuation((ContinuationState) secondary).resumeWith(MiscUtilKt.wrapFailure((Throwable) primary));
                return;
            case 6:
                // Maps secondary under the source's lock and posts the result only when it differs
                // from currentValue. While currentValue is null, only a non-null value is posted.
                // After that, any unequal value is posted, null included. For example, current "a"
                // and value "a" post nothing.
                synchronized (((MappedValueSource) primary).lock) {
                    Object value = ((MappedValueSource) primary).mapper.apply(secondary);
                    if (((MappedValueSource) primary).currentValue == null && value != null)  {
                        ((MappedValueSource) primary).currentValue = value;
                        ((MappedValueSource) primary).observer.postValue(value);
                    } else {
                        Object data = ((MappedValueSource) primary).currentValue;
                        if (data != null && !data.equals(value)) {
                            ((MappedValueSource) primary).currentValue = value;
                            ((MappedValueSource) primary).observer.postValue(value);
                        }
                    }
                }
                return;
            case 7:
                ((ResultConsumer) secondary).accept(primary);
                return;
            case 8:
                // The queue's next task is scheduled in finally, so a throwing task does not stall
                // the queue. The exception still propagates.
                try {
                    ((Runnable) primary).run();
                    return;
                } finally {
                    synchronized (((SerialTaskQueue) secondary).lock) {
                        ((SerialTaskQueue) secondary).scheduleNext();
                    }
                }
            case 9: {
                // Bridges a future to a continuation. A cancelled future cancels the continuation.
                // Otherwise get blocks until done, retrying on interrupt and restoring the flag,
                // and the value is resumed.
                Future future = (PendingResultFuture) secondary;
                if (!future.isCancelled()) {
                    boolean interrupted = false;
                    try {
                        Object result;
                        while (true) {
                            try {
                                result = future.get();
                                break;
                            } catch (InterruptedException e) {
                                interrupted = true;
                            } catch (Throwable t) {
                                if (interrupted) {
                                    Thread.currentThread().interrupt();
                                }
                                throw t;
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                        ((ResumableContinuation) primary).resumeWith(result);
                        return;
                    } catch (ExecutionException e) {
                        // The cause is resumed as a ResultFailure. getClass throws if the cause is
                        // null.
                        Throwable throwable = e.getCause();
                        throwable.getClass();
                        ((ResumableContinuation) primary).resumeWith(new ResultFailure(throwable));
                        return;
                    }
                }
                ((ResumableContinuation) primary).cancel(null);
                return;
            }
            case 10: {
                // Same bridge as kind 9, but the value is read through FutureValues.getDone
                // instead of a retrying get.
                ObservableFuture future = (ObservableFuture) secondary;
                if (future.isCancelled()) {
                    ((ResumableContinuation) primary).cancel(null);
                    return;
                } else {
                    try {
                        // lets the checked exception be caught below
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        Object result = FutureValues.getDone(future);
                        ((ResumableContinuation) primary).resumeWith(result);
                    } catch (ExecutionException e) {
                        Throwable throwable = e.getCause();
                        throwable.getClass();
                        ((ResumableContinuation) primary).resumeWith(new ResultFailure(throwable));
                    }
                    return;
                }
            }
            case 11: {
                // Passes the data holder to the holder's listener, wrapped in an EventDataBuffer.
                // The data holder is closed on every path: after onResult, when no listener is
                // set, and before a RuntimeException is rethrown.
                ListenerHolder holder = (ListenerHolder) secondary;
                MultiTypeCallback callback = (MultiTypeCallback) primary;
                Object listener = holder.listener;
                if (listener != null) {
                    try {
                        DataHolder dataHolder = (DataHolder) callback.target;
                        ResultCallback2 resultCallback = (ResultCallback2) listener;
                        try {
                            resultCallback.onResult(new EventDataBuffer(dataHolder));
                            return;
                        } finally {
                            dataHolder.close();
                        }
                    } catch (RuntimeException e) {
                        ((DataHolder) callback.target).close();
                        throw e;
                    }
                } else {
                    ((DataHolder) callback.target).close();
                    return;
                }
            }
            case 12: {
                // Reports an error: logs the shared error billing result with 24 and 9, then
                // enqueues that result for the listener together with an empty list.
                SuspendOwner2 callback = (SuspendOwner2) secondary;
                MultiRoleAdapter listener = (MultiRoleAdapter) primary;
                BillingResultValue result = BillingResults.errorResult;
                callback.logFailure(24, 9, result);
                ValueList node = ListConstants.EMPTY;
                listener.enqueue(result, EmptyValues.EMPTY_LIST);
                return;
            }
            // The migration data goes to the resolved listener, if any. dataHolder is closed
            // whether or not resolving or notifying the listener throws. A failure during close is
            // attached as suppressed, so it does not hide the original exception.
            case 13: {
                ServiceListenerStub listener = (ServiceListenerStub) secondary;
                DataHolder dataHolder = ((NodeMigrationEvent) primary).dataHolder;
                int statusCode = dataHolder.w;
                try {
                    EventListenerProxy migrationListener = listener.resolveListener("onNodeMigrated");
                    if (migrationListener != null) {
                        migrationListener.dispatch(new EventDataBuffer(dataHolder));
                    }
                } catch (Throwable t) {
                    try {
                        dataHolder.close();
                    } catch (Throwable suppressed) {
                        t.addSuppressed(suppressed);
                    }
                    throw t;
                }
                dataHolder.close();
                return;
            }
            case 14: {
                // Timeout guard. If the future is still running, it is cancelled with
                // interruption, a warning is logged, and the optional runnable runs. A finished or
                // cancelled future leaves nothing to do.
                Future<?> future = (Future<?>) secondary;
                if (!future.isDone() && !future.isCancelled()) {
                    Runnable runnable = (Runnable) primary;
                    future.cancel(true);
                    BillingLog.warn("BillingClient", "Async task is taking too long, cancel it!");
                    if (runnable != null) {
                        runnable.run();
                    }
                }
                return;
            }
            case 15:
                // Completion listener receives the task under the same lock that notifySuccess
                // uses.
                synchronized (((TaskCallbackHolder) primary).lock) {
                    ((CompleteListener) ((TaskCallbackHolder) primary).listener).onComplete(((TaskResult) secondary));
                }
                return;
            case 16:
                notifySuccess();
                return;
            default:
                // Every unlisted kind wraps secondary as a data-changed event and dispatches it to
                // the "onDataChanged" listener if one resolves. The buffer is released in finally,
                // even when dispatch throws.
                DataHolder dataHolder = (DataHolder) secondary;
                EventDataBuffer dataEvent = new EventDataBuffer(dataHolder);
                try {
                    ServiceListenerStub callbacks = (ServiceListenerStub) primary;
                    EventListenerProxy listener = callbacks.resolveListener("onDataChanged");
                    if (listener != null) {
                        listener.dispatch(dataEvent);
                    }
                } finally {
                    dataEvent.release();
                }
        }
    }

    @Override
    public String toString() {
        // Kind 0 builds its text through a CallbackHolder with primary added as one entry. Every
        // other kind uses Object's default.
        switch (taskKind) {
            case 0: {
                CallbackHolder callback = new CallbackHolder(getClass().getSimpleName(), (byte) 0);
                CallbackHolder target = (CallbackHolder) primary;
                ValueEntry targetEntry = new ValueEntry();
                ((ValueEntry) callback.target).next = targetEntry;
                callback.target = targetEntry;
                targetEntry.value = target;
                return callback.toString();
            }
            default:
                return super.toString();
        }
    }
}
