/*
 * Returns the same JavaScriptWithScopeSerializer singleton on every call and keeps no state of its
 * own.
 */
package unnamed;

public final class SerializerAccess {
	public final Serializer serializer() {
		return JavaScriptWithScopeSerializer.INSTANCE;
	}
}
