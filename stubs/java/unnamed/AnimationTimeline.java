// Stand-in for R8-renamed internals of a library (not served under this name; nothing shows which): only the shape
// its callers use (Animation2.getTimeline returns it; nobody reads it).
package unnamed;

public interface AnimationTimeline {
}
