/*
 * Exposes a health-platform proto message through getProto and supplies the Parcelable CREATOR, a
 * ProtoCreator of kind 6, for rebuilding instances from a Parcel.
 */
package unnamed;

import android.os.Parcelable;

public final class ParcelableProto extends ProtoWrapper {
  public final androidx.health.platform.client.proto.y proto;

  @Override
  public final androidx.health.platform.client.proto.a getProto() {
    return proto;
  }

  public static final Parcelable.Creator<ParcelableProto> CREATOR = new ProtoCreator((byte) 6);

  public ParcelableProto(androidx.health.platform.client.proto.y proto) {
    this.proto = proto;
  }
}
