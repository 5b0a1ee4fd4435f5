// Stand-in for R8-renamed internals of a state library (not served under this name): only the shape its callers use.
package unnamed;

/** A state object ActiveState implements; its callers read nothing but toString(). */
public interface StateMarker {
}
