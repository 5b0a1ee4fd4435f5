// Stand-in for R8-renamed internals of compose-ui-text that merged program code reads (not served under this name).
package unnamed;

/** How text that does not fit is shown. */
public class TextOverflowMode {
}
