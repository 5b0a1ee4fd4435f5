/*
 * Parcelable pair of a name and a Bundle. Both are required at construction and are written as two
 * numbered fields inside a header.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class KeyedBundle extends AbstractParcelable {
	/**
	 * Parcels are read back by KeyedBundleCreator with code 20.
	 */
	public static final Parcelable.Creator<KeyedBundle> CREATOR = new KeyedBundleCreator((byte) 20);
	public final String name;
	public final Bundle bundle;

	public KeyedBundle(Bundle bundle, String str) {
		super();
		// Null checks: a null name or bundle throws NullPointerException.
		str.getClass();
		bundle.getClass();
		this.name = str;
		this.bundle = bundle;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		parcel.getClass();
		// The header position returned here must be passed to endHeader once fields 1 and 2 are
		// written.
		int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
		ParcelWriter.writeString(parcel, 1, this.name);
		ParcelWriter.writeBundle(parcel, 2, this.bundle);
		ParcelWriter.endHeader(parcel, beginHeader);
	}
}
