// Stand-in for R8-renamed internals of compose-ui (its placement scope and placeables, read by a merged lazy-list case) (not served under this name): only the shape its callers use.
package unnamed;

/** How a placeable's layer is set up when it is placed. */
public class PlacementStrategy {
}
