/*
 * Data buffer over a DataHolder that also reports a Status, built once at construction from the
 * holder; each getItem call wraps the given row and column in a new DataHolderItem.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public final class StatusResultBuffer extends DataBufferBase implements ApiResultHolder {
   public final Status status;

   public StatusResultBuffer(DataHolder holder) {
      super(holder);
      this.status = new Status(holder.w, null, null, null);
   }

   @Override
   public final Object getItem(int rowIndex, int columnIndex) {
      return new DataHolderItem(this.dataHolder, rowIndex, columnIndex);
   }

   @Override
   public final Status getStatus() {
      return this.status;
   }
}
