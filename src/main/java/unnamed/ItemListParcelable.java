/*
 * Parcelable carrying a version code, an item list and metadata, written as one header-wrapped
 * object with field 1 the int, field 2 the list and field 3 the metadata. CREATOR is a
 * MultiCreator of kind 29.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ItemListParcelable extends AbstractSafeParcelable {
	public static final Parcelable.Creator<ItemListParcelable> CREATOR = new MultiCreator((byte) 29);

	public final int versionCode;
	public final List items;
	public final ItemMetadata metadata;

	public ItemListParcelable(int versionCode, ArrayList items, ItemMetadata metadata) {
		this.versionCode = versionCode;
		this.items = items;
		this.metadata = metadata;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// The position returned by beginObject must be passed to finishObject after all fields are
		// written.
		int headerPosition = ParcelWriter.beginObject(dest, 20293);
		// Field 1's header declares a size of 4 bytes, matching the single int written next.
		ParcelWriter.writeHeader(dest, 1, 4);
		dest.writeInt(versionCode);
		ParcelWriter.writeList(dest, 2, items);
		ParcelWriter.writeParcelable(dest, 3, metadata, flags);
		ParcelWriter.finishObject(dest, headerPosition);
	}
}
