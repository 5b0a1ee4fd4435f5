package unnamed;

// Stand-in for R8-renamed internals of a library (not served under this name): only the shape its callers use.
public class co7 {
}
