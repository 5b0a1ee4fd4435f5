package unnamed;

// Stand-in for R8-renamed internals of androidx.glance appwidget (its protobuf-lite layout messages; not served under
// this name): only the shape its callers use.
public class ChartKey {
}
