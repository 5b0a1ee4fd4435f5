// Stand-in for an R8-renamed internal of play-services (the binder a service answers a request's
// Status on), which merged program code builds under this name: the status completes the task.
package unnamed;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public class StatusCallbackStub extends Binder {
    public final TaskCompletionSource<Boolean> source;
    public final int kind;

    public StatusCallbackStub(TaskCompletionSource<Boolean> source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        data.enforceInterface("com.google.android.gms.common.api.internal.IStatusCallback");
        Status status = data.readInt() != 0 ? Status.CREATOR.createFromParcel(data) : Status.RESULT_INTERNAL_ERROR;
        if (status.isSuccess()) {
            source.trySetResult(true);
        } else {
            source.trySetException(new ApiException(status));
        }
        return true;
    }
}
