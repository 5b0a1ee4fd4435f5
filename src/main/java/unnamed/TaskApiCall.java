/*
 * API call that runs a method against a remote client and reports the outcome into a task
 * completion source. run makes the remote call. Remote failures become a Status and then an
 * ApiException, and runtime failures are set directly. registerCompletion records the completion
 * source in the tracker and watches its task. Required features and auto-resolution come straight
 * from the method.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class TaskApiCall extends ApiCall {
    public final TaskCompletion completionSource;
    public final MethodSpec method;
    public final Keys autoResolver;

    public TaskApiCall(int callType, MethodSpec method, TaskCompletion completionSource, Keys autoResolver) {
        super(callType);
        this.completionSource = completionSource;
        this.method = method;
        this.autoResolver = autoResolver;
        // Call type 2 together with a method that auto-resolves missing features is rejected. The
        // constructor never completes for that combination.
        if (callType == 2 && method.autoResolveMissingFeatures) {
            Assertions.fail("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            throw null;
        }
    }

    @Override
    public final void reportFailure(Status status) {
        // Null-checks the resolver before any exception is built.
        this.autoResolver.getClass();
        // If status.u is non-null, a ResolvableApiException is produced, and otherwise a plain
        // ApiException.
        ApiException exception = status.u != null ? new ResolvableApiException(status) : new ApiException(status);
        this.completionSource.trySetException(exception);
    }

    @Override
    public final void reportException(Exception exc) {
        this.completionSource.trySetException(exc);
    }

    @Override
    public final void run(ClientConnection connection) {
        TaskCompletion completionSource = this.completionSource;
        try {
            MethodSpec method = this.method;
            ((RemoteCall) ((MethodSpec) method.delegate).delegate).accept(connection.client, completionSource);
        } catch (DeadObjectException e) {
            // Passed on unchanged without a checked declaration on this method.
            throw sneakyThrow(e);
        } catch (RemoteException e) {
            // DeadObjectException is a subclass of RemoteException, so its catch has to come
            // before this one. Any other remote error becomes a Status and takes the same path as
            // an API failure.
            reportFailure(StatusConverter.toStatus(e));
        } catch (RuntimeException e) {
            // Runtime exceptions from the remote call fail the task directly, without a Status.
            completionSource.trySetException(e);
        }
    }

    @Override
    public final void registerCompletion(CompletionTracker tracker, boolean enabled) {
        TaskCompletion completionSource = this.completionSource;
        ((Map) tracker.entries).put(completionSource, Boolean.valueOf(enabled));
        // Registration adds the completion source with the enabled flag, then attaches a tracker
        // listener to its task.
        completionSource.task.addCompletionListener(new CompletionTracker((byte) 24, tracker, completionSource, false));
    }

    @Override
    public final boolean shouldAutoResolve(ClientConnection connection) {
        return this.method.autoResolveMissingFeatures;
    }

    @Override
    public final Feature[] getRequiredFeatures(ClientConnection connection) {
        return this.method.features;
    }

    /**
     * Declares T as the thrown type so that a checked exception can be rethrown without a throws
     * clause. The RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
