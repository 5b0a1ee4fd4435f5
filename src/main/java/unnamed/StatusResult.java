/*
 * Immutable pair of a Status and an integer code; only the Status is exposed, through getStatus.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusResult implements ApiResultHolder {
   public final Status status;
   public final int statusCode;

   public StatusResult(Status status, int statusCode) {
      this.status = status;
      this.statusCode = statusCode;
   }

   @Override
   public final Status getStatus() {
      return this.status;
   }
}
