/*
 * Save outcome that carries the identifier of the saved item, with value-style equality and the
 * text form Saved(id=...).
 */
package unnamed;

public final class SavedId extends SaveResult {
   public final String id;

   public SavedId(String id) {
      super();
      this.id = id;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (!(o instanceof SavedId)) {
            return false;
         }

         SavedId other = (SavedId)o;
         // Compares ids with a null-tolerant equality helper.
         if (!Objects2.areEqual(this.id, other.id)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      return this.id.hashCode();
   }

   @Override
   public String toString() {
      // Example: an id of abc prints as Saved(id=abc).
      return StringConcat.concat("Saved(id=", this.id, ")");
   }
}
