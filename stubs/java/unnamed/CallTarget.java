// Stand-in for R8-renamed internals of a library (not served under this name; ValueVisitor reads like the Health Connect
// client ChangesSyncer uses, but nothing shows which request each visit takes): only the shape its callers use.
package unnamed;

public final class CallTarget {
    private CallTarget() {
    }
}
