package unnamed;

// Stand-in for R8-renamed internals of kotlin-reflect (not served under this name): only the shape its callers use.
public interface ParamsRef {
}
