/*
 * Parcelable holding an int size and a list of items, written as one framed object with the size
 * as field 2 and the list as field 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ItemListParcel extends ParcelableBase {
   public static final Parcelable.Creator<ItemListParcel> CREATOR = new ParcelCreator((byte) 8);
   public final int size;
   public final List items;

   public ItemListParcel(int size, ArrayList items) {
      this.size = size;
      this.items = items;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int start = ParcelWriter.beginObject(parcel, 20293);
      ParcelWriter.writeHeader(parcel, 2, 4);
      parcel.writeInt(this.size);
      ParcelWriter.writeList(parcel, 3, this.items);
      // finishObject needs the position that beginObject returned to complete the object's header.
      ParcelWriter.finishObject(parcel, start);
   }
}
