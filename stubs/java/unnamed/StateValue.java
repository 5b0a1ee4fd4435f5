// Stand-in for library-private internals of kotlin-reflect (not served under this name): only the shape its callers use.
package unnamed;

/** A type its callers (PickerModel and its kin) only name; they read no member of it. */
public interface StateValue {
}
