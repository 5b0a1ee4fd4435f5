/*
 * Holds a name together with a list of capabilities, and defines equality, hashing, a readable
 * string and a Parcel form over both fields. CREATOR is the Parcelable.Creator that the platform
 * uses to read instances back from a Parcel. writeToParcel brackets its field writes between an
 * opening call and a closing call, with the value from the first passed to the second.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class CapabilityInfoParcelable extends x2 {

    public static final Parcelable.Creator<CapabilityInfoParcelable> CREATOR = new w49((byte)16);

    public final String name;
    public final List capabilities;

    /**
     * Both fields are assigned before the two helper calls run. The capabilities are kept as the
     * given list, so equality depends on element order.
     */
    public CapabilityInfoParcelable(String str, ArrayList arrayList) {
        this.name = str;
        this.capabilities = arrayList;
        bq4.h(str);
        bq4.h(arrayList);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so only another CapabilityInfoParcelable can be equal.
        if (obj == null || CapabilityInfoParcelable.class != obj.getClass()) {
            return false;
        }
        CapabilityInfoParcelable capabilityInfo = (CapabilityInfoParcelable) obj;
        String str3 = capabilityInfo.name;
        String str4 = this.name;
        // A null name equals only another null name, and the list check that follows works the
        // same way. Two instances with null name and null list are therefore equal.
        if (str4 == null) {
            if (str3 != null) {
                return false;
            }
        } else if (!str4.equals(str3)) {
            return false;
        }
        List list3 = capabilityInfo.capabilities;
        List list4 = this.capabilities;
        if (list4 == null) {
            if (list3 != null) {
                return false;
            }
        } else if (!list4.equals(list3)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        int hashCode = str == null ? 0 : str.hashCode();
        List list = this.capabilities;
        int hashCode2 = list != null ? list.hashCode() : 0;
        // The result combines the two field hashes and uses 0 for a null field. Example: name "a"
        // (hash 97) with a null list gives (97 + 31) * 31 + 0 = 3968.
        return ((hashCode + 31) * 31) + hashCode2;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.capabilities);
        String str = this.name;
        // The buffer is sized from the text lengths of the name and the list plus a fixed extra.
        // String.valueOf turns a null name into "null", which counts as four characters.
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + valueOf.length() + 17 + 1);
        RealmQueryBuilder.t(sb, "CapabilityInfo{", str, ", ", valueOf);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned value is handed to the closing call after both fields, so any new field
        // write belongs between them. The name is passed with number 2 and the list with number 3.
        int Q = ParcelWriter.Q(parcel, 20293);
        ParcelWriter.J(parcel, 2, this.name);
        ParcelWriter.M(parcel, 3, this.capabilities);
        ParcelWriter.R(parcel, Q);
    }
}
