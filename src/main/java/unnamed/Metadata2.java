/*
 * Carries a record's metadata: id, data origin, last-modified instant, client record id and
 * version, device, and recording method. Instances are immutable. equals compares all seven
 * fields, hashCode mixes the same fields with 31 as the multiplier, and toString prints them all.
 */
package unnamed;

import java.time.Instant;

public final class Metadata2 {
    public final String clientRecordId;
    public final long clientRecordVersion;
    public final DataOrigin dataOrigin;
    public final DeviceInfo device;
    public final String id;
    public final Instant lastModifiedTime;
    public final int recordingMethod;

    public Metadata2(int recordingMethod, String id, DataOrigin dataOrigin, Instant lastModifiedTime, String clientRecordId, long clientRecordVersion, DeviceInfo device) {
        // getClass on a null lastModifiedTime throws NullPointerException, so that instant is
        // required. The other reference arguments are not checked here.
        lastModifiedTime.getClass();
        this.id = id;
        this.dataOrigin = dataOrigin;
        this.lastModifiedTime = lastModifiedTime;
        this.clientRecordId = clientRecordId;
        this.clientRecordVersion = clientRecordVersion;
        this.device = device;
        this.recordingMethod = recordingMethod;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Metadata2) {
                Metadata2 metadata2 = (Metadata2) other;
                // id and dataOrigin are compared with equals on this side, so they must be
                // non-null. The optional fields go through Objects2.areEqual.
                if (this.id.equals(metadata2.id) && this.dataOrigin.equals(metadata2.dataOrigin) && Objects2.areEqual(this.lastModifiedTime, metadata2.lastModifiedTime) && Objects2.areEqual(this.clientRecordId, metadata2.clientRecordId) && this.clientRecordVersion == metadata2.clientRecordVersion && Objects2.areEqual(this.device, metadata2.device) && this.recordingMethod == metadata2.recordingMethod) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only the packageName of dataOrigin is hashed. This stays consistent with equals as long
        // as equal origins have equal package names.
        int hash = HashUtils.mixFieldHash(this.id.hashCode() * 31, 31, this.dataOrigin.packageName);
        hash = CollectionUtils2.mixHashOf(this.lastModifiedTime, hash, 31);
        String clientRecordId = this.clientRecordId;
        // A null clientRecordId, like a null device below, adds 0 before the next multiply by 31.
        hash = CollectionUtils2.mixLongHash((hash + (clientRecordId != null ? clientRecordId.hashCode() : 0)) * 31, 31, this.clientRecordVersion);
        DeviceInfo device = this.device;
        int result = (hash + (device != null ? device.hashCode() : 0)) * 31;
        return Integer.hashCode(this.recordingMethod) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Metadata(id='");
        sb.append(this.id);
        sb.append("', dataOrigin=");
        sb.append(this.dataOrigin);
        sb.append(", lastModifiedTime=");
        sb.append(this.lastModifiedTime);
        sb.append(", clientRecordId=");
        sb.append(this.clientRecordId);
        sb.append(", clientRecordVersion=");
        sb.append(this.clientRecordVersion);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", recordingMethod=");
        // The text ends with recordingMethod and a closing ')'.
        return StringBuilders.appendIntAndClose(sb, this.recordingMethod, ')');
    }
}
