/*
 * Parcelable result carrying a request code, a result code and an optional Intent. Its status is
 * Status.w for result code 0 and Status.A for any other code. writeToParcel writes the three
 * values as fields with ids 1 to 3.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResultParcel extends AbstractSafeParcelable implements ApiResultHolder {
    public static final Parcelable.Creator<StatusResultParcel> CREATOR = new ParcelCreator((byte) 12);
    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    public StatusResultParcel(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final Status getStatus() {
        if (this.resultCode == 0) {
            return Status.w;
        }
        return Status.A;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header is opened before the fields and finished after them, so the length it records
        // spans all three fields.
        int headerPosition = ParcelWriter.beginHeader(parcel, 20293);
        // Readers depend on these ids and value types. Changing an id or type changes what a
        // reader finds.
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.requestCode);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.resultCode);
        // The Intent goes in as field 3, using the caller's parcel flags.
        ParcelWriter.writeParcelable(parcel, 3, this.data, flags);
        ParcelWriter.finishHeader(parcel, headerPosition);
    }
}
