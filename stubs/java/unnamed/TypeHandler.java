// Stand-in for R8-renamed internals of a library's type-handler registry that merged program code reads (not served under this name).
package unnamed;

/** One handler a registry asks in order. */
public interface TypeHandler {
}
