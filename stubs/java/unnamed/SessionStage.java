// Stand-in for R8-renamed internals of a library (not served under this name): only the shape its callers use
// (the state a new session starts in, beside SessionIds and SessionDefaults).
package unnamed;

public enum SessionStage {
    INITIAL
}
