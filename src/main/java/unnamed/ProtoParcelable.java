/*
 * h66 wrapper that holds a proto z message from the Health client proto package and returns it
 * from a() as type a; CREATOR is a bh2 built with 28.
 */
package unnamed;

import android.os.Parcelable;

public final class ProtoParcelable extends h66 {

    public static final Parcelable.Creator<ProtoParcelable> CREATOR =
            new bh2((byte) 28);

    public final androidx.health.platform.client.proto.z proto;

    public ProtoParcelable(androidx.health.platform.client.proto.z proto) {
        this.proto = proto;
    }

    @Override
    public final androidx.health.platform.client.proto.a a() {
        return this.proto;
    }
}
