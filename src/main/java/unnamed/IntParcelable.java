/*
 * Parcelable wrapper for one int, written as a header-framed object whose field id 2 holds the
 * value; instances are recreated by a CreatorTable built with code 9.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntParcelable extends AbstractParcelable {
  public static final Parcelable.Creator<IntParcelable> CREATOR = new CreatorTable((byte) 9);
  public final int value;

  public IntParcelable(int value) {
    this.value = value;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int headerPosition = ParcelWriter.beginObjectHeader(dest, 20293);
    ParcelWriter.writeHeader(dest, 2, 4);
    dest.writeInt(this.value);
    ParcelWriter.finishObjectHeader(dest, headerPosition);
  }
}
