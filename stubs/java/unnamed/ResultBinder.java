// Stand-in for R8-renamed internals of play-services-auth-blockstore that merged program code reads (not served under this name).
package unnamed;

import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialResponse;
import com.google.android.gms.auth.blockstore.restorecredential.internal.IGetRestoreCredentialCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/** The callback binder of a restore-credential read: completes the task with the response or the failure. */
public final class ResultBinder extends IGetRestoreCredentialCallback.Stub {
    public final TaskCompletionSource source;

    public ResultBinder(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public void onGetRestoreCredential(Status status, GetRestoreCredentialResponse response) {
        TaskUtil.setResultOrApiException(status, response, source);
    }
}
