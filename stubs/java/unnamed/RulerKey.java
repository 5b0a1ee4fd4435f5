// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** A kind of window insets that rulers are provided for. */
public class RulerKey {
}
