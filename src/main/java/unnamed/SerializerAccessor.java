/*
 * Returns the same shared ProvidedSerializer instance on every call.
 */
package unnamed;

public final class SerializerAccessor {
   public final KSerializer serializer() {
      return ProvidedSerializer.INSTANCE;
   }
}
