// Stand-in for internals of compose-ui-text (a font weight) (not served under this name): only the shape its callers
// use.
package unnamed;

public class WeightSpec {
}
