/*
 * Immutable key pairing a type parameter with a type attribute, equal to another key only when
 * both parts are equal, so it can serve in hashed lookups.
 */
package unnamed;

public final class EraseUpperBoundKey {
   public final TypeVariableRef typeParameter;
   public final TypeAttribute typeAttr;

   public EraseUpperBoundKey(TypeVariableRef typeParameter, TypeAttribute typeAttr) {
      // Both parts must be non-null, because getClass() throws NullPointerException otherwise;
      // this also lets hashCode skip null checks.
      typeParameter.getClass();
      typeAttr.getClass();
      this.typeParameter = typeParameter;
      this.typeAttr = typeAttr;
   }

   @Override
   public final boolean equals(Object other) {
      boolean var2 = other instanceof EraseUpperBoundKey;
      boolean result = false;
      if (!var2) {
         return result;
      } else {
         EraseUpperBoundKey key = (EraseUpperBoundKey)other;
         if (Intrinsics.areEqual(key.typeParameter, this.typeParameter) && Intrinsics.areEqual(key.typeAttr, this.typeAttr)) {
            result = true;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      int hashCode = this.typeParameter.hashCode();
      // The result is the attribute hash plus 32 times the parameter hash; for example, hashes 2
      // and 5 give 5 + 62 + 2 = 69.
      return this.typeAttr.hashCode() + hashCode * 31 + hashCode;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("DataToEraseUpperBound(typeParameter=");
      builder.append(this.typeParameter);
      builder.append(", typeAttr=");
      builder.append(this.typeAttr);
      builder.append(')');
      return builder.toString();
   }
}
