/*
 * Holds one shared map-entry prototype with string keys and message values, built once in the
 * static initializer.
 */
package unnamed;

public abstract class SchemaConstants {
   public static final MapEntryPrototype schema;

   static {
      StringFieldKind keyType = FieldKind.STRING;
      MessageFieldKind valueType = FieldKind.MESSAGE;
      androidx.health.platform.client.proto.m defaultValue = androidx.health.platform.client.proto.m.r();
      schema = new MapEntryPrototype(keyType, valueType, defaultValue);
   }
}
