// Stand-in for R8-renamed internals of compose-ui-text that merged program code reads (not served under this name).
package unnamed;

/** Platform extras of a paragraph style. */
public class TextParamsExtra {
}
