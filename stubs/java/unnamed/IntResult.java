// Stand-in for R8-renamed internals of play-services-base (not served under this name): an API result
// that carries an int value.
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class IntResult implements Result {
    public final Status status;
    public final int value;

    public IntResult(Status status, int value) {
        this.status = status;
        this.value = value;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
