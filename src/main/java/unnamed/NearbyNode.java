/*
 * Parcelable record of a node with an id, a display name, a hop count and a nearby flag, whose
 * identity is its id alone.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class NearbyNode extends SafeParcelBase {
    public static final Parcelable.Creator<NearbyNode> CREATOR = new ParcelableCreator((byte) 29);
    public final String id;
    public final int hops;
    public final boolean isNearby;
    public final String name;

    public NearbyNode(int i, String str, String str2, boolean z) {
        this.id = str;
        this.name = str2;
        this.hops = i;
        this.isNearby = z;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two nodes with the same id are equal even if name, hops or flag differ, which matches
        // hashCode; a null id throws.
        if (!(obj instanceof NearbyNode)) {
            return false;
        }
        return ((NearbyNode) obj).id.equals(this.id);
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        String str = this.name;
        String str2 = this.id;
        int i = this.hops;
        boolean z = this.isNearby;
        int length = String.valueOf(str).length();
        int length2 = String.valueOf(str2).length();
        int length3 = String.valueOf(i).length();
        int length4 = String.valueOf(z).length();
        // Capacity is the four value lengths plus the fixed text: 5 for "Node{", 5 for ", id=",
        // then 7, 11 and 1 for the remaining pieces. A null name or id counts as "null", 4
        // characters.
        StringBuilder sb = new StringBuilder(length + 10 + length2 + 7 + length3 + 11 + length4 + 1);
        StringBuilders.appendAll(sb, "Node{", str, ", id=", str2);
        sb.append(", hops=");
        sb.append(i);
        sb.append(", isNearby=");
        sb.append(z);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.id);
        ParcelWriter.writeString(parcel, 3, this.name);
        // Each int field gets a header with its field number and a size of 4 bytes before the raw
        // value, and the flag is written as 1 or 0.
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.hops);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.isNearby ? 1 : 0);
        ParcelWriter.finishObject(parcel, start);
    }
}
