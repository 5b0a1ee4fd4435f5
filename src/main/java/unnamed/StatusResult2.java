/*
 * Stores both values as final fields without checks; getStatus returns the stored Status, and
 * payload is read directly.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

// Pairs a Status with a payload.
public final class StatusResult2 implements ApiResultHolder {
    public final Status status;
    public final NearbyNode payload;

    public StatusResult2(Status status, NearbyNode payload) {
        this.status = status;
        this.payload = payload;
    }

    @Override
    public final Status getStatus() {
        return status;
    }
}
