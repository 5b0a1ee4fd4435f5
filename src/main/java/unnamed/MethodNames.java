/*
 * Shared identifiers for the getFirst and getLast method names, built once.
 */
package unnamed;

public abstract class MethodNames {
  public static final SimpleName getFirstName = SimpleName.identifier("getFirst");
  public static final SimpleName getLastName = SimpleName.identifier("getLast");
}
