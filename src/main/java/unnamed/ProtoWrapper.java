/*
 * Wraps a record type and record name and produces its proto through a LazyValue built over a
 * supplier that receives this instance.
 */
package unnamed;

import android.os.Parcelable;

public final class ProtoWrapper extends h66 {

    public static final Parcelable.Creator<ProtoWrapper> CREATOR = new a59((byte)29);

    public final LazyValue lazyProto;
    public final int recordType;
    public final String recordName;

    public ProtoWrapper(int recordType, String recordName) {
        this.recordType = recordType;
        this.recordName = recordName;
        // Both fields are assigned before this is handed to the supplier, so they are already set
        // when the supplier is created.
        z62 supplier = new z62(this, (byte)0);
        this.lazyProto = new LazyValue(supplier);
    }

    @Override
    public final androidx.health.platform.client.proto.a toProto() {
        Object obj = this.lazyProto.getValue();
        // Throws if the lazy value is null, before the cast.
        obj.getClass();
        return (androidx.health.platform.client.proto.n) obj;
    }
}
