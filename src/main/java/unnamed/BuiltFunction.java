// Stand-in for an internal of kotlin-reflect's descriptor renderer that merged program code reads (not served under this name).
package unnamed;

/** The function a copy builder produces. */
public abstract class BuiltFunction implements FunctionDeclaration {
}
