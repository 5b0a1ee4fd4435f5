/*
 * Parcelable holding an int code and a file descriptor. They are written as numbered fields
 * between beginObjectHeader and finishObjectHeader.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class ParcelableFileDescriptor extends AbstractParcelable {
   public static final Parcelable.Creator<ParcelableFileDescriptor> CREATOR = new ParcelableCreator((byte) 13);
   public final int code;
   public final ParcelFileDescriptor hasSnapshot;

   public ParcelableFileDescriptor(int code, ParcelFileDescriptor hasSnapshot) {
      this.code = code;
      this.hasSnapshot = hasSnapshot;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      int start = ParcelWriter.beginObjectHeader(dest, 20293);
      // code is written as field 2 with a 4-byte header, and the descriptor is written as field 3.
      ParcelWriter.writeHeader(dest, 2, 4);
      dest.writeInt(this.code);
      // Flag 1, Parcelable.PARCELABLE_WRITE_RETURN_VALUE, is added to the caller's flags.
      ParcelWriter.writeParcelable(dest, 3, this.hasSnapshot, flags | 1);
      ParcelWriter.finishObjectHeader(dest, start);
   }
}
