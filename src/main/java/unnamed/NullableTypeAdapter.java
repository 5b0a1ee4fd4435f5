/*
 * Wraps a serializer so null values pass through. null is written with encodeNull, and an input
 * without a value reads back as null. Every other value goes to the delegate.
 */
package unnamed;

public final class NullableTypeAdapter implements Serializer {
   public final Serializer delegate;
   public final NullableDescriptor descriptor;

   public NullableTypeAdapter(Serializer delegate) {
      // This getClass() call, and those in serialize and deserialize, throws NullPointerException
      // for a null argument.
      delegate.getClass();
      this.delegate = delegate;
      // Built once from the delegate's schema, so getSchema returns the same descriptor object
      // every time.
      this.descriptor = new NullableDescriptor(delegate.getSchema());
   }

   @Override
   public final void serialize(ValueEncoder encoder, Object value) {
      encoder.getClass();
      if (value != null) {
         encoder.encodeValue(this.delegate, value);
         return;
      }

      encoder.encodeNull();
   }

   @Override
   public final Object deserialize(Accessible input) {
      input.getClass();
      if (input.hasValue()) {
         return input.accept(this.delegate);
      }

      return null;
   }

   @Override
   public final TypeDescriptor getSchema() {
      return this.descriptor;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (other != null) {
         Class otherClass = other.getClass();
         if (NullableTypeAdapter.class == otherClass) {
            NullableTypeAdapter adapter = (NullableTypeAdapter) other;
            // Equality depends only on the delegate, which matches hashCode using only the
            // delegate's hash.
            if (!Objects2.areEqual(this.delegate, adapter.delegate)) {
               return false;
            }

            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.delegate.hashCode();
   }
}
