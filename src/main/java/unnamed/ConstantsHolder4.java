/*
 * Holds shared constants: a TypedHolder built from byte 0, that class's name, and a singleton
 * instance.
 */
package unnamed;

public final class ConstantsHolder4 {

	public static final TypedHolder DEFAULT_CONFIG = new TypedHolder((byte) 0);

	public static final String CLASS_NAME = TypedHolder.class.getName();

	public static final ConstantsHolder4 INSTANCE = new ConstantsHolder4();
}
