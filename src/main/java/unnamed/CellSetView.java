/*
 * Wraps a CellSet and delegates equality, hashing and the string form to it, so two views over
 * equal sets compare equal.
 */
package unnamed;

public final class CellSetView extends Objects2 {
   public final CellSet cellSet;

   public CellSetView(CellSet cellSet) {
      this.cellSet = cellSet;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CellSetView) {
            CellSetView view = (CellSetView)other;
            // The other object must itself be a CellSetView, so a bare CellSet never equals a
            // view.
            if (this.cellSet.equals(view.cellSet)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return this.cellSet.hashCode();
   }

   public String toString() {
      return "Set(cellSet=" + this.cellSet + ")";
   }
}
