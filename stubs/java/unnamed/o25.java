// Stand-in for R8-renamed internals of compose foundation (not served under this name): only the shape its callers use.
package unnamed;

/** An event a scrollable's channel delivers. */
public class o25 {
}
