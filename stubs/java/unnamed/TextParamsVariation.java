// Stand-in for R8-renamed internals of compose-ui-text that merged program code reads (not served under this name).
package unnamed;

/** A line-height style of paragraphs. */
public class TextParamsVariation {
}
