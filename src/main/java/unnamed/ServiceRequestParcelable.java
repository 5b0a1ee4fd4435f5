/*
 * Parcelable request carrying a name, two bundles, two optional strings and an optional
 * ResultReceiver, written as a header-framed object with one numbered field per value. The
 * constructor rejects a null name, extras or options, while tag, label and receiver may be null.
 * Instances are recreated by a CreatorSwitch built with code 16.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

public final class ServiceRequestParcelable extends AbstractParcelable {

  public static final Parcelable.Creator<ServiceRequestParcelable> CREATOR = new CreatorSwitch((byte) 16);
  public final String name;
  public final Bundle extras;
  public final Bundle options;
  public final String tag;
  public final String label;
  public final ResultReceiver receiver;

  public ServiceRequestParcelable(
      String name, Bundle extras, Bundle options, String tag, String label, ResultReceiver receiver) {
    if (name == null) throw new NullPointerException();
    if (extras == null) throw new NullPointerException();
    if (options == null) throw new NullPointerException();
    this.name = name;
    this.extras = extras;
    this.options = options;
    this.tag = tag;
    this.label = label;
    this.receiver = receiver;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (parcel == null) throw new NullPointerException();
    int pos = ParcelWriter.beginObjectHeader(parcel, 20293);
    // Fields are written with ids 1 to 6 in constructor order, between the object header and its
    // finish call.
    ParcelWriter.writeString(parcel, 1, this.name);
    ParcelWriter.writeBundle(parcel, 2, this.extras);
    ParcelWriter.writeBundle(parcel, 3, this.options);
    ParcelWriter.writeString(parcel, 4, this.tag);
    ParcelWriter.writeString(parcel, 5, this.label);
    // The caller's flags are passed on so the receiver is written with the same parcel flags.
    ParcelWriter.writeParcelable(parcel, 6, this.receiver, flags);
    ParcelWriter.finishObjectHeader(parcel, pos);
  }
}
