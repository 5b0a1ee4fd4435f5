/*
 * Wraps a non-null Java string as a BSON value whose getBsonType reports 3. Equality, hashing and
 * ordering use only the wrapped string, so two instances holding "a" are equal, share a hash and
 * compare as 0.
 */
package unnamed;

public final class BsonString extends BsonValue implements Comparable {
   public static final BsonStringCompanion Companion = new BsonStringCompanion();
   public final String value;

   public BsonString(String value) {
      super();
      // Throws NullPointerException at construction when value is null, so later methods can
      // dereference value without checks.
      value.getClass();
      this.value = value;
   }

   @Override
   public final int compareTo(Object other) {
      BsonString otherString = (BsonString)other;
      otherString.getClass();
      // Orders by String.compareTo, so "apple" sorts before "banana"; a non-BsonString argument
      // fails the cast above.
      return this.value.compareTo(otherString.value);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other == null) {
            return false;
         } else if (!ServiceHolder.impl
            .classOf(BsonString.class)
            .equals(ServiceHolder.impl.classOf(other.getClass()))) {
            return false;
         } else {
            BsonString otherString = (BsonString)other;
            return !Objects2.areEqual(this.value, otherString.value) ? false : true;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int getBsonType() {
      return 3;
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("BsonString(value='");
      builder.append(this.value);
      builder.append("')");
      return builder.toString();
   }
}
