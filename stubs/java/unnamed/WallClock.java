// Stand-in for glance's internal time source (not served under this name): only the shape its callers use.
package unnamed;

public class WallClock {
}
