/*
 * A parcelable with no fields: writeToParcel opens an object header and closes it straight away,
 * so only an empty header is written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DefaultExtension extends AbstractParcelable {
   public static final Parcelable.Creator<DefaultExtension> CREATOR = new ParcelCreator((byte)2);

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.getClass();
      int header = ParcelWriter.beginHeader(parcel, 20293);
      ParcelWriter.finishHeader(parcel, header);
   }
}
