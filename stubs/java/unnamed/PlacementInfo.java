// Stand-in for R8-renamed internals of compose-ui (not served under this name): only the shape its callers use.
package unnamed;

/** What a placement listener is told when its node is placed; its callers read nothing from it. */
public class PlacementInfo {
}
