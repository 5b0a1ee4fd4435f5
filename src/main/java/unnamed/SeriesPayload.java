/*
 * A parcelable pair of lists, records and sessions, whose CREATOR is a ParcelCreator tagged with
 * byte 25. toProto writes both lists into a newly built proto message.
 */
package unnamed;

import android.os.Parcelable;

import java.util.List;

public final class SeriesPayload extends ProtoParcelable
{
    public static final Parcelable.Creator<SeriesPayload> CREATOR;
    public final List records;
    public final List sessions;
    
    static {
        CREATOR = new ParcelCreator((byte)25);
    }
    
    public SeriesPayload(final List records, final List sessions) {
        this.records = records;
        this.sessions = sessions;
    }
    
    @Override
    public final androidx.health.platform.client.proto.a toProto() {
        final MessageBuilder builder = androidx.health.platform.client.proto.w.u();
        // ensureMutable runs before each write to builder.message. Records go through r and
        // sessions through q, and build is called only after both are set.
        builder.ensureMutable();
        ((androidx.health.platform.client.proto.w)builder.message).r(this.records);
        builder.ensureMutable();
        ((androidx.health.platform.client.proto.w)builder.message).q(this.sessions);
        return (androidx.health.platform.client.proto.w)builder.build();
    }
}
