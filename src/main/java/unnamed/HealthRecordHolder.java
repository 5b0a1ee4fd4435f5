/*
 * Holds a label, rank, detail and enabled flag, and builds the matching proto object once, on the
 * first getProto call, through a LazyValue over a ProtoSupplier. Parcels are recreated through the
 * shared CREATOR of kind 3.
 */
package unnamed;

import android.os.Parcelable;

public final class HealthRecordHolder extends HealthRecord {

   public static final Parcelable.Creator<HealthRecordHolder> CREATOR = new ParcelCreator((byte) 3);
   public final String label;
   public final int rank;
   public final String detail;
   public final boolean enabled;
   public final LazyValue proto;


   public HealthRecordHolder(
         int i,
         String nameStr,
         String detailStr,
         boolean bValue
   ) {
      super();

      // A null name fails here with NullPointerException; detail may be null.
      nameStr.getClass();

      label = nameStr;
      rank = i;
      detail = detailStr;
      enabled = bValue;

      ProtoSupplier z = new ProtoSupplier(this, (byte) 2);

      this.proto = new LazyValue(z);
   }

   @Override
   public final androidx.health.platform.client.proto.a getProto() {
      LazyValue lazy = this.proto;

      Object value = lazy.getValue();
      // A null value from the supplier fails here, before the cast.
      value.getClass();

      return (androidx.health.platform.client.proto.a0) value;
   }
}
