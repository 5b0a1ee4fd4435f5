/*
 * Parcelable result that carries a PendingIntent to launch, an already-created credential
 * response, or both. At least one must be present, and both fields are written to a parcel as
 * numbered fields.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class CredentialPendingResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CredentialPendingResult> CREATOR = new CredentialCreator((byte)15);
    public final PendingIntent pendingIntent;
    public final CreateCredentialResponse createCredentialResponse;

    public CredentialPendingResult(PendingIntent pendingIntent, CreateCredentialResponse createCredentialResponse) {
        super();
        this.pendingIntent = pendingIntent;
        this.createCredentialResponse = createCredentialResponse;
        // Rejects only the case where both are null; either one alone, or both together, is
        // accepted.
        if(pendingIntent == null && createCredentialResponse == null) {
            MultiTypeDispatcher.throwIllegalArgument("pendingIntent or createCredentialResponse must be specified.");
            throw null;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        // The position returned here must be passed to finishObjectHeader so that the object
        // written between the two calls is closed. Field numbers 1 and 2 identify the two values.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.pendingIntent, flags);
        ParcelWriter.writeParcelable(parcel, 2, this.createCredentialResponse, flags);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
