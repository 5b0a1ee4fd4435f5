// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** The configuration the window rulers are provided with. */
public class RulerConfig {
}
