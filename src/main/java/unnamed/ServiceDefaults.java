/*
 * Singular INT32 extension on OptionsMessage with default value 18000.
 */
package unnamed;

public abstract class ServiceDefaults {
   public static final FieldExtension TIMEOUT_MS = ExtensionFactory.singular(OptionsMessage.defaultInstance, null, 18000, WireType.INT32, Integer.class);
}
