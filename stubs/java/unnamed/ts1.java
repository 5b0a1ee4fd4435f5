// Stand-in for R8-renamed internals of glance (a dimension value) (not served under this name): only the shape its callers use.
package unnamed;

public class ts1 implements RadiusValue {
}
