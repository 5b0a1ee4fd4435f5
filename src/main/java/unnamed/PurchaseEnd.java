/*
 * Purchase event that carries one warningForever flag; equality, hashing and the string form all
 * derive from that flag alone, so two instances with the same flag compare equal.
 */
package unnamed;

public final class PurchaseEnd extends PurchaseEvent {
   public final boolean warningForever;

   public PurchaseEnd(boolean warningForever) {
      this.warningForever = warningForever;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PurchaseEnd)) {
         return false;
      } else {
         PurchaseEnd that = (PurchaseEnd)other;
         return this.warningForever == that.warningForever;
      }
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.warningForever);
   }

   @Override
   public final String toString() {
      return "PurchaseEnd(warningForever=" + this.warningForever + ")";
   }
}
